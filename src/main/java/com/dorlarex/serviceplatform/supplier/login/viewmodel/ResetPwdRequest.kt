/*
 * Fetches the server's public key, encrypts the new password with it, and emits the reset-password
 * response into the flow. If the key cannot be obtained, the flow ends with a thrown error instead
 * of an emitted value.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.google.gson.Gson
import com.dorlarex.serviceplatform.supplier.commonsdk.util.RSAUtils
import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import com.dorlarex.serviceplatform.supplier.login.datasource.api.PublicKeyData
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ResetPwdRequest(
    private val viewModel: LoginViewModel,
    private val account: String,
    private val newPassword: String
) {
    suspend operator fun invoke(collector: FlowCollector<BaseResponse<Any>>) {
        // The whole key response is logged as JSON before its success flag is checked.
        val result = viewModel.repository.getPublicKey()
        Timber.tag("获取公钥").e(Gson().toJson(result))
        if (result.isSuccess) {
            // The new password is sent RSA-encrypted with the server-issued public key
            val byte = newPassword.toByteArray()
            val publicEncrypt = RSAUtils.publicEncrypt(
                byte,
                RSAUtils.createPublicKey(result.data?.publicKey ?: "")
            )
            // The key's id is sent alongside the ciphertext so the request names the key pair that
            // was used.
            val result = viewModel.repository.resetPwd(
                account,
                publicEncrypt,
                result.data?.keyId ?: ""
            )
            collector.emit(result)
        } else {
            // No response is emitted on this path. The exception propagates to whoever collects
            // the flow.
            throw Throwable("获取公钥失败")
        }
    }
}
