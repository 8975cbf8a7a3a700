/*
 * Turns a flow of server responses into a flow of strings: an unsuccessful response throws
 * ServiceException, and a successful one forwards an empty string.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import com.dorlarex.serviceplatform.supplier.http.ServiceException

import kotlinx.coroutines.flow.FlowCollector

/**
 * 向后传递的[FlowCollector]
 */
internal class VerifySmsCodeCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<BaseResponse<Any>> {
    override suspend fun emit(value: BaseResponse<Any>) {
        if (!value.isSuccess) {
            throw ServiceException(value.status, value.message)
        }
        // Success carries no payload forward, only an empty signal.
        collector.emit("")
    }
}
