/*
 * Starts the app's third-party SDKs in two stages. applicationInit runs from Application.onCreate:
 * it stores the app, sets up logging, activity tracking, storage, HTTP, the WebView data directory
 * and the vibrator, and pre-initialises Umeng. initThirdSDK runs later and completes Umeng, X5
 * WebView, JPush, navigation and sensors setup. It reads the application field, so applicationInit
 * must run first.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.text.TextUtils
import android.webkit.WebView
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.dorlarex.serviceplatform.supplier.commonsdk.debug.DebugTimberTree
import com.dorlarex.serviceplatform.supplier.commonsdk.http.HeaderInterceptor
import com.dorlarex.serviceplatform.supplier.commonsdk.jpush.JpushIntegration
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.NaviManager
import com.dorlarex.serviceplatform.supplier.commonsdk.router.RouteCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.sensors.RenbaoSensorsManager
import com.dorlarex.serviceplatform.supplier.commonsdk.storage.StorageClient
import com.dorlarex.serviceplatform.supplier.commonsdk.umeng.RenbaoUmengService
import com.dorlarex.serviceplatform.supplier.commonsdk.util.AppUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.CommonStorageUtils
import com.dorlarex.serviceplatform.supplier.http.HttpClient
import com.dorlarex.serviceplatform.supplier.service.web.WebService
import timber.log.Timber

/*
 * 第三方SDKInit入口，Application初始化时调用preInitSdk
 */
object CommonSDK {

    /**
     * All three are assigned only in applicationInit, and reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mVibrator: Vibrator
    lateinit var application: Application
    lateinit var jpushIntegration: JpushIntegration

    /**
     * 第三方SDK预Init,需放入ApplicationonCreate中
     */
    fun applicationInit(app: Application) {
        application = app
        // Dev builds log through DebugTimberTree, which also keeps the logs for the debug pages.
        if (AppUtils.isDev()) {
            Timber.plant(DebugTimberTree())
        }
        // Registered before any activity starts, so the foreground counter sees every start and
        // stop.
        application.registerActivityLifecycleCallbacks(MyActivityLifecycleCallbacks())
        StorageClient.init(app)

        val headerInterceptor = HeaderInterceptor();
        HttpClient.init(app, false, headerInterceptor)
        CommonStorageUtils.refreshH5Timestamp()
        // Must run before this process creates any WebView, because Android only accepts a
        // data-directory suffix before WebView is first initialised.
        handleMultiProcessWebView(application)

        //获取振动器
        mVibrator = application.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        jpushIntegration = JpushIntegration(application.applicationContext)

        RenbaoUmengService.preInitSdk(application, false)
    }

    fun initThirdSDK() {
        Timber.tag("ygb").d("initThirdSDK")
        //初始化友盟
        RenbaoUmengService.initSdk(application)
        // When no web service is routed, X5 setup is skipped rather than failing.
        val service: WebService? = RouteCenter.webService()
        service?.initX5WebView(application)
        //极光推送SDKInit
        initJPush()

        //导航SDKInit
        NaviManager.initSdk();

        // 埋点SDKInit
        RenbaoSensorsManager.initSdk(application);
    }


    private fun initJPush() {
        JPushInterface.setDebugMode(false)
        // Collection authorisation is granted before JPushInterface.init, and this order is kept.
        JCollectionAuth.setAuth(application.applicationContext, true);
        JPushInterface.init(application.applicationContext);
    }

    /**
     * 解决多进程问题
     */
    private fun handleMultiProcessWebView(context: Context) {
        // Application.getProcessName exists only from API 28, so older devices keep the default
        // WebView directory.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }
        try {
            val processName = Application.getProcessName()
            // Only secondary processes get a suffix. A process named "<package>:push" uses that
            // full name, and an empty name falls back to the package name.
            if (!TextUtils.equals(context.packageName, processName)) { //判断不等于默认进程名称
                WebView.setDataDirectorySuffix(
                    if (TextUtils.isEmpty(processName)) context.packageName else processName
                )
            }
        } catch (e: Exception) {
            // A failure here is only logged, and startup continues with the default directory.
            e.printStackTrace()
        }
    }

}
