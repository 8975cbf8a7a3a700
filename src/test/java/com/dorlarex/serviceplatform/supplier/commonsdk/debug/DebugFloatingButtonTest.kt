/*
 * Opens a BaseActivity after TestSdk.init, pauses and resumes it, then counts the content view's
 * children tagged DebugFloatingButton. Exactly one must exist even after the second resume, and
 * clicking it must start DebugActivity.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.debug

import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DebugFloatingButtonTest {

    @Test
    fun aDevBuildShowsTheButtonOnceAndItOpensTheDebugPages() {
        TestSdk.init()
        val controller = Robolectric.buildActivity(BaseActivity::class.java).setup()
        controller.pause().resume()
        val content = controller.get().findViewById<android.view.ViewGroup>(android.R.id.content)!!
        val buttons = (0 until content.childCount).map { content.getChildAt(it) }.filter { it.tag == "DebugFloatingButton" }
        assertEquals(1, buttons.size)

        buttons.single().performClick()
        // The started intent is read from the shadow; Robolectric records it without creating the
        // activity.
        assertEquals(DebugActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
    }
}
