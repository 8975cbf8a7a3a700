/*
 * Reports a failed SMS code check to the login screen. It shows a toast for all but the listed
 * error codes, then sends a two-factor failure event carrying the code and message.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.commonsdk.data.LoginData
import com.dorlarex.serviceplatform.supplier.commonsdk.util.ServiceErrorUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast
import com.dorlarex.serviceplatform.supplier.http.ServiceException
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<LoginData>.handleVerifySmsCodeError(viewModel: LoginViewModel, e: Throwable) {
    // The code is null when the error is not a ServiceException, so such errors always take the
    // toast branch.
    val errorCode = (e as? ServiceException)?.code
    val errorMessage = ServiceErrorUtils.getErrorMessage(e)
    if (errorCode == 90001
        || errorCode == 90005
        || errorCode == 90006
        || errorCode == 90007
    ) {
        // 特殊错误码不统一处理
    } else {
        errorMessage.showShortToast()
    }
    viewModel._uiEvents.send(LoginUiEvent.LoginFailTwoFactor(errorCode, errorMessage, 0))
}
