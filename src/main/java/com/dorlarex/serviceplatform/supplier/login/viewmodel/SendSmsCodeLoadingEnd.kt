/*
 * Turns the loading indicator off by sending Loading(false) as a UI event.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LoginViewModel.sendSmsCodeLoadingEnd(collector: FlowCollector<String>, e: Throwable?) =
    _uiEvents.send(LoginUiEvent.Loading(false))
