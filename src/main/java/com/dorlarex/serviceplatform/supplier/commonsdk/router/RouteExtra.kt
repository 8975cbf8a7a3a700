package com.dorlarex.serviceplatform.supplier.commonsdk.router

//动态跳转
data class RouteExtra(val url: String, val title: String? = null)
