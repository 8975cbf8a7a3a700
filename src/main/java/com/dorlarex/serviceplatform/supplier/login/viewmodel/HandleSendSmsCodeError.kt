/*
 * Reports a failure to send the SMS code: it turns the throwable into a message, shows it as a
 * short toast and sends it as a UI event.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.commonsdk.util.ServiceErrorUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LoginViewModel.handleSendSmsCodeError(collector: FlowCollector<String>, e: Throwable) {
    val msg = ServiceErrorUtils.getErrorMessage(e)
    showShortToast(msg)
    _uiEvents.send(LoginUiEvent.SendSmsCodeError(msg))
}
