/*
 * Validates each wrapped two-factor flag response and forwards only its payload downstream. A
 * failed status, a null payload or an empty flag raises a ServiceException instead, which ends
 * collection.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import android.text.TextUtils
import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import com.dorlarex.serviceplatform.supplier.http.ServiceException
import com.dorlarex.serviceplatform.supplier.login.datasource.api.TwoFactorAuthFlagData
import kotlinx.coroutines.flow.FlowCollector

internal class TwoFactorAuthFlagResponseCollector(
    private val collector: FlowCollector<TwoFactorAuthFlagData>,
) : FlowCollector<BaseResponse<TwoFactorAuthFlagData>> {
    override suspend fun emit(value: BaseResponse<TwoFactorAuthFlagData>) {
        // A failed response passes the server's own status and message into the exception.
        if (!value.isSuccess) {
            throw ServiceException(
                code = value.status,
                message = value.message,
            )
        }
        val data = value.data
        // A successful status with an empty flag is still rejected, with a fixed message.
        if (data == null || TextUtils.isEmpty(data.flag)) {
            throw ServiceException(message = "获取双因素状态失败")
        }
        collector.emit(data)
    }
}
