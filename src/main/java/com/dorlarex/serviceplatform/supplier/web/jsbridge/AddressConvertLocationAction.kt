/*
 * Converts a city and an address sent by the page into coordinates using LBSAddressToLocation, and
 * answers the page when the lookup reports back. Invoking the action registers the listener before
 * calling start, so a result delivered during start still reaches the page.
 */
package com.dorlarex.serviceplatform.supplier.web.jsbridge

import com.dorlarex.serviceplatform.supplier.web.data.AddressToLocationModel
import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackSuccessData
import com.dorlarex.serviceplatform.supplier.web.data.addressToLocationParams
import com.dorlarex.serviceplatform.supplier.web.util.LBSAddressToLocation
import com.dorlarex.serviceplatform.supplier.web.util.LBSAddressToLocationListener

/**
 * 通过地址换取经纬度
 */
class AddressConvertLocationAction(
    private val params: addressToLocationParams,
    private val jsInterface: WebJavascriptInterface,
    private val callbackId: String
) : () -> Unit {
    override fun invoke() {
        val receiveDataListener = object : LBSAddressToLocationListener {
            override fun onSuccess(locationInfo: AddressToLocationModel?) {
                jsInterface.webView.sendResponse(
                    JsBridgeCallBackSuccessData(locationInfo),
                    callbackId
                )
            }

            // A failed lookup is still sent as success data, carrying an otherwise empty
            // AddressToLocationModel with status "1". The page must therefore check status rather
            // than the reply type.
            override fun onFailure() {
                val model = AddressToLocationModel()
                model.status = "1"
                jsInterface.webView.sendResponse(
                    JsBridgeCallBackSuccessData(model),
                    callbackId
                )
            }
        }
        //开始地址转坐标
        val addressToLocation = LBSAddressToLocation()
        addressToLocation.setOnReceiveDataListener(receiveDataListener)
        addressToLocation.start(params.city, params.address)
    }
}
