/*
 * Collects the raw response flow through a checking collector that unwraps each response's data
 * into this collector, so a failed response throws out of this call.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.commonsdk.data.LoginData
import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<LoginData>.transformVerifySmsCode(flow: Flow<BaseResponse<LoginData>>) {
    flow.collect(LoginViewModelVerifySmsCodeTransformCollector(this@transformVerifySmsCode))
}
