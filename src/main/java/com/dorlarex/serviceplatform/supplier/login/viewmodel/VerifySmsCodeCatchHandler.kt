package com.dorlarex.serviceplatform.supplier.login.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * 校验短信验证码 catch 处理 —— 复位 loading 状态
 */
internal class VerifySmsCodeCatchHandler(private val viewModel: LoginViewModel) {
    /**
     * Runs as the pipeline's onCompletion: resets loading after success and failure alike; the
     * exception is left to VerifySmsCodeErrorHandler.
     */
    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable?) {
        viewModel._uiEvents.send(LoginUiEvent.Loading(false))
    }
}
