/*
 * Checks each SMS-code response: a success is passed to the wrapped collector, and a failure is
 * thrown as a ServiceException with the response's status and message.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import com.dorlarex.serviceplatform.supplier.http.ServiceException

import kotlinx.coroutines.flow.FlowCollector

internal class SendSmsCodeResponseCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<BaseResponse<Any>> {
    override suspend fun emit(value: BaseResponse<Any>) {
        if (value.isSuccess) {
            // Only the emission matters here, since the success collector ignores the value.
            collector.emit("")
        } else {
            throw ServiceException(value.status, value.message)
        }
    }
}
