/*
 * Looks up stored location records for the order number in the query parameters, using
 * ContinuousLocationManager's DAO.
 */
package com.dorlarex.serviceplatform.supplier.web.jsbridge

import android.text.TextUtils

import com.dorlarex.serviceplatform.supplier.commonsdk.location.ContinuousLocationManager
import com.dorlarex.serviceplatform.supplier.commonsdk.room.LocationResultEntity
import com.dorlarex.serviceplatform.supplier.web.data.LocationResultEntityQueryParams

class LocationQuery(private val model: LocationResultEntityQueryParams) {
    suspend fun query(): List<LocationResultEntity> {
        // A null or empty orderNo is passed as the empty string, so the DAO never receives null.
        return ContinuousLocationManager.locationResultEntityDao.query(if (TextUtils.isEmpty(model.orderNo))
            "" else model.orderNo)
    }
}
