/*
 * Handles each value it receives by showing a success toast, then sending ResetPwdSuccess(true) to
 * the view model's _uiEvents. The value's content is not read.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast
import kotlinx.coroutines.flow.FlowCollector

internal class ResetPwdSuccessCollector(
    private val viewModel: LoginViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        "重置成功".showShortToast()
        viewModel._uiEvents.send(LoginUiEvent.ResetPwdSuccess(true))
    }
}
