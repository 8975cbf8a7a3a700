/*
 * Drives login, registration, password reset and two-factor flows through the real screens with
 * Screen, then checks the resulting activity, page, toast or UserCenter state. Each test starts
 * with a fresh app process in its own instance. SMS codes and captcha answers come from
 * TestSdk.backend, so a code must be read after the screen has asked for it. One test edits the
 * backend's configuration file and restores it afterwards.
 */
package com.dorlarex.serviceplatform

import android.content.Intent
import android.net.Uri
import android.widget.CheckBox
import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import com.dorlarex.serviceplatform.supplier.login.R
import com.dorlarex.serviceplatform.supplier.login.ui.LoginMainActivity
import com.dorlarex.serviceplatform.supplier.login.ui.fragment.LoginFragment
import com.dorlarex.serviceplatform.supplier.login.ui.fragment.ResetPwdFragment
import com.dorlarex.serviceplatform.supplier.web.ui.activity.X5WebActivity
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/** The login jobs from the login screens, each from a new process, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginScreenTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own startApp with emptied
     * stores.
     */
    private val app = Screen.startApp()
    /**
     * Declared after app, so it is read only after startApp has pointed the application at this
     * backend.
     */
    private val backend = TestSdk.backend

    /** A new user's way in: the launcher, consent, then the login screen. */
    private fun openLogin() {
        Screen.launchApp()
        // click settles before returning, so the activity on top after consent is what gets
        // checked.
        assertTrue(Screen.click("同意") is LoginMainActivity)
    }

    private fun passwordLogin(account: String, password: String) {
        Screen.type(R.id.et_account, account)
        Screen.type(R.id.et_password, password)
        // The answer comes from the shown page's captchaId field, so this must run while the login
        // page is on screen.
        Screen.type(R.id.et_captcha, Screen.captchaAnswer())
        // Tapped only when unchecked, so a box that is already checked is not toggled off.
        if (!Screen.view<CheckBox>(R.id.cb_policy).isChecked) Screen.tap(R.id.tv_policy)
        Screen.tap(R.id.btn_login)
    }

    @Test
    fun passwordLoginOpensTheHomePage() {
        openLogin()
        passwordLogin("supplier01", "Test@1234")
        assertTrue(Screen.top() is X5WebActivity)
        // Both conditions are required: a logged-in flag and a home URL that carries a token.
        assertTrue(UserCenter.isLogged && UserCenter.mainUrl.contains("token="))
    }

    @Test
    fun anExpiredPasswordLeadsToTheChangePageInsteadOfHome() {
        openLogin()
        passwordLogin("supplier02", "Test@5678")
        Screen.tap(R.id.tv_to_reset)
        assertTrue(Screen.page() is ResetPwdFragment)
        // Reaching the change page must not count as a login.
        assertFalse(UserCenter.isLogged)
    }

    @Test
    fun twoFactorLoginAsksForTheSmsCodeSentToThePhone() {
        val config = backend.dataDir().resolve("config.json")
        val saved = Files.readString(config)
        // The regex allows any spacing after the colon; if the file lacks that exact form, nothing
        // is replaced and the later text assertion fails.
        Files.writeString(config, saved.replace(Regex("\"twoFactorAuthFlag\":\\s*\"0\""), "\"twoFactorAuthFlag\": \"1\""))
        try {
            openLogin()
            passwordLogin("supplier01", "Test@1234")
            assertTrue(Screen.texts().contains("验证码已发送至 138****0001，请输入短信验证码"))
            Screen.type(R.id.et_sms_code, backend.lastSmsCode("13800000001"))
            assertTrue(Screen.tap(R.id.btn_login) is X5WebActivity)
        } finally {
            Files.writeString(config, saved)
        }
    }

    @Test
    fun smsLoginUsesTheCodeSentAfterTheCaptcha() {
        openLogin()
        Screen.tap(R.id.smsCodeLoginButton)
        Screen.type(R.id.et_sms_account, "13800000001")
        Screen.type(R.id.et_sms_captcha, Screen.captchaAnswer())
        // The code is sent only after the captcha is typed, and lastSmsCode below reads the code
        // this tap produced.
        Screen.tap(R.id.tv_send_sms_code)
        Screen.type(R.id.et_sms_code, backend.lastSmsCode("13800000001"))
        Screen.tap(R.id.tv_policy)
        assertTrue(Screen.tap(R.id.btn_login) is X5WebActivity)
    }

    @Test
    fun registerTakesTheAccountThenTheContactDetails() {
        openLogin()
        Screen.tap(R.id.tv_register)
        Screen.type(R.id.et_register_account, "supplier08")
        Screen.type(R.id.et_register_password, "Kp7#mz2q")
        Screen.type(R.id.et_register_again_password, "Kp7#mz2q")
        Screen.tap(R.id.cb_register_policy)
        Screen.tap(R.id.btn_next)
        Screen.type(R.id.et_register_name, "测试供应商八")
        Screen.type(R.id.et_register_phone, "13900000008")
        Screen.type(R.id.et_register_email, "s8@example.com")
        Screen.type(R.id.et_register_captcha, Screen.captchaAnswer())
        Screen.tap(R.id.btn_register)
        // Registration ends on a toast; logging in with the new account then shows that the
        // backend stored it.
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast())
        passwordLogin("supplier08", "Kp7#mz2q")
        assertTrue(Screen.top() is X5WebActivity)
    }

    @Test
    fun aForgottenPasswordIsResetBySmsThenChangedBackFromTheChangePage() {
        openLogin()
        Screen.tap(R.id.tv_forget_pwd)
        Screen.type(R.id.et_account, "13800000003")
        Screen.type(R.id.et_captcha, Screen.captchaAnswer())
        Screen.tap(R.id.tv_send_sms_code)
        Screen.type(R.id.et_sms_code, backend.lastSmsCode("13800000003"))
        Screen.tap(R.id.btn_next)
        assertTrue(Screen.page() is ResetPwdFragment)
        Screen.type(R.id.et_new_pwd, "Kp7#mz2q")
        Screen.type(R.id.et_new_pwd_again, "Kp7#mz2q")
        Screen.tap(R.id.btn_confirm)
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast())
        // After a successful reset the flow goes back to the login page rather than logging in.
        assertTrue(Screen.page() is LoginFragment)

        // the change page, as the home page opens it (RouteCenter route 3), for the account logged in
        UserCenter.userAccount = "supplier03"
        // The cast fixes the overload of putExtra for the null value, which Kotlin could not
        // choose otherwise.
        Screen.launch(Intent("android.intent.action.reset").putExtra("data", null as Uri?))
        assertTrue(Screen.page() is ResetPwdFragment)
        // The old password is the one set by the reset above, so these steps depend on the order
        // of this test.
        Screen.type(R.id.et_old_pwd, "Kp7#mz2q")
        Screen.type(R.id.et_new_pwd, "Test@0003")
        Screen.type(R.id.et_new_pwd_again, "Test@0003")
        Screen.tap(R.id.btn_confirm)
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
    }
}
