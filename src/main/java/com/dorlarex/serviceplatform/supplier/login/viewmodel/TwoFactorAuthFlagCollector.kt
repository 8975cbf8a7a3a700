package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.login.datasource.api.TwoFactorAuthFlagData
import kotlinx.coroutines.flow.FlowCollector

internal class TwoFactorAuthFlagCollector(
    private val viewModel: LoginViewModel,
) : FlowCollector<TwoFactorAuthFlagData> {
    override suspend fun emit(value: TwoFactorAuthFlagData) {
        // The server's flag passes through unchanged. isSuccess is true here, while the
        // error fallback sends false.
        viewModel._uiEvents.send(
            LoginUiEvent.GetTwoFactorAuthFlagSuccess(
                flag = value.flag,
                isSuccess = true,
            )
        )
    }
}
