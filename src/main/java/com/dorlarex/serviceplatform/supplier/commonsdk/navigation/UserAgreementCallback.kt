/*
 * Handles the answer to the navigation service agreement dialog. On agreement it saves consent
 * through the API in a coroutine on the fragment's main scope. It then dismisses the dialog,
 * reloads vehicle data and picks the next route step from the model's init result. Failures only
 * show a toast. Declining finishes the hosting activity.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.api.NaviApiService
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.useragreement.NaviUserAgreementDialog
import com.dorlarex.serviceplatform.supplier.commonsdk.util.ServiceErrorUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast
import com.dorlarex.serviceplatform.supplier.http.HttpClient
import com.dorlarex.serviceplatform.supplier.http.ServiceException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

/**
 * @description: 导航服务协议弹窗点击回调
 */
class UserAgreementCallback(
    private val dialog: NaviUserAgreementDialog,
    private val fragment: NaviRouteResultFragment
) : (Boolean) -> Unit {
    override fun invoke(isAgreement: Boolean) {
        if (isAgreement) {
            val tvAgree = dialog.tvAgree
            tvAgree.apply {
                // Blocks repeat taps while the save request is in flight.
                isClickable = false
            }

            fragment.mainScope.launch {
                val apiService = HttpClient.createApiService(NaviApiService::class.java)
                flow {
                    emit(apiService.saveSrvAgremt("1"))
                }.transform {
                    // Turns a non-success response into a ServiceException, so it takes the same
                    // catch path as a transport error.
                    if (it.isSuccess) {
                        emit(it.data)
                    } else {
                        throw ServiceException(it.status, it.message)
                    }
                }.onCompletion {
                    // Sits before catch, so it runs on success, failure or cancellation and the
                    // agree button becomes tappable again.
                    tvAgree.apply {
                        isClickable = true
                    }
                }.catch {
                    showShortToast(ServiceErrorUtils.getErrorMessage(it))
                }.collect {
                    dialog.dismiss()
                    fragment.viewModel.model.initVehicleData()
                    fragment.updateSelectVehicleTypeViewUI()
                    // Examples: 11 or anything above 20 starts route planning, 12 asks to complete
                    // truck info, 13 to 20 ask for a truck type, and 10 or below asks for a
                    // vehicle.
                    val initResult = fragment.viewModel.model.initResult
                    when {
                        initResult > 20 -> {
                            fragment.startRoutePlan()
                        }
                        initResult > 10 -> {
                            when (initResult) {
                                11 -> {
                                    fragment.startRoutePlan()
                                }
                                12 -> {
                                    fragment.showPerfectTruckInfoDialog(2)
                                }
                                else -> {
                                    fragment.showSelectTruckTypeDialog(1)
                                }
                            }
                        }
                        else -> {
                            fragment.showSelectVehicleDialog(0)
                        }
                    }
                }
            }
        } else {
            // Declining closes the whole screen; activity is null if the fragment is already
            // detached.
            dialog.dismiss()
            fragment.activity?.finish()
        }
    }
}
