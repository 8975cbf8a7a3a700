/*
 * Forwards each unwrapped login result to the screen as a two-factor success event, paired with
 * the account given at construction.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.commonsdk.data.LoginData
import kotlinx.coroutines.flow.FlowCollector

internal class LoginViewModelVerifySmsCodeSuccessCollector(
    private val viewModel: LoginViewModel,
    private val account: String
) : FlowCollector<LoginData> {

    override suspend fun emit(value: LoginData) {
        viewModel._uiEvents.send(LoginUiEvent.LoginSuccessTwoFactor(value, account))
    }
}
