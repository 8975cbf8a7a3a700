/*
 * Car details for a route plan: plate number, type and an optional id.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

data class NaviRoutePlanDataCarModel(
    val vehicleId: String? = null,
    val number: String,
    val type: String
)
