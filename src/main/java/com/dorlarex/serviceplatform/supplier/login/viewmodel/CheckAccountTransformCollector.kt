package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import com.dorlarex.serviceplatform.supplier.http.ServiceException

import kotlinx.coroutines.flow.FlowCollector

// Turns a failed response into a ServiceException; a successful one passes on as an empty string.
class CheckAccountTransformCollector(private val downstream: FlowCollector<String>) : FlowCollector<BaseResponse<Any>> {
    override suspend fun emit(value: BaseResponse<Any>) {
        if (!value.isSuccess) {
            // Throwing aborts the whole flow, so downstream collectors only ever receive
            // successful responses.
            throw ServiceException(value.status, value.message)
        }
        downstream.emit("")
    }
}
