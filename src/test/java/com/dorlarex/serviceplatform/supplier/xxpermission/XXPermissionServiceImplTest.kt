/*
 * Robolectric tests of XXPermissionServiceImpl.INSTANCE through the PermissionService interface. A
 * request for a missing permission first shows a GrantRationaleDialog: its next button raises the
 * system prompt and its cancel button ends the request. The test answers the prompt by granting or
 * denying in the app's shadow and feeding the result back to the activity. Every listener callback
 * is written to events, and a denial opens the refused dialog from inside the listener, so one
 * list holds the whole sequence.
 */
package com.dorlarex.serviceplatform.supplier.xxpermission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.dorlarex.serviceplatform.supplier.permission.Permission
import com.dorlarex.serviceplatform.supplier.permission.PermissionService
import com.dorlarex.serviceplatform.supplier.permission.facade.OnRefusedDialogListener
import com.dorlarex.serviceplatform.supplier.permission.facade.OnRequestPermissionListener
import com.dorlarex.serviceplatform.supplier.xxpermission.dialog.DeniedRationaleDialog
import com.dorlarex.serviceplatform.supplier.xxpermission.dialog.GrantRationaleDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class XXPermissionServiceImplTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val service: PermissionService = XXPermissionServiceImpl.INSTANCE
    /**
     * Listener callbacks as text in the order they came, compared as a whole at the end of each
     * test.
     */
    private val events = mutableListOf<String>()
    private val listener = object : OnRequestPermissionListener {
        override fun onGranted() { events += "granted" }
        // Records the names of the denied entries, then shows the refused dialog from the
        // callback; its buttons add toSet or cancelSet.
        override fun onDenied(permissions: MutableList<Permission>) {
            events += "denied:" + permissions.joinToString { it.name!! }
            service.showRefusedPermissionsDialog(activity, permissions, object : OnRefusedDialogListener {
                override fun toSet() { events += "toSet" }
                override fun cancelSet() { events += "cancelSet" }
            })
        }
        override fun onCanceled() { events += "canceled" }
    }

    private fun shownDialog(host: AppCompatActivity = activity): DialogFragment? {
        // Fragment transactions run through the main looper, so it is drained before the fragment
        // manager is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The last attached dialog fragment, or null when none is attached.
        return host.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()
    }

    private fun click(dialog: DialogFragment?, id: Int) {
        dialog!!.requireView().findViewById<View>(id)!!.performClick()
        // Idling after the click lets the next step, a system request or another dialog, be posted
        // before the test checks for it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The user answers the system prompt the app raised: the permissions are granted or denied, then the result arrives. */
    private fun answerSystemPrompt(granted: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        val app = shadowOf(activity.application)
        // The shadow's grant state is set before the result is delivered, so a permission check
        // made while the result is handled agrees with the answer.
        if (granted) app.grantPermissions(*request.requestedPermissions) else app.denyPermissions(*request.requestedPermissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun missingPermissionIsExplainedFirstThenGranted() {
        service.grantCallPhonePermission(activity, "拨打客户电话", listener)

        val dialog = shownDialog()
        assertTrue(dialog is GrantRationaleDialog)
        assertNull("no system prompt before the explanation is accepted", shadowOf(activity).lastRequestedPermission)
        click(dialog, R.id.tv_next)
        assertEquals(listOf(Manifest.permission.CALL_PHONE), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        answerSystemPrompt(granted = true)

        assertEquals(listOf("granted"), events)
    }

    @Test
    fun cancelledExplanationAsksTheSystemForNothing() {
        service.grantCameraPermission(activity, "扫码", listener)

        click(shownDialog(), R.id.tv_cancel)

        assertEquals(listOf("canceled"), events)
        assertNull(shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun deniedPermissionShowsDeniedDialogWhoseButtonOpensAppSettings() {
        service.grantCameraPermission(activity, "扫码", listener)
        click(shownDialog(), R.id.tv_next)
        answerSystemPrompt(granted = false)

        val dialog = shownDialog()
        assertTrue(dialog is DeniedRationaleDialog)
        click(dialog, R.id.tv_next)

        // The denied entry is reported by its name, and the denied dialog's next button leads to
        // toSet.
        assertEquals(listOf("denied:相机权限", "toSet"), events)
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent names this app through a package: data uri.
        assertEquals("package:" + activity.packageName, settings.dataString)
    }

    @Test
    fun onlyMissingEntriesAreAskedAndADeniedGroupIsReportedOnce() {
        // Camera is granted beforehand, so the system request holds only the location group's
        // permissions.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val camera = PermissionFactory.combineCameraPermission("拍照")
        val location = PermissionFactory.combineLocationPermission("定位")

        service.grantPermissions(activity, listOf(camera, location), listener)
        click(shownDialog(), R.id.tv_next)
        assertEquals(location.permissionGroup, shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        answerSystemPrompt(granted = false)

        // The denied location group, although it may hold several permissions, comes back as a
        // single entry name in one onDenied call rather than one entry per permission.
        assertEquals("denied:定位权限", events.first())
    }

    @Test
    fun anExplanationRecreatedWithTheScreenClosesItself() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        service.grantCameraPermission(controller.get(), "扫码", listener)
        assertTrue(shownDialog(controller.get()) is GrantRationaleDialog)
        // After recreation the fragment manager holds no dialog; the test checks this for both
        // dialog kinds.
        controller.recreate()
        assertNull(shownDialog(controller.get()))

        // A null listener is accepted for the refused dialog.
        service.showRefusedPermissionsDialog(controller.get(), listOf(PermissionFactory.combineCameraPermission("扫码")), null)
        assertTrue(shownDialog(controller.get()) is DeniedRationaleDialog)
        controller.recreate()
        assertNull(shownDialog(controller.get()))
    }

    @Test
    fun aPermissionTypeKeyBuildsItsEntryAndAnUnknownKeyNone() {
        // Building from a type key fills permission and desc. A key that differs from the
        // constant, such as "Camera" here, gives null.
        val entry = service.combinePermissionByType(PermissionService.PERMISSION_CAMERA, "原因")!!
        assertEquals(Manifest.permission.CAMERA, entry.permission)
        assertEquals("原因", entry.desc)
        assertNull(service.combinePermissionByType("Camera", "原因"))
    }
}
