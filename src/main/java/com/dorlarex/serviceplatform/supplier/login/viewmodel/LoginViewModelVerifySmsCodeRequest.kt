/*
 * Emits the repository's response for the given SMS code and verify id unchanged, since success is
 * not checked here.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.commonsdk.data.LoginData
import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BaseResponse<LoginData>>.emitVerifySmsCodeResponse(
    viewModel: LoginViewModel,
    smsCode: String,
    smsVerifyId: String
) {
    emit(viewModel.repository.getVerifySmsCode(smsCode, smsVerifyId))
}
