/*
 * Runs each wrapped two-factor flag response through the validating collector, so this collector
 * receives only checked TwoFactorAuthFlagData.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import com.dorlarex.serviceplatform.supplier.login.datasource.api.TwoFactorAuthFlagData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<TwoFactorAuthFlagData>.transformTwoFactorAuthFlag(
    flow: Flow<BaseResponse<TwoFactorAuthFlagData>>,
) {
    // Any validation failure is thrown out of collect, and nothing is emitted for that response.
    flow.collect(TwoFactorAuthFlagResponseCollector(this))
}
