package com.dorlarex.serviceplatform.supplier.service.web

/**
 * WebView导航中转实体
 */
data class WebExtras(
    //需要跳转的页面的url
    var url: String? = null,
    //页面标题
    val title: String? = null
)
