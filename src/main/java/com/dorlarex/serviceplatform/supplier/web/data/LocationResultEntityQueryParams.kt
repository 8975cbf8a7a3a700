/*
 * Pairs a required order number with a required boolean flag.
 */
package com.dorlarex.serviceplatform.supplier.web.data

data class LocationResultEntityQueryParams(
        val orderNo: String,
        val isReturnLastOnly: Boolean
)
