/*
 * Turns a stream of reset-password responses into string signals by collecting the source flow
 * through ResetPwdTransformCollector, which forwards into the given collector.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResetPwdTransform(
    private val transformFlow: Flow<BaseResponse<Any>>
) {
    suspend operator fun invoke(collector: FlowCollector<String>) {
        transformFlow.collect(ResetPwdTransformCollector<Any>(collector))
    }
}
