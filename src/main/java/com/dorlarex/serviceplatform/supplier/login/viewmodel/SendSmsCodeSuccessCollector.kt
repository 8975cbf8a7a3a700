/*
 * Sends SendSmsCodeSuccess(true) to the UI for every value it receives and ignores the value
 * itself.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class SendSmsCodeSuccessCollector(
    private val viewModel: LoginViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel._uiEvents.send(LoginUiEvent.SendSmsCodeSuccess(true))
    }
}
