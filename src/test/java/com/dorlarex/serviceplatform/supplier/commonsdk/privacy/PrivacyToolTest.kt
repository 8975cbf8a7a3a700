/*
 * Checks that PrivacyTool marks each policy label in the consent text as a ClickableSpan. One test
 * builds the text from a config passed in, and the other from a config saved as JSON, read back
 * and put after a prefix.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.privacy

import android.text.Spanned
import android.text.style.ClickableSpan
import com.dorlarex.serviceplatform.supplier.TestSdk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrivacyToolTest {
    /**
     * Initialized when the test instance is constructed, before each test body runs.
     */
    private val app = TestSdk.init()
    private val button = PrivacyPolicyBtn("FFFFFF", "同意", "000000")
    private val config = PrivacyPolicyConfig(
        button, button,
        listOf(PrivacyPolicyLabel("《服务协议》", "a", "D7000F"), PrivacyPolicyLabel("《隐私政策》", "b", "D7000F")),
        "title", "1", "《服务协议》与《隐私政策》"
    )

    /**
     * Each span as a start and end offset pair, sorted by start, so the result does not depend on
     * getSpans order.
     */
    private fun Spanned.clickable() =
        getSpans(0, length, ClickableSpan::class.java).map { getSpanStart(it) to getSpanEnd(it) }.sortedBy { it.first }

    @Test
    fun everyLabelOfTheContentIsClickableEvenAtItsStart() {
        // The first label takes 0 to 6; "与" sits at 6, so the second label takes 7 to 13.
        assertEquals(listOf(0 to 6, 7 to 13), PrivacyTool.createPrivacySpannableString(app, config).clickable())
    }

    @Test
    fun theStoredLabelsFollowThePrefixJoinedBy和() {
        PrivacyTool.savePrivacyPolicyConfig(com.google.gson.Gson().toJson(config))
        // The labels are read from the saved config and follow the four-character prefix, so each
        // offset shifts by 4.
        val text = PrivacyTool.createPrivacySpannableString(app, "我已阅读")

        assertEquals("我已阅读《服务协议》和《隐私政策》", text.toString())
        assertEquals(listOf(4 to 10, 11 to 17), text.clickable())
    }
}
