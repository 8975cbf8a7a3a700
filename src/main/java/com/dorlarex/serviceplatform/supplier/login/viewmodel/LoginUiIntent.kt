package com.dorlarex.serviceplatform.supplier.login.viewmodel

/**
 * 用户意图(请求api)
 */
sealed class LoginUiIntent {

    //是否获取二次验证开关
    object GetTwoFactorAuthFlag : LoginUiIntent()

    /**
     * 登陆
     */
    data class Login(
        val account: String,
        val password: String,
        val smsCode: String,
        val captcha: String,
        val captchaId: String,
        val platformTwoFactorAuthFlag: String
    ) : LoginUiIntent()

    /**
     * 获取图形验证码
     */
    data class GetCaptchaImage(
        val type: String
    ) : LoginUiIntent()

    /**
     * 重置密码
     */
    data class ResetPwd(
        val account: String,
        val newPassword: String
    ) : LoginUiIntent()

    /**
     * 注册
     */
    data class Register(
        val account: String,
        val password: String,
        val providerUserName: String,
        val phoneNumber: String,
        val email: String,
        val kaptchaCode: String,
        val kaptchaId: String
    ) : LoginUiIntent()

    /**
     * 修改密码
     */
    data class UpdatePwd(
        val account: String,
        val oldPassword: String,
        val newPassword: String
    ) : LoginUiIntent()

    /**
     * 检测账号
     */
    data class CheckAccount(
        val account: String
    ) : LoginUiIntent()

    /**
     * 发送验证码
     */
    data class SendSmsCode(
        val mobile: String,
        val type: String,
        val kaptchaId: String,
        val kaptchaCode: String
    ) : LoginUiIntent()

    /**
     * 校验验证码
     */
    data class VerifySmsCode(
        val mobile: String,
        val smsCode: String,
        val captcha: String,
        val captchaId: String
    ) : LoginUiIntent()

    /**
     * 校验验证码
     */
    data class GetVerifySmsCode(
        val account: String,
        val smsCode: String,
        val smsVerifyId: String
    ) : LoginUiIntent()
}
