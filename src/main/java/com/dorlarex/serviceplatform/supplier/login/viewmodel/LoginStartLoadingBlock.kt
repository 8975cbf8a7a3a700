/*
 * Turns the loading indicator on by sending Loading(true) to the view model's UI events; nothing
 * is emitted into the collector.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.commonsdk.data.LoginData
import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal class LoginStartLoadingBlock(
    private val viewModel: LoginViewModel
) {
    suspend fun invoke(collector: FlowCollector<BaseResponse<LoginData>>) {
        viewModel._uiEvents.send(LoginUiEvent.Loading(true))
    }
}
