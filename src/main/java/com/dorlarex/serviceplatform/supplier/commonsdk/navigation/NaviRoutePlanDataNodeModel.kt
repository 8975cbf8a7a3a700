/*
 * One route waypoint given by coordinates, with address text and optional metadata.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

data class NaviRoutePlanDataNodeModel(
    val id: String? = null,
    val address: String,
    val title: String? = null,
    val isMyLocation: Boolean? = null,
    val lat: Double,
    val lon: Double,
)
