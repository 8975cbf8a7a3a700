/*
 * Writes a line through Timber, opens DebugActivity's logs tab and checks the RecyclerView row at
 * that line's index in DebugTimberTree.logs. This relies on the adapter listing lines in the same
 * order as that list.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.debug

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.commonsdk.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class DebugLogsTest {

    @Test
    fun theLogPageListsALineWrittenThroughTimber() {
        TestSdk.init()
        Timber.tag("renbao").d("route planned for the debug page")
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        activity.requireViewById<View>(R.id.logs).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.requireViewById<RecyclerView>(R.id.recycler)
        // indexOfLast picks this test's line even if an earlier test in the JVM logged the same
        // text.
        val position = DebugTimberTree.logs.indexOfLast { it.message.endsWith("route planned for the debug page") }
        list.scrollToPosition(position)
        // Measuring and laying out by hand makes the list bind rows; without it,
        // findViewHolderForAdapterPosition has no holders to return.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView as TextView
        // endsWith allows for text the row or the tree puts before the message.
        assertTrue(row.text.endsWith("route planned for the debug page"))
    }
}
