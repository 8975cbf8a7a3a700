/*
 * Unwraps a flow of server responses by collecting the source with LoginTransformCollector, which
 * forwards each response's LoginData downstream or throws on failure.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.commonsdk.data.LoginData
import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoginTransformBlock(
    private val source: Flow<BaseResponse<LoginData>>
) {
    suspend fun invoke(collector: FlowCollector<LoginData>) {
        source.collect(LoginTransformCollector(collector))
    }
}
