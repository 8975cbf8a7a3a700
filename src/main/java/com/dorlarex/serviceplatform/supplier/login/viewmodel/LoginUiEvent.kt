/*
 * Models the login screen's events as a sealed hierarchy: a loading toggle plus outcomes for plain
 * and two-factor login, captcha, SMS code, account check, password reset or update and
 * registration. Because the class is sealed, a `when` over it can cover every case without an else
 * branch.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.commonsdk.data.LoginData

sealed class LoginUiEvent {
    data class Loading(val isShow: Boolean) : LoginUiEvent()

    data class LoginSuccess(val loginData: LoginData, val account: String) : LoginUiEvent()
    /**
     * The code is nullable, so a failure may arrive without one, while errorMsg is always present.
     */
    data class LoginFail(val code: Int?, val errorMsg: String, val loginType: Int) : LoginUiEvent()

    data class GetTwoFactorAuthFlagSuccess(val flag: String, val isSuccess: Boolean) :
        LoginUiEvent()

    data class LoginSuccessTwoFactor(val loginData: LoginData, val account: String) : LoginUiEvent()
    data class LoginFailTwoFactor(val code: Int?, val errorMsg: String, val loginType: Int) :
        LoginUiEvent()


    data class GetCaptchaImageSuccess(
        val captcha: String,
        val captchaId: String,
        val type: String,
        val isSuccess: Boolean
    ) : LoginUiEvent()

    data class SendSmsCodeSuccess(val success: Boolean) : LoginUiEvent()
    data class SendSmsCodeError(val errorMsg: String) : LoginUiEvent()

    data class CheckAccountSuccess(val success: Boolean) : LoginUiEvent()
    data class CheckAccountFail(val errorMsg: String) : LoginUiEvent()

    data class VerifySmsCodeSuccess(val success: Boolean) : LoginUiEvent()
    data class VerifySmsCodeFail(val errorMsg: String) : LoginUiEvent()

    /**
     * Password reset and update have no fail variant, so their outcome rides only on this flag.
     */
    data class ResetPwdSuccess(val success: Boolean) : LoginUiEvent()

    data class UpdatePwdSuccess(val success: Boolean) : LoginUiEvent()

    data class RegisterSuccess(val success: Boolean) : LoginUiEvent()
    data class RegisterFail(val errorMsg: String) : LoginUiEvent()
}
