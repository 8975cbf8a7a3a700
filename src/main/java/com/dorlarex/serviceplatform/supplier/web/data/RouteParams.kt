/*
 * Holds a required integer page id and an optional parameters string that defaults to null.
 */
package com.dorlarex.serviceplatform.supplier.web.data

data class RouteParams(

        val pageId: Int,

        val parameters: String? = null

)
