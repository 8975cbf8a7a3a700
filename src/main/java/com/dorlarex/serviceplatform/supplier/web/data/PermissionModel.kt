/*
 * Pairs a permission string with its description; both are required.
 */
package com.dorlarex.serviceplatform.supplier.web.data

data class PermissionModel(
        val permission: String,
        val description: String
)
