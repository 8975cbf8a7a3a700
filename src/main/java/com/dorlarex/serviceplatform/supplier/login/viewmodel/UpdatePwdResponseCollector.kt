/*
 * Adapts raw password-change responses to a String flow: a response without its success flag
 * throws ServiceException with its status and message, and a successful one emits an empty string.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import com.dorlarex.serviceplatform.supplier.http.ServiceException

import kotlinx.coroutines.flow.FlowCollector

/**
 * 修改密码响应收集器
 */
class UpdatePwdResponseCollector(private val collector: FlowCollector<String>) : FlowCollector<BaseResponse<Any>> {
    override suspend fun emit(value: BaseResponse<Any>) {
        if (!value.isSuccess) {
            throw ServiceException(value.status, value.message)
        }
        // The empty string only signals success; the response body is not forwarded.
        collector.emit("")
    }
}
