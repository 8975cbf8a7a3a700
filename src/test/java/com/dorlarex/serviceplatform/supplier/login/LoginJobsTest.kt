package com.dorlarex.serviceplatform.supplier.login

import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.login.datasource.LoginRepository
import com.dorlarex.serviceplatform.supplier.login.di.LoginApiModule
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginUiEvent
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginUiEvent.*
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginUiIntent
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginUiIntent.*
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginViewModel
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The login jobs as the screens drive them: intents into LoginViewModel, events out, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    init {
        TestSdk.init()
    }

    private val backend = TestSdk.backend
    private val events = mutableListOf<LoginUiEvent>()

    /** The view model as Hilt builds it (LoginApiModule's service), its events collected as a screen does. */
    private val vm = LoginViewModel(LoginRepository(LoginApiModule().provideLoginApiService())).also { vm ->
        CoroutineScope(Dispatchers.Main).launch { vm.uiEvents.collect { events += it } }
    }

    /** Dispatches [intent] and waits for the first event of type [T] after it. */
    private inline fun <reified T : LoginUiEvent> await(intent: LoginUiIntent): T {
        val from = events.size
        vm.dispatch(intent)
        TestSdk.waitFor { events.drop(from).any { it is T } }
        return events.drop(from).first { it is T } as T
    }

    /** A captcha of a screen's type, answered as a person reading the image would. */
    private fun captcha(type: String): Pair<String, String> {
        val image = await<GetCaptchaImageSuccess>(GetCaptchaImage(type))
        assertEquals(type, image.type)
        assertTrue(image.captcha.startsWith("data:image/png;base64,"))
        return image.captchaId to backend.captchaAnswer(image.captchaId)
    }

    private fun login(account: String, password: String): LoginSuccess {
        val (id, answer) = captcha("0")
        return await(Login(account, password, "", answer, id, "0"))
    }

    /** Gives a seed account its password back: other tests log in with it. */
    private fun restorePassword(account: String, now: String, seed: String) {
        await<UpdatePwdSuccess>(UpdatePwd(account, now, seed))
    }

    @Test
    fun passwordLoginSendsTheRsaPasswordAndGivesTokenAndHomeUrl() {
        val success = login("supplier01", "Test@1234")

        assertEquals("supplier01", success.account)
        assertNotNull(success.loginData.token)
        assertEquals(backend.baseUrl() + "supplier/index.html", success.loginData.url)
        assertFalse(success.loginData.isNeedUpdatePwd)
        assertEquals(listOf(Loading(true), success, Loading(false)), events.filter { it !is GetCaptchaImageSuccess })
    }

    @Test
    fun twoFactorLoginEndsWithTheSmsCodeSentToThePhone() {
        val config = backend.dataDir().resolve("config.json")
        val saved = String(Files.readAllBytes(config))
        Files.write(config, saved.replace(Regex("\"twoFactorAuthFlag\":\\s*\"0\""), "\"twoFactorAuthFlag\": \"1\"").toByteArray())
        try {
            assertEquals(GetTwoFactorAuthFlagSuccess("1", true), await<GetTwoFactorAuthFlagSuccess>(GetTwoFactorAuthFlag))
            val (id, answer) = captcha("0")
            val first = await<LoginSuccess>(Login("supplier01", "Test@1234", "", answer, id, "1")).loginData
            assertNull(first.token)
            assertEquals("138****0001", first.desensitizePhoneNumber)

            val code = backend.lastSmsCode("13800000001")
            val done = await<LoginSuccessTwoFactor>(GetVerifySmsCode("supplier01", code, first.smsVerifyId!!))
            assertEquals("supplier01", done.account)
            assertNotNull(done.loginData.token)
        } finally {
            Files.write(config, saved.toByteArray())
        }
    }

    @Test
    fun smsCodeLoginUsesTheCodeSentAfterTheCaptcha() {
        val (id, answer) = captcha("1")
        await<SendSmsCodeSuccess>(SendSmsCode("13800000001", "0", id, answer))

        val success = await<LoginSuccess>(Login("13800000001", "", backend.lastSmsCode("13800000001"), answer, id, "0"))
        assertEquals("13800000001", success.account)
        assertNotNull(success.loginData.token)
    }

    @Test
    fun aFailedLoginIsReportedAndTheScreenFetchesANewCaptcha() {
        val (id, answer) = captcha("0")
        val fail = await<LoginFail>(Login("supplier01", "Wrong@123", "", answer, id, "0"))

        assertEquals(LoginFail(1002, "账号或密码错误", 0), fail)
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
        assertNull(backend.captchaAnswer(id))
        // the screen asks for a captcha of the failed login's type (RepeatListenUiEvents)
        assertNotEquals(id, captcha(fail.loginType.toString()).first)
    }

    @Test
    fun anExpiredPasswordIsChangedBeforeTheNextLogin() {
        assertTrue(login("supplier02", "Test@5678").loginData.isNeedUpdatePwd)

        await<UpdatePwdSuccess>(UpdatePwd("supplier02", "Test@5678", "Kp7#mz2q"))
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        assertFalse(login("supplier02", "Kp7#mz2q").loginData.isNeedUpdatePwd)
        restorePassword("supplier02", "Kp7#mz2q", "Test@5678")
    }

    @Test
    fun registerChecksTheAccountThenRegistersWithTheCaptcha() {
        await<CheckAccountSuccess>(CheckAccount("supplier09"))
        val (id, answer) = captcha("3")
        await<RegisterSuccess>(Register("supplier09", "Kp7#mz2q", "测试供应商九", "13900000009", "s9@example.com", answer, id))
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast())

        assertEquals(CheckAccountFail("账号已存在"), await<CheckAccountFail>(CheckAccount("supplier09")))
        assertEquals("supplier09", login("supplier09", "Kp7#mz2q").account)
    }

    @Test
    fun forgotPasswordVerifiesTheSmsCodeThenResets() {
        val (id, answer) = captcha("2")
        await<SendSmsCodeSuccess>(SendSmsCode("13800000003", "1", id, answer))
        await<VerifySmsCodeSuccess>(VerifySmsCode("13800000003", backend.lastSmsCode("13800000003"), answer, id))
        await<ResetPwdSuccess>(ResetPwd("13800000003", "Kp7#mz2q"))
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast())

        assertNotNull(login("supplier03", "Kp7#mz2q").loginData.token)
        restorePassword("supplier03", "Kp7#mz2q", "Test@0003")
    }

    @Test
    fun changingThePasswordWithAWrongOldOneIsRefused() {
        val from = events.size
        vm.dispatch(UpdatePwd("supplier01", "Wrong@123", "Kp7#mz2q"))
        TestSdk.waitFor { events.drop(from).contains(Loading(false)) }

        assertEquals(listOf(Loading(true), Loading(false)), events.drop(from))
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast())
    }
}
