/*
 * Deletes stored location points at the page's request and reports back. run deletes every row
 * when orderNo is empty, otherwise only the rows for that order, and then sends a success or error
 * reply under callbackId.
 */
package com.dorlarex.serviceplatform.supplier.web.jsbridge

import android.text.TextUtils

import com.dorlarex.serviceplatform.supplier.commonsdk.location.ContinuousLocationManager
import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackErrorData
import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackSuccessData
import com.dorlarex.serviceplatform.supplier.web.data.LocationResultEntityQueryParams

import timber.log.Timber

/**
 * 删除点位信息任务
 */
class DeleteLocationsTask(
    private val model: LocationResultEntityQueryParams,
    private val jsInterface: WebJavascriptInterface,
    private val interfaceName: String, //js接口名
    private val callbackId: String //js接口回调标识
) {
    suspend fun run() {
        try {
            //无订单号删除所有点位信息
            if (TextUtils.isEmpty(model.orderNo)) {
                ContinuousLocationManager.locationResultEntityDao.deleteAll()
            } else {
                //有订单号则删除该订单的点位信息
                ContinuousLocationManager.locationResultEntityDao.deleteByOrderNo(model.orderNo)
            }
            val fragment = jsInterface.webView.fragment
            // A reply is sent only while the fragment is still attached to an activity. The log
            // line is written regardless, so a detached page gets no answer.
            if (fragment != null && fragment.activity != null) {
                jsInterface.webView.sendResponse(JsBridgeCallBackSuccessData(""), callbackId)
            }
            Timber.tag("Web-Monitor-JS")
                .d("$interfaceName success callbackId:" + callbackId + " data: " + "成功")
        } catch (e: Throwable) {
            e.printStackTrace()
            val fragment = jsInterface.webView.fragment
            if (fragment != null && fragment.activity != null) {
                jsInterface.webView.sendResponse(
                    JsBridgeCallBackErrorData("error:" + e.message),
                    callbackId
                )
            }
            Timber.tag("Web-Monitor-JS")
                .d("$interfaceName fail callbackId:" + callbackId + " error:" + e.message)
        }
    }
}
