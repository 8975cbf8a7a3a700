/*
 * Asks the view model's repository for the two-factor flag and emits the wrapped response
 * unchanged, as a single flow item.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import com.dorlarex.serviceplatform.supplier.login.datasource.api.TwoFactorAuthFlagData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BaseResponse<TwoFactorAuthFlagData>>.fetchTwoFactorAuthFlag(
    viewModel: LoginViewModel,
) {
    emit(viewModel.repository.getTwoFactorAuthFlag())
}
