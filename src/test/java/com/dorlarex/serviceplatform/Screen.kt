package com.dorlarex.serviceplatform

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.commonsdk.storage.StorageClient
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * The app's screens as a person meets them, under Robolectric: it starts the activities the app asks for (Robolectric
 * only records startActivity), pauses the one below, destroys those that finish, runs the main looper while answers
 * come back from other threads, and reads the screen: the top activity, the texts of every window (dialogs too) and
 * a picture of them.
 */
object Screen {
    private val app get() = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /**
     * A process start for a screen test (@LazyApplication, so that this runs first): the stores that an earlier
     * start in this JVM filled are let go (StorageClient refuses a second start), then Robolectric creates the
     * manifest's application, whose onCreate runs CommonSDK.applicationInit over fresh data folders, and BASE_API_URL
     * names the backend stand-in of TestSdk.
     */
    fun startApp(): Application {
        (StorageClient::class.java.getDeclaredField("STORAGE_SERVICES").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        controllers.clear()
        val app = RuntimeEnvironment.getApplication()
        TestSdk.pointAtBackend(app)
        TestSdk.initialised = true
        return app
    }

    /** Clicks the view on screen showing [text] (the topmost window first) and settles. */
    fun click(text: String): Activity? {
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is TextView && v.text?.toString()?.trim() == text -> v
            v is ViewGroup -> (v.childCount - 1 downTo 0).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var view = windows().reversed().firstNotNullOfOrNull { find(it) } ?: throw AssertionError("no \"$text\" on screen: ${texts()}")
        while (!view.isClickable && view.parent is View) view = view.parent as View // the item that holds the text
        view.performClick()
        return settle()
    }

    /** Starts the launcher activity of the manifest, as the home screen does, and settles. */
    fun launchApp(): Activity? = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    fun launch(intent: Intent): Activity? {
        start(intent)
        return settle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent) {
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?.let { ComponentName(it.packageName, it.name) } ?: return
        if (component.packageName != app.packageName) return
        top()?.let { controllers.first { c -> c.get() === it }.pause().stop() }
        controllers += Robolectric.buildActivity(Class.forName(component.className) as Class<Activity>, intent).setup()
    }

    /** Runs the app until the screen has been still for [quietMs] (at most [maxMs]) and returns the top activity. */
    fun settle(quietMs: Long = 600, maxMs: Long = 20000): Activity? {
        var last = ""
        var still = 0L
        val end = System.currentTimeMillis() + maxMs
        while (still < quietMs && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // the clock moves on: frames get drawn
            shadowOf(app).nextStartedActivity?.let { start(it) }
            val top = top()
            for (c in controllers.filter { it.get().isFinishing && !it.get().isDestroyed }) {
                c.pause().stop().destroy()
                if (top != null && top.isDestroyed.not() && !top.hasWindowFocus()) controllers.first { it.get() === top }.restart().resume()
            }
            val now = "${top()?.javaClass?.name} ${texts()}".filterNot { it.isDigit() } // a countdown is no change
            if (now == last) still += 50 else still = 0
            last = now
            Thread.sleep(50)
        }
        return top()
    }

    /** Turns the screen: the top activity is recreated, as after a configuration change, and settles. */
    fun rotate(): Activity? {
        controllers.first { it.get() === top() }.recreate()
        return settle()
    }

    /** The view with [id] on screen, the topmost window first. */
    fun <T : View> view(id: Int): T = windows().reversed().firstNotNullOfOrNull { it.findViewById<T>(id)?.takeIf { v -> v.isShown } }
        ?: throw AssertionError("no view ${app.resources.getResourceEntryName(id)} on screen: ${texts()}")

    /** Types [text] into the field [id], as the keyboard would. */
    fun type(id: Int, text: String) = view<TextView>(id).setText(text)

    /** Taps the view [id] and settles. */
    fun tap(id: Int): Activity? {
        view<View>(id).performClick()
        return settle()
    }

    /** The page shown in the top activity's navigation host. */
    fun page(): Fragment = (top() as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<NavHostFragment>().single().childFragmentManager.primaryNavigationFragment!!

    /** What a person reads from the captcha image the page shows (its id is the page's captchaId). */
    fun captchaAnswer(): String {
        val id = page().javaClass.getDeclaredField("captchaId").apply { isAccessible = true }.get(page()) as String
        return TestSdk.backend.captchaAnswer(id)
    }

    fun top(): Activity? = controllers.map { it.get() }.lastOrNull { !it.isFinishing && !it.isDestroyed }

    /** The windows on screen, bottom first: the top activity's, then the others shown (dialogs) in their order. */
    private fun windows(): List<View> {
        val activities = controllers.map { it.get().window.decorView }
        return listOfNotNull(top()?.window?.decorView) + WindowManagerGlobal.getInstance().windowViews
            .filter { it.isShown && it.width > 0 && activities.none { a -> a === it } }
    }

    /** The texts on screen, window by window (dialogs after the activity), and the last toast. */
    fun texts(): List<String> = windows().flatMap { w ->
        fun collect(v: View): List<String> = when {
            !v.isShown -> emptyList()
            v is TextView -> listOfNotNull(v.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
            v is ViewGroup -> (0 until v.childCount).flatMap { collect(v.getChildAt(it)) }
            else -> emptyList()
        }
        collect(w)
    } + listOfNotNull(ShadowToast.getTextOfLatestToast()?.let { "toast: $it" })

    /** Draws the windows on screen into a PNG: the activity, then each dialog centred over a dimmed screen. */
    fun screenshot(file: File) {
        val windows = windows()
        val base = windows.first()
        val bitmap = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows.forEachIndexed { i, w ->
            val params = w.layoutParams as? WindowManager.LayoutParams
            if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(((params.dimAmount * 255).toInt() shl 24))
            }
            canvas.save()
            if (i > 0) canvas.translate((base.width - w.width) / 2f, (base.height - w.height) / 2f)
            w.draw(canvas)
            canvas.restore()
        }
        val image = BufferedImage(bitmap.width, bitmap.height, BufferedImage.TYPE_INT_ARGB)
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        image.setRGB(0, 0, bitmap.width, bitmap.height, pixels, 0, bitmap.width)
        file.absoluteFile.parentFile.mkdirs()
        ImageIO.write(image, "png", file)
    }
}
