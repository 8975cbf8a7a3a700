/*
 * Logs the user out when the web page asks. It calls the server logout API inside a flow and turns
 * an unsuccessful response into a ServiceException. Any upstream error, thrown or converted, ends
 * up as a toast. Only a successful call clears the local session through UserCenter and finishes
 * the hosting activity. Because execute suspends, it must run in a coroutine and returns after the
 * flow completes.
 */
package com.dorlarex.serviceplatform.supplier.web.jsbridge

import android.content.Context
import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.util.ServiceErrorUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast
import com.dorlarex.serviceplatform.supplier.http.HttpClient
import com.dorlarex.serviceplatform.supplier.http.ServiceException
import com.dorlarex.serviceplatform.supplier.web.datasource.api.WebApiService
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform

internal class QuickLogoutAction internal constructor(
    private val context: Context,
    private val webJavascriptInterface: WebJavascriptInterface) {
    suspend fun execute() {
        val webApiService: WebApiService = HttpClient.createApiService(WebApiService::class.java)
        flow {
            emit(webApiService.logout())
        }
            .transform {
                // A failed response is turned into an error handled by catch below
                if (!it.isSuccess) {
                    throw ServiceException(it.status, it.message)
                }
                // The emitted value is ignored; it only tells collect that logout succeeded.
                emit("")
            }.catch {
                showShortToast(ServiceErrorUtils.getErrorMessage(it))
            }
            .collect {
                UserCenter.logout(context)
                webJavascriptInterface.webView.fragment?.activity?.finish()
            }
    }
}
