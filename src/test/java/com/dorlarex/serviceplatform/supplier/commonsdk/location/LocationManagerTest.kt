package com.dorlarex.serviceplatform.supplier.commonsdk.location

import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.dorlarex.serviceplatform.supplier.TestSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocationManagerTest {
    private val results = mutableListOf<LocationInfo?>()

    private fun locateOnce() {
        LocationManager(TestSdk.init(), object : OnLocationListener {
            override fun onSuccess(locationInfo: LocationInfo, bdLocation: BDLocation) {
                results += locationInfo
            }

            override fun onFailure() {
                results += null
            }
        }).apply {
            setSingleLocation(true)
            setWithReGeocode(true)
            start()
        }
        TestSdk.waitFor { results.isNotEmpty() }
        TestSdk.waitFor { true }
    }

    @After
    fun clearPosition() {
        System.clearProperty(LocationClient.SETTING)
    }

    @Test
    fun aSingleFixComesWithItsAddress() {
        System.setProperty(LocationClient.SETTING, "31.2556,121.4623")
        locateOnce()

        val info = results.single()!!
        assertEquals(31.2556, info.latitude, 1e-9)
        assertEquals(121.4623, info.longitude, 1e-9)
        assertEquals("上海市", info.city)
        assertEquals("静安区", info.district)
    }

    @Test
    fun withoutAPositionTheFixFails() {
        locateOnce()
        assertEquals(listOf(null), results)
    }
}
