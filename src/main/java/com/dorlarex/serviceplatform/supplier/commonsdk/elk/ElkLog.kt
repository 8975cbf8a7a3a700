/*
 * Reports tracking events to a log endpoint. uploadLog waits for UserCenter to supply a user id,
 * then on an IO coroutine builds ElkLogApiService through HttpClient with ElkLogRequestInterceptor
 * attached and posts one form of device, app and event fields. The event parameters are sent as
 * Gson JSON. Failures are swallowed, so callers get neither a result nor an error.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.elk

import android.os.Build
import com.google.gson.Gson
import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.util.AppUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.DeviceInfoUtil
import com.dorlarex.serviceplatform.supplier.commonsdk.util.UUIDUtils
import com.dorlarex.serviceplatform.supplier.http.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * ELK埋点日志上报
 */
object ElkLog {

    /**
     * Entry names are sent verbatim in the eventType field, so renaming an entry changes the
     * reported value.
     */
    enum class EventType {
        jiguang,//极光推送
        location//定位
    }

    /**
     * 上报到elk日志
     * @param eventType 事件类型
     * @param eventName 事件名
     * @param eventParams 事件参数
     * @param occTime 业务发生时间
     */
    fun uploadLog(
        eventType: EventType,
        eventName: String,
        eventParams: Any,
        occTime: Long = System.currentTimeMillis()
    ) {

        // The upload starts only inside this callback, and a null user id is sent as an empty
        // string.
        UserCenter.userId { userId ->
            val realUserId = userId ?: ""
            // GlobalScope ties the request to no caller lifecycle, and Dispatchers.IO keeps the
            // network call off the calling thread.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val api = HttpClient.createElkApiService(
                        ElkLogApiService::class.java,
                        ElkLogRequestInterceptor()
                    )
                    // occTime marks when the event happened and upTime when it is sent;
                    // EventType.location with eventName "x" gives eventType "location-x".
                    api.log(
                        uuid = UUIDUtils.getUUID(),
                        occTime = occTime.toString(),
                        upTime = System.currentTimeMillis().toString(),
                        brand = "${Build.BRAND}(${Build.MODEL})",
                        mobileSystemVersion = Build.VERSION.RELEASE,
                        userId = realUserId,
                        type = "Android",
                        content = Gson().toJson(eventParams),
                        appVersion = AppUtils.getAppVersionName(),
                        appVersionCode = DeviceInfoUtil.appVerionCode().toString(),
                        eventType = "${eventType.name}-${eventName}"
                    )
                } catch (e: Exception) {
                    // 上报失败时忽略
                }
            }

        }


    }

    /**
     * 通知栏消息内容
     */
    var notificationBarMessageContent: String? = null

    /**
     * 事件名字
     */
    const val jiguang_clickNotificationBarMessage = "点击通知栏消息事件"
    const val jiguang_notification = "极光通知事件"
    const val jiguang_customMessage = "收到自定义消息事件"
    const val jiguang_customMessage_exeJs = "自定义消息透传执行js事件"
    const val location_requestLocationUploadConfig = "请求经纬度上传配置"
}
