/*
 * Wraps the response flow so that, when invoked with a downstream collector, every response passes
 * through UpdatePwdResponseCollector's success check first.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.http.BaseResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 修改密码 Flow 数据转换
 */
class UpdatePwdTransform(private val source: Flow<BaseResponse<Any>>) {
    suspend operator fun invoke(collector: FlowCollector<String>) {
        // Suspends until the source completes or one of its responses fails the check.
        source.collect(UpdatePwdResponseCollector(collector))
    }
}
