/*
 * Validates each wrapped captcha-image response and forwards only its payload downstream. A failed
 * status, a null payload or an empty kaptcha raises a ServiceException instead, which ends
 * collection.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import android.text.TextUtils
import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import com.dorlarex.serviceplatform.supplier.http.ServiceException
import com.dorlarex.serviceplatform.supplier.login.datasource.api.CaptchaImageData
import kotlinx.coroutines.flow.FlowCollector

internal class CaptchaImageResponseCollector(
    private val collector: FlowCollector<CaptchaImageData>,
) : FlowCollector<BaseResponse<CaptchaImageData>> {
    override suspend fun emit(value: BaseResponse<CaptchaImageData>) {
        // A failed response passes the server's own status and message into the exception.
        if (!value.isSuccess) {
            throw ServiceException(
                code = value.status,
                message = value.message,
            )
        }
        val data = value.data
        // A successful status with no usable image still counts as failure.
        if (data == null || TextUtils.isEmpty(data.kaptcha)) {
            throw ServiceException(message = "获取验证码图片失败")
        }
        collector.emit(data)
    }
}
