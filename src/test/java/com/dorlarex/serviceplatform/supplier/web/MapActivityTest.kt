/*
 * Starts the map picker the way RouteCenter.navigationMap does from a plain activity, then builds
 * MapActivity from the intent recorded on the application. The test accepts the consent dialog,
 * waits for consent to be stored and for the nearby list to fill, then searches by text and
 * confirms. Finally it reads the chosen place and its geocoded region from the result intent.
 */
package com.dorlarex.serviceplatform.supplier.web

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.baidu.location.LocationClient
import com.dorlarex.serviceplatform.Screen
import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.commonsdk.router.RouteCenter
import com.dorlarex.serviceplatform.supplier.web.ui.activity.MapActivity
import com.dorlarex.serviceplatform.supplier.web.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The map picker as RouteCenter.navigationMap opens it (LoginServiceImpl), searched on its first launch;
 * LocationBridgeTest picks from its list through the bridge.
 */
@RunWith(RobolectricTestRunner::class)
class MapActivityTest {
    @Test
    fun aSearchedPlaceIsReturnedWithTheRegionGeocodedForItAfterThePrivacyConsent() {
        val app = Screen.startApp()
        System.setProperty(LocationClient.SETTING, "31.2556,121.4623")
        // The throwaway activity is only the caller, and the intent it starts is read from the
        // application's shadow below.
        RouteCenter.navigationMap(Robolectric.buildActivity(Activity::class.java).setup().get())
        val map = Robolectric.buildActivity(MapActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Tapping the positive button is expected to store privacy_status "1". Nothing else is
        // checked until that happens.
        TestSdk.waitFor { Utils.getString(map, "privacy_status") == "1" }
        // The nearby list has to load before the search panel is opened.
        TestSdk.waitFor { map.findViewById<RecyclerView>(R.id.lbs_list)!!.adapter!!.itemCount > 0 }
        map.findViewById<View>(R.id.lbs_layout)!!.performClick()
        map.findViewById<EditText>(R.id.lbs_search_edit)!!.setText("广州塔")
        // Exactly one search result is expected, and yes returns it.
        TestSdk.waitFor { map.findViewById<RecyclerView>(R.id.lbs_search_list)!!.adapter!!.itemCount == 1 }
        map.findViewById<View>(R.id.yes)!!.performClick()
        TestSdk.waitFor { map.isFinishing }
        System.clearProperty(LocationClient.SETTING)

        val result = shadowOf(map).resultIntent
        assertEquals("广州塔", result.getStringExtra("name"))
        // The region belongs to the searched place, not to the position set above, so it was
        // geocoded for the search result.
        assertEquals(listOf("广东省", "广州市", "海珠区", "440105"), listOf("province", "city", "area", "areaId").map { result.getStringExtra(it) })
    }
}
