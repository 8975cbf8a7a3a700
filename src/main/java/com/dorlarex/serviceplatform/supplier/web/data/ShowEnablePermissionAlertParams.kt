/*
 * Holds one required integer type with no default.
 */
package com.dorlarex.serviceplatform.supplier.web.data

data class ShowEnablePermissionAlertParams(
        val type: Int
)
