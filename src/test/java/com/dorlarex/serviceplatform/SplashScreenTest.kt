/*
 * Drives the launch flow through what the screen shows. Each test sets consent, the stored version
 * and login state in SplashStorageUtils and UserCenter, launches the app, then checks which
 * activity ends on top and which texts it shows. Screen starts the application while each test
 * instance is built, so state written in a test body applies to the launch that follows it. The
 * forced-update case edits the backend's appVersion.json and restores it afterwards, because
 * TestSdk.backend is one lazily started instance shared by every test in the JVM.
 */
package com.dorlarex.serviceplatform

import android.os.Process
import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.util.AppUtils
import com.dorlarex.serviceplatform.supplier.login.ui.LoginMainActivity
import com.dorlarex.serviceplatform.supplier.splash.ui.SplashActivity
import com.dorlarex.serviceplatform.supplier.splash.util.SplashStorageUtils
import com.dorlarex.serviceplatform.supplier.web.ui.activity.X5WebActivity
import com.google.gson.JsonParser
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowProcess

/** The launcher's jobs from the screen: consent, update check, token check, each from a new process. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SplashScreenTest {
    /**
     * This is a field rather than a call inside each test, so the application exists before any
     * test body runs. JUnit builds a new instance per test method, so it runs once per test.
     */
    private val app = Screen.startApp()

    /** A returning user: consent given and this version seen before. */
    private fun returning(token: String) {
        SplashStorageUtils.setPrivacyAgreed(true)
        // Storing the current version name marks this version as already seen; the consent test
        // expects this same value to be stored after agreeing.
        SplashStorageUtils.setLastVersion(AppUtils.getAppVersionName())
        UserCenter.isLogged = true
        UserCenter.userAccount = "supplier01"
        // Callers pass either a token the backend issued at login or the literal "expired", which
        // it never issued.
        UserCenter.token = token
    }

    @Test
    fun aFreshInstallAsksForConsentThenChecksForAnUpdateAndOpensLogin() {
        assertTrue(Screen.launchApp() is SplashActivity)
        assertTrue(Screen.texts().containsAll(listOf("服务协议和隐私政策", "不同意", "同意")))

        assertTrue(Screen.click("同意") is LoginMainActivity)
        assertTrue(SplashStorageUtils.isPrivacyPolicyAgreed())
        // Agreeing also records the running version, which is the state returning() sets up for
        // later launches.
        assertEquals(AppUtils.getAppVersionName(), SplashStorageUtils.getLastVersion())
    }

    @Test
    fun refusingConsentEndsTheApp() {
        Screen.launchApp()
        // Refusing leaves no activity on top, and the process is killed instead of moving on.
        assertNull(Screen.click("不同意"))
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        assertFalse(SplashStorageUtils.isPrivacyPolicyAgreed())
    }

    @Test
    fun aValidTokenOpensTheHomePage() {
        returning(TestSdk.backendToken())
        assertTrue(Screen.launchApp() is X5WebActivity)
        // The home page URL carries the session token as a query parameter and the page level as
        // its last parameter.
        assertTrue(UserCenter.mainUrl.contains("token=") && UserCenter.mainUrl.endsWith("&pageLevel=1"))
    }

    @Test
    fun anInvalidTokenLogsOutToLogin() {
        returning("expired")
        assertTrue(Screen.launchApp() is LoginMainActivity)
        // A rejected token clears the login flag as well as sending the user back to the login
        // screen.
        assertFalse(UserCenter.isLogged)
    }

    @Test
    fun aForcedUpdateShowsTheUpdateDialogWithoutCancel() {
        val versions = TestSdk.backend.dataDir().resolve("appVersion.json")
        val seed = Files.readString(versions)
        // Only updateType is added or replaced; the rest of the seeded record stays as the backend
        // had it.
        Files.writeString(versions, JsonParser.parseString(seed).asJsonObject.apply { addProperty("updateType", "forced") }.toString())
        try {
            returning(TestSdk.backendToken())
            assertTrue(Screen.launchApp() is SplashActivity)
            assertTrue(Screen.texts().containsAll(listOf("发现新版本 V9.0.0", "立即更新")))
            // The cancel choice must be absent when the update is forced.
            assertFalse(Screen.texts().contains("暂不更新"))
            // Rotation rebuilds the activity, and the dialog must still show the same texts
            // afterwards.
            assertTrue(Screen.rotate() is SplashActivity)
            assertTrue(Screen.texts().containsAll(listOf("发现新版本 V9.0.0", "立即更新")))
        } finally {
            // Restoring in finally keeps a failed assertion from leaving every later test in this
            // JVM facing a forced update.
            Files.writeString(versions, seed)
        }
    }
}
