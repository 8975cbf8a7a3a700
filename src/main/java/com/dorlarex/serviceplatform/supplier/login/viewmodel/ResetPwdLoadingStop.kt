/*
 * Ends the loading state by sending Loading(false) to the view model's _uiEvents, whether or not
 * an error is passed in.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class ResetPwdLoadingStop(
    private val viewModel: LoginViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable?) {
        viewModel._uiEvents.send(LoginUiEvent.Loading(false))
    }
}
