/*
 * Fetches the collection config and then drives a repeating main-thread timer. Each run takes one
 * fix and posts it along with the push registration id. requestConfig is the only public entry: it
 * sets the context the timer needs, and each successful response replaces the timer rather than
 * adding a second one. Each tick builds a one-shot LocationManager whose success callback passes
 * the coordinates to upload. upload sends them on the IO dispatcher, and only for a logged-in
 * user.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.location

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.baidu.location.BDLocation
import com.dorlarex.serviceplatform.supplier.commonsdk.elk.ElkLog
import com.dorlarex.serviceplatform.supplier.commonsdk.jpush.JpushIntegration
import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import com.dorlarex.serviceplatform.supplier.http.HttpClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Periodic upload of the user's position. requestConfig asks the backend whether the user's
 * position is collected (a role with gpsCollectStatus "1") and how often (gpsCollectTime, in
 * seconds); the upload then runs at once and at that interval, each time with a new fix, until a
 * later config turns it off.
 */
object LocationInfoTimerUpload {

    private const val TAG = "location_upload"
    /**
     * This default is used when the chosen role has no gpsCollectTime; it gives an intervalMs of
     * 60000.
     */
    private const val DEFAULT_INTERVAL_S = 60

    /**
     * Posting to the main looper keeps every tick on the main thread, whatever thread schedules
     * it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var appContext: Context
    /**
     * Each tick reads this value when it reschedules, so a new config takes effect from the next
     * reschedule on.
     */
    private var intervalMs = DEFAULT_INTERVAL_S * 1000L

    private val tick = object : Runnable {
        override fun run() {
            locateAndUpload()
            // The runnable reschedules itself, so runs start intervalMs apart. The fix and the
            // upload then arrive asynchronously after each start.
            handler.postDelayed(this, intervalMs)
        }
    }

    fun requestConfig(context: Context) {
        // The context is stored before the request. tick is posted only from the callback below,
        // so locateAndUpload never runs before appContext is set.
        appContext = context.applicationContext
        HttpClient.createApiService(LocationInfoUploadApiService::class.java).getExecuteUserInfo()
            .enqueue(object : Callback<BaseResponse<UserCenter.ExecuteUserInfoModel>> {
                override fun onResponse(
                    call: Call<BaseResponse<UserCenter.ExecuteUserInfoModel>>,
                    response: Response<BaseResponse<UserCenter.ExecuteUserInfoModel>>
                ) {
                    val body = response.body()
                    // A refused or empty response returns before removeCallbacks, so a timer that
                    // is already running keeps going.
                    if (body == null || !body.isSuccess) {
                        Timber.tag(TAG).d("config refused: ${response.code()} ${body?.message}")
                        return
                    }
                    // The first role with status "1" wins. For example, roles ("0",30), ("1",120),
                    // ("1",10) give a 120 s interval. Null data, null roles or no matching role
                    // give null, which stops the uploads below.
                    val role = body.data?.roles?.firstOrNull { it.gpsCollectStatus == "1" }
                    ElkLog.uploadLog(
                        ElkLog.EventType.location, ElkLog.location_requestLocationUploadConfig, mapOf(
                            "gpsCollectStatus" to role?.gpsCollectStatus,
                            "gpsCollectTime" to role?.gpsCollectTime,
                        )
                    )
                    // Callbacks are removed before any post, so repeated configs never leave two
                    // tick chains running.
                    handler.removeCallbacks(tick)
                    if (role != null) {
                        // The value is multiplied as Long, so large values do not overflow Int.
                        // For example, 30 gives 30000 ms, and 0 makes the tick repost with no
                        // delay.
                        intervalMs = (role.gpsCollectTime ?: DEFAULT_INTERVAL_S) * 1000L
                        // post rather than postDelayed, so the first upload starts right away and
                        // the interval applies only after it.
                        handler.post(tick)
                    }
                }

                override fun onFailure(call: Call<BaseResponse<UserCenter.ExecuteUserInfoModel>>, t: Throwable) {
                    // A failed request changes nothing; any running timer continues at its old
                    // interval.
                    Timber.tag(TAG).d("config failed: $t")
                }
            })
    }

    private fun locateAndUpload() {
        // Each tick builds a new manager. Single mode stops it after its first callback, so
        // managers from earlier ticks do not keep reporting.
        LocationManager(appContext, object : OnLocationListener {
            override fun onSuccess(locationInfo: LocationInfo, bdLocation: BDLocation) {
                upload(locationInfo.latitude, locationInfo.longitude)
            }

            override fun onFailure() {
                Timber.tag(TAG).d("no position to upload")
            }
        }).apply {
            setSingleLocation(true)
            // Only coordinates are sent, so no address is requested.
            setWithReGeocode(false)
            start()
        }
    }

    private fun upload(latitude: Double, longitude: Double) {
        // Login is checked at upload time, not when scheduling, so ticks keep running while logged
        // out and simply send nothing.
        if (!UserCenter.isLogged) return
        // The coordinates and token are read on the main thread before the coroutine starts.
        val interceptor = LocationInfoUploadRequestInterceptor(latitude, longitude, UserCenter.token)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = HttpClient.createJiuyuanApiService(LocationInfoUploadApiService::class.java, interceptor)
                    .log(LocationInfoUploadBody(latitude, longitude, JpushIntegration.registrationID ?: ""))
                Timber.tag(TAG).d("upload code:${response.code} msg:${response.msg}")
            } catch (e: Exception) {
                // Errors are only logged; the next tick tries again with a new fix.
                Timber.tag(TAG).d("upload failed: $e")
            }
        }
    }
}
