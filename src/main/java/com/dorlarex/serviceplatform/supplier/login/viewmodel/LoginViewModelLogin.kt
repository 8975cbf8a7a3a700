package com.dorlarex.serviceplatform.supplier.login.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dorlarex.serviceplatform.supplier.commonsdk.util.RSAUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.ServiceErrorUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast
import com.dorlarex.serviceplatform.supplier.http.ServiceException
import com.dorlarex.serviceplatform.supplier.login.datasource.LoginRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import timber.log.Timber

class LoginViewModel: BaseViewModel() {

    /**
     * With BUFFERED, send returns without waiting for a reader until the buffer fills. After that,
     * each send suspends the sending coroutine.
     */
    private val _uiEvents = Channel<LoginUiEvent>(Channel.BUFFERED)

    private val repository: LoginRepository = LoginRepository()


    fun login(
        account: String,
        password: String,
        captcha: String,
        captchaId: String,
        platformTwoFactorAuthFlag: String,
        smsCode: String,
    ) {
        viewModelScope.launch {
            flow {
                val response = repository.getPublicKey()
                if (!response.isSuccess) {
                    // This stops before encryption and login. catch turns it into LoginFail.
                    throw Throwable("获取公钥失败")
                }
                //加密
                val rsa = RSAUtils.publicEncrypt(
                    password.toByteArray(),
                    RSAUtils.createPublicKey(response.data?.publicKey ?: "")
                )
                // keyId goes with the ciphertext, so both are taken from the same key response.
                emit(
                    repository.login(
                        account,
                        rsa,
                        captcha,
                        captchaId,
                        response.data?.keyId ?: "",
                        platformTwoFactorAuthFlag,
                        smsCode
                    )
                )
            }
                .onStart {
                    // This runs before the flow block, so Loading(true) is sent before the key
                    // request starts.
                    _uiEvents.send(LoginUiEvent.Loading(true))
                }
                .transform {
                    // A rejected response becomes a ServiceException, so it reaches the same catch
                    // as key and network failures.
                    if (!it.isSuccess) {
                        throw ServiceException(it.status, it.message)
                    }
                    // The emitted value is never read. collect only uses the arrival of one item
                    // to report success.
                    emit { "" }
                }
                .onCompletion {
                    // Sits above catch, so it runs on both success and failure. On failure,
                    // Loading(false) is sent before LoginFail.
                    _uiEvents.send(LoginUiEvent.Loading(false))
                }
                .catch {
                    val message = ServiceErrorUtils.getErrorMessage(it)
                    showShortToast(message)
                    _uiEvents.send(LoginUiEvent.LoginFail(message))
                }
                .collect {
                    _uiEvents.send(LoginUiEvent.LoginSuccess(account))
                }
        }
    }


    fun register(
        account: String,
        password: String,
        providerUserName:String,
        phoneNumber:String,
        email:String,
        kaptchaCode: String,
        kaptchaId: String,
    ) {
        viewModelScope.launch {
            flow {
                val response = repository.getPublicKey()

                Timber.tag("获取公钥").e(Gson().toJson(response))

                if (!response.isSuccess) {
                    throw Throwable("获取公钥失败")
                }
                //加密
                val rsa = RSAUtils.publicEncrypt(
                    password.toByteArray(),
                    RSAUtils.createPublicKey(response.data?.publicKey ?: "")
                )

                emit(
                    repository.register(account, rsa, providerUserName,phoneNumber,email,kaptchaCode, keyId = response.data?.keyId ?: "", kaptchaId)
                )
            }
                //Flow的onStart指的是在上游的Flow真正开始执行前执行
                .onStart {
                    //发送加载状态
                    _uiEvents.send(LoginUiEvent.Loading(true))
                }
                .transform {
                    // 服务端返回失败时抛出异常，交给 catch 处理
                    if (!it.isSuccess) {
                        throw ServiceException(it.status, it.message)
                    }
                    emit { "" }
                }
                .onCompletion {
                    //发送加载状态
                    _uiEvents.send(LoginUiEvent.Loading(false))
                }
                .catch {
                    //失败后的回调，包括之前flow的失败回调
                    val message = ServiceErrorUtils.getErrorMessage(it)

                    showShortToast(message)

                    _uiEvents.send(LoginUiEvent.RegisterFail(message))
                }
                .collect {
                    // This toast is shown only here. Failures show their own message in catch.
                    showShortToast("注册成功")
                    _uiEvents.send(LoginUiEvent.RegisterSuccess(true))
                }
        }
    }

}
