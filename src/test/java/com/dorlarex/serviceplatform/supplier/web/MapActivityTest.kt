package com.dorlarex.serviceplatform.supplier.web

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.baidu.location.LocationClient
import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.web.ui.activity.MapActivity
import com.dorlarex.serviceplatform.supplier.web.util.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The map picker as X5WebActivity.skipMapActivity opens it: position from the stand-in, places from its list. */
@RunWith(RobolectricTestRunner::class)
class MapActivityTest {
    @After
    fun clearPosition() {
        System.clearProperty(LocationClient.SETTING)
    }

    private fun openAtShanghaiStation(): MapActivity {
        TestSdk.init()
        System.setProperty(LocationClient.SETTING, "31.2556,121.4623")
        val activity = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        // first launch: the privacy dialog, agreed once and remembered
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestSdk.waitFor { Utils.getString(activity, "privacy_status") == "1" }
        return activity
    }

    private fun <T : View> Activity.view(id: Int): T = findViewById(id)!!

    private fun RecyclerView.tap(position: Int) {
        measure(0, 0); layout(0, 0, 1000, 2000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aNearbyPlaceTappedInTheListIsReturnedWithTheRegionOfTheLastFix() {
        val activity = openAtShanghaiStation()
        val list = activity.view<RecyclerView>(R.id.lbs_list)
        TestSdk.waitFor { (list.adapter?.itemCount ?: 0) > 1 }
        list.tap(1)
        activity.view<View>(R.id.yes).performClick()

        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("人民广场", result.getStringExtra("name"))
        assertEquals("人民大道120号", result.getStringExtra("detail"))
        assertEquals(31.23702, result.getDoubleExtra("latitude", 0.0), 1e-6)
        assertEquals("上海市", result.getStringExtra("city"))
        assertEquals("静安区", result.getStringExtra("area"))
        assertEquals(listOf("310000", "310100", "310106"), listOf("provinceId", "cityId", "areaId").map { result.getStringExtra(it) })
    }

    @Test
    fun aSearchedPlaceIsReturnedWithTheRegionGeocodedForIt() {
        val activity = openAtShanghaiStation()
        TestSdk.waitFor { activity.view<RecyclerView>(R.id.lbs_list).adapter!!.itemCount > 0 }
        activity.view<View>(R.id.lbs_layout).performClick()
        activity.view<EditText>(R.id.lbs_search_edit).setText("广州塔")
        TestSdk.waitFor { activity.view<RecyclerView>(R.id.lbs_search_list).adapter!!.itemCount == 1 }
        activity.view<View>(R.id.yes).performClick()
        TestSdk.waitFor { activity.isFinishing }

        val result = shadowOf(activity).resultIntent
        assertEquals("广州塔", result.getStringExtra("name"))
        assertEquals(listOf("广东省", "广州市", "海珠区"), listOf("province", "city", "area").map { result.getStringExtra(it) })
        assertEquals("440105", result.getStringExtra("areaId"))
    }
}
