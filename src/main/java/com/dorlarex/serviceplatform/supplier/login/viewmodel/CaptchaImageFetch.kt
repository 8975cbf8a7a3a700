/*
 * Loads a captcha image from the view model's repository and emits the raw response into the
 * supplied flow collector, once for each invocation.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import com.dorlarex.serviceplatform.supplier.login.datasource.api.CaptchaImageData

import kotlinx.coroutines.flow.FlowCollector

class CaptchaImageFetch(private val viewModel: LoginViewModel) {
    suspend operator fun invoke(collector: FlowCollector<BaseResponse<CaptchaImageData>>) {
        collector.emit(viewModel.repository.getCaptchaImage())
    }
}
