package com.dorlarex.serviceplatform.supplier.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.dorlarex.serviceplatform.supplier.login.datasource.LoginRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    private val repository: LoginRepository
) : ViewModel() {

    /**
     * A buffered channel holds events sent while no one is collecting, up to the default buffer
     * size. Once the buffer is full, send suspends the launching coroutine. receiveAsFlow hands
     * each event to exactly one collector, so a second collector splits the stream rather than
     * duplicating it.
     */
    private val _uiEvents = Channel<LoginUiEvent>(Channel.BUFFERED)
    val uiEvents: Flow<LoginUiEvent> = _uiEvents.receiveAsFlow()

    val toRest = MutableLiveData<Boolean>()

    /** 开始跳转页面是否为登陆页 ，还是忘记密码页，默认是登陆页*/
    var startDestinationIsLoginFragment = true

    /**
     * Each intent launches its own coroutine in viewModelScope. Repeated or overlapping intents
     * run concurrently, and their events can interleave on uiEvents.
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


    private fun getTwoFactorAuthFlag() {
        viewModelScope.launch {
            flow {
                val result = repository.twoFactorAuthFlag()
                emit(result)
            }.map { apiResponse ->
                2
            }.catch {
                //请求出错时返回 2
                _uiEvents.send(LoginUiEvent.GetTwoFactorAuthFlagOK(2))
            }.collect{
                // The map above turns any response into 2, and catch sends 2 too, so the UI always
                // receives GetTwoFactorAuthFlagOK(2).
                _uiEvents.send(LoginUiEvent.GetTwoFactorAuthFlagOK(it))
            }
        }
    }

    private fun getVerifySmsCode(account:String,smsCode:String,smsVerifyId:String){
        viewModelScope.launch {
            flow {
                // The flag picks the smsVerify type: MODIFY_PASSWORD when the flow started on the
                // login page, PASSWORD_FORGOT otherwise. This call passes smsVerifyId as the
                // fourth argument with an empty third, while verifySmsCode passes the mobile third
                // and an empty fourth.
                val result = repository.smsVerify(
                    if(startDestinationIsLoginFragment) MODIFY_PASSWORD else PASSWORD_FORGOT,smsCode,"",smsVerifyId)
                emit(result)
            }.onStart {
                // onStart runs before the flow body, so the Start event reaches the UI before the
                // request is made.
                _uiEvents.send(LoginUiEvent.StartVerifySmsCode)
            }.map { apiResponse ->
                if (!apiResponse.status){
                    // A response with status false is not thrown. It becomes an Error event
                    // carrying the server message, and only thrown exceptions reach onCompletion
                    // and catch.
                    LoginUiEvent.GetVerifySmsCodeError(apiResponse.message)
                }else{
                    LoginUiEvent.GetVerifySmsCodeOK(apiResponse.data.redisKey,account)
                }
            }
                .onCompletion {
                    // On normal completion the cause is null and nothing is sent. When the
                    // upstream throws, this runs before catch, so that exception produces an Error
                    // event here and another one in catch.
                    it?.let {
                        _uiEvents.send(LoginUiEvent.GetVerifySmsCodeError(it.message))
                    }
                }
                .catch {//这句代码的执行顺序有点疑问
                    _uiEvents.send(LoginUiEvent.GetVerifySmsCodeError(it.message))
                }
                .collect{
                    _uiEvents.send(it)
                }
        }
    }


    private fun getCaptchaImage(type: String) {
        viewModelScope.launch {
            flow {
                val result = repository.getCaptchaImage()
                emit(result)
            }.map { apiResponse ->
                when (apiResponse) {
                    is ApiEmptyResponse -> {
                        // An empty response has no message, so a fixed text is used.
                        LoginUiEvent.GetCaptchaImageError("unknow error")
                    }
                    is ApiSuccessResponse -> {
                        // The captcha body's data is a Base64 image. uuid is passed on with it so
                        // a later request can pair the typed code with this image.
                        val img = NotesXModel2.decodeImageByBase64(apiResponse.body.data)
                        LoginUiEvent.GetCaptchaImageOK(apiResponse.body.uuid,img,type)
                    }
                    is ApiErrorResponse<LoginResp> -> {
                        LoginUiEvent.GetCaptchaImageError(apiResponse.errorMessage)
                    }
                }
            }.catch {
                // it.message can be null, and the event needs a non-null text here.
                _uiEvents.send(
                    LoginUiEvent.GetCaptchaImageError(
                        it.message ?: "unknow error"
                    )
                )
            }.collect{
                _uiEvents.send(it)
            }
        }
    }

    private fun sendSmsCode(mobile:String,type:String, kaptchaId: String, kaptchaCode: String) {
        viewModelScope.launch {
            flow {
                val result = repository.sendSmsCode(mobile,type, kaptchaId, kaptchaCode)
                emit(result)
            }.onStart {
                _uiEvents.send(LoginUiEvent.StartSendSmsCode)
            }.map { apiResponse ->
                if (!apiResponse.status){
                    LoginUiEvent.SendSmsCodeError(apiResponse.message)
                }else{
                    LoginUiEvent.SendSmsCodeOK(mobile)
                }
            }
                .onCompletion {
                    it?.let {
                        _uiEvents.send(LoginUiEvent.SendSmsCodeError(it.message))
                    }
                }
                .catch {
                    _uiEvents.send(LoginUiEvent.SendSmsCodeError(it.message))
                }
                .collect{
                    _uiEvents.send(it)
                }
        }
    }

    private fun login(account:String,password:String,smsCode:String,captcha: String, captchaId: String,platformTwoFactorAuthFlag:String) {
        viewModelScope.launch {
            //密码需要加密
            val passwordEncrypt = password.asRsaEncrypt


            // repository.login returns LiveData. Its asFlow does not complete by itself, so this
            // collection runs until viewModelScope is cancelled, and every later value the
            // LiveData posts is mapped and sent again.
            repository.login(account,passwordEncrypt,smsCode,captcha, captchaId,platformTwoFactorAuthFlag)
                .asFlow()
                .onStart {
                    _uiEvents.send(LoginUiEvent.StartLogin)
                }
                .map { apiResponse ->
                    when (apiResponse) {
                        is ApiEmptyResponse -> {
                            LoginUiEvent.LoginError("unknow error")
                        }
                        is ApiSuccessResponse -> {
                            LoginUiEvent.LoginOK(apiResponse.body.data, account, apiResponse.body.resultCode)
                        }
                        is ApiErrorResponse<LoginResp> -> {
                            // The error event keeps the error code and the extra message alongside
                            // the main text, so the UI can branch on the code.
                            LoginUiEvent.LoginError(apiResponse.errorMessage,apiResponse.errorCode, apiResponse.extraData.message)
                        }
                    }
                }
                .catch {
                    _uiEvents.send(
                        LoginUiEvent.LoginError(
                            it.message ?: "unknow error"))
                }
                .collect {
                    _uiEvents.send(it)
                }
        }
    }

    private fun verifySmsCode(mobile:String,smsCode:String,captcha: String, captchaId: String){
        viewModelScope.launch {
            flow {
                val result = repository.smsVerify(
                    MODIFY_PASSWORD,
                    smsCode,mobile,"")
                emit(result)
            }.onStart {
                _uiEvents.send(LoginUiEvent.StartVerifySmsCode)
            }.map { apiResponse ->
                if (!apiResponse.status){
                    LoginUiEvent.VerifySmsCodeError(apiResponse.message)
                }else{
                    // Only redisKey is forwarded. GetVerifySmsCodeOK also carries the account for
                    // the next step.
                    LoginUiEvent.VerifySmsCodeOK(apiResponse.data.redisKey)
                }
            }
                .onCompletion {
                    it?.let {
                        _uiEvents.send(LoginUiEvent.VerifySmsCodeError(it.message))
                    }
                }
                .catch {
                    _uiEvents.send(LoginUiEvent.VerifySmsCodeError(it.message))
                }
                .collect{
                    _uiEvents.send(it)
                }
        }
    }

    private fun resetPwd(account:String,newPassword:String){
        viewModelScope.launch {
            flow {
                val result = repository.resetPwd(account,newPassword)
                emit(result)
            }.onStart {
                _uiEvents.send(LoginUiEvent.StartResetPwd)
            }.map { apiResponse ->
                if (!apiResponse.status){
                    LoginUiEvent.ResetPwdError(apiResponse.message)
                }else{
                    LoginUiEvent.ResetPwdOK()
                }
            }
                .onCompletion {
                    it?.let {
                        // catch below is empty, so this send is the only error event for a thrown
                        // exception. The empty catch still stops the exception from propagating.
                        _uiEvents.send(LoginUiEvent.ResetPwdError(it.message))
                    }
                }
                .catch {
                    //错误已在 onCompletion 中发送
                }
                .collect{
                    _uiEvents.send(it)
                }
        }
    }

    private fun updatePwd(account:String,oldPassword:String,newPassword:String){
        viewModelScope.launch {
            flow {
                val result = repository.updatePwd(account,oldPassword,newPassword)
                emit(result)
            }.onStart {
                _uiEvents.send(LoginUiEvent.StartUpdatePwd)
            }.map { apiResponse ->
                if (!apiResponse.status){
                    LoginUiEvent.UpdatePwdError(apiResponse.message)
                }else{
                    LoginUiEvent.UpdatePwdOK()
                }
            }
                .onCompletion {
                    it?.let {
                        // Same pattern as resetPwd: the error is sent once here, and the empty
                        // catch below only absorbs the exception.
                        _uiEvents.send(LoginUiEvent.UpdatePwdError(it.message))
                    }
                }
                .catch {
                    //错误已在 onCompletion 中发送
                }
                .collect{
                    _uiEvents.send(it)
                }
        }
    }

    private fun checkAccount(account: String){
        viewModelScope.launch {
            flow {
                val result = repository.checkAccount(account)
                emit(result)
            }.onStart {
                _uiEvents.send(LoginUiEvent.StartCheckAccount)
            }.map { apiResponse ->
                if (!apiResponse.status){
                    LoginUiEvent.CheckAccountError(apiResponse.message)
                }else{
                    // data is passed through as received, and the UI decides what an existing or
                    // missing account means.
                    LoginUiEvent.CheckAccountOK(apiResponse.data)
                }
            }
                .onCompletion {
                    it?.let {
                        _uiEvents.send(LoginUiEvent.CheckAccountError(it.message))
                    }
                }
                .catch {
                    _uiEvents.send(LoginUiEvent.CheckAccountError(it.message))
                }
                .collect{
                    _uiEvents.send(it)
                }
        }
    }

    private fun register(account: String,password:String,providerUserName:String,phoneNumber:String,email:String,kaptchaCode:String,kaptchaId:String){
        viewModelScope.launch {
            flow {
                val result = repository.register(account,password,providerUserName,phoneNumber,email,kaptchaCode,kaptchaId)
                emit(result)
            }.onStart {
                _uiEvents.send(LoginUiEvent.StartRegister)
            }.map { apiResponse ->
                if (!apiResponse.status){
                    LoginUiEvent.RegisterError(apiResponse.message)
                }else{
                    LoginUiEvent.RegisterOK()
                }
            }
                .onCompletion {
                    it?.let {
                        _uiEvents.send(LoginUiEvent.RegisterError(it.message))
                    }
                }
                .catch {
                    _uiEvents.send(LoginUiEvent.RegisterError(it.message))
                }
                .collect{
                    _uiEvents.send(it)
                }
        }
    }

}
