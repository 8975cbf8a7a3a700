/*
 * Asks the repository to send an SMS code to the given mobile number, passing type, kaptchaId and
 * kaptchaCode, and emits the response into the flow unchanged.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SendSmsCodeRequest(
    private val viewModel: LoginViewModel,
    private val mobile: String,
    private val type: String,
    private val kaptchaId: String,
    private val kaptchaCode: String
) {
    suspend operator fun invoke(collector: FlowCollector<BaseResponse<Any>>) {
        val result = viewModel.repository.sendSmsCode(mobile, type, kaptchaId, kaptchaCode)
        // Failed responses are emitted too, because no success check is made here.
        collector.emit(result)
    }
}
