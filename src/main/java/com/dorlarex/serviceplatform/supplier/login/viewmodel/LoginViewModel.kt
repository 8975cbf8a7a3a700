/*
 * Turns UI intents for login, SMS codes, captcha, password reset and update, account checks,
 * registration and the two-factor flag into requests through LoginRepository, and reports results
 * as one-shot LoginUiEvent values. dispatch sends each intent to a private method that launches
 * its own coroutine in viewModelScope, so several requests can run at once and all are cancelled
 * when the ViewModel is cleared. Most methods wrap the request flow with loading start and stop, a
 * status check, error handling and a success collector. Captcha and two-factor requests skip the
 * loading events. Registration is written inline: it fetches a public key, RSA-encrypts the
 * password, then registers with the key's id.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dorlarex.serviceplatform.supplier.commonsdk.data.LoginData
import com.dorlarex.serviceplatform.supplier.commonsdk.util.RSAUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.ServiceErrorUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast
import com.dorlarex.serviceplatform.supplier.http.ServiceException
import com.dorlarex.serviceplatform.supplier.login.datasource.LoginRepository
import com.dorlarex.serviceplatform.supplier.login.datasource.api.CaptchaImageData
import com.dorlarex.serviceplatform.supplier.login.datasource.api.TwoFactorAuthFlagData
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Each intent runs one pipeline built from its pieces in this package: the request is the flow
 * body, then onStart, the transform (which collects the whole response flow and throws
 * ServiceException on a failed status), onCompletion, catch and the collector that sends the
 * success event. The pieces reach [_uiEvents] and [repository], hence internal.
 */
class LoginViewModel @Inject constructor(
    internal val repository: LoginRepository
) : ViewModel() {

    /**
     * Buffered, so send suspends only once the default buffer is full. Events sent while no screen
     * is collecting wait in the channel and are not dropped. The register pipeline and each piece
     * that takes this view model write here.
     */
    internal val _uiEvents = Channel<LoginUiEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to only one collector. With two active collectors, each one
     * sees only part of the events.
     */
    val uiEvents: Flow<LoginUiEvent> = _uiEvents.receiveAsFlow()

    val toResetPwd = MutableLiveData<Boolean>()

    /** 开始跳转页面是否为登陆页 ，还是忘记密码页，默认是登陆页*/
    var startDestinationIsLoginFragment = true

    /**
     * Each branch only unpacks the intent's fields and starts a separate coroutine, so dispatch
     * returns at once. Dispatching the same intent twice runs two independent requests and
     * produces two sets of events.
     */
    fun dispatch(uiIntent: LoginUiIntent) {
        when(uiIntent){
            is LoginUiIntent.GetCaptchaImage -> {
                getCaptchaImage(uiIntent.type)
            }
            is LoginUiIntent.SendSmsCode -> {
                sendSmsCode(uiIntent.mobile,uiIntent.type,uiIntent.kaptchaId,uiIntent.kaptchaCode)
            }
            is LoginUiIntent.Login -> {
                login(uiIntent.account,uiIntent.password,uiIntent.smsCode,uiIntent.captcha,uiIntent.captchaId,uiIntent.platformTwoFactorAuthFlag)
            }
            is LoginUiIntent.VerifySmsCode -> {
                verifySmsCode(uiIntent.mobile,uiIntent.smsCode,uiIntent.captcha,uiIntent.captchaId)
            }
            is LoginUiIntent.ResetPwd -> {
                resetPwd(uiIntent.account,uiIntent.newPassword)
            }
            is LoginUiIntent.UpdatePwd -> {
                updatePwd(uiIntent.account,uiIntent.oldPassword,uiIntent.newPassword)
            }
            is LoginUiIntent.CheckAccount -> {
                checkAccount(uiIntent.account)
            }
            is LoginUiIntent.Register -> {
                register(uiIntent.account,uiIntent.password,uiIntent.providerUserName,uiIntent.phoneNumber,uiIntent.email,uiIntent.kaptchaCode,uiIntent.kaptchaId)
            }
            is LoginUiIntent.GetTwoFactorAuthFlag -> {
                getTwoFactorAuthFlag()
            }
            is LoginUiIntent.GetVerifySmsCode -> {
                getVerifySmsCode(uiIntent.account,uiIntent.smsCode,uiIntent.smsVerifyId)
            }
        }
    }


    /**
     * Has no onStart or onCompletion, so this request sends no Loading events and only the error
     * handler or the collector reacts to it.
     */
    private fun getTwoFactorAuthFlag() {
        viewModelScope.launch {
            flow {
                // The following let wraps the request flow in a new flow whose body is the
                // transform piece, which collects the source and re-emits. The other intents build
                // their transform step the same way by hand.
                fetchTwoFactorAuthFlag(this@LoginViewModel)
            }.let { source ->
                flow<TwoFactorAuthFlagData> { transformTwoFactorAuthFlag(source) }
            }.catch {
                //请求出错时返回 "0"
                handleTwoFactorAuthFlagError(it, this@LoginViewModel)
            }.collect(TwoFactorAuthFlagCollector(this@LoginViewModel))
        }
    }

    /**
     * account is not sent with the request; only the success collector receives it.
     */
    private fun getVerifySmsCode(account:String,smsCode:String,smsVerifyId:String){
        viewModelScope.launch {
            flow {
                emitVerifySmsCodeResponse(this@LoginViewModel, smsCode, smsVerifyId)
            }.onStart {
                // onStart runs before the flow body, so Loading(true) reaches the UI before the
                // request is made.
                sendLoadingStart(this@LoginViewModel)
            }.let { source ->
                flow<LoginData> { transformVerifySmsCode(source) }
            }
                .onCompletion {
                    // it is the failure cause, or null on success. onCompletion sits upstream of
                    // catch, so on failure Loading(false) is sent before the error handler runs.
                    // On success it is sent after the collector has handled the single value.
                    sendLoadingEnd(this@LoginViewModel, it)
                }
                .catch {//这句代码的执行顺序有点疑问
                    handleVerifySmsCodeError(this@LoginViewModel, it)
                }
                .collect(LoginViewModelVerifySmsCodeSuccessCollector(this@LoginViewModel, account))
        }
    }


    /**
     * type is not passed to the fetch; only the error handler and the collector receive it. No
     * loading events are sent.
     */
    private fun getCaptchaImage(type: String) {
        viewModelScope.launch {
            flow {
                CaptchaImageFetch(this@LoginViewModel).invoke(this)
            }.let { source ->
                flow<CaptchaImageData> { transformCaptchaImage(source) }
            }.catch {
                CaptchaImageError(this@LoginViewModel, type).invoke(this, it)
            }.collect(CaptchaImageCollector(this@LoginViewModel, type))
        }
    }

    private fun sendSmsCode(mobile:String,type:String, kaptchaId: String, kaptchaCode: String) {
        viewModelScope.launch {
            flow {
                SendSmsCodeRequest(this@LoginViewModel, mobile, type, kaptchaId, kaptchaCode).invoke(this)
            }.onStart {
                // These loading and error helpers take only the FlowCollector, while the other
                // intents build their pieces with the view model.
                sendSmsCodeLoadingStart(this)
            }.let { source ->
                flow<String> { source.transformSendSmsCode(this) }
            }
                .onCompletion {
                    sendSmsCodeLoadingEnd(this, it)
                }
                .catch {
                    handleSendSmsCodeError(this, it)
                }
                .collect(SendSmsCodeSuccessCollector(this@LoginViewModel))
        }
    }

    /**
     * Event order on success is Loading(true), whatever the success collector sends, then
     * Loading(false). On failure it is Loading(true), Loading(false), then the error block's
     * output.
     */
    private fun login(account:String,password:String,smsCode:String,captcha: String, captchaId: String,platformTwoFactorAuthFlag:String) {
        viewModelScope.launch {
            flow {
                // An empty password selects SMS-code login; otherwise the password is sent
                // RSA-encrypted with a freshly served key.
                LoginFlowBlock(password, this@LoginViewModel, account, captcha, captchaId, platformTwoFactorAuthFlag, smsCode).invoke(this)
            }
                .onStart {
                    LoginStartLoadingBlock(this@LoginViewModel).invoke(this)
                }
                .let { source ->
                    flow<LoginData> { LoginTransformBlock(source).invoke(this) }
                }
                .onCompletion {
                    LoginStopLoadingBlock(this@LoginViewModel).invoke(this, it)
                }
                .catch {
                    LoginErrorBlock(password, this@LoginViewModel).invoke(this, it)
                }
                .collect(LoginSuccessCollector(this@LoginViewModel, account))
        }
    }

    private fun verifySmsCode(mobile:String,smsCode:String,captcha: String, captchaId: String){
        viewModelScope.launch {
            flow {
                VerifySmsCodeRequest(this@LoginViewModel, mobile, smsCode, captcha, captchaId).invoke(this)
            }.onStart {
                VerifySmsCodeStartHandler(this@LoginViewModel).invoke(this)
            }.let { source ->
                flow<String> { verifySmsCodeTransform(source) }
            }
                .onCompletion {
                    // Runs in onCompletion, so it is called both on success and on failure, and
                    // receives the cause in the failure case.
                    VerifySmsCodeCatchHandler(this@LoginViewModel).invoke(this, it)
                }
                .catch {
                    VerifySmsCodeErrorHandler(this@LoginViewModel).invoke(this, it)
                }
                .collect(VerifySmsCodeSuccessCollector(this@LoginViewModel))
        }
    }

    private fun resetPwd(account:String,newPassword:String){
        viewModelScope.launch {
            flow {
                ResetPwdRequest(this@LoginViewModel, account, newPassword).invoke(this)
            }.onStart {
                ResetPwdLoadingStart(this@LoginViewModel).invoke(this)
            }.let { source ->
                flow<String> { ResetPwdTransform(source).invoke(this) }
            }
                .onCompletion {
                    ResetPwdLoadingStop(this@LoginViewModel).invoke(this, it)
                }
                .catch {
                    ResetPwdErrorToast().invoke(this, it)
                }
                .collect(ResetPwdSuccessCollector(this@LoginViewModel))
        }
    }

    private fun updatePwd(account:String,oldPassword:String,newPassword:String){
        viewModelScope.launch {
            flow {
                // This request step receives the FlowCollector and the arguments but not the view
                // model, unlike the other request pieces.
                collectUpdatePwd(this, account, oldPassword, newPassword)
            }.onStart {
                updatePwdLoadingStart(this)
            }.let { source ->
                flow<String> { UpdatePwdTransform(source).invoke(this) }
            }
                .onCompletion {
                    UpdatePwdCatchHandler(this@LoginViewModel).invoke(this, it)
                }
                .catch {
                    UpdatePwdErrorHandler().invoke(this, it)
                }
                .collect(UpdatePwdSuccessCollector(this@LoginViewModel))
        }
    }

    private fun checkAccount(account: String){
        viewModelScope.launch {
            flow {
                CheckAccountFetch(this@LoginViewModel, account).invoke(this)
            }.onStart {
                // Invoked without the collector, unlike the other onStart pieces.
                CheckAccountStart(this@LoginViewModel).invoke()
            }.let { source ->
                flow<String> { CheckAccountTransform(source).invoke(this) }
            }
                .onCompletion {
                    CheckAccountStop(this@LoginViewModel).invoke(it)
                }
                .catch {
                    CheckAccountError(this@LoginViewModel).invoke(it)
                }
                .collect(CheckAccountCollector(this@LoginViewModel))
        }
    }

    private fun register(account: String,password:String,providerUserName:String,phoneNumber:String,email:String,kaptchaCode:String,kaptchaId:String){
        viewModelScope.launch {
            flow {
                // A new key is fetched for every registration. The keyId from this same response
                // is sent along with the ciphertext.
                val response = repository.getPublicKey()

                // Logs the whole key response as JSON at error level.
                Timber.tag("获取公钥").e(Gson().toJson(response))

                // A failed key fetch throws a plain Throwable, so the register call is skipped.
                // onCompletion still sends Loading(false), and catch turns the error into a toast
                // and RegisterFail.
                if (!response.isSuccess) {
                    throw Throwable("获取公钥失败")
                }
                //加密
                val rsa = RSAUtils.publicEncrypt(
                    password.toByteArray(),
                    RSAUtils.createPublicKey(response.data?.publicKey ?: "")
                )

                // emit runs the register call and passes its single response downstream. The flow
                // either emits exactly once or throws.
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
                        // ServiceException carries the server's status and message. The catch
                        // below turns it into display text through ServiceErrorUtils.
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

                    // The same message is both toasted here and sent with RegisterFail.
                    showShortToast(message)

                    _uiEvents.send(LoginUiEvent.RegisterFail(message))
                }
                .collect {
                    // Reached only when the status check passed. On success the events are
                    // Loading(true), RegisterSuccess(true), Loading(false), because the single
                    // emission is collected before the upstream completes. On failure they are
                    // Loading(true), Loading(false), RegisterFail.
                    showShortToast("注册成功")
                    _uiEvents.send(LoginUiEvent.RegisterSuccess(true))
                }
        }
    }

}
