/*
 * Logs the user out when the web page asks: on the hosting fragment's lifecycle scope, on the main
 * dispatcher, it calls the logout endpoint and turns an unsuccessful result into a
 * ServiceException. Only on success does it clear the local session and finish the activity.
 * Failures end as a toast, and the session stays in place.
 */
package com.dorlarex.serviceplatform.supplier.web.jsbridge

import android.content.Context

import androidx.lifecycle.lifecycleScope

import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.util.ServiceErrorUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast
import com.dorlarex.serviceplatform.supplier.http.HttpClient
import com.dorlarex.serviceplatform.supplier.http.ServiceException
import com.dorlarex.serviceplatform.supplier.web.datasource.api.WebApiService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

internal class LogoutAction(val host: WebJavascriptInterface, val context: Context) : () -> Unit {
    override fun invoke() {
        val fragment = host.webView.fragment
        // If the web view has no fragment, nothing runs at all; the coroutine is cancelled once
        // the fragment's lifecycle is destroyed.
        fragment?.lifecycleScope?.launch(Dispatchers.Main) {

            val apiService = HttpClient.createApiService(
                WebApiService::class.java
            )
            // The request is made lazily, only when the outer flow is collected further down.
            val serviceFlow = flow {
                emit(
                    apiService.logout()
                )
            }
            // Unsuccessful responses become errors and are shown as a toast
            val flow = flow<String> {
                serviceFlow.collect {
                    if (it.isSuccess) {
                        // The empty string only signals success to the collector; its value is
                        // never read.
                        emit("")
                    } else {
                        throw ServiceException(it.status, it.message)
                    }
                }
            }.catch { e ->
                showShortToast(
                    ServiceErrorUtils.getErrorMessage(
                        e
                    )
                )
            }
            // After catch handles an error, the flow emits nothing, so this block runs only when
            // logout succeeded.
            flow.collect {
                UserCenter.logout(context)
                host.webView.fragment?.activity?.finish()
            }
        }
    }
}
