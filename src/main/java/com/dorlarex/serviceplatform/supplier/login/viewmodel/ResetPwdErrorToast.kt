/*
 * Reports a password-reset failure to the user as a short toast, using the message
 * ServiceErrorUtils derives from the thrown error.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.commonsdk.util.ServiceErrorUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast
import kotlinx.coroutines.flow.FlowCollector

internal class ResetPwdErrorToast() {
    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        ServiceErrorUtils.getErrorMessage(e).showShortToast()
    }
}
