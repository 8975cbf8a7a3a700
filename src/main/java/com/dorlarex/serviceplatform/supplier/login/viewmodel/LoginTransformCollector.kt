/*
 * Checks each server response before passing its payload on. A failed status becomes a
 * ServiceException carrying the status and message, and a success without data also throws.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.commonsdk.data.LoginData
import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import com.dorlarex.serviceplatform.supplier.http.ServiceException
import kotlinx.coroutines.flow.FlowCollector

internal class LoginTransformCollector(
    private val collector: FlowCollector<LoginData>
) : FlowCollector<BaseResponse<LoginData>> {
    override suspend fun emit(value: BaseResponse<LoginData>) {
        if (!value.isSuccess) {
            // The thrown exception ends collection of the source flow.
            throw ServiceException(value.status, value.message)
        }
        val data = value.data ?: throw ServiceException(message = "登录失败")
        collector.emit(data)
    }
}
