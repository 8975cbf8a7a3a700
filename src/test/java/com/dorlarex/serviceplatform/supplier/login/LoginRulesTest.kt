/*
 * Exercises LoginViewModel and the two password pages under Robolectric. Each view model gets a
 * coroutine on the main dispatcher that copies its uiEvents into events. service() wraps the real
 * LoginApiService in a dynamic proxy: it records each method name into calls and, when given a
 * status, answers the three login calls with that status. failure() ties these together: it
 * dispatches one intent, waits for the first event of the wanted type, reports whether a toast
 * appeared and empties events for the next round. The page tests bind a fragment's view and drive
 * it through text input and clicks.
 */
package com.dorlarex.serviceplatform.supplier.login

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.commonsdk.data.LoginData
import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import com.dorlarex.serviceplatform.supplier.login.databinding.LoginFragmentForgetPwdBinding
import com.dorlarex.serviceplatform.supplier.login.databinding.LoginFragmentResetPwdBinding
import com.dorlarex.serviceplatform.supplier.login.datasource.LoginRepository
import com.dorlarex.serviceplatform.supplier.login.datasource.api.LoginApiService
import com.dorlarex.serviceplatform.supplier.login.di.LoginApiModule
import com.dorlarex.serviceplatform.supplier.login.ui.fragment.ForgetPwdFragment
import com.dorlarex.serviceplatform.supplier.login.ui.fragment.ResetPwdFragment
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginUiEvent
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginUiEvent.CheckAccountFail
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginUiEvent.Loading
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginUiEvent.LoginFail
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginUiEvent.LoginFailTwoFactor
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginUiIntent
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginUiIntent.CheckAccount
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginUiIntent.GetVerifySmsCode
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginUiIntent.Login
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginUiIntent.UpdatePwd
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The rules the login jobs rest on: error codes 90001/90005-90007, the backend refusing a taken account or a wrong
 * old password, phone and password checks on the screens.
 */
@RunWith(RobolectricTestRunner::class)
class LoginRulesTest {
    /**
     * Init blocks and property initializers run in declaration order, so TestSdk.init() runs
     * before the fields below are set.
     */
    init {
        TestSdk.init()
    }

    private val events = mutableListOf<LoginUiEvent>()

    /**
     * Each view model gets its own collector, and every collector appends to the same events list.
     */
    private fun viewModel(service: LoginApiService = LoginApiModule().provideLoginApiService()) =
        LoginViewModel(LoginRepository(service)).also { vm ->
            CoroutineScope(Dispatchers.Main).launch { vm.uiEvents.collect { events += it } }
        }

    /**
     * Method names in call order, across every proxied service in the test.
     */
    private val calls = mutableListOf<String>()

    /**
     * The backend's service, its calls recorded; with a [status], the login calls answer with it instead (codes the
     * stand-in never sends).
     */
    private fun service(status: Int? = null): LoginApiService {
        val real = LoginApiModule().provideLoginApiService()
        // Every interface call is recorded first, then either answered here or forwarded to the
        // real service.
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoginApiService::class.java)) { _, method, args ->
            calls += method.name
            if (status != null && method.name in setOf("login", "smsCodeLogin", "getVerifySmsCode")) {
                // The forced answer carries the status and "错误" plus the status as message, with
                // no data.
                BaseResponse<LoginData>(status, "错误$status")
            } else method.invoke(real, *args)
        } as LoginApiService
    }

    /** Dispatches [intent] and returns the first [T] it brings and whether a toast was shown meanwhile. */
    private inline fun <reified T : LoginUiEvent> failure(status: Int?, intent: LoginUiIntent): Pair<T, Boolean> {
        // The count before dispatch; a higher count afterwards means a toast was shown.
        val toasts = ShadowToast.shownToastCount()
        viewModel(service(status)).dispatch(intent)
        TestSdk.waitFor { events.any { it is T } }
        // The first event of the wanted type is taken before events is cleared, so the next call
        // in the same test starts from an empty list.
        return events.first { it is T } as T to (ShadowToast.shownToastCount() > toasts).also { events.clear() }
    }

    @Test
    fun passwordLoginCodes9000xGoToTheScreenWithoutAToast() {
        for (code in listOf(90001, 90005, 90006, 90007)) {
            // With a password, the third field of LoginFail is 0.
            assertEquals(LoginFail(code, "错误$code", 0) to false, failure<LoginFail>(code, Login("supplier01", "Test@1234", "", "1", "id", "0")))
        }
        // A code outside that set fails the same way but also shows a toast.
        assertEquals(LoginFail(1002, "错误1002", 0) to true, failure<LoginFail>(1002, Login("supplier01", "Test@1234", "", "1", "id", "0")))
        // an SMS-code login always toasts, and reports its type as 1
        assertEquals(LoginFail(90005, "错误90005", 1) to true, failure<LoginFail>(90005, Login("13800000001", "", "123456", "1", "id", "0")))
    }

    @Test
    fun twoFactorCodes9000xGoToTheScreenWithoutAToast() {
        assertEquals(LoginFailTwoFactor(90006, "错误90006", 0) to false, failure<LoginFailTwoFactor>(90006, GetVerifySmsCode("supplier01", "123456", "v")))
        assertEquals(LoginFailTwoFactor(1006, "错误1006", 0) to true, failure<LoginFailTwoFactor>(1006, GetVerifySmsCode("supplier01", "123456", "v")))
    }

    @Test
    fun anAccountThatExistsCannotBeRegisteredAgain() {
        // With no status, CheckAccount goes to the real backend, which refuses the taken account.
        assertEquals(CheckAccountFail("账号已存在") to true, failure<CheckAccountFail>(null, CheckAccount("supplier01")))
    }

    @Test
    fun changingThePasswordWithAWrongOldOneIsRefused() {
        // Goes straight to the backend, so the events are only the loading start and end; the
        // refusal reaches the user as a toast.
        viewModel().dispatch(UpdatePwd("supplier01", "Wrong@123", "Kp7#mz2q"))
        TestSdk.waitFor { events.contains(Loading(false)) }

        assertEquals(listOf(Loading(true), Loading(false)), events)
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast())
    }

    /**
     * A non-Hilt login page in an activity whose store already holds the view model, as LoginMainActivity's does;
     * the page collects its events.
     */
    private fun show(fragment: Fragment): View {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The factory runs only when the store lacks the model; here the store is empty, so it
        // builds one on the recording service before the fragment is added.
        ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = LoginViewModel(LoginRepository(service())) as T
        })[LoginViewModel::class.java]
        // commitNow attaches synchronously, so requireView() works right after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    @Test
    fun forgotPasswordTakesOnlyMainlandMobileNumbers() {
        val page = LoginFragmentForgetPwdBinding.bind(show(ForgetPwdFragment()))
        // The code field is filled so that only the account decides the state of the send button.
        page.etCaptcha.setText("7")

        // Wrong second digit, 10 digits, and 12 digits.
        for (wrong in listOf("12800000000", "1380000000", "138000000012")) {
            page.etAccount.setText(wrong)
            assertEquals("请输入正确格式的手机号", page.tvAccountError.text.toString())
            assertEquals(View.VISIBLE, page.tvAccountError.visibility)
            assertFalse(page.tvSendSmsCode.isEnabled)
        }
        page.etAccount.setText("19800000001")
        assertEquals(View.GONE, page.tvAccountError.visibility)
        assertTrue(page.tvSendSmsCode.isEnabled)
    }

    @Test
    fun resetPasswordChecksTheRulesAndTheRepeatBeforeSending() {
        val fragment = ResetPwdFragment().apply { arguments = bundleOf("account" to "13800000002", "isReset" to true) }
        val page = LoginFragmentResetPwdBinding.bind(show(fragment))

        page.etNewPwd.setText("Abcd1234!")
        assertEquals("密码不能出现连续、重复的4位字母或数字", page.tvNewPwdErrorText.text.toString())
        assertEquals(View.VISIBLE, page.tvNewPwdErrorLayout.visibility)
        page.etNewPwd.setText("Kp7#mz2q")
        assertEquals(View.GONE, page.tvNewPwdErrorLayout.visibility)
        page.etNewPwdAgain.setText("Kp7#mz2x")
        assertEquals("两次密码不一致", page.tvNewPwdAgainError.text.toString())

        // Cleared so that only calls caused by the clicks below are counted.
        calls.clear()
        page.btnConfirm.performClick()
        // With mismatched passwords, the click sends no request.
        assertEquals(emptyList<String>(), calls)
        page.etNewPwdAgain.setText("Kp7#mz2q")
        page.btnConfirm.performClick()
        // sent: the stand-in refuses a reset without the SMS step, and the page shows why
        TestSdk.waitFor { ShadowToast.getTextOfLatestToast() == "请先完成短信验证" }
        // The public key is fetched before the reset request is sent.
        assertEquals(listOf("getPublicKey", "resetPwd"), calls)
    }
}
