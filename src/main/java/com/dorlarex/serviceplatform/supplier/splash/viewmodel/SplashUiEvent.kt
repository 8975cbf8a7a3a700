/*
 * Sealed set of events the splash UI reacts to, from loading state and the privacy dialog to token
 * results and upgrade prompts, so a when over it can be exhaustive.
 */
package com.dorlarex.serviceplatform.supplier.splash.viewmodel

import com.dorlarex.serviceplatform.supplier.commonsdk.data.LoginData
import com.dorlarex.serviceplatform.supplier.commonsdk.privacy.PrivacyPolicyConfig
import com.dorlarex.serviceplatform.supplier.commonsdk.util.AppVersionManager

sealed class SplashUiEvent {
    object LoadSplash: SplashUiEvent()
    data class Loading(val isShow: Boolean): SplashUiEvent()
    data class ShowPrivacyDialog(val privacyConfig: PrivacyPolicyConfig): SplashUiEvent()
    data class CheckTokenSuccess(val loginData: LoginData): SplashUiEvent()
    data class CheckTokenFail(val errorCode: String, val errorMsg: String): SplashUiEvent()
    /**
     * model is nullable, so handlers must cope with an upgrade type that comes without details.
     */
    data class ShowAppUpgradeDialog(val type: AppVersionManager.VersionUpgradeType, val model: AppVersionManager.VersionUpgradeModel?): SplashUiEvent()
}
