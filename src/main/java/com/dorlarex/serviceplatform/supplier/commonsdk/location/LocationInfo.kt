package com.dorlarex.serviceplatform.supplier.commonsdk.location

/**
 * One position fix (BD09LL coordinates) with its address parts; the address parts are null when
 * the fix was made without reverse geocoding.
 */
data class LocationInfo(
    val latitude: Double,
    val longitude: Double,
    val address: String?,
    val province: String?,
    val city: String?,
    val district: String?,
)
