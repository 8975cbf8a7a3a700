package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.commonsdk.util.ServiceErrorUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast

// On failure, report the error and fall back to flag "0", marked unsuccessful.
internal suspend fun handleTwoFactorAuthFlagError(
    e: Throwable,
    viewModel: LoginViewModel,
) {
    showShortToast(ServiceErrorUtils.getErrorMessage(e))
    // Failure is still sent as the success event, so consumers get one event type either way.
    viewModel._uiEvents.send(
        LoginUiEvent.GetTwoFactorAuthFlagSuccess(
            flag = "0",
            isSuccess = false,
        )
    )
}
