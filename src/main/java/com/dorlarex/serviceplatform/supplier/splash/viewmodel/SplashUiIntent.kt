/*
 * Sealed set of actions the splash UI can request.
 */
package com.dorlarex.serviceplatform.supplier.splash.viewmodel

sealed class SplashUiIntent {
    data class CheckToken(val account: String): SplashUiIntent()
    object CheckAppUpdate: SplashUiIntent()
}
