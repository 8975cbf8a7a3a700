/*
 * Holds one route-preference choice: its label, its numeric value, and a mutable selection flag.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

data class RoutePlanPreferModel(
    val name: String,
    val value: Int,
    var isSelected: Boolean = false
)
