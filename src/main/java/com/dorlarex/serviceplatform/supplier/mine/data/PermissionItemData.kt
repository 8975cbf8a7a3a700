package com.dorlarex.serviceplatform.supplier.mine.data

/**
 * One row of the permission manager: what the permission is for, the Android permissions behind it
 * and whether they are all granted (refreshed on every resume).
 */
data class PermissionItemData(
    val name: String,
    val desc: String,
    val permissions: List<String>,
    var granted: Boolean = false
)
