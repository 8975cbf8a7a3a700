/*
 * Tracks whether the whole app is in the foreground by counting activity starts minus stops in
 * shared companion state. When the count crosses into or out of the started range, it switches the
 * status and tells the H5 layer through WebNotificationMessageManager, sending an empty JSON
 * object. Messages go out only on a real transition between status 1 and 2.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dorlarex.serviceplatform.supplier.commonsdk.webnmmanager.WebNotificationMessageManager
import com.dorlarex.serviceplatform.supplier.commonsdk.webnmmanager.WebNotificationMessageManager.MessageType
import timber.log.Timber

/**
 * activity生命周期管理及全局app状态管理
 */
class MyActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    /**
     * Example: the first activity starts, so the count goes to 1 and status goes from 0 to 1 with
     * no message. Going home stops it, so the count goes to 0 and status goes from 1 to 2 with a
     * background message. Returning sends the foreground message.
     */
    override fun onActivityStarted(activity: Activity) {
        ++activityStartedCount
        if (activityStartedCount >= 1) {
            //说明app在前台
            if (appStatus == 2) { //app之前在后台,才调用app切到前台的消息通知
                //app之前在后台,发送app切到前台消息给h5
                WebNotificationMessageManager.sendNotification(
                    MessageType.jsAppEnterForeground,
                    "{}"
                )
            }
            appStatus = 1
            Timber.tag("ygb").d("app在前台 activityStartedCount:$activityStartedCount")
        }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        --activityStartedCount
        // Activity switches inside the app start the new activity before stopping the old one, so
        // the count stays above zero and no background message is sent.
        if (activityStartedCount <= 0) {
            //说明app在后台
            if (appStatus == 1) { //app之前在前台,才调用app切到后台的消息通知
                //app之前在前台,发送app切到后台消息给h5
                WebNotificationMessageManager.sendNotification(
                    MessageType.jsAppEnterBackground,
                    "{}"
                )
            }
            appStatus = 2
            Timber.tag("ygb").d("app在后台 activityStartedCount:$activityStartedCount")
        }
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        /**
         * Shared by all instances, so the count stays correct only while a single callbacks object
         * is registered.
         */
        var activityStartedCount = 0

        /**
         * app当前状态:0非正常值,1前台,2后台
         */
        var appStatus = 0 //app在前台为1,app在后台为2
    }
}
