/*
 * Checks the permission manager screen under Robolectric in two ways: the system-permission route
 * must start PermissionManagerActivity, and its list must show a notice row followed by one row
 * per permission whose status follows the granted state. The second test grants permissions
 * through the shadow application before and after the screen starts, then reads the rows back
 * through their view ids. A tap on a row is expected to open the app-details settings page. A
 * pause and resume is expected to refresh the rows.
 */
package com.dorlarex.serviceplatform.supplier.mine

import android.Manifest
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.commonsdk.privacy.PrivacyTool
import com.dorlarex.serviceplatform.supplier.commonsdk.router.RouteCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.router.RouteConstants
import com.dorlarex.serviceplatform.supplier.commonsdk.router.RouteData
import com.dorlarex.serviceplatform.supplier.mine.activity.PermissionManagerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionManagerActivityTest {

    @Test
    fun systemPermissionRouteOpensTheManager() {
        // A plain AppCompatActivity is enough as the source of the navigation, because only the
        // intent it starts is inspected.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        RouteCenter.navigation(activity, RouteData(RouteConstants.ROUTE_FLAG_SYSTEM_PERMISSION, null))

        // nextStartedActivity takes the intent off the shadow's queue, so a second read would see
        // the next start or null.
        assertEquals(PermissionManagerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun listsPermissionsWithTheirStateAndOpensSettingsOnTap() {
        val app = TestSdk.init()
        // The saved config supplies the label text that the notice row must end with.
        PrivacyTool.savePrivacyPolicyConfig("""{"labels":[{"text":"《隐私政策》","link":"https://example.com/privacy","textColor":"#1677FF"}]}""")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val controller = Robolectric.buildActivity(PermissionManagerActivity::class.java).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.recycler_permission)!!
        // Child 0 is the notice row, so the permission rows start at index 1. Each row is rendered
        // as "name:status" so that a whole list can be compared in one step.
        fun rows() = (1 until list.childCount).map { list.getChildAt(it) }
            .map { it.findViewById<TextView>(R.id.tv_name)!!.text.toString() + ":" + it.findViewById<TextView>(R.id.tv_status)!!.text }

        assertEquals(app.getString(R.string.mine_permission_notice) + "《隐私政策》", (list.getChildAt(0) as TextView).text.toString())
        assertEquals(listOf("相机:已开启", "相册:去设置", "拨打电话:去设置"), rows())

        // Child 3 is the third permission row, the one that still reads 去设置 at this point.
        list.getChildAt(3).performClick()
        val settings = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)

        // Granting CALL_PHONE changes nothing on screen until the activity is paused and resumed
        // and the main looper has run. After that, only the third row turns to 已开启.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("相机:已开启", "相册:去设置", "拨打电话:已开启"), rows())
    }
}
