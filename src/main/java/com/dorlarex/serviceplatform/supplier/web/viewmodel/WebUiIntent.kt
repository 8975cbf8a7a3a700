package com.dorlarex.serviceplatform.supplier.web.viewmodel

/**
 * WebView页面的用户意图
 */
sealed class WebUiIntent {
    /**
     * 检查是否有更新版本
     */
    object CheckAppUpdate : WebUiIntent()
}
