/*
 * Tests that call the permission jobs through BridgePage and read the code, msg or data field of
 * each answer. Robolectric's shadow of the app grants permissions between calls.
 */
package com.dorlarex.serviceplatform.supplier.web

import android.Manifest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Bridge jobs of permissions: asking for the page's list, telling whether location is allowed. */
@RunWith(RobolectricTestRunner::class)
class PermissionBridgeTest {
    private val page = BridgePage()
    /**
     * The first test grants both of these entries before it asks, and that grant is what makes its
     * answer code 0.
     */
    private val list = """[{"permission":"camera","description":"扫码"},{"permission":"callPhone","description":"联系客户"}]"""

    @Test
    fun requestPermissionsAnswersSuccessWhenAllAreGranted() {
        shadowOf(page.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE)
        assertEquals(0, page.call("requestPermissions", list)["code"].asInt)
        // a page that sends no list
        assertEquals("数据转化失败", page.call("requestPermissions")["msg"].asString)
    }

    @Test
    fun checkLocationPermissionAnswersWhetherLocationIsAuthorized() {
        assertEquals("""{"isAuthorized":0}""", page.call("checkLocationPermission")["data"].asString)
        // Granting the permissions in BridgePage.LOCATION is enough to turn isAuthorized from 0 to
        // 1.
        shadowOf(page.app).grantPermissions(*BridgePage.LOCATION)
        assertEquals("""{"isAuthorized":1}""", page.call("checkLocationPermission")["data"].asString)
    }
}
