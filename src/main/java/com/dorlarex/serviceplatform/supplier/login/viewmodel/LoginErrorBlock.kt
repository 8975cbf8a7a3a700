/*
 * Reports a failed login: it shows the error text as a short toast, then sends LoginFail with the
 * service code, that text and a login-mode flag.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.commonsdk.data.LoginData
import com.dorlarex.serviceplatform.supplier.commonsdk.util.ServiceErrorUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast
import com.dorlarex.serviceplatform.supplier.http.ServiceException
import kotlinx.coroutines.flow.FlowCollector

internal class LoginErrorBlock(
    private val password: String,
    private val viewModel: LoginViewModel
) {
    suspend fun invoke(collector: FlowCollector<LoginData>, e: Throwable) {
        val isSmsCodeLogin = password.isEmpty()
        val code = (e as? ServiceException)?.code
        val errorMessage = ServiceErrorUtils.getErrorMessage(e)
        // Password login failures with these codes are reported only through LoginFail, without a toast
        val skipToastCodes = listOf(90001, 90005, 90006, 90007)
        // Example: a password login that fails with 90005 shows no toast, while the same code in
        // SMS mode, or any non-service error, still shows one.
        if (isSmsCodeLogin || code == null || code !in skipToastCodes) {
            errorMessage.showShortToast()
        }
        // Flag 1 marks SMS-code login and 0 marks password login.
        viewModel._uiEvents.send(LoginUiEvent.LoginFail(code, errorMessage, if (isSmsCodeLogin) 1 else 0))
    }
}
