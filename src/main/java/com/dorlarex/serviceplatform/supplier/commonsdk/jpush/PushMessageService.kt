/*
 * Every callback calls its super method before doing its own work. Registration, connection and
 * token events are logged to Timber and ElkLog, keyed by a registration ID, and a null ID is sent
 * as "". Notification extras are passed on whatever the app state. Custom messages are logged
 * every time, but they are forwarded only while the app is in the foreground. parseExtra reads the
 * same extras string a second time to pull out sound or url for the local broadcasts.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.jpush

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageService
import com.dorlarex.serviceplatform.supplier.commonsdk.MyActivityLifecycleCallbacks
import com.dorlarex.serviceplatform.supplier.commonsdk.elk.ElkLog
import com.dorlarex.serviceplatform.supplier.commonsdk.webnmmanager.WebNotificationMessageManager
import com.google.gson.Gson
import timber.log.Timber

/**
 * JPush callbacks: logs registration, connection and token events, and forwards notification
 * extras and foreground custom messages to WebNotificationMessageManager. A notification's extra
 * "sound" goes to the Application's player (LocalBroadcast_JPushPlayMp3), a custom message's extra
 * "url" to the web page (LocalBroadcast_JPushMessage).
 */
class PushMessageService : JPushMessageService() {

    override fun onRegister(context: Context?, registrationId: String?) {
        super.onRegister(context, registrationId)
        Timber.tag("tag_renbao_jiguang").i("onRegister registrationId:$registrationId")
        // Logs the ID passed in by the SDK, not JpushIntegration.registrationID, which the
        // receiver may not have set yet.
        ElkLog.uploadLog(
            ElkLog.EventType.jiguang, "极光通知事件", mapOf(
                "registrationId" to (registrationId ?: ""),
                "api" to "onRegister",
            )
        )

    }

    override fun onConnected(context: Context?, isConnected: Boolean) {
        super.onConnected(context, isConnected)
        Timber.tag("tag_renbao_jiguang").i("onConnected isConnected:$isConnected")
        // Uses the stored ID, which stays null until JpushIntegration.registrationID is set, and
        // is then logged as "".
        ElkLog.uploadLog(
            ElkLog.EventType.jiguang, "极光通知事件", mapOf(
                "registrationId" to (JpushIntegration.registrationID ?: ""),
                "api" to "onConnected",
                "isConnected" to isConnected,
            )
        )
    }

    /**
     * 用户点击通知事件
     */
    override fun onNotifyMessageOpened(context: Context?, notificationMessage: NotificationMessage?) {
        // A tap on a notification gets only the SDK's default handling; nothing is forwarded to
        // the web layer.
        super.onNotifyMessageOpened(context, notificationMessage)
    }

    /**
     * 收到通知回调
     */
    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageArrived(context, message)
        Timber.tag("renbao").d("收到通知回调")
        Timber.tag("renbao").d("message:$message")
        val extraString=message?.notificationExtras
        // The raw extras string is forwarded even if it is not valid JSON, because parsing happens
        // separately below.
        if(extraString!=null){
            WebNotificationMessageManager.sendNotification(WebNotificationMessageManager.MessageType.jsNotificationMessage,extraString)
        }
        // For example, extras {"sound":"ring"} broadcast "ring", while {"sound":""} or extras that
        // fail to parse broadcast nothing.
        parseExtra(extraString)?.sound?.takeIf { it.isNotBlank() }?.let {
            // Uses the service itself as the Context, because the callback's context parameter is
            // nullable.
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("LocalBroadcast_JPushPlayMp3").putExtra("sound", it))
        }
    }

    /**
     * 处理自定义消息
     */
    override fun onMessage(context: Context?, message: CustomMessage?) {
        super.onMessage(context, message)
        // 自定义消息不会展示在通知栏
        Timber.tag("tag_renbao_jiguang").d("onMessage message:${message?.toString()}")
        // This value and isInForeground are used only in the ElkLog entry below.
        val isRegisterNotification=WebNotificationMessageManager.isRegistered(WebNotificationMessageManager.MessageType.jsCutomMessage)//是否有监听
        val isInForeground= MyActivityLifecycleCallbacks.appStatus==1//是否处于前台
        ElkLog.uploadLog(
            ElkLog.EventType.jiguang, "收到自定义消息事件", mapOf(
                "registrationId" to (JpushIntegration.registrationID ?: ""),
                "api" to "onMessage",
                "messageId" to message?.messageId,
                "message" to message?.extra,
                "isRegisterNotification" to isRegisterNotification,//是否有监听
                "isInForeground" to isInForeground,//是否处于前台
            )
        )
        // In the background, or when extra is null, the message is logged above and then dropped
        // without reaching the web page or the url broadcast.
        if(message?.extra!=null && MyActivityLifecycleCallbacks.appStatus==1){//前台状态
            // A missing messageId is passed on as "".
            val msgId:String=message?.messageId ?:""
            WebNotificationMessageManager.sendNotification(WebNotificationMessageManager.MessageType.jsCutomMessage,message.extra,msgId)
            // The url is broadcast only when extra parses and url is non-blank. For example,
            // {"url":"/a"} sends "/a", and {} sends nothing.
            parseExtra(message.extra)?.url?.takeIf { it.isNotBlank() }?.let {
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("LocalBroadcast_JPushMessage").putExtra("url", it))
            }
        }
    }

    /** The extras JSON as JPushMessageExtra; null when absent or not JSON. */
    private fun parseExtra(json: String?): JPushMessageExtra? =
        runCatching { Gson().fromJson(json, JPushMessageExtra::class.java) }.getOrNull()

    /**
     * 输出token
     */
    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage?) {
        super.onCommandResult(context, cmdMessage)
        // Results with any other cmd value, or a null cmdMessage, get only the super call.
        if (cmdMessage != null && cmdMessage.cmd == 10000) {
            // If the Bundle has no token key, this is null, and null is what gets logged and
            // uploaded.
            val token = cmdMessage.extra?.getString("token")
            Timber.tag("tag_renbao_jiguang").d("onCommandResult token:$token")
            ElkLog.uploadLog(
                ElkLog.EventType.jiguang, "极光通知事件", mapOf(
                    "registrationId" to (JpushIntegration.registrationID ?: ""),
                    "api" to "onCommandResult",
                    "token" to token,
                )
            )
        }
    }
}
