/*
 * Terminal collector for a successful password change: each emitted value, whatever its content,
 * shows a success toast and then sends UpdatePwdSuccess(true) through the view model's events.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast

import kotlinx.coroutines.flow.FlowCollector

/**
 * 修改密码成功处理
 */
internal class UpdatePwdSuccessCollector(private val viewModel: LoginViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        showShortToast("修改成功")
        viewModel._uiEvents.send(LoginUiEvent.UpdatePwdSuccess(true))
    }
}
