/*
 * Turns web-screen requests into one-off UI events: dispatch routes an app-update check, and
 * getProtocol loads protocol content through the repository. Results go into a buffered channel
 * exposed as uiEvents, while failures become short toasts rather than events. Each request runs in
 * viewModelScope, so it is cancelled when the view model is cleared.
 */
package com.dorlarex.serviceplatform.supplier.web.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorlarex.serviceplatform.supplier.commonsdk.privacy.ProtocolContent
import com.dorlarex.serviceplatform.supplier.commonsdk.util.AppVersionManager
import com.dorlarex.serviceplatform.supplier.commonsdk.util.ServiceErrorUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast
import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import com.dorlarex.serviceplatform.supplier.http.ServiceException
import com.dorlarex.serviceplatform.supplier.web.datasource.WebRepository

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

class WebViewModel @Inject constructor(private val repository: WebRepository) : ViewModel() {

    /**
     * Buffered so events sent before anyone collects are kept, and send suspends only once the
     * buffer is full; receiveAsFlow hands each event to just one collector.
     */
    private val _uiEvents = Channel<WebUiEvent>(Channel.BUFFERED)
    val uiEvents: Flow<WebUiEvent> = _uiEvents.receiveAsFlow()

    fun dispatch(uiIntent: WebUiIntent) {
        when (uiIntent) {
            is WebUiIntent.CheckAppUpdate -> checkAppUpdate()
        }
    }

    private fun checkAppUpdate() {
        viewModelScope.launch {
            // The first callback turns the reported type and model into an upgrade-dialog event,
            // and the second shows its argument as a toast.
            AppVersionManager.checkVersion(
                { type, model ->
                    _uiEvents.send(
                        WebUiEvent.ShowAppUpgradeDialog(
                            type,
                            model
                        )
                    )
                },
                {
                    showShortToast(it)
                }
            )
        }
    }

    fun getProtocol(url: String) {
        viewModelScope.launch {
            flow {
                // An exception thrown by the repository call skips the transform and goes straight
                // to catch below.
                emit(repository.getProtocol(url))
            }
                // Unwraps the response data, failing on a non-success status.
                .transform<BaseResponse<ProtocolContent>, ProtocolContent?> {
                    if (it.isSuccess) {
                        // A success status with null data is still a failure, so it throws the
                        // same ServiceException as a bad status does.
                        emit(it.data ?: throw ServiceException(it.status, it.message))
                    } else {
                        throw ServiceException(it.status, it.message)
                    }
                }
                .catch {
                    // After a caught error the flow ends without emitting anything, so no success
                    // event is sent.
                    showShortToast(ServiceErrorUtils.getErrorMessage(it))
                }
                .collect {
                    // The transform above never emits null, so the non-null assertion holds for
                    // every value that reaches here.
                    _uiEvents.send(WebUiEvent.GetProtocolSuccess(it!!))
                }
        }
    }
}
