/*
 * Wraps one LocationClient per instance. The client options are built in start() from the two
 * flags, so the setters must be called before start() to take effect. Each client callback is
 * screened by location type. An accepted fix becomes a LocationInfo and is sent to the listener
 * together with the raw BDLocation; anything else becomes onFailure.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.location

import android.content.Context

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption

import timber.log.Timber

/**
 * Position fixes through Baidu's LocationClient, reported to [listener]: by default one fix every
 * 5 s with its address, until stop(); setSingleLocation(true) makes it one fix and stop.
 */
class LocationManager(context: Context, private val listener: OnLocationListener) {

    companion object {
        /**
         * How often the location permission has been asked for in this process (the JS bridge
         * asks once).
         */
        var requestLocationPermissionCount = 0

        private const val SCAN_SPAN_MS = 5000
        /**
         * These types count as a fix. Any other locType, and a null location, is reported as
         * onFailure.
         */
        private val SUCCESS_TYPES = setOf(BDLocation.TypeGpsLocation, BDLocation.TypeNetWorkLocation, BDLocation.TypeOffLineLocation)
    }

    /**
     * The client gets the application context, not the context passed in.
     */
    private val client = LocationClient(context.applicationContext)
    private var singleLocation = false
    private var withReGeocode = true

    private val locationListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            if (singleLocation) {
                // Stopping comes before the type check, so a single request ends after its first
                // callback whether it succeeded or failed.
                stop()
            }
            if (location == null || location.locType !in SUCCESS_TYPES) {
                Timber.tag("renbao").d("location failed: ${location?.locType}")
                listener.onFailure()
                return
            }
            listener.onSuccess(
                LocationInfo(
                    location.latitude,
                    location.longitude,
                    location.addrStr,
                    location.province,
                    location.city,
                    location.district
                ), location
            )
        }
    }

    fun setSingleLocation(singleLocation: Boolean) {
        this.singleLocation = singleLocation
    }

    fun setWithReGeocode(withReGeocode: Boolean) {
        this.withReGeocode = withReGeocode
    }

    fun start() {
        client.setLocOption(LocationClientOption().apply {
            setCoorType("bd09ll")
            setOpenGps(true)
            setIsNeedAddress(withReGeocode)
            // A scan span of 0 requests a single fix. SCAN_SPAN_MS repeats every 5 s until stop().
            setScanSpan(if (singleLocation) 0 else SCAN_SPAN_MS)
        })
        // The listener is registered before the client starts, so the first fix has a receiver.
        client.registerLocationListener(locationListener)
        client.start()
    }

    fun stop() {
        // Unregistering first keeps any later client callback from reaching listener.
        client.unRegisterLocationListener(locationListener)
        client.stop()
    }
}
