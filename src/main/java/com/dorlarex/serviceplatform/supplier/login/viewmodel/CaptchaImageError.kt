/*
 * Handles a failed captcha image request by showing the error as a short toast, then sending the
 * same event the collector uses, with empty image fields and the flag set to false.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.commonsdk.util.ServiceErrorUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast
import com.dorlarex.serviceplatform.supplier.login.datasource.api.CaptchaImageData

import kotlinx.coroutines.flow.FlowCollector

class CaptchaImageError(private val viewModel: LoginViewModel, private val type: String) {
    suspend operator fun invoke(collector: FlowCollector<CaptchaImageData>, e: Throwable) {
        // ServiceErrorUtils turns the throwable into the text that gets toasted.
        val errorMessage = ServiceErrorUtils.getErrorMessage(e)
        errorMessage.showShortToast()
        // Reports the failure as an unsuccessful result with empty image data.
        viewModel._uiEvents.send(
            LoginUiEvent.GetCaptchaImageSuccess(
                "", "", type, false
            )
        )
    }
}
