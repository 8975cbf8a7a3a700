/*
 * Drives the splash screen by turning UI intents into token and app-update checks, and reports
 * each result to the view as a one-shot event. The privacy check shows a dialog built from a
 * bundled asset on first run, or goes straight to the update check once the policy is agreed. In
 * both cases it also fetches the policy config from the repository and stores it through
 * PrivacyTool. Token and update checks run in viewModelScope, while the remote policy refresh runs
 * in GlobalScope on the main dispatcher.
 */
package com.dorlarex.serviceplatform.supplier.splash.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dorlarex.serviceplatform.supplier.commonsdk.privacy.PrivacyPolicyConfig
import com.dorlarex.serviceplatform.supplier.commonsdk.privacy.PrivacyTool
import com.dorlarex.serviceplatform.supplier.commonsdk.util.AppVersionManager
import com.dorlarex.serviceplatform.supplier.commonsdk.util.AssetsUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.ServiceErrorUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast
import com.dorlarex.serviceplatform.supplier.http.ServiceException
import com.dorlarex.serviceplatform.supplier.splash.datasource.SplashRepository
import com.dorlarex.serviceplatform.supplier.splash.util.SplashStorageUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import timber.log.Timber

class SplashViewModel @Inject constructor(
    private val repository: SplashRepository,
) : ViewModel() {

    /**
     * The buffered channel keeps events sent while no collector is active, and receiveAsFlow hands
     * each event to only one collector.
     */
    private val _uiEvents = Channel<SplashUiEvent>(Channel.BUFFERED)
    val uiEvents: Flow<SplashUiEvent> = _uiEvents.receiveAsFlow()

    fun dispatch(uiIntent: SplashUiIntent) {
        when (uiIntent) {
            is SplashUiIntent.CheckToken -> checkToken(uiIntent.account)
            is SplashUiIntent.CheckAppUpdate -> checkAppUpdate()
        }
    }

    /**
     * 检查是否同意隐私政策
     */
    fun checkPrivacyPolicyAgreed() {
        // The dialog or update check is started first, and the remote policy refresh below runs in
        // both branches.
        if (!SplashStorageUtils.isPrivacyPolicyAgreed()) {
            loadLocalPrivacyConfig()
        } else {
            checkAppUpdate()
        }
        loadPolicyConfig()
    }

    private fun loadLocalPrivacyConfig() {
        viewModelScope.launch {
            val content = AssetsUtils.readAssetsFile("splash_privacy_policy.json")
            // A missing or blank asset ends the coroutine silently, so no privacy dialog is shown.
            if (content.isNullOrBlank()) return@launch

            val privacyPolicyConfig = Gson().fromJson(content, PrivacyPolicyConfig::class.java)
            if (privacyPolicyConfig != null) {
                //保存隐私文档
                PrivacyTool.savePrivacyPolicyConfig(content)
                //显示隐私弹框
                _uiEvents.send(SplashUiEvent.ShowPrivacyDialog(privacyPolicyConfig))
            }
        }
    }

    private fun loadPolicyConfig() {
        // GlobalScope is not cancelled when the ViewModel is cleared, so the refresh can finish
        // after the screen is gone.
        GlobalScope.launch(Dispatchers.Main) {
            flow {
                val response =
                    repository.getPrivacyConfig()
                emit(response)
            }.transform { response ->
                //请求失败
                if (!response.isSuccess) {
                    // A non-success response is turned into a ServiceException, so catch handles
                    // it the same way as a network error.
                    throw ServiceException(response.status, response.message)
                }
                emit(response.data)
            }.catch { err ->
                //报错了
                Timber.tag("SplashViewModel").e(err)
                showShortToast(ServiceErrorUtils.getErrorMessage(err))
                // Emitting null lets collect skip the save, which keeps whatever config was stored
                // before.
                emit(null)
            }.collect { config ->
                if (config == null) return@collect
                //保存隐私文档
                val privacyContent =Gson().toJson(config)
                PrivacyTool.savePrivacyPolicyConfig(privacyContent)
            }
        }
    }

    private fun checkAppUpdate() {
        viewModelScope.launch {
            // Both callbacks send ShowAppUpgradeDialog, so the view always gets exactly one event
            // to continue from; failure sends type none with a null model.
            AppVersionManager.checkVersion(
                success = { type, model ->
                    _uiEvents.send(SplashUiEvent.ShowAppUpgradeDialog(type, model))
                },
                failure = {
                    _uiEvents.send(
                        SplashUiEvent.ShowAppUpgradeDialog(
                            AppVersionManager.VersionUpgradeType.none,
                            null
                        )
                    )
                }
            )
        }
    }

    private fun checkToken(account: String) {
        viewModelScope.launch {
            flow {
                val response = repository.checkToken(account)
                emit(response)
            }.onStart {
                // Loading(true) is sent before the repository call starts.
                _uiEvents.send(SplashUiEvent.Loading(true))
            }.transform { response ->
                //请求失败
                if (!response.isSuccess || response.data == null) {
                    // Null data counts as failure here, so the data!! in collect only ever sees a
                    // non-null value.
                    throw ServiceException(response.status, response.message)
                }
                //更新数据UI
                emit(response.data)
            }.onCompletion {
                // onCompletion sits before catch, so it runs on both success and error, and
                // Loading(false) is sent before CheckTokenFail.
                _uiEvents.send(SplashUiEvent.Loading(false))
            }.catch { err ->
                //报错了
                val errCode = when (err) {
                    is ServiceException -> {
                        // For example, a ServiceException with code 401 gives "401", while any
                        // other throwable falls to "-1".
                        err.code.toString()
                    }
                    else -> {
                        "-1"
                    }
                }
                val errMsg = ServiceErrorUtils.getErrorMessage(err)
                showShortToast(errMsg)
                _uiEvents.send(SplashUiEvent.CheckTokenFail(errCode, errMsg))
            }.collect { data ->
                _uiEvents.send(SplashUiEvent.CheckTokenSuccess(data!!))
            }
        }
    }
}
