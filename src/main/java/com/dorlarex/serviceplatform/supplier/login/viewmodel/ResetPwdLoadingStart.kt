/*
 * Marks the start of a password-reset request by sending a Loading(true) event to the view model's
 * _uiEvents.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ResetPwdLoadingStart(
    private val viewModel: LoginViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<BaseResponse<Any>>) {
        viewModel._uiEvents.send(LoginUiEvent.Loading(true))
    }
}
