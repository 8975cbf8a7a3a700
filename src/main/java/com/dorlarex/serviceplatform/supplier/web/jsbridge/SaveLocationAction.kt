/*
 * Saves one location point sent from the web page into the local location table and reports the
 * result to the page under callbackId. run copies the model's fields into a LocationResultEntity
 * and inserts it through the DAO held by ContinuousLocationManager, then sends a success reply.
 * Any Throwable from these steps is caught and turned into an error reply instead. Both paths log
 * with interfaceName.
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
 * @ClassName: SaveLocationAction
 * @Description: 保存轨迹点
 */
class SaveLocationAction(
    private val model: LocationResultEntityQueryLocationResultModel,
    private val jsInterface: WebJavascriptInterface,
    private val interfaceName:String,
    private val callbackId:String
){
    suspend fun run(){
        try {
            //保存数据
            val dao = ContinuousLocationManager.locationResultEntityDao
            val latitude:Double = model.latitude
            val longitude:Double = model.longitude
            val accuracy:Double = model.accuracy
            val orderNo:String = model.orderNo
            // A timestamp of 0 counts as unset, so such a point is stored with the insertion time
            // instead of the epoch.
            val timestamp:Long = if(model.timestamp!=0L) model.timestamp else System.currentTimeMillis()
            // TextUtils.isEmpty treats null and zero length alike, so either is stored as an empty
            // string.
            val extra = if(!TextUtils.isEmpty(model.extra)) model.extra else ""
            dao.insert(
                LocationResultEntity(latitude = latitude,
                    longitude =longitude,
                    accuracy = accuracy,
                    orderNo = orderNo,
                    timestamp = timestamp,
                    extra = extra ))

            // The reply is sent only while the fragment and its activity are attached; otherwise
            // the insert still stands but the page is not told.
            if(jsInterface.webView.fragment!=null&&jsInterface.webView.fragment?.activity!=null){
                jsInterface.webView.sendResponse(
                    JsBridgeCallBackSuccessData(""),callbackId
                )
            }

            Timber.tag("Web-Monitor-JS")
                .d("$interfaceName success callbackId:${callbackId} data: 成功")

        }catch (e:Throwable){
            // This catches failures both from the DAO and from sending the success reply. The text
            // sent back is "error:" plus the message, for example "error:null" when the message is
            // null.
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
