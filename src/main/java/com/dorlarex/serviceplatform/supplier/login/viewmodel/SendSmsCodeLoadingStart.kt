/*
 * Turns the loading indicator on by sending Loading(true) as a UI event for the SMS-code request.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.http.BaseResponse

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LoginViewModel.sendSmsCodeLoadingStart(collector: FlowCollector<BaseResponse<Any>>) =
    _uiEvents.send(LoginUiEvent.Loading(true))
