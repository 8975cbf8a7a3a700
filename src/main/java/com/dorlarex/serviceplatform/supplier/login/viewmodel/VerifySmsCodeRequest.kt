/*
 * Flow body for the SMS-code check: calls the view model's repository once with the four inputs
 * and emits the raw response downstream without checking its success flag.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import com.dorlarex.serviceplatform.supplier.login.datasource.LoginRepository

import kotlinx.coroutines.flow.FlowCollector

/**
 * 校验短信验证码网络请求函数
 */
internal class VerifySmsCodeRequest(
    private val viewModel: LoginViewModel,
    private val mobile: String,
    private val smsCode: String,
    private val captcha: String,
    private val captchaId: String
) {
    suspend operator fun invoke(collector: FlowCollector<BaseResponse<Any>>) {
        val repository: LoginRepository = viewModel.repository
        // Runs in the collecting coroutine, so an exception here ends the flow before anything is
        // emitted.
        val response = repository.verifySmsCode(mobile, smsCode, captcha, captchaId)
        collector.emit(response)
    }
}
