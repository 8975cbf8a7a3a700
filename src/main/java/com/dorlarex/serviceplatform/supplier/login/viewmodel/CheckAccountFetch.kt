/*
 * Asks the view model's repository to check the account given at construction, then emits the raw
 * response into the supplied collector.
 */
package com.dorlarex.serviceplatform.supplier.login.viewmodel

import com.dorlarex.serviceplatform.supplier.http.BaseResponse

import kotlinx.coroutines.flow.FlowCollector

class CheckAccountFetch(private val viewModel: LoginViewModel, private val account: String) {
    suspend operator fun invoke(collector: FlowCollector<BaseResponse<Any>>) {
        collector.emit(viewModel.repository.checkAccount(account))
    }
}
