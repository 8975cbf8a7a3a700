/*
 * Sets up the application process: onCreate first runs the shared SDK startup, then listens on the
 * in-process local broadcast channel for play-sound requests. Each request names a raw sound
 * resource, which the receiver turns into a resource URI and hands to the push integration for
 * playback.
 */
package com.dorlarex.serviceplatform.supplier.app

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dorlarex.serviceplatform.supplier.commonsdk.CommonSDK
import com.dorlarex.serviceplatform.supplier.commonsdk.jpush.JpushIntegration
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class VehicleReplacementApplication : Hilt_VehicleReplacementApplication() {

    companion object{
        /**
         * Action string used both to register the receiver's filter and to check incoming intents,
         * so senders must use this exact value.
         */
        const val LocalBroadcast_JPushPlayMp3 = "LocalBroadcast_JPushPlayMp3"
    }

    override fun onCreate() {
        super.onCreate()
        CommonSDK.applicationInit(this)
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(receiver,
            IntentFilter(VehicleReplacementApplication.LocalBroadcast_JPushPlayMp3)
        )
    }

    val receiver = object :BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action==(LocalBroadcast_JPushPlayMp3)){
                intent?.getStringExtra("sound")?.let {
                    val uri =Uri.parse("android.resource://${packageName}/raw/"+it)
                    JpushIntegration.playMp3(uri)
                }
            }
        }
    }

}
