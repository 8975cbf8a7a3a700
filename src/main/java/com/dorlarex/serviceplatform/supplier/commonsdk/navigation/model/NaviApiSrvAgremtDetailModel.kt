/*
 * Carries the service-agreement flag that srvAgremtDetail returns, as a non-null string.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation.model

data class NaviApiSrvAgremtDetailModel(
    val vehicleSrvAgremtFlag: String
)
