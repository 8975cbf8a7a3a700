package com.dorlarex.serviceplatform.supplier.commonsdk.jpush

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build

import cn.jpush.android.api.JPushInterface

import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.util.AppUtils
import com.dorlarex.serviceplatform.supplier.http.HttpClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * JPush glue of the app: keeps the registration id and sends it to the backend, keeps the url of a
 * tapped notification until the web page loads it, and plays push sounds. CommonSDK creates it
 * once with the application context.
 */
class JpushIntegration(context: Context) {

    init {
        appContext = context.applicationContext
    }

    companion object {
        private const val TAG = "tag_renbao_jiguang"

        private lateinit var appContext: Context
        private var cachedUrl: String? = null
        private var mediaPlayer: MediaPlayer? = null

        /** Set by JpushRegistrationIDReceiver when JPush registers. */
        var registrationID: String? = null

        fun setCachedRemoteNotificationUrl(url: String?) {
            cachedUrl = url
        }

        fun getCachedRemoteNotificationUrl(): String? = cachedUrl

        /**
         * Sends the registration id (the received one, else the one JPush keeps) to the backend
         * for the logged-in user. Without an id or a login nothing is sent.
         */
        fun uploadRegistrationID() {
            val regId = registrationID.takeUnless { it.isNullOrBlank() } ?: JPushInterface.getRegistrationID(appContext)
            if (regId.isNullOrBlank() || !UserCenter.isLogged) {
                Timber.tag(TAG).d("uploadRegistrationID skipped, registrationId:$regId")
                return
            }
            registrationID = regId
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = HttpClient.createApiService(JpushApiService::class.java)
                        .uploadRegId(regId, Build.BRAND, AppUtils.OS_TYPE)
                    Timber.tag(TAG).d("uploadRegistrationID status:${response.status} ${response.message}")
                } catch (e: Exception) {
                    Timber.tag(TAG).d("uploadRegistrationID failed: $e")
                }
            }
        }

        /**
         * Plays a sound once; a sound still playing is stopped first.
         */
        fun playMp3(uri: Uri) {
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer.create(appContext, uri)?.apply {
                setOnCompletionListener {
                    it.release()
                    if (mediaPlayer === it) mediaPlayer = null
                }
                start()
            }
        }
    }
}
