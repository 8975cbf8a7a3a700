/*
 * Performs the login request and emits the raw server response into the flow. An empty password
 * selects SMS-code login, which takes a single call. Otherwise a public key is fetched first, the
 * password is RSA-encrypted with it, and the ciphertext is sent together with the key id.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.google.gson.Gson
import com.dorlarex.serviceplatform.supplier.commonsdk.data.LoginData
import com.dorlarex.serviceplatform.supplier.commonsdk.util.RSAUtils
import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class LoginFlowBlock(
    private val password: String,
    private val viewModel: LoginViewModel,
    private val account: String,
    private val captcha: String,
    private val captchaId: String,
    private val platformTwoFactorAuthFlag: String,
    private val smsCode: String
) {
    suspend fun invoke(collector: FlowCollector<BaseResponse<LoginData>>) {
        if (password.isEmpty()) {
            val response = viewModel.repository.smsCodeLogin(
                account,
                smsCode,
                captcha,
                captchaId
            )
            // The response is emitted unchecked; LoginTransformCollector checks its success and
            // data.
            collector.emit(response)
        } else {
            val publicKeyResponse = viewModel.repository.getPublicKey()
            Timber.Forest.tag("获取公钥").e(Gson().toJson(publicKeyResponse))
            // Throwing here stops the flow before any login request is made.
            if (!publicKeyResponse.isSuccess) {
                throw Throwable("获取公钥失败")
            }
            // The password bytes are UTF-8, because toByteArray defaults to that charset.
            val encryptPwd = RSAUtils.publicEncrypt(
                password.toByteArray(),
                RSAUtils.createPublicKey(publicKeyResponse.data?.publicKey ?: "")
            )
            val loginResponse = viewModel.repository.login(
                account,
                encryptPwd,
                captcha,
                captchaId,
                publicKeyResponse.data?.keyId ?: "",
                platformTwoFactorAuthFlag
            )
            collector.emit(loginResponse)
        }
    }
}
