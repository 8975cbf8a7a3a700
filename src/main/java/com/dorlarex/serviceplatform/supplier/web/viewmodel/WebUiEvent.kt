package com.dorlarex.serviceplatform.supplier.web.viewmodel

import com.dorlarex.serviceplatform.supplier.commonsdk.privacy.ProtocolContent
import com.dorlarex.serviceplatform.supplier.commonsdk.util.AppVersionManager

/**
 * WebView页面的UI事件
 */
sealed class WebUiEvent {
    /**
     * 隐私协议内容
     */
    data class GetProtocolSuccess(val protocol: ProtocolContent) : WebUiEvent()

    /**
     * 是否显示加载中
     */
    data class Loading(val isShow: Boolean) : WebUiEvent()

    /**
     * 显示版本升级弹窗
     */
    data class ShowAppUpgradeDialog(val type: AppVersionManager.VersionUpgradeType, val model: AppVersionManager.VersionUpgradeModel?): WebUiEvent()
}
