/*
 * Sends Loading(false) to the view model's UI events and ignores both the collector and the
 * optional throwable.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.commonsdk.data.LoginData
import kotlinx.coroutines.flow.FlowCollector

internal class LoginStopLoadingBlock(
    private val viewModel: LoginViewModel
) {
    suspend fun invoke(collector: FlowCollector<LoginData>, e: Throwable?) {
        viewModel._uiEvents.send(LoginUiEvent.Loading(false))
    }
}
