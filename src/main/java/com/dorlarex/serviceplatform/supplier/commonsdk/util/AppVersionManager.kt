/*
 * Asks the backend whether the installed app version needs an upgrade, and whether this install is
 * in the grey-release tester group, then shows an update dialog. Both check methods build the
 * Retrofit service from HttpClient and wrap one request in a flow. A failed response becomes a
 * ServiceException, and the returned data is mapped to an upgrade type from forceUpdateStatus.
 * checkIsTester folds every error into none, while checkVersion reports errors through its own
 * failure callback. Callers then pass the type and model to showAppUpgradeDialog, which relays the
 * user's choice to one of two optional listeners.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.util

import androidx.fragment.app.FragmentManager
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.dialog.AppUpdateDialog
import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import com.dorlarex.serviceplatform.supplier.http.HttpClient
import com.dorlarex.serviceplatform.supplier.http.ServiceException
import com.dorlarex.serviceplatform.supplier.xxpermission.showWithAllowingStateLoss
import java.io.Serializable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.http.GET
import retrofit2.http.Query
import timber.log.Timber

object AppVersionManager {

    /**
     * Both endpoints take the app version name and a version type as query parameters, and both
     * return the same VersionUpgradeModel shape.
     */
    interface ApiService {
        /**
         * 根据版本号获取对应的版本信息
         * [versionNo] 版本号
         * [versionType] 类型 1：安卓
         */
        @GET("business/appVersion/getVersion")
        suspend fun checkVersion(@Query("versionNo") versionNo: String, @Query("versionType") versionType: String):
                BaseResponse<VersionUpgradeModel>

        /**
         * 是否属于灰度发布内测版
         * [versionNo] 版本号
         * [versionType] 类型 1：安卓
         */
        @GET("business/appGrayRelease/checkIsTester")
        suspend fun checkIsTester(@Query("versionNo") versionNo: String, @Query("versionType") versionType: String):
                BaseResponse<VersionUpgradeModel>
    }

    /**
     * Any request error, including a status other than 200, ends in callback with none and a null
     * model instead of reaching the caller.
     */
    suspend fun checkIsTester(
        callback: suspend (type: VersionUpgradeType, model: VersionUpgradeModel?) -> Unit
    ) {
        Timber.tag("renbao").d("checkIsTester")

        HttpClient.createApiService(ApiService::class.java).run {
            flow {
                // "1" is the Android value named in the interface docs.
                val response = checkIsTester(AppUtils.getAppVersionName(), "1")
                // For example, status 500 throws here, and catch turns it into none.
                if (response.status != 200)
                    throw ServiceException(response.status, response.message)
                emit(response.data)
            }.catch {
                callback.invoke(VersionUpgradeType.none, null)
            }.collect { data ->
                if (data != null) {
                    // "1" maps to forcedUpgrade and "0" maps to normalUpgrade. Any other value,
                    // such as "2" or "", maps to none, and the model is dropped.
                    if (data.forceUpdateStatus == "1") {
                        callback.invoke(VersionUpgradeType.forcedUpgrade, data)
                    } else if (data.forceUpdateStatus == "0") {
                        callback.invoke(VersionUpgradeType.normalUpgrade, data)
                    } else {
                        callback.invoke(VersionUpgradeType.none, null)
                    }
                } else {
                    callback.invoke(VersionUpgradeType.none, null)
                }
            }
        }
    }

    /**
     * An exception thrown by success itself is not handled here, because catch only covers the
     * upstream flow block.
     */
    suspend fun checkVersion(
        success: suspend (type: VersionUpgradeType, model: VersionUpgradeModel?) -> Unit,
        failure: suspend (msg: String) -> Unit
    ) {
        Timber.tag("renbao").d("checkVersion")

        HttpClient.createApiService(ApiService::class.java).run {
            flow {
                val response = checkVersion(AppUtils.getAppVersionName(), "1")
                // Unlike checkIsTester, success is decided by isSuccess, and failures reach the
                // failure callback as a readable message.
                if (response.isSuccess.not())
                    throw ServiceException(response.status, response.message)
                emit(response.data)
            }.catch { error ->
                failure.invoke(ServiceErrorUtils.getErrorMessage(error))
            }.collect { data ->
                if (data != null) {
                    if (data.forceUpdateStatus == "1") {
                        success.invoke(VersionUpgradeType.forcedUpgrade, data)
                    } else if (data.forceUpdateStatus == "0") {
                        success.invoke(VersionUpgradeType.normalUpgrade, data)
                    } else {
                        success.invoke(VersionUpgradeType.none, null)
                    }
                } else {
                    success.invoke(VersionUpgradeType.none, null)
                }
            }
        }
    }

    /**
     * The dialog's isUpgrade flag decides which listener runs. If that listener is null, only the
     * log line runs.
     */
    fun showAppUpgradeDialog(
        type: VersionUpgradeType,
        model: VersionUpgradeModel,
        supportFragmentManager: FragmentManager,
        cancelListener: (() -> Unit)?,
        upgradeClickListener: (() -> Unit)?
    ) {
        //弹窗
        val appUpdateDialog = AppUpdateDialog(type, model)
        appUpdateDialog.onUpdateListener = { isUpgrade ->
            if (isUpgrade) {
                Timber.tag("renbao").d("showAppUpgradeDialog upgrade")
                upgradeClickListener?.invoke()
            } else {
                Timber.tag("renbao").d("showAppUpgradeDialog cancel")
                cancelListener?.invoke()
            }
        }
        // The tag "AppUpdateDialog" identifies the dialog in the fragment manager.
        appUpdateDialog.showWithAllowingStateLoss(supportFragmentManager, "AppUpdateDialog")
    }

    /**
     * The check methods always pair none with a null model, so showAppUpgradeDialog, which needs a
     * non-null model, is only usable for the other two types.
     */
    enum class VersionUpgradeType {
        forcedUpgrade,
        normalUpgrade,
        none
    }

    /**
     * Every field is a non-null String. forceUpdateStatus is expected to be "0" or "1", and
     * anything else is classified as none.
     */
    data class VersionUpgradeModel(
        val remark: String,
        //内容,String,是
        val forceUpdateStatus: String,
        //是否强制升级，String,是,0：否，1：是
        val enclosureUrl: String,
        //附件下载地址,String,是
        val versionNo: String
        //版本号,String,是
    ) : Serializable
}
