/*
 * Carries one location fix tied to an order number; every field is required and none is nullable.
 */
package com.dorlarex.serviceplatform.supplier.web.data

data class LocationResultEntityQueryLocationResultModel(
        val latitude: Double,
        val longitude: Double,
        val accuracy: Double,
        val orderNo: String,
        val timestamp: Long,
        val extra: String
)
