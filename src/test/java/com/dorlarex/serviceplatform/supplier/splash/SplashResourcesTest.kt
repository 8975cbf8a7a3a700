/*
 * Inflates the splash privacy dialog through its view binding. It checks that the binding's
 * fields, this module's R ids and the resources of the common and web modules resolve to the
 * expected view, entry name, colour and string.
 */
package com.dorlarex.serviceplatform.supplier.splash

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dorlarex.serviceplatform.supplier.splash.databinding.SplashDialogPrivacyBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashResourcesTest {

    /**
     * Built once per test-class instance, and JUnit makes a new instance for each test.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun privacyDialogLayoutInflatesWithTheIdsOfTheCommittedR() {
        val binding = SplashDialogPrivacyBinding.inflate(activity.layoutInflater)

        assertSame(binding.tvAgree, binding.root.findViewById<View>(R.id.tv_agree))
        assertEquals("tv_title", activity.resources.getResourceEntryName(R.id.tv_title))
        assertEquals(0xFFE5E5E5.toInt(), activity.getColor(com.dorlarex.serviceplatform.supplier.commonsdk.R.color.divider))
        assertEquals("加载中…", activity.getString(com.dorlarex.serviceplatform.supplier.web.R.string.web_loading))
    }
}
