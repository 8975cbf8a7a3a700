/*
 * Runs the app's launch sequence as a chain driven by SplashViewModel events. onCreate asks the
 * view model to check privacy consent, agreeing in the privacy dialog dispatches an update check,
 * and the upgrade event leads to loadSplash. loadSplash either routes to login or dispatches a
 * token check, and the outcome of that check opens the home page or login, or logs the user out.
 * The activity reacts only through the uiEvents collector started in listenUiEvents. Notification
 * URLs arriving in launch or new intents are cached for JpushIntegration and copied into ElkLog.
 */
package com.dorlarex.serviceplatform.supplier.splash.ui

import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.WindowManager

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.dorlarex.serviceplatform.supplier.commonsdk.CommonSDK
import com.dorlarex.serviceplatform.supplier.commonsdk.data.LoginData
import com.dorlarex.serviceplatform.supplier.commonsdk.elk.ElkLog
import com.dorlarex.serviceplatform.supplier.commonsdk.jpush.JpushIntegration
import com.dorlarex.serviceplatform.supplier.commonsdk.privacy.PrivacyPolicyConfig
import com.dorlarex.serviceplatform.supplier.commonsdk.router.RouteCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.base.BaseActivity
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.dialog.LoadingDialog
import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.util.AppCacheUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.AppUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.AppVersionManager
import com.dorlarex.serviceplatform.supplier.splash.databinding.SplashActivityBinding
import com.dorlarex.serviceplatform.supplier.splash.ui.dialog.PrivacyDialog
import com.dorlarex.serviceplatform.supplier.splash.util.SplashStorageUtils
import com.dorlarex.serviceplatform.supplier.splash.viewmodel.SplashUiEvent
import com.dorlarex.serviceplatform.supplier.splash.viewmodel.SplashUiIntent
import com.dorlarex.serviceplatform.supplier.splash.viewmodel.SplashViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.net.URLEncoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    private lateinit var binding: SplashActivityBinding
    private val viewModel: SplashViewModel by viewModels()
    /**
     * Created lazily on the first Loading event, so a launch that never shows loading builds no
     * dialog.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 任务栈中只要存在非当前Activity，都将其关闭
        for (activity in BaseActivity.activityStack) {
            activity.finish()
        }
        super.onCreate(savedInstanceState)
        // 如果已经同意隐私政策，进行第三方SDK的初始化。
        if (SplashStorageUtils.isPrivacyPolicyAgreed()) {
            CommonSDK.initThirdSDK()
            // The registration ID upload runs only on this already-agreed path; a fresh agreement
            // in showPrivacyPolicyDialog only calls initThirdSDK.
            JpushIntegration.uploadRegistrationID()
        }
        // Runs before any routing, so a notification URL is cached even when a later step finishes
        // the activity.
        handleIntent(intent, false)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        binding = SplashActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Started before checkPrivacyPolicyAgreed below, so the collector is in place before the
        // first check is dispatched.
        listenUiEvents()
        // 检查隐私协议
        viewModel.checkPrivacyPolicyAgreed()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() returning the newest intent, since Android otherwise keeps
        // returning the one that launched the activity.
        setIntent(intent)
        handleIntent(intent, true)
    }

    private fun handleIntent(intent: Intent?, isNewIntent: Boolean) {
        val url = intent?.getStringExtra("url")
        // Only a non-blank "url" extra triggers any work. A null intent or a missing extra leaves
        // the cached URL and the log content untouched. ElkLog gets the extras text and the data
        // URI text joined by a newline, each empty when absent.
        if (!url.isNullOrBlank()){
            JpushIntegration.setCachedRemoteNotificationUrl(url)
            val message = intent?.extras?.toString().orEmpty()
            val message2 = intent?.data?.toString().orEmpty()
            ElkLog.notificationBarMessageContent = "$message\n$message2"
        }
    }

    private fun listenUiEvents(){
        // Because the collector lives in lifecycleScope, it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            viewModel.uiEvents.collect {
                when(it){
                    is SplashUiEvent.Loading -> {
                        if (it.isShow) {
                            loadingDialog.showLoading()
                        } else {
                            loadingDialog.hideLoading()
                        }
                    }
                    is SplashUiEvent.ShowPrivacyDialog -> showPrivacyPolicyDialog(it.privacyConfig)
                    is SplashUiEvent.ShowAppUpgradeDialog -> showAppUpgradeDialog(it.type,it.model)
                    is SplashUiEvent.LoadSplash -> loadSplash()
                    is SplashUiEvent.CheckTokenSuccess -> checkTokenSuccess(it.loginData)
                    is SplashUiEvent.CheckTokenFail -> {
                        // Only an error code of exactly "401" goes through UserCenter.logout; any
                        // other value goes to the login screen, and the splash finishes either
                        // way.
                        if ("401" == it.errorCode) {
                            UserCenter.logout(this@SplashActivity)
                        } else {
                            RouteCenter.navigationToLogin(this@SplashActivity)
                        }
                        finish()
                    }
                }
            }
        }
    }

    private fun showPrivacyPolicyDialog(privacyConfig: PrivacyPolicyConfig) {
        val privacyDialog = PrivacyDialog(this, privacyPolicyConfig = privacyConfig).apply {
            // Agreeing moves on to the update check. Declining finishes the activity and ends the
            // app's own process.
            onAgreementListener = { agree ->
                if (agree) {
                    viewModel.dispatch(SplashUiIntent.CheckAppUpdate)
                    CommonSDK.initThirdSDK()
                } else {
                    finish()
                    Process.killProcess(Process.myPid())
                }
            }
        }
        privacyDialog.show()
    }

    private fun showAppUpgradeDialog(type: AppVersionManager.VersionUpgradeType,model: AppVersionManager.VersionUpgradeModel?) {
        // When no upgrade is needed, or the model is missing, the dialog is skipped and the launch
        // continues straight to loadSplash.
        if (type == AppVersionManager.VersionUpgradeType.none || model == null) {
            loadSplash()
            return
        }
        // loadSplash is the first callback, so the launch continues only when AppVersionManager
        // invokes it; the second callback does nothing.
        AppVersionManager.showAppUpgradeDialog(type,
            model,
            supportFragmentManager,
            { loadSplash() },
            {})
    }

    private fun loadSplash(){
        // 判断版本号，有变化重新登录
        val curVersion = AppUtils.getAppVersionName()
        val lastVersion = SplashStorageUtils.getLastVersion()
        // For example, with "1.2.0" stored and "1.3.0" running, "1.3.0" is stored, the cache is
        // cleared and the user must sign in again; the next launch matches and goes to the token
        // check.
        if (lastVersion != curVersion) {
            SplashStorageUtils.setLastVersion(curVersion)
            // 清空应用缓存
            GlobalScope.launch(Dispatchers.IO) {
                AppCacheUtils.clearAppCache()
            }
            // A logged-in user is logged out through UserCenter, and this branch does not finish
            // the splash itself. A logged-out user is sent to login and the splash finishes.
            if (UserCenter.isLogged) {
                UserCenter.logout(this@SplashActivity)
            } else {
                RouteCenter.navigationToLogin(this@SplashActivity)
                finish()
            }
        } else {
            // 跳转到主页
            val account = UserCenter.userAccount
            // The token check needs both the logged-in flag and a non-null account; otherwise the
            // user goes to login.
            if (UserCenter.isLogged && account != null) {
                viewModel.dispatch(SplashUiIntent.CheckToken(account))
            } else {
                RouteCenter.navigationToLogin(this@SplashActivity)
                finish()
            }
        }
    }

    private fun checkTokenSuccess(loginData: LoginData) {
        // Users flagged to update their password are routed to login with true instead of the home
        // page.
        if (!loginData.isNeedUpdatePwd) {
            // 存储登录信息
            UserCenter.token = loginData.token.orEmpty()
            // The token is URL-encoded, then joined with "&" if the URL already has a query and
            // with "?" if not, so "page?a=1" becomes "page?a=1&token=abc" and "page" becomes
            // "page?token=abc".
            val encode = URLEncoder.encode(loginData.token.orEmpty(), "UTF-8")
            val isParameter = loginData.url.contains("?")
            var appendUrl = loginData.url
            appendUrl = if (isParameter) "$appendUrl&token=$encode" else "$appendUrl?token=$encode"
            // 已登录
            UserCenter.isLogged = true
            // 添加页面Level参数
            val pageLevel = 1
            // Appending with "&" works because the step above always leaves a "?" in the URL, so
            // "page" ends as "page?token=abc&pageLevel=1".
            var mainUrl = "$appendUrl&pageLevel=$pageLevel"
            Timber.tag("LoginFragment").d("mainUrl: ${mainUrl}")
            UserCenter.mainUrl = mainUrl
            RouteCenter.navigationToHomePage(this, mainUrl)
        } else {
            RouteCenter.navigationToLogin(this, true)
        }
        // Runs on both branches, removing the splash from the back stack whichever screen opens.
        finish()
    }

}
