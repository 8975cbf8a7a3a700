/*
 * Runs each wrapped captcha response through the validating collector, so this collector receives
 * only checked CaptchaImageData.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import com.dorlarex.serviceplatform.supplier.login.datasource.api.CaptchaImageData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CaptchaImageData>.transformCaptchaImage(
    flow: Flow<BaseResponse<CaptchaImageData>>,
) {
    // Exceptions from validation propagate out of collect.
    flow.collect(CaptchaImageResponseCollector(this))
}
