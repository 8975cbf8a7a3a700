/*
 * Tells the login screen that loading has ended by sending Loading(false) on the view model's UI
 * event channel.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.commonsdk.data.LoginData
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<LoginData>.sendLoadingEnd(viewModel: LoginViewModel, error: Throwable?) {
    viewModel._uiEvents.send(LoginUiEvent.Loading(false))
}
