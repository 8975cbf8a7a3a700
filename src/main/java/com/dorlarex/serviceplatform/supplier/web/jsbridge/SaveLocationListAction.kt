/*
 * Saves a batch of location points from the web page, then sends one success or error reply for
 * callbackId. Each model is mapped to a LocationResultEntity with the same defaults as a single
 * point. The whole list then goes to the DAO in one insertAll call. Any Throwable, including one
 * from sending the success reply, is caught and produces the error reply instead. Both outcomes
 * are logged under interfaceName.
 */
package com.dorlarex.serviceplatform.supplier.web.jsbridge

import android.text.TextUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.location.ContinuousLocationManager
import com.dorlarex.serviceplatform.supplier.commonsdk.room.LocationResultEntity
import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackErrorData
import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackSuccessData
import com.dorlarex.serviceplatform.supplier.web.data.LocationResultEntityQueryLocationResultModel
import timber.log.Timber

/**
 * @ClassName: SaveLocationListAction
 * @Description: 保存轨迹
 */
class SaveLocationListAction(
    private val modelList: ArrayList<LocationResultEntityQueryLocationResultModel>,
    private val jsInterface: WebJavascriptInterface,
    private val interfaceName:String,
    private val callbackId:String
){
    suspend fun run(){
        try {
            //保存数据
            val dao = ContinuousLocationManager.locationResultEntityDao
            // An empty list still reaches insertAll, and the page gets a success reply if that
            // call returns normally.
            dao.insertAll(modelList.map { model ->
                val latitude:Double = model.latitude
                val longitude:Double = model.longitude
                val accuracy:Double = model.accuracy
                val orderNo:String = model.orderNo
                // Each item with timestamp 0 reads the clock during its own mapping step. Several
                // such items in one batch may therefore get equal or slightly increasing times.
                val timestamp:Long = if(model.timestamp!=0L) model.timestamp else System.currentTimeMillis()
                val extra = if(!TextUtils.isEmpty(model.extra)) model.extra else ""
                LocationResultEntity(latitude = latitude,
                    longitude =longitude,
                    accuracy = accuracy,
                    orderNo = orderNo,
                    timestamp = timestamp,
                    extra = extra )
            })

            // The reply is sent only while the fragment and its activity are still attached.
            if(jsInterface.webView.fragment!=null&&jsInterface.webView.fragment?.activity!=null){
                jsInterface.webView.sendResponse(
                    JsBridgeCallBackSuccessData(""),callbackId
                )
            }

            Timber.tag("Web-Monitor-JS")
                .d("$interfaceName success callbackId:${callbackId} data: 成功")

        }catch (e:Throwable){
            // The error text is "error:" followed by the exception message, which becomes
            // "error:null" when the message is missing.
            e.printStackTrace()
            if(jsInterface.webView.fragment!=null&&jsInterface.webView.fragment?.activity!=null) {
                jsInterface.webView.sendResponse(
                    JsBridgeCallBackErrorData("error:${e.message}"),
                    callbackId
                )
            }
            Timber.tag("Web-Monitor-JS")
                .d("$interfaceName fail callbackId:${callbackId} error:${e.message}")
        }

    }
}
