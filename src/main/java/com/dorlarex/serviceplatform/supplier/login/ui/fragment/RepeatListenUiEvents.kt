/*
 * Collects the login view model's UI events while the fragment's view lifecycle is at least
 * minActiveState, and applies each one to the LoginFragment. It refreshes captchas, starts the SMS
 * countdown, routes login results, shows or hides loading, and switches between the two login
 * layouts. The fragment's state is shared across events: flag, set by the two-factor flag event,
 * decides how a later LoginSuccess is handled, and captchaId always holds the most recent captcha.
 */
package com.dorlarex.serviceplatform.supplier.login.ui.fragment

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dorlarex.serviceplatform.supplier.commonsdk.sensors.RenbaoSensorsManager
import com.dorlarex.serviceplatform.supplier.login.R
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginUiEvent
import com.dorlarex.serviceplatform.supplier.login.viewmodel.LoginUiIntent

internal suspend fun Fragment.repeatListenUiEvents(
    minActiveState: Lifecycle.State,
    loginFragment: LoginFragment
) {
    // Collection is cancelled whenever the view lifecycle falls below minActiveState and starts
    // again when it comes back, and the call only returns once the view lifecycle is destroyed.
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
        loginFragment.viewModel.uiEvents.collect {
            when (it) {
                is LoginUiEvent.GetCaptchaImageSuccess -> {
                    // Type "0" refreshes the captcha paired with etCaptcha and "1" the one paired
                    // with etSmsCaptcha; other types are ignored. Both write the same captchaId,
                    // so the last one to arrive wins, and the old typed answer is cleared.
                    if (it.type == "0") {
                        loginFragment.captchaId = it.captchaId
                        loginFragment.loadCaptchaImage(it.isSuccess, it.captcha)
                        loginFragment.binding.etCaptcha.setText("")
                    } else if (it.type == "1") {
                        loginFragment.captchaId = it.captchaId
                        loginFragment.loadSMSCaptchaImage(it.isSuccess, it.captcha)
                        loginFragment.binding.etSmsCaptcha.setText("")
                    }
                }

                is LoginUiEvent.SendSmsCodeSuccess -> {
                    loginFragment.startCountdown()
                    // The pending number counts as sent only on success; isSent is false if the
                    // user edited the field during the request, e.g. pending "138…" but the field
                    // now reads "139…".
                    loginFragment.lastPhoneNumber = loginFragment.pendingPhoneNumber
                    loginFragment.isSent =
                        loginFragment.lastPhoneNumber == loginFragment.binding.etSmsAccount.text.toString()
                }
                is LoginUiEvent.SendSmsCodeError -> {
                    // A failed send fetches a new SMS-side captcha (type "1").
                    loginFragment.viewModel.dispatch(LoginUiIntent.GetCaptchaImage("1"))
                }

                is LoginUiEvent.LoginSuccess -> {
                    val data = it.loginData
                    // When flag is "1" and data is present, the first step opens the SMS dialog
                    // instead of finishing; when flag is "1" but data is null, the code falls
                    // through to loginSuccess with null.
                    if (loginFragment.flag == "1" && data != null) {
                        loginFragment.showInputSmsCodeDialog(data)
                    } else {
                        loginFragment.loginSuccess(it.loginData, it.account)
                    }
                }
                is LoginUiEvent.LoginFail -> {
                    // Every failure refreshes the captcha of the same login type, so loginType 0
                    // requests "0". The reset-password dialog appears only for type 0 with 90001,
                    // 90005, 90006 or 90007; code 90002, for example, only refreshes the captcha.
                    loginFragment.viewModel.dispatch(LoginUiIntent.GetCaptchaImage(it.loginType.toString()))
                    val code = it.code
                    if (it.loginType == 0
                        && (code == 90001 || code == 90005 || code == 90006 || code == 90007)
                    ) {
                        loginFragment.showResetPwdDialog(it.errorMsg)
                    }
                    RenbaoSensorsManager.trackLoginIsSuccess(false)
                }
                is LoginUiEvent.Loading -> {
                    if (it.isShow) {
                        loginFragment.loadingDialog.showLoading()
                    } else {
                        loginFragment.loadingDialog.hideLoading()
                    }
                }

                is LoginUiEvent.GetTwoFactorAuthFlagSuccess -> {
                    // Any value other than "1", including an empty one, selects the single-step
                    // layout.
                    loginFragment.flag = it.flag
                    if (loginFragment.flag == "1") {
                        loginFragment.binding.btnLogin.setText(R.string.login_button2)
                        loginFragment.binding.loginType2.visibility = VISIBLE
                        loginFragment.binding.loginType.visibility = GONE
                    } else {
                        loginFragment.binding.btnLogin.setText(R.string.login_button)
                        loginFragment.binding.loginType2.visibility = GONE
                        loginFragment.binding.loginType.visibility = VISIBLE
                    }
                }
                is LoginUiEvent.LoginSuccessTwoFactor -> {
                    loginFragment.smsDialog?.dismiss()
                    loginFragment.loginSuccess(it.loginData, it.account)
                }
                is LoginUiEvent.LoginFailTwoFactor -> {
                    val code = it.code
                    // Code 1006 closes the dialog and clears and focuses the password field. It
                    // then still reaches the captcha refresh and the reset check below.
                    if (code == 1006) {
                        loginFragment.smsDialog?.dismiss()
                        loginFragment.binding.etPassword.setText("")
                        loginFragment.binding.etPassword.requestFocus()
                    }
                    loginFragment.viewModel.dispatch(LoginUiIntent.GetCaptchaImage(it.loginType.toString()))
                    if (it.loginType == 0
                        && (code == 90001 || code == 90005 || code == 90006 || code == 90007)
                    ) {
                        loginFragment.smsDialog?.dismiss()
                        loginFragment.showResetPwdDialog(it.errorMsg)
                    }
                    RenbaoSensorsManager.trackLoginIsSuccess(false)
                }
                else -> {}
            }
        }
    }
}
