/*
 * Unwraps server responses. Each successful response with data is passed on as LoginData, while
 * anything else throws a ServiceException that ends collection of the flow.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.commonsdk.data.LoginData
import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import com.dorlarex.serviceplatform.supplier.http.ServiceException
import kotlinx.coroutines.flow.FlowCollector

class LoginViewModelVerifySmsCodeTransformCollector(
    private val collector: FlowCollector<LoginData>
) : FlowCollector<BaseResponse<LoginData>> {

    override suspend fun emit(value: BaseResponse<LoginData>) {
        if (!value.isSuccess) throw ServiceException(value.status, value.message)
        // A response marked successful but carrying null data still counts as a failure.
        val data = value.data ?: throw ServiceException(message = "登录失败")
        collector.emit(data)
    }
}
