/*
 * Listens for the push SDK's registration broadcast. A non-blank ID is stored on JpushIntegration
 * and then uploaded, and every matching broadcast is logged.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.jpush

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timber.log.Timber

//极光推送sdk在registrationID建立连接之后会主动发一个广播，在这里接收registrationID
class JpushRegistrationIDReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent has a null action, so it fails this check and the broadcast is ignored.
        if(intent?.action=="cn.jpush.android.intent.REGISTRATION"){
            val registrationId=intent?.extras?.getString("cn.jpush.android.REGISTRATION_ID")
            // A missing or blank ID leaves the previously stored value in place and skips the
            // upload.
            if(!registrationId.isNullOrBlank()){
                JpushIntegration.registrationID=registrationId
                //上传registrationId到服务器，与服务器保持同步
                JpushIntegration.uploadRegistrationID()
            }
            Timber.tag("tag_renbao_jiguang").d("ACTION_REGISTRATION_ID registrationId:$registrationId")
        }
    }
}
