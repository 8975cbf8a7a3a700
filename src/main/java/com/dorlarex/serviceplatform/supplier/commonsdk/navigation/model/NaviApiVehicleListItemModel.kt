/*
 * Holds one vehicle from the list that vehicleList returns: its plate, dimensions, weights and
 * axle data. Codes such as vehicleModelType, powerType and plateColor are plain integers. Only
 * vehicleType is nullable and has a default.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation.model

data class NaviApiVehicleListItemModel(
    val id: String,
    val carType: String,
    val vehicleModelType: Int,
    val powerType: Int,
    val licensePlateNumber: String,
    val emission: Int,
    val oilCost: Int,
    val totalWeight: Double,
    val approvalWeight: Double,
    val vehicleLength: Double,
    val vehicleWidth: Double,
    val vehicleHeight: Double,
    val axleNumber: Int,
    val axlesWeight: Double,
    val plateColor: Int,
    val vehicleType: String? = null
)
