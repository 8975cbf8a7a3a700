/*
 * Lets a flow builder re-emit a response flow as success signals through VerifySmsCodeCollector.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.http.BaseResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.verifySmsCodeTransform(thisTransform: Flow<BaseResponse<Any>>) {
    // A failed response throws out of collect.
    thisTransform.collect(VerifySmsCodeCollector(this))
}
