/*
 * Route request: flag picks the target in RouteCenter.navigation, and extra may be null.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.router

data class RouteData(
    val flag: String,
    val extra: RouteExtra?
)
