/*
 * Before each test, sets a position through the LocationClient.SETTING system property and grants
 * the location group. After each test, it clears the property and stops continuous location. The
 * first test shows getLocation answering a new reading until tracking has a status, and the
 * tracked reading after that even when the property changes. The other tests cover geocoding an
 * address, both found and unknown, and the map picker reached through getLocationByMap, whose
 * selection comes back to the web activity as an activity result.
 */
package com.dorlarex.serviceplatform.supplier.web

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.baidu.location.LocationClient
import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.commonsdk.location.ContinuousLocationManager
import com.dorlarex.serviceplatform.supplier.web.ui.activity.MapActivity
import com.dorlarex.serviceplatform.supplier.web.util.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Bridge jobs of the position: the stand-in's fix (single or from tracking), geocoding, the map picker. */
@RunWith(RobolectricTestRunner::class)
class LocationBridgeTest {
    private val page = BridgePage()

    @Before
    fun atShanghaiStation() {
        // Latitude, then longitude, separated by a comma. The answers below expect exactly these
        // values back.
        System.setProperty(LocationClient.SETTING, "31.2556,121.4623")
        shadowOf(page.app).grantPermissions(*BridgePage.LOCATION)
        // Reset because this field is static and shared: a status left over by another test would
        // let getLocation answer with the tracked reading.
        ContinuousLocationManager.lsStatusInfo = null
    }

    @After
    fun clearPosition() {
        // Tracking started by a test is stopped so that it does not carry over into the next test.
        ContinuousLocationManager.stopLoctionService()
        System.clearProperty(LocationClient.SETTING)
    }

    @Test
    fun getLocationAnswersAFixOfItsOwnOrTheTrackingsLatestReverseGeocoded() {
        val single = page.call("getLocation", """{"withReGeocode":true}""")["data"].asJsonObject
        assertEquals(31.2556, single["latitude"].asDouble, 1e-9)
        assertEquals(listOf("上海市", "静安区"), listOf(single["city"].asString, single["district"].asString))

        assertEquals(0, page.call("startLoctionService", """{"accuracy":50}""")["code"].asInt)
        TestSdk.waitFor { ContinuousLocationManager.lsStatusInfo != null }
        // Once tracking has reported, moving the position doesn't change the answer. The longitude
        // and address below still belong to the first position, which shows that the tracked
        // reading is used.
        System.setProperty(LocationClient.SETTING, "39.9095,116.4335")
        val tracked = page.call("getLocation", """{"withReGeocode":true}""")["data"].asJsonObject
        assertEquals(121.4623, tracked["longitude"].asDouble, 1e-9)
        assertEquals("上海市静安区秣陵路303号", tracked["address"].asString)
    }

    @Test
    fun addressConvertLocationAnswersTheCoordinatesOrStatusOne() {
        val found = page.call("addressConvertLocation", """{"city":"上海","address":"人民广场"}""")["data"].asJsonObject
        assertEquals("0", found["status"].asString)
        assertEquals(31.23702, found["latitude"].asDouble, 1e-6)
        // An address that can't be resolved answers with status "1" instead of coordinates.
        assertEquals("1", page.call("addressConvertLocation", """{"city":"上海","address":"火星基地"}""")["data"].asJsonObject["status"].asString)
    }

    @Test
    fun getLocationByMapAnswersThePlaceTappedInTheMapPickersListWithTheRegionOfTheFix() {
        // These stored keys mark consent as already answered, so no dialog has to be tapped before
        // the picker's list loads, unlike in MapActivityTest.
        listOf("privacy_dialog", "permission_dialog").forEach { Utils.putString(page.app, it, it) }
        Utils.putString(page.app, "privacy_status", "1")
        val id = page.send("getLocationByMap")
        // getLocationByMap starts the picker for a result, and the test builds MapActivity from
        // that intent.
        val pick = shadowOf(page.activity).nextStartedActivityForResult.intent
        val map = Robolectric.buildActivity(MapActivity::class.java, pick).setup().get()
        val list = map.findViewById<RecyclerView>(R.id.lbs_list)!!
        // Waits for more than one entry because position 1 is tapped below.
        TestSdk.waitFor { (list.adapter?.itemCount ?: 0) > 1 }
        // An explicit measure and layout gives the list bound view holders before one is looked up
        // by adapter position.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        map.findViewById<View>(R.id.yes)!!.performClick()
        // The result code is checked on the picker before it is relayed, so a failure here points
        // at the picker and not at the bridge.
        assertEquals(Activity.RESULT_OK, shadowOf(map).resultCode)
        shadowOf(page.activity).receiveResult(pick, shadowOf(map).resultCode, shadowOf(map).resultIntent)

        val place = page.answer(id)["data"].asJsonObject
        // The district 静安区 and the three ids match the region of the set position, not the tapped
        // square, as the test name states.
        assertEquals(listOf("人民广场", "人民大道120号", "静安区", "310000", "310100", "310106"),
            listOf("name", "address", "district", "provinceId", "cityId", "areaId").map { place[it].asString })
        assertEquals(31.23702, place["latitude"].asDouble, 1e-6)
    }
}
