/*
 * Handles a failed password change by turning the error into a user-facing message and toasting
 * it; nothing is emitted downstream and no UI event is sent.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.commonsdk.util.ServiceErrorUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast

import kotlinx.coroutines.flow.FlowCollector

/**
 * 修改密码错误处理
 */
internal class UpdatePwdErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        val message = ServiceErrorUtils.getErrorMessage(e)
        showShortToast(message)
    }
}
