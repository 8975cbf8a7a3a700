/*
 * String flags that RouteCenter.navigation matches to choose the X5 web page, the native web page
 * or the permission screen.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.router

object RouteConstants {
    const val ROUTE_FLAG_H5 = "h5" //web地址
    const val ROUTE_FLAG_PRIVACY_H5 = "privacy_h5" //内嵌web地址
    const val ROUTE_FLAG_SYSTEM_PERMISSION = "system_permission" //系统权限
}
