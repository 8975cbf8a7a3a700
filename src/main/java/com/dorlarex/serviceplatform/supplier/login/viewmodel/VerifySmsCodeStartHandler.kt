/*
 * Start hook that sends Loading(true) before the request runs; the collector parameter is unused,
 * so nothing is emitted ahead of the response.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.http.BaseResponse

import kotlinx.coroutines.flow.FlowCollector

/**
 * 校验短信验证码 onStart 处理 —— 发出 loading 状态
 */
internal class VerifySmsCodeStartHandler(private val viewModel: LoginViewModel) {
    suspend operator fun invoke(collector: FlowCollector<BaseResponse<Any>>) {
        viewModel._uiEvents.send(LoginUiEvent.Loading(true))
    }
}
