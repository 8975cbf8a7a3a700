/*
 * Checks route 250 in RouteCenter. It starts a manufacturer-specific auto-start settings activity
 * when the build reports that manufacturer, and otherwise the app details settings page for this
 * package.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.util

import android.content.ComponentName
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.dorlarex.serviceplatform.supplier.commonsdk.router.RouteCenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class AutoStartAppUtilTest {

    @Test
    fun route250OpensTheMakersAutoStartPageOrElseTheAppDetails() {
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        // The default manufacturer has no dedicated page, so the app details settings page is
        // started instead.
        RouteCenter.route(page, 250, null) // Robolectric's maker has no auto-start page
        val details = shadowOf(page).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        // The settings page is aimed at this package through a "package:" data URI.
        assertEquals("package:" + page.packageName, details.dataString)

        // Robolectric resets the shadow build values after each test, so this change does not
        // leak.
        ShadowBuild.setManufacturer("Xiaomi")
        RouteCenter.route(page, 250, null)
        assertEquals(
            ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
            shadowOf(page).nextStartedActivity.component
        )
    }
}
