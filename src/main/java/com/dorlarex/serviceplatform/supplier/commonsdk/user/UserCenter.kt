/*
 * Keeps the signed-in session in key-value storage, with each property reading and writing
 * StorageClient's default storage service directly rather than caching in memory. login records
 * the flag, token and account, clears any cached user id, starts a background fetch of the id and
 * broadcasts a local login intent. userId(completion) answers from storage when an id is cached
 * and otherwise asks the server. The server's answer is kept only if the token is still the one
 * the request started with. logout clears session keys on the main thread, broadcasts a local
 * logout intent and routes to the login screen.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.user

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.dorlarex.serviceplatform.supplier.commonsdk.data.LoginData
import com.dorlarex.serviceplatform.supplier.commonsdk.router.RouteCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.storage.StorageClient
import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import com.dorlarex.serviceplatform.supplier.http.HttpClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import retrofit2.http.GET

object UserCenter {

    private const val STORAGE_KEY_TOKEN = "token"
    private const val STORAGE_KEY_IS_LOGGED = "is_logged"
    private const val STORAGE_KEY_USERID = "userId"
    private const val STORAGE_KEY_USER_ACCOUNT = "user_account"
    private const val STORAGE_KEY_MAIN_URL = "main_url"

    const val LocalBroadcast_Login = "LocalBroadcast_Login"
    const val LocalBroadcast_Logout = "LocalBroadcast_Logout"

    /**
     * Retrofit interface; requestAndStoreUserId builds a new instance through HttpClient on every
     * call.
     */
    interface ApiService {
        @GET("business/provider/getExecuteUserInfo")
        suspend fun getExecuteUserInfo(): BaseResponse<ExecuteUserInfoModel?>
    }

    data class ExecuteUserInfoModel(
        val providerUser: ProviderUser?,
        val roles: List<Role>?,
    )

    data class ProviderUser(
        val userId: String?,
        val phoneNumber: String?,
    )

    data class Role(
        val gpsCollectStatus: String? = null,
        val gpsCollectTime: Int? = null,
    )

    /**
     * The setter wraps the storage write in a lambda that is invoked at once, so every assignment
     * writes through to storage immediately.
     */
    var isLogged: Boolean
        get() = StorageClient.defaultStorageService.getBoolean(STORAGE_KEY_IS_LOGGED, false)
        set(value) = {
            StorageClient.defaultStorageService.putBoolean(STORAGE_KEY_IS_LOGGED, value)
        }()

    var token: String
        get() = StorageClient.defaultStorageService.getString(STORAGE_KEY_TOKEN)
        set(value) = {
            StorageClient.defaultStorageService.putString(STORAGE_KEY_TOKEN, value)
        }()


    private var userId: String?
        get() = StorageClient.defaultStorageService.getString(STORAGE_KEY_USERID)
        set(value) = {
            StorageClient.defaultStorageService.putString(STORAGE_KEY_USERID, value)
        }()


    /**
     * Calls failure when not logged in, when the token is empty, when the request throws, when the
     * response is unsuccessful, when the id is empty, or when the token changed during the
     * request; otherwise it stores the id and calls success.
     */
    private fun requestAndStoreUserId(
        success: ((String) -> Unit)?,
        failure: (() -> Unit)?
    ) {
        if (!isLogged) {
            failure?.invoke()
            return
        }
        // Captured before the request so the result can be matched to the session it was asked
        // for: if a logout or re-login swaps the token meanwhile, the returned id belongs to the
        // old session and is dropped.
        val reqToken = token
        if (reqToken.isNullOrEmpty()) {
            failure?.invoke()
            return
        }
        val apiService = HttpClient.createApiService(ApiService::class.java)
        // Early exits above call back synchronously on the caller's thread, while results from
        // this path arrive later inside a coroutine on Dispatchers.Main.
        GlobalScope.launch(Dispatchers.Main) {
            flow {
                emit(apiService.getExecuteUserInfo())
            }.catch { failure?.invoke() }

                .collect {
                val curToken = token
                val info = it.data
                val theUserId = info?.providerUser?.userId
                // Only store the result if the session token did not change while the request was running
                if (it.isSuccess && !theUserId.isNullOrEmpty() && curToken == reqToken) {
                    userId = theUserId
                    success?.invoke(theUserId)
                    return@collect
                }
                    failure?.invoke()
            }

        }
    }

    /**
     * completion gets null when logged out or when the fetch fails; a non-empty stored id is
     * returned without any network call.
     */
    fun userId(completion: (String?) -> Unit) {
        if (!isLogged) {
            completion(null)
            return
        }
        val theUserId = userId
        if (!theUserId.isNullOrEmpty()) {
            completion(theUserId)
            return
        }
        requestAndStoreUserId(
            success = { completion(it) },
            failure = { completion(null) },
        )
    }


    var userAccount: String
        get() = StorageClient.defaultStorageService.getString(STORAGE_KEY_USER_ACCOUNT)
        set(value) = {
            StorageClient.defaultStorageService.putString(STORAGE_KEY_USER_ACCOUNT, value)
        }()


    var mainUrl: String
        get() = StorageClient.defaultStorageService.getString(STORAGE_KEY_MAIN_URL)
        set(value) = {
            StorageClient.defaultStorageService.putString(STORAGE_KEY_MAIN_URL, value)
        }()


    fun login(context: Context, loginData: LoginData, account: String) {
        isLogged = true
        token = loginData.token ?: ""
        userAccount = account
        // Cleared so userId() cannot return a previous user's cached id; token is already set, so
        // the fetch below captures the new token.
        userId = null
        requestAndStoreUserId(success = null, failure = null)
        // Sent without waiting for the user id fetch, so listeners may see the login before an id
        // is stored.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(LocalBroadcast_Login))
    }

    fun logout(context: Context) {
        // All clearing happens in a launched coroutine, so storage still holds the session when
        // logout returns.
        GlobalScope.launch(Dispatchers.Main) {
            if (!isLogged) {
                return@launch
            }
            // userAccount is not removed here and survives logout.
            StorageClient.defaultStorageService.removeValueForKey(STORAGE_KEY_TOKEN)
            StorageClient.defaultStorageService.removeValueForKey(STORAGE_KEY_MAIN_URL)
            StorageClient.defaultStorageService.removeValueForKey("navi_preferdata_selectedvehicletype")
            StorageClient.defaultStorageService.removeValueForKey("navi_preferdata_selectedtrucktype")
            RouteCenter.webService()?.clearWebData(context)
            userId = null
            // Set after the id is cleared, and requestAndStoreUserId checks this flag, so no new
            // fetch can start once it is false.
            isLogged = false
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(LocalBroadcast_Logout))
            RouteCenter.navigationToLogin(context)
        }
    }
}
