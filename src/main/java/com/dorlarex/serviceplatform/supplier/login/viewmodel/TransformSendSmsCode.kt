/*
 * Collects SMS-code responses through SendSmsCodeResponseCollector, so successes reach the given
 * collector and failures are thrown as ServiceException.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.http.BaseResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun Flow<BaseResponse<Any>>.transformSendSmsCode(collector: FlowCollector<String>) {
    collect(SendSmsCodeResponseCollector(collector))
}
