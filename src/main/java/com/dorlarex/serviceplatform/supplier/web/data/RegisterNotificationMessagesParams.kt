/*
 * Wraps a required, mutable ArrayList of WebNotificationMessageManager.RegisterNotification
 * entries.
 */
package com.dorlarex.serviceplatform.supplier.web.data

import com.dorlarex.serviceplatform.supplier.commonsdk.webnmmanager.WebNotificationMessageManager

data class RegisterNotificationMessagesParams(
        val array: ArrayList<WebNotificationMessageManager.RegisterNotification>)
