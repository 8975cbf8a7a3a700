/*
 * Handles a failed SMS-code check: derives a message from the error, toasts it, and sends the same
 * text as a VerifySmsCodeFail event.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.commonsdk.util.ServiceErrorUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast

import kotlinx.coroutines.flow.FlowCollector

/**
 * 校验短信验证码错误处理
 */
internal class VerifySmsCodeErrorHandler(private val viewModel: LoginViewModel) {
    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        val message = ServiceErrorUtils.getErrorMessage(e)
        showShortToast(message)
        // The UI gets the message as well as the toast; nothing is emitted downstream.
        viewModel._uiEvents.send(LoginUiEvent.VerifySmsCodeFail(message))
    }
}
