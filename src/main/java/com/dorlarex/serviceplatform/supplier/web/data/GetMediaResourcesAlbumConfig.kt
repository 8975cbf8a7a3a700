/*
 * Pairs a list of media type strings with a maximum selection count; both are required.
 */
package com.dorlarex.serviceplatform.supplier.web.data

data class GetMediaResourcesAlbumConfig(
    val mediaTypes: ArrayList<String>,
    val maxSelectNum: Int
)
