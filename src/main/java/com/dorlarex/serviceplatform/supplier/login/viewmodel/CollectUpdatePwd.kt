/*
 * Changes an account's password: it fetches a public key from the repository, encrypts the old and
 * new passwords with that key, then sends both along with the key's id and emits the server's
 * reply.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.google.gson.Gson
import com.dorlarex.serviceplatform.supplier.commonsdk.util.RSAUtils
import com.dorlarex.serviceplatform.supplier.http.BaseResponse

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal suspend fun LoginViewModel.collectUpdatePwd(
    collector: FlowCollector<BaseResponse<Any>>,
    account: String,
    oldPassword: String,
    newPassword: String,
) {
    //查询公钥
    val publicKeyResponse = repository.getPublicKey()

    Timber.tag("获取公钥").e(Gson().toJson(publicKeyResponse))
    // If the key lookup fails, this throws, so no encryption or update request runs.
    if (!publicKeyResponse.isSuccess) {
        throw Throwable("获取公钥失败")
    }

    //1.使用RSA加密新旧密码
    val updatePwd = RSAUtils.publicEncrypt(
        oldPassword.toByteArray(),
        RSAUtils.createPublicKey(publicKeyResponse.data?.publicKey ?: "")
    )
    val updatePwdNew = RSAUtils.publicEncrypt(
        newPassword.toByteArray(),
        RSAUtils.createPublicKey(publicKeyResponse.data?.publicKey ?: "")
    )

    //重置密码(确定)
    val response = repository.updatePwd(account, updatePwd, updatePwdNew, publicKeyResponse.data?.keyId ?: "")
    // The update response is emitted whether or not it reports success, so the caller must check
    // it.
    collector.emit(response)
}
