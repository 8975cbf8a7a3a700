package com.dorlarex.serviceplatform.supplier.web

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.fragment.app.DialogFragment
import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.xxpermission.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Bridge jobs of permissions: asking for the page's list, telling whether location is allowed. */
@RunWith(RobolectricTestRunner::class)
class PermissionBridgeTest {
    private val page = BridgePage()
    private val list = """[{"permission":"camera","description":"扫码"},{"permission":"callPhone","description":"联系客户"}]"""

    @Test
    fun requestPermissionsAnswersSuccessWhenAllAreGrantedAndAnErrorWhenTheUserRefuses() {
        shadowOf(page.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE)
        assertEquals(0, page.call("requestPermissions", list)["code"].asInt)

        shadowOf(page.app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE)
        val id = page.send("requestPermissions", list)
        TestSdk.waitFor { page.activity.supportFragmentManager.fragments.any { it is DialogFragment } }
        val explained = page.activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        explained.requireView().findViewById<View>(R.id.tv_next)!!.performClick()
        TestSdk.waitFor { shadowOf(page.activity).lastRequestedPermission != null }
        val prompt = shadowOf(page.activity).lastRequestedPermission
        page.activity.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions,
            IntArray(prompt.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertEquals("权限申请被拒绝", page.answer(id)["msg"].asString)
    }

    @Test
    fun checkLocationPermissionAnswersWhetherLocationIsAuthorized() {
        assertEquals("""{"isAuthorized":0}""", page.call("checkLocationPermission")["data"].asString)
        shadowOf(page.app).grantPermissions(*BridgePage.LOCATION)
        assertEquals("""{"isAuthorized":1}""", page.call("checkLocationPermission")["data"].asString)
    }
}
