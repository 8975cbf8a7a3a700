/*
 * Maps each response to a string. A successful response emits an empty string downstream, and a
 * failed one throws ServiceException with the response's status and message.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import com.dorlarex.serviceplatform.supplier.http.ServiceException
import kotlinx.coroutines.flow.FlowCollector

class ResetPwdTransformCollector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<BaseResponse<T>> {
    override suspend fun emit(value: BaseResponse<T>) {
        if (value.isSuccess) {
            collector.emit("")
        } else {
            // Throwing inside emit stops collection of the source flow, so no later responses are
            // processed.
            throw ServiceException(value.status, value.message)
        }
    }
}
