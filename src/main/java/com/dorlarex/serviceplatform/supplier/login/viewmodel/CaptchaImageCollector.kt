/*
 * Forwards each captcha image emitted by a flow to the login view model's UI events as a
 * successful result.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.login.datasource.api.CaptchaImageData

import kotlinx.coroutines.flow.FlowCollector

class CaptchaImageCollector(private val viewModel: LoginViewModel, private val type: String) : FlowCollector<CaptchaImageData> {
    override suspend fun emit(value: CaptchaImageData) {
        // The type passes through unchanged beside the image and its id.
        viewModel._uiEvents.send(
            LoginUiEvent.GetCaptchaImageSuccess(
                value.kaptcha, value.kaptchaId, type, true
            )
        )
    }
}
