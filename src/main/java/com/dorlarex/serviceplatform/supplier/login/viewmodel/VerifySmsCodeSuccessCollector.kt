/*
 * Terminal collector for a passed SMS-code check: each emitted value, whatever its content, sends
 * VerifySmsCodeSuccess(true); no toast is shown.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * 校验短信验证码成功处理
 */
internal class VerifySmsCodeSuccessCollector(private val viewModel: LoginViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel._uiEvents.send(LoginUiEvent.VerifySmsCodeSuccess(true))
    }
}
