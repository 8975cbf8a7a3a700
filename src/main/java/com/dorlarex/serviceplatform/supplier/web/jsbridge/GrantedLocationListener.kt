/*
 * Turns the result of a location request started after permission was granted into a bridge
 * response. onSuccess sends the LocationInfo as success data, and onFailure sends an error
 * message. Both reply to the callbackId given at construction, so the page can match the reply to
 * its call. GrantedPermissionListener creates it.
 */
package com.dorlarex.serviceplatform.supplier.web.jsbridge

import com.baidu.location.BDLocation
import com.dorlarex.serviceplatform.supplier.commonsdk.location.LocationInfo
import com.dorlarex.serviceplatform.supplier.commonsdk.location.OnLocationListener
import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackErrorData
import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackSuccessData

import timber.log.Timber

class GrantedLocationListener(
    private val callbackId: String,
    private val jsInterface: WebJavascriptInterface
): OnLocationListener {
    /**
     * bdLocation is not read; only locationInfo reaches the page.
     */
    override fun onSuccess(locationInfo: LocationInfo, bdLocation: BDLocation) {
        Timber.tag("Web-Monitor-JS").d("getLocation success callbackId:$callbackId data: $locationInfo")
        jsInterface.webView.sendResponse(
            JsBridgeCallBackSuccessData(
                locationInfo
            ),
            callbackId
        )
    }

    override fun onFailure() {
        Timber.tag("Web-Monitor-JS").d("getLocation fail callbackId:$callbackId error: 获取位置信息失败")
        jsInterface.webView.sendResponse(
            JsBridgeCallBackErrorData(
                "获取位置信息失败"
            ),
            callbackId
        )
    }
}
