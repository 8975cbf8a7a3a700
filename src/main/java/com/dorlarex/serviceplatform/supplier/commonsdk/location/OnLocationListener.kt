/*
 * Receives a location result: a LocationInfo with the raw BDLocation, or a failure without detail.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.location

import com.baidu.location.BDLocation

interface OnLocationListener {
    fun onSuccess(locationInfo: LocationInfo, bdLocation: BDLocation)
    fun onFailure()
}
