/*
 * Sends a successful account-check event to the view model's UI events for each string the flow
 * emits.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class CheckAccountCollector(private val viewModel: LoginViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel._uiEvents.send(LoginUiEvent.CheckAccountSuccess(true))
    }
}
