/*
 * Native code uses this registry to notify web pages: pages register pairs of a type code and a JS
 * function name, and sendNotification fires a local broadcast for each pair whose type matches.
 * Receivers listen for the notificationMessage action and read the parcelable SendNotification
 * stored under the "sendNotification" extra. Every broadcast goes through CommonSDK.application,
 * so that must be set before sending.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.webnmmanager

import android.content.Intent
import android.os.Parcelable

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.dorlarex.serviceplatform.supplier.commonsdk.CommonSDK

import kotlinx.parcelize.Parcelize

/**
 * WebNotificationMessageManager</br>
 * 用于原生方法与webview页面通知
 */
object WebNotificationMessageManager {
    /**
     * Intent action that receivers must filter on.
     */
    const val notificationMessage = "WebNotificationMessageManager.notificationMessage"

    var allRegisteredNotifications = arrayListOf<RegisterNotification>()

    /**
     * Replaces the list instead of appending to it. An empty list leaves nothing registered, and
     * duplicate entries are kept, so each one broadcasts separately.
     */
    fun registerNotificationMessages(array: ArrayList<RegisterNotification>) {
        cancelAllNotificationMessages()
        allRegisteredNotifications.addAll(array)
    }

    fun cancelAllNotificationMessages() {
        allRegisteredNotifications.clear()
    }

    /**
     * Sends one broadcast per matching entry. Two entries of type 21 produce two intents, each
     * carrying its own jsFun. If nothing matches, nothing is sent.
     */
    fun sendNotification(type: MessageType, message: String, extra: String = "") {
        allRegisteredNotifications.forEach {
            if (it.type == type.value) {
                val intent = Intent(notificationMessage)
                intent.putExtra("sendNotification", SendNotification(it, message, extra))
                LocalBroadcastManager.getInstance(CommonSDK.application.applicationContext).sendBroadcast(intent)
            }
        }
    }

    fun isRegistered(type: MessageType) = allRegisteredNotifications.any { type.value == it.type }


    /**
     * value is compared with RegisterNotification.type, which is a plain Int.
     */
    enum class MessageType(val value: Int) {
        jsNotificationMessage(11),
        jsCutomMessage(12),

        /** APP进入前台 */
        jsAppEnterForeground(21),
        /** APP进入后台*/
        jsAppEnterBackground(22),
        /** 当前用户的位置信息 */
        jsLocationService(31)
    }

    /**
     * Parcelable so that it can travel inside an Intent extra.
     */
    @Parcelize
    data class RegisterNotification(
        val type: Int,
        val jsFun: String
    ) : Parcelable

    @Parcelize
    data class SendNotification(
        val registerNotification: RegisterNotification, val message: String, val extra: String
    ) : Parcelable
}
