/*
 * Answers a page's location-history query. run loads rows through LocationQuery on the IO
 * dispatcher, maps each row to the model the page receives, and sends the list as success data for
 * callbackId. Any Throwable raised along the way is sent back as an error carrying its message,
 * and interfaceName only labels the log lines.
 */
package com.dorlarex.serviceplatform.supplier.web.jsbridge

import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackErrorData
import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackSuccessData
import com.dorlarex.serviceplatform.supplier.web.data.LocationResultEntityQueryLocationResultModel
import com.dorlarex.serviceplatform.supplier.web.data.LocationResultEntityQueryParams

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

import timber.log.Timber

class LocationQueryTask(
    private val model: LocationResultEntityQueryParams,
    private val jsInterface: WebJavascriptInterface,
    private val callbackId: String,
    private val interfaceName: String
) {

    suspend fun run() = coroutineScope {
        try {
            // The database read moves off the caller's thread, and run resumes in its own context
            // to send the reply.
            val dbList = withContext(Dispatchers.IO) {
                LocationQuery(model).query()
            }

            var rst = dbList.map {
                LocationResultEntityQueryLocationResultModel(
                    it.latitude, it.longitude,
                    it.accuracy, it.orderNo,
                    it.timestamp, it.extra
                )
            }

            // takeLast(1) keeps the final row in the order the DAO returned. With no rows, the
            // page still gets an empty list rather than an error.
            if (model.isReturnLastOnly) {
                rst = rst.takeLast(1)
            }

            jsInterface.webView.sendResponse(
                JsBridgeCallBackSuccessData(
                    rst
                ),
                callbackId
            )
            Timber.tag("Web-Monitor-JS")
                .d("$interfaceName success callbackId:$callbackId data: 成功")
        } catch (e: Throwable) {
            // A Throwable with a null message produces the text "error:null".
            jsInterface.webView.sendResponse(
                JsBridgeCallBackErrorData(
                    "error:${e.message}"
                ), callbackId
            )
            Timber.tag("Web-Monitor-JS")
                .d("$interfaceName fail callbackId:$callbackId error:${e.message}")
        }
    }

}
