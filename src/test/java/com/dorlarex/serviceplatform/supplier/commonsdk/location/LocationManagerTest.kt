package com.dorlarex.serviceplatform.supplier.commonsdk.location

import com.baidu.location.BDLocation
import com.dorlarex.serviceplatform.supplier.TestSdk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocationManagerTest {

    @Test
    fun withoutAPositionTheFixFails() {
        val results = mutableListOf<LocationInfo?>()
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
        assertEquals(listOf(null), results)
    }
}
