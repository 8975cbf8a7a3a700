/*
 * Each test opens a fresh BridgePage and calls one handler the way the page script would. It then
 * checks either the JSON answer the callback gets or the effect on the app: a started intent, or
 * the status bar view's background and visibility. The scan test draws a real QR code into a PNG
 * file and gives its path under QRCodeActivity.IMAGE_PROPERTY. It then builds the scanner from the
 * intent the handler started and hands the scanner's result back to the web activity so the
 * handler can answer.
 */
package com.dorlarex.serviceplatform.supplier.web

import android.Manifest
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.dorlarex.serviceplatform.supplier.TestSdk
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.king.zxing.app.QRCodeActivity
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Bridge jobs of the device: its description, calling a number, the status bar, scanning a code. */
@RunWith(RobolectricTestRunner::class)
class DeviceBridgeTest {
    /**
     * Built per test instance, so every test starts with a new page whose callback ids begin at
     * js_cb_1.
     */
    private val page = BridgePage()

    @Test
    fun getDeviceInfoDescribesTheAndroidDevice() {
        val info = page.call("getDeviceInfo")["data"].asJsonObject
        // Compared in lower case, so either casing of the OS name passes.
        assertEquals("android", info["osType"].asString.lowercase())
        assertEquals(android.os.Build.MODEL, info["model"].asString)
    }

    @Test
    fun callPhoneDialsTheNumberOnceThePermissionIsGranted() {
        shadowOf(page.app).grantPermissions(Manifest.permission.CALL_PHONE)
        page.send("callPhone", """{"phone":"13800000000"}""")
        // With a condition that is already true, this waitFor only gives queued work a turn, the
        // same step BridgePage's init takes after onPageFinished, before the started intent is
        // read.
        TestSdk.waitFor { true }
        val call = shadowOf(page.app).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:13800000000", call.dataString)
    }

    @Test
    fun setStatusBarColoursTheBarOrHidesItForAnImmersivePage() {
        val bar = page.activity.binding.statusBarHeightView
        // The colour is sent as six hex digits without alpha, and the wait expects it on the bar
        // as the fully opaque 0xFFFF0000.
        page.send("setStatusBar", """{"bgColor":"FF0000","darkTheme":"1","immersive":"0"}""")
        TestSdk.waitFor { (bar.background as? ColorDrawable)?.color == 0xFFFF0000.toInt() }
        // Only immersive is sent this time, and the bar is expected to end up GONE.
        page.send("setStatusBar", """{"immersive":"1"}""")
        TestSdk.waitFor { bar.visibility == View.GONE }
    }

    @Test
    fun scanActionAnswersTheTextOfTheScannedCodeWithTheRequestsSystemAndAction() {
        shadowOf(page.app).grantPermissions(Manifest.permission.CAMERA)
        val code = File.createTempFile("code", ".png")
        val matrix = QRCodeWriter().encode("ORDER-7", BarcodeFormat.QR_CODE, 200, 200)
        val image = BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB)
        // matrix[x, y] true marks a dark module, which gets RGB 0, and every other pixel gets
        // white. The 200×200 PNG therefore decodes back to ORDER-7.
        for (x in 0 until 200) for (y in 0 until 200) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        ImageIO.write(image, "png", code)
        // The scanner finds the image through this property. It is cleared at the end so later
        // tests don't pick it up.
        System.setProperty(QRCodeActivity.IMAGE_PROPERTY, code.path)

        fun scanned(data: String): List<String> {
            val id = page.send("scanAction", data)
            // The handler starts the scanner for a result. The test builds QRCodeActivity from
            // that intent and hands its result code and intent back to the web activity, which is
            // what completes the callback.
            TestSdk.waitFor { shadowOf(page.activity).peekNextStartedActivityForResult() != null }
            val scan = shadowOf(page.activity).nextStartedActivityForResult.intent
            val scanner = Robolectric.buildActivity(QRCodeActivity::class.java, scan).setup().get()
            shadowOf(page.activity).receiveResult(scan, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
            val answer = page.answer(id)["data"].asJsonObject
            return listOf("system", "action", "result").map { answer[it].asString }
        }

        // system and action are echoed from the request next to the decoded text.
        assertEquals(listOf("erp", "pick", "ORDER-7"), scanned("""{"system":"erp","action":"pick"}"""))
        // a page that sends nothing with the request
        assertEquals(listOf("", "", "ORDER-7"), scanned("undefined"))
        System.clearProperty(QRCodeActivity.IMAGE_PROPERTY)
    }
}
