package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

/**
 * Units are tonnes and metres. Callers multiply each value by 1000 before building a truck model.
 */
data class NaviRoutePlanTruckDefaultDataModel(
    val weight: Double, // 吨
    val load: Double, // 吨
    val length: Double, // 米
    val width: Double, // 米
    val height: Double, // 米
)
