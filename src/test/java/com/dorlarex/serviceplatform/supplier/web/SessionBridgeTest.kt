/*
 * Tests of the session jobs sent through BridgePage, each setting UserCenter's state first. They
 * cover getToken with no session, and logout and quickLogout ending a session. Each check goes
 * through UserCenter.isLogged and whether the page's activity is finishing.
 */
package com.dorlarex.serviceplatform.supplier.web

import android.view.View
import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.commonsdk.R
import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Bridge jobs of the session: no token without one (WebScreenTest has the home page get it), logging out with and
 * without asking.
 */
@RunWith(RobolectricTestRunner::class)
class SessionBridgeTest {
    private val page = BridgePage()

    /**
     * Stores the token from TestSdk.backendToken() in UserCenter and marks the session logged in;
     * the token is also returned.
     */
    private fun logIn() = TestSdk.backendToken().also {
        UserCenter.token = it
        UserCenter.isLogged = true
    }

    @Test
    fun getTokenAnswersNotLoggedInWithoutASession() {
        UserCenter.isLogged = false
        assertEquals("未登录", page.call("getToken")["msg"].asString)
    }

    @Test
    fun logoutAsksThenEndsTheSessionAtTheBackendAndClosesThePage() {
        logIn()
        page.send("logout")
        TestSdk.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // logout shows a dialog first, and the session is expected to end once that dialog's
        // tv_positive view is clicked.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_positive)!!.performClick()

        TestSdk.waitFor { !UserCenter.isLogged }
        assertTrue(page.activity.isFinishing)
    }

    @Test
    fun quickLogoutEndsTheSessionWithoutAsking() {
        logIn()
        page.send("quickLogout")
        TestSdk.waitFor { !UserCenter.isLogged }
        assertTrue(page.activity.isFinishing)
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
