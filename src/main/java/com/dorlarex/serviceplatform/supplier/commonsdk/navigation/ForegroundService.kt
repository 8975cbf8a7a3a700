/*
 * Starts and stops a started service that promotes itself to the foreground with an ongoing
 * low-importance notification. Callers use the companion functions, which build an explicit intent
 * on CommonSDK.application and need no activity. startForegroundService puts the id in the intent,
 * and ContextCompat uses the foreground-start call on API 26+, so onStartCommand must then call
 * startForeground. stopForegroundService ends the service through stopService.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.dorlarex.serviceplatform.supplier.commonsdk.CommonSDK

/**
 * Keeps the app in the foreground, with an ongoing notification, while route planning and
 * guidance run, so location and guidance go on in the background. Each start names the
 * notification id.
 */
class ForegroundService : Service() {

    companion object {
        private const val CHANNEL_ID = "navi_foreground"
        private const val EXTRA_ID = "id"

        /**
         * Calling again while the service runs sends another onStartCommand to the same instance.
         */
        fun startForegroundService(id: Int) {
            val context = CommonSDK.application
            ContextCompat.startForegroundService(context, Intent(context, ForegroundService::class.java).putExtra(EXTRA_ID, id))
        }

        fun stopForegroundService(id: Int) {
            val context = CommonSDK.application
            context.stopService(Intent(context, ForegroundService::class.java))
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Notification channels exist only from API 26 (O), and creating the same channel id again
        // on each start does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "导航", NotificationManager.IMPORTANCE_LOW)
            )
        }
        // Uses the app's icon when the manifest sets one (a nonzero resource id), else a platform
        // directions icon.
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_menu_directions)
            .setContentTitle("导航中")
            .setOngoing(true)
            .build()
        // A null intent or a missing extra falls back to id 1, since startForeground needs a
        // nonzero id; START_NOT_STICKY keeps the system from restarting the service after it is
        // killed.
        startForeground(intent?.getIntExtra(EXTRA_ID, 1) ?: 1, notification)
        return START_NOT_STICKY
    }
}
