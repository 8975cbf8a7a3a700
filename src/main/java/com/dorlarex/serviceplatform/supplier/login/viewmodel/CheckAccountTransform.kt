/*
 * Collects the source response flow through CheckAccountTransformCollector, which throws on a
 * failed response and otherwise emits an empty string downstream.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.http.BaseResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckAccountTransform(private val source: Flow<BaseResponse<Any>>) {
    suspend operator fun invoke(collector: FlowCollector<String>) {
        source.collect(CheckAccountTransformCollector(collector))
    }
}
