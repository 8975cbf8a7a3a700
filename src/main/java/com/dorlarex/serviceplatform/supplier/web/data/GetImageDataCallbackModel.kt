/*
 * Wraps a single image string, which is non-nullable and has no default.
 */
package com.dorlarex.serviceplatform.supplier.web.data

data class GetImageDataCallbackModel(
    val image: String
)
