/*
 * Sends a loading-off event when the check ends, whether or not it failed.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

class CheckAccountStop(private val viewModel: LoginViewModel) {
    suspend operator fun invoke(e: Throwable?) {
        viewModel._uiEvents.send(LoginUiEvent.Loading(false))
    }
}
