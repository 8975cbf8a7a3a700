/*
 * Handles a failed account check by toasting the message derived from the throwable and sending
 * that same message to the view model as a failure event.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.commonsdk.util.ServiceErrorUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast

class CheckAccountError(private val viewModel: LoginViewModel) {
    suspend operator fun invoke(e: Throwable) {
        val errorMessage = ServiceErrorUtils.getErrorMessage(e)
        errorMessage.showShortToast()
        viewModel._uiEvents.send(LoginUiEvent.CheckAccountFail(errorMessage))
    }
}
