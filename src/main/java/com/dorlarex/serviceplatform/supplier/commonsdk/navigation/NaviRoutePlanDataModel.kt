/*
 * Holds a route-plan request, made of waypoint nodes and an optional back URL, and builds the car
 * or truck parameters for it from NaviManager's selected vehicle and truck types plus an optional
 * vehicleItem. initVehicleData first clears the derived fields. It then fills vehicle, car or
 * truck and sets a numeric initResult, so vehicleItem must be assigned before it runs. A matching
 * truck item also writes a capped truck type back into NaviManager. Trucks without a matching item
 * fall back to the tonne and metre presets from getTruckDefaultDataModel, multiplied by 1000.
 * check only validates the node count.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.model.NaviApiVehicleListItemModel
import kotlin.math.min

class NaviRoutePlanDataModel(
    val backUrl: String? = null,
    val nodes: List<NaviRoutePlanDataNodeModel>
) {
    /**
     * Set to "car" or "truck" by initVehicleData, and stays null when no branch fills it,
     * including the code 13 exits.
     */
    var vehicle: String? = null
        private set
    var car: NaviRoutePlanDataCarModel? = null
        private set
    var truck: NaviRoutePlanDataTruckModel? = null
        private set
    /**
     * Codes set by initVehicleData: 0 for no or unknown vehicle type, 11 for a car without a CAR
     * item, 21 for a car from the item, 22 for a truck from the item, 12 for a truck from presets,
     * and 13 for a truck with no selected truck type.
     */
    var initResult = 0
        private set
    /**
     * Public and settable; initVehicleData reads it only while it runs, so a later change has no
     * effect until the next call.
     */
    var vehicleItem: NaviApiVehicleListItemModel? = null

    /**
     * Resets all derived fields first, so a repeat call never keeps car or truck data from an
     * earlier selection.
     */
    fun initVehicleData() {
        this.vehicle = null
        this.car = null
        this.truck = null
        this.initResult = 0

        val vehicleType = NaviManager.getSelectedVehicleType()
        val truckType = NaviManager.getSelectedTruckType()
        when {
            // Returns with everything reset. A vehicle type other than 1 or 2 also matches no
            // branch and ends with the same reset state.
            vehicleType == null -> return
            // 车
            vehicleType == 1 -> {
                val vehicleItem = this.vehicleItem
                if (vehicleItem != null) {
                    if (vehicleItem.vehicleType == "CAR") {
                        this.vehicle = "car"
                        this.car = NaviRoutePlanDataCarModel(
                            vehicleId = vehicleItem.id,
                            number = vehicleItem.licensePlateNumber,
                            type = vehicleItem.carType,
                        )
                        this.initResult = 21
                    } else {
                        // An item of another kind still selects "car" but leaves car null, giving
                        // the same 11 result as having no item.
                        this.vehicle = "car"
                        this.initResult = 11
                    }
                } else {
                    this.vehicle = "car"
                    this.initResult = 11
                }
            }
            // 货车
            vehicleType == 2 -> {
                val vehicleItem = this.vehicleItem
                if (vehicleItem != null) {
                    if (vehicleItem.vehicleType == "TRUCK") {
                        // 选中的货车类型最大为 4
                        NaviManager.setSelectedTruckType(min(4, vehicleItem.vehicleModelType))
                        this.vehicle = "truck"
                        this.truck = NaviRoutePlanDataTruckModel(
                            vehicleId = vehicleItem.id,
                            type = vehicleItem.vehicleModelType,
                            powerType = vehicleItem.powerType,
                            number = vehicleItem.licensePlateNumber,
                            emission = vehicleItem.emission,
                            oilCost = (vehicleItem.oilCost * 1000).toInt(),
                            weight = vehicleItem.totalWeight * 1000, // kg
                            load = vehicleItem.approvalWeight * 1000, // kg
                            length = vehicleItem.vehicleLength * 1000,
                            width = vehicleItem.vehicleWidth * 1000,
                            height = vehicleItem.vehicleHeight * 1000,
                            axleNumber = vehicleItem.axleNumber,
                            axleWeight = vehicleItem.axlesWeight * 1000, // kg
                            plateColor = vehicleItem.plateColor,
                        )
                        this.initResult = 22
                    } else {
                        // The truck type was read before any write-back; without it no preset can
                        // be chosen, and vehicle stays null.
                        if (truckType == null) {
                            this.initResult = 13
                            return
                        }
                        // For example, truck type 2 gives weight 4500.0 and length 6000.0. Power
                        // type, emission, axles and plate colour are fixed values, not item data.
                        val prefabDataModel = getTruckDefaultDataModel(truckType)
                        val weight = prefabDataModel.weight
                        val load = prefabDataModel.load
                        val length = prefabDataModel.length
                        val width = prefabDataModel.width
                        val height = prefabDataModel.height

                        this.vehicle = "truck"
                        this.truck = NaviRoutePlanDataTruckModel(
                            type = truckType,
                            vehicleId = null, // 预设数据没有车牌ID
                            powerType = 1,
                            number = "",
                            emission = 5,
                            oilCost = 0,
                            weight = weight * 1000, // kg
                            load = load * 1000, // kg
                            length = length * 1000,
                            width = width * 1000,
                            height = height * 1000,
                            axleNumber = 2,
                            axleWeight = 0.0,
                            plateColor = 1,
                        )
                        this.initResult = 12
                    }
                } else {
                    // Same preset fallback as the non-TRUCK item case above.
                    if (truckType == null) {
                        this.initResult = 13
                        return
                    }
                    val prefabDataModel = getTruckDefaultDataModel(truckType)
                    val weight = prefabDataModel.weight
                    val load = prefabDataModel.load
                    val length = prefabDataModel.length
                    val width = prefabDataModel.width
                    val height = prefabDataModel.height

                    this.vehicle = "truck"
                    this.truck = NaviRoutePlanDataTruckModel(
                        type = truckType,
                        vehicleId = null, // 预设数据没有车牌ID
                        powerType = 1,
                        number = "",
                        emission = 5,
                        oilCost = 0,
                        weight = weight * 1000, // kg
                        load = load * 1000, // kg
                        length = length * 1000,
                        width = width * 1000,
                        height = height * 1000,
                        axleNumber = 2,
                        axleWeight = 0.0,
                        plateColor = 1,
                    )
                    this.initResult = 12
                }
            }
        }
    }

    // 加载预设数据
    fun getTruckDefaultDataModel(type: Int): NaviRoutePlanTruckDefaultDataModel {
        // Declared without values; each when branch, including else, assigns all five once, which
        // Kotlin needs for definite assignment.
        val weight: Double
        val load: Double
        val length: Double
        val width: Double
        val height: Double

        // Types 1 to 4 grow in size. Any other type, such as 0 or 5, yields all zeros, which
        // initVehicleData turns into a zero-sized truck.
        when (type) {
            1 -> {
                weight = 1.8; load = 1.0; length = 3.5; width = 2.0; height = 2.5
            }
            2 -> {
                weight = 4.5; load = 2.0; length = 6.0; width = 2.5; height = 2.5
            }
            3 -> {
                weight = 12.0; load = 8.0; length = 8.0; width = 2.55; height = 4.2
            }
            4 -> {
                weight = 13.0; load = 10.0; length = 10.0; width = 2.55; height = 4.2
            }
            else -> {
                weight = 0.0; load = 0.0; length = 0.0; width = 0.0; height = 0.0
            }
        }
        return NaviRoutePlanTruckDefaultDataModel(
            weight = weight,
            load = load,
            length = length,
            width = width,
            height = height,
        )
    }

    /**
     * Returns null when valid, otherwise a message. An empty or single-node list fails, and
     * vehicle data is not checked here.
     */
    fun check(): String? {
        if (nodes.size < 2) {
            return "nodes count < 2"
        }
        return null
    }
}
