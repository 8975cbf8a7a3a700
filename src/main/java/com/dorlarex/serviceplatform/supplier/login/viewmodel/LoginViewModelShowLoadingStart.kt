/*
 * Sends Loading(true) on the view model's UI event channel so the screen shows its loading state.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<*>.sendLoadingStart(viewModel: LoginViewModel) {
    viewModel._uiEvents.send(LoginUiEvent.Loading(true))
}
