/*
 * Marks the start of an account check by sending a loading-on event.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

class CheckAccountStart(private val viewModel: LoginViewModel) {
    suspend operator fun invoke() {
        viewModel._uiEvents.send(LoginUiEvent.Loading(true))
    }
}
