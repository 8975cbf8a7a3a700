/*
 * Acts as the terminal collector: it turns each unwrapped LoginData value into a LoginSuccess UI
 * event, paired with the account it was built with.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.commonsdk.data.LoginData
import kotlinx.coroutines.flow.FlowCollector

internal class LoginSuccessCollector(
    private val viewModel: LoginViewModel,
    private val account: String
) : FlowCollector<LoginData> {
    override suspend fun emit(value: LoginData) {
        viewModel._uiEvents.send(LoginUiEvent.LoginSuccess(value, account))
    }
}
