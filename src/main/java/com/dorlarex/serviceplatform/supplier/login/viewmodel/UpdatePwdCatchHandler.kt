package com.dorlarex.serviceplatform.supplier.login.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * 修改密码 catch 处理 —— 复位 loading 状态
 */
internal class UpdatePwdCatchHandler(private val viewModel: LoginViewModel) {
    /**
     * Runs as the pipeline's onCompletion: only loading is reset, after success and failure alike;
     * the exception is left to UpdatePwdErrorHandler.
     */
    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable?) {
        viewModel._uiEvents.send(LoginUiEvent.Loading(false))
    }
}
