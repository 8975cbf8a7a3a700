/*
 * Truck parameters built by NaviRoutePlanDataModel.initVehicleData, either from a vehicle item or
 * from presets scaled by 1000.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

data class NaviRoutePlanDataTruckModel(
    val vehicleId: String? = null,
    val type: Int,
    val powerType: Int,
    val number: String, // 车牌号
    val emission: Int,
    val oilCost: Int,
    val weight: Double, // kg
    val load: Double, // kg
    val length: Double,
    val width: Double,
    val height: Double,
    val axleNumber: Int,
    val axleWeight: Double,
    val plateColor: Int,
)
