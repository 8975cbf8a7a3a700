package com.dorlarex.serviceplatform.supplier.commonsdk.location

import android.Manifest
import android.content.Context

import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.FragmentActivity

import com.baidu.location.BDLocation
import com.dorlarex.serviceplatform.supplier.commonsdk.CommonSDK
import com.dorlarex.serviceplatform.supplier.commonsdk.debug.CLLocationCoordinate2D
import com.dorlarex.serviceplatform.supplier.commonsdk.debug.DebugTimberTree
import com.dorlarex.serviceplatform.supplier.commonsdk.permission.PermissionClient
import com.dorlarex.serviceplatform.supplier.commonsdk.room.LocationDatabase
import com.dorlarex.serviceplatform.supplier.commonsdk.room.LocationResultEntity
import com.dorlarex.serviceplatform.supplier.commonsdk.room.LocationResultEntityDao
import com.dorlarex.serviceplatform.supplier.commonsdk.webnmmanager.WebNotificationMessageManager
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Continuous location tracking through LocationManager, started and stopped by the web page. Each
 * fix becomes [lsStatusInfo] (the last fix, a cache for single location requests), is stored as a
 * track point without order number in LocationDatabase and is sent to the page as
 * jsLocationService. Holds the only road to LocationDatabase: [locationResultEntityDao].
 */
object ContinuousLocationManager {

    /** The last fix of the tracking and when it came. */
    data class LsStatusInfo(val timeLast: Long, val bdLocationLast: BDLocation?)

    private val LOCATION_PERMISSIONS = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    var lsStatusInfo: LsStatusInfo? = null

    /** The stored track points. */
    val locationResultEntityDao: LocationResultEntityDao by lazy {
        LocationDatabase.getDatabase(CommonSDK.application).locationResultEntityDao()
    }

    private var client: LocationManager? = null

    /** Fixes less accurate than this many metres are not stored; 0 or less keeps all. */
    private var accuracy = 0

    private val listener = object : OnLocationListener {
        override fun onSuccess(locationInfo: LocationInfo, bdLocation: BDLocation) {
            val now = System.currentTimeMillis()
            lsStatusInfo = LsStatusInfo(now, bdLocation)
            DebugTimberTree.locationServiceData.add(CLLocationCoordinate2D(locationInfo.latitude, locationInfo.longitude))
            WebNotificationMessageManager.sendNotification(
                WebNotificationMessageManager.MessageType.jsLocationService, Gson().toJson(locationInfo)
            )
            if (accuracy > 0 && bdLocation.radius > accuracy) return
            val point = LocationResultEntity(
                latitude = locationInfo.latitude, longitude = locationInfo.longitude,
                accuracy = bdLocation.radius.toDouble(), orderNo = "", timestamp = now
            )
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    locationResultEntityDao.insert(point)
                } catch (e: Exception) {
                    Timber.tag(DebugTimberTree.TAG_LOCATIONSERVICE).d("track point not stored: $e")
                }
            }
        }

        override fun onFailure() {
            Timber.tag(DebugTimberTree.TAG_LOCATIONSERVICE).d("continuous location failed")
        }
    }

    /** Whether the app holds the location permission. */
    fun checkLocationPermission(activity: FragmentActivity): Boolean =
        PermissionClient.permissionService().checkPermission(activity, LOCATION_PERMISSIONS)

    /** The alert that leads to the app's settings to allow location. */
    fun showLocationPermissionAlert(activity: FragmentActivity) {
        PermissionClient.permissionService().showEnablePermissionAlert(activity, 12)
    }

    /** Whether the system's location switch is on. */
    fun checkSystemLocationPermission(activity: FragmentActivity): Boolean =
        LocationManagerCompat.isLocationEnabled(activity.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager)

    /** Starts tracking (LocationManager's fix every 5 s) or, when it runs, only takes the new [accuracy]. */
    fun startLoctionService(activity: FragmentActivity, accuracy: Int) {
        this.accuracy = accuracy
        if (client != null) return
        client = LocationManager(activity, listener).apply {
            setWithReGeocode(false)
            start()
        }
    }

    fun stopLoctionService() {
        client?.stop()
        client = null
    }
}
