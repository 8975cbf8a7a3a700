package com.dorlarex.serviceplatform.supplier.commonsdk.debug

/**
 * One point of the location service's track, as DebugTimberTree keeps it for the debug map.
 */
data class CLLocationCoordinate2D(val latitude: Double, val longitude: Double)
