/*
 * Forwards each login, SMS, captcha, password and registration call to the injected
 * LoginApiService and returns its BaseResponse unchanged; nothing is cached or caught, so errors
 * thrown by the service reach the caller. Several methods reorder their arguments and fill the
 * service's other parameters with empty strings.
 */
package com.dorlarex.serviceplatform.supplier.login.datasource

import com.dorlarex.serviceplatform.supplier.commonsdk.data.LoginData
import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import com.dorlarex.serviceplatform.supplier.login.datasource.api.CaptchaImageData
import com.dorlarex.serviceplatform.supplier.login.datasource.api.LoginApiService
import com.dorlarex.serviceplatform.supplier.login.datasource.api.PublicKeyData
import com.dorlarex.serviceplatform.supplier.login.datasource.api.TwoFactorAuthFlagData

import javax.inject.Inject

class LoginRepository @Inject constructor(private val httpService: LoginApiService) {

    suspend fun getTwoFactorAuthFlag(): BaseResponse<TwoFactorAuthFlagData> = httpService.getTwoFactorAuthFlag()

    /**
     * Returns LoginData, while verifySmsCode below returns Any and also sends mobile and captcha
     * fields.
     */
    suspend fun getVerifySmsCode(smsCode: String, smsVerifyId: String): BaseResponse<LoginData> =
            httpService.getVerifySmsCode(smsCode, smsVerifyId)

    suspend fun getCaptchaImage(): BaseResponse<CaptchaImageData> = httpService.getCaptchaImage()

    suspend fun sendSmsCode(mobile: String,
                            type: String,
                            kaptchaId: String,
                            kaptchaCode: String): BaseResponse<Any> = httpService.sendSmsCode(mobile, type, kaptchaId, kaptchaCode)

    suspend fun getPublicKey(): BaseResponse<PublicKeyData> = httpService.getPublicKey()

    /**
     * The service takes captchaId and captcha first, then four empty strings, then account,
     * password, keyId and the two-factor flag, so the caller's order differs from the order sent.
     */
    suspend fun login(account: String,
                      password: String,
                      captcha: String,
                      captchaId: String,
                      keyId: String,
                      platformTwoFactorAuthFlag: String): BaseResponse<LoginData> = httpService.login(
            captchaId, captcha, "", "", "", "",
            account, password, keyId, platformTwoFactorAuthFlag)

    /**
     * smsCode goes fourth of nine service arguments; the third, fifth, sixth, eighth and ninth are
     * sent as empty strings.
     */
    suspend fun smsCodeLogin(account: String,
                             smsCode: String,
                             captcha: String,
                             captchaId: String): BaseResponse<LoginData> = httpService.smsCodeLogin(
            captchaId, captcha, "", smsCode, "", "",
            account, "", "")

    /**
     * Service order is captchaId, captcha, mobile, smsCode, the reverse grouping of this method's
     * parameters.
     */
    suspend fun verifySmsCode(mobile: String,
                              smsCode: String,
                              captcha: String,
                              captchaId: String): BaseResponse<Any> = httpService.verifySmsCode(captchaId, captcha, mobile, smsCode)

    /**
     * The service's second argument is always sent as an empty string here, unlike updatePwd,
     * which passes oldPassword in that position.
     */
    suspend fun resetPwd(account: String,
                         newPassword: String,
                         keyId: String): BaseResponse<Any> = httpService.resetPwd(account, "", newPassword, keyId)

    suspend fun updatePwd(account: String,
                          oldPassword: String,
                          newPassword: String,
                          keyId: String): BaseResponse<Any> = httpService.updatePwd(account, oldPassword, newPassword, keyId)

    suspend fun checkAccount(account: String): BaseResponse<Any> = httpService.checkAccount(account)

    /**
     * Arguments pass through in the same order, with kaptchaId last after keyId.
     */
    suspend fun register(account: String,
                         password: String,
                         providerUserName: String,
                         phoneNumber: String,
                         email: String,
                         kaptchaCode: String,
                         keyId: String,
                         kaptchaId: String): BaseResponse<Any> = httpService.register(account, password, providerUserName,
            phoneNumber, email, kaptchaCode, keyId, kaptchaId)
}
