/*
 * Exposes native phone features to the web page running in an X5WebView, where each
 * @JavascriptInterface method takes a data string and a callbackId from the page's bridge. Most
 * handlers parse the data with Gson, do the work, then answer through webView.sendResponse with a
 * success or error payload tagged with the same callbackId. Handlers that touch views, activities
 * or dialogs post their work through switchToMainThread, which runs on the hosting fragment's
 * lifecycleScope. If the web view has no fragment, that work never runs and the page gets no
 * reply. Slow jobs such as cache sizing and location storage go to Dispatchers.IO or to task and
 * action objects that receive this interface and the callbackId, and those objects send the reply
 * themselves.
 */
package com.dorlarex.serviceplatform.supplier.web.jsbridge

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.webkit.JavascriptInterface
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.OnBridgeCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorlarex.serviceplatform.supplier.commonsdk.CommonSDK
import com.dorlarex.serviceplatform.supplier.commonsdk.download.DownloadFileClient
import com.dorlarex.serviceplatform.supplier.commonsdk.jpush.JpushIntegration
import com.dorlarex.serviceplatform.supplier.commonsdk.location.ContinuousLocationManager
import com.dorlarex.serviceplatform.supplier.commonsdk.location.LocationInfoTimerUpload
import com.dorlarex.serviceplatform.supplier.commonsdk.permission.PermissionClient
import com.dorlarex.serviceplatform.supplier.commonsdk.router.RouteCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.router.RouteData
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.dialog.NoticeDialog1
import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.util.AppCacheUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.AppUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.AutoStartAppUtil
import com.dorlarex.serviceplatform.supplier.commonsdk.util.KeepAliveUtil
import com.dorlarex.serviceplatform.supplier.commonsdk.util.MetaDataUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.StatusBarUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast
import com.dorlarex.serviceplatform.supplier.commonsdk.webnmmanager.WebNotificationMessageManager
import com.dorlarex.serviceplatform.supplier.permission.Permission
import com.dorlarex.serviceplatform.supplier.permission.facade.OnRequestPermissionListener
import com.dorlarex.serviceplatform.supplier.web.data.AddImageToPhotosAlbumParams
import com.dorlarex.serviceplatform.supplier.web.data.CallPhoneParams
import com.dorlarex.serviceplatform.supplier.web.data.DownloadParams
import com.dorlarex.serviceplatform.supplier.web.data.GetImageDataParams
import com.dorlarex.serviceplatform.supplier.web.data.GetMediaResourcesParams
import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackErrorData
import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackSuccessData
import com.dorlarex.serviceplatform.supplier.web.data.KeepAliveInBackgroundParams
import com.dorlarex.serviceplatform.supplier.web.data.LoadRoleSwitchingParams
import com.dorlarex.serviceplatform.supplier.web.data.LocationResultEntityQueryLocationResultModel
import com.dorlarex.serviceplatform.supplier.web.data.LocationResultEntityQueryParams
import com.dorlarex.serviceplatform.supplier.web.data.PermissionModel
import com.dorlarex.serviceplatform.supplier.web.data.PlayMp3Params
import com.dorlarex.serviceplatform.supplier.web.data.RegisterNotificationMessagesParams
import com.dorlarex.serviceplatform.supplier.web.data.RouteParams
import com.dorlarex.serviceplatform.supplier.web.data.ShowEnablePermissionAlertParams
import com.dorlarex.serviceplatform.supplier.web.data.StartLoctionServiceParams
import com.dorlarex.serviceplatform.supplier.web.data.StatusBarParams
import com.dorlarex.serviceplatform.supplier.web.data.addressToLocationParams
import com.dorlarex.serviceplatform.supplier.web.ui.activity.X5WebActivity
import com.dorlarex.serviceplatform.supplier.web.util.H5BridgeHandler
import com.dorlarex.serviceplatform.supplier.web.webview.X5WebView
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Bridge object that is handed to BridgeWebView. The callbacks map goes to the library base class
 * unchanged. Every handler reaches its Android context only through webView.fragment, so all of
 * them depend on the web view being attached to a fragment.
 */
class WebJavascriptInterface constructor(callbacks: Map<String, OnBridgeCallback>, val webView: X5WebView) :
    BridgeWebView.BaseJavascriptInterface(callbacks) {
    /**
     * No-op result callback, so any result delivered to resultLauncher is dropped.
     */
    private var callBack: ActivityResultCallback<ActivityResult> = ActivityResultCallback { }
    /**
     * Stays null when the web view has no fragment or the fragment has no activity at construction
     * time.
     */
    var resultLauncher: ActivityResultLauncher<Intent>? = null


    /**
     * The Activity Result API only accepts a registration before the activity reaches STARTED.
     * This interface therefore has to be built while the host activity is still being created.
     */
    init {
        // 注册一个Activity回调
        resultLauncher = webView.fragment?.activity?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            callBack
        )
    }

    /**
     * Override of the base bridge entry point. It only logs the payload and always returns the
     * same fixed text, whatever data it gets.
     */
    override fun send(data: String): String {
        Timber.tag("Web-Monitor-JS").d("send data: $data")
        return "it is default response"
    }

    /**
     * 获取登录的token
     */
    @JavascriptInterface
    fun getToken(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("getToken data: $data")
        // TokenHandler is passed where a () -> Unit is expected, so it runs on the main thread
        // with the callbackId it needs to answer the page.
        switchToMainThread(TokenHandler(callbackId, this))
    }

    /**
     * 页面导航
     */
    @JavascriptInterface
    fun navigation(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("navigation data: $data")
        // A JavaScript undefined argument reaches this method as the literal text "undefined", so
        // it is treated as a missing argument. Here it only raises a toast and sends no reply.
        if (data == "undefined") {
            showShortToast("导航参数为空")
            return
        }
        // The JSON is parsed on the calling thread before the hop to the main thread. Only the
        // routing step itself is posted.
        val routeData = Gson().fromJson(data, RouteData::class.java)
        // Routing needs a Context, so it is skipped when the fragment has none. The page is never
        // sent a reply.
        switchToMainThread {
            webView.fragment?.context?.let { RouteCenter.navigation(it, routeData) }
        }
    }

    /**
     * 关闭窗口
     */
    @JavascriptInterface
    fun closeWindow(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("closeWindow data: $data")
        // Finishes the whole hosting activity, not just the fragment. No response is sent, since
        // the page goes away.
        switchToMainThread { webView.fragment?.activity?.finish() }
    }

    /**
     * 跳转地图,选择位置信息
     */
    @JavascriptInterface
    fun getLocationByMap(data: String, callbackId: String) {
        // Not posted through switchToMainThread, so it runs on the calling thread. It only acts
        // when the host activity is an X5WebActivity. The callbackId is handed over and no
        // response is sent from here.
        Timber.tag("Web-Monitor-JS").d("getLocationByMap data: $data")
        Log.d("123456789", "建立连接了")
        (webView.fragment?.activity as? X5WebActivity)?.skipMapActivity(callbackId)
    }

    /**
     * 跳转重置密码界面
     */
    @JavascriptInterface
    fun forgetPassword(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("forgetPassword data: $data")
        Log.d("123456789", "建立连接了")
        // Like getLocationByMap, this starts the activity directly from the calling thread and
        // sends no reply to the page.
        webView.fragment?.activity?.let {
            var intent=Intent()
            // Implicit intent: it opens whichever activity declares this action in its intent
            // filter, not a named class.
            intent.setAction("android.intent.action.reset");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("account", ("10000000000"))
            // The raw JSON from the page is forwarded unparsed under "data", next to a fixed
            // account value and isReset set to true.
            intent.putExtra("data", (data))
            intent.putExtra("isReset", true)
            it.startActivity(
                intent
            )
        }

    }

    /**
     * 地址转换为坐标
     */
    @JavascriptInterface
    fun addressConvertLocation(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("addressConvertLocation data: $data")
        // A missing argument only produces a toast. No error is sent back, so the page's callback
        // is never called.
        if (data == "undefined") {
            showShortToast("城市或地址不能为空")
            return
        }
        // Gson returns null for empty input, so an empty data string ends the call with no toast
        // and no reply.
        val params = Gson().fromJson(data, addressToLocationParams::class.java) ?: return
        // The conversion runs on the main thread, and the action object receives the callbackId so
        // it can answer the page itself.
        switchToMainThread(AddressConvertLocationAction(params, this, callbackId))
    }

    /**
     * 页面唤起打电话
     */
    @JavascriptInterface
    fun callPhone(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("callPhone data: $data")
        if (data == "undefined") {
            showShortToast("电话号码为空")
            return
        }
        // An empty string parses to null and is silently ignored, like the other `?: return`
        // parses in this class.
        val params = Gson().fromJson(data, CallPhoneParams::class.java) ?: return
        switchToMainThread {
            // When sceneDesc is null, a fixed default explanation of the dial request is shown in
            // the permission prompt. The listener gets the parsed params but not the callbackId,
            // so no answer goes back to the page.
            webView.fragment?.requireActivity()?.let { activity ->
                PermissionClient.permissionService().grantCallPhonePermission(
                    activity,
                    params.sceneDesc
                        ?: "唤起系统拨号界面，用于直接拨打客户电话",
                    CallPhonePermissionListener(params, activity)
                )
            }
        }
    }

    /**
     * 下载文件
     */
    @JavascriptInterface
    fun download(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("download data: $data")
        // Unlike the other early-undefined checks, this one both shows a toast and sends an error
        // response.
        if (data == "undefined") {
            showShortToast("下载数据为空")
            Timber.tag("Web-Monitor-JS").d("download fail callbackId:$callbackId error: 下载数据为空")
            webView.sendResponse(JsBridgeCallBackErrorData("下载数据为空"), callbackId)
            return
        }
        // If data is empty, Gson returns null and the method returns here with no reply at all.
        val params = Gson().fromJson(data, DownloadParams::class.java) ?: return
        switchToMainThread {
            webView.fragment?.context?.let {
                // A new DownloadFileClient is created for each call. Progress and completion reach
                // the page through WebDownloadListener, which holds the callbackId.
                DownloadFileClient().startDownload(
                    it,
                    params.name, params.url, WebDownloadListener(callbackId, this)
                )
            }
        }
    }

    /**
     * 检查应用更新
     */
    @JavascriptInterface
    fun checkAppUpdate(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("checkAppUpdate data: $data")
        // The work is delegated to the fragment, and no response is sent to the page.
        switchToMainThread { webView.fragment?.checkAppUpdate() }
    }

    /**
     * 同步方法
     * 获取设备信息
     */
    @JavascriptInterface
    fun getDeviceInfo(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("getDeviceInfo data: $data")
        // Answers straight from the calling thread with no hop to the main thread.
        // AppUtils.getDeviceInfo() is called once for the log line and again for the response.
        Timber.tag("Web-Monitor-JS")
            .d("getDeviceInfo success callbackId:$callbackId data: ${AppUtils.getDeviceInfo()}")
        webView.sendResponse(
            JsBridgeCallBackSuccessData(
                AppUtils.getDeviceInfo()
            ), callbackId
        )
    }

    /**
     * 获取缓存大小
     */
    @JavascriptInterface
    fun getAppCacheSize(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("getAppCacheSize data: $data")
        // The loading indicator and the IO work are two separate launches. Both are skipped if the
        // fragment is null, and then no result ever reaches the page.
        switchToMainThread { webView.fragment?.showLoading() }
        // The cache is sized on Dispatchers.IO inside the fragment's lifecycleScope, so destroying
        // the fragment cancels it.
        webView.fragment?.lifecycleScope?.launch(Dispatchers.IO) {
            val appCacheSize = AppCacheUtils.getAppCacheSize()
            // Goes back to the main thread with the computed size. AppCacheSizeResult holds the
            // callbackId and sends the reply.
            switchToMainThread(AppCacheSizeResult(this@WebJavascriptInterface, callbackId, appCacheSize));
        }

    }

    /**
     * 清除缓存
     */
    @JavascriptInterface
    fun clearAppCache(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("clearAppCache data: $data")
        // Runs the clearing task on IO with no callbackId, so the page gets no reply from this
        // call.
        webView.fragment?.lifecycleScope?.launch(Dispatchers.IO) {
            ClearAppCacheTask().run();
        }
    }

    /**
     * 退出登录
     */
    @JavascriptInterface
    fun logout(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("logout data: $data")
        switchToMainThread {
            webView.fragment?.context?.let {
                // Logout only happens after the user confirms in the notice dialog. LogoutAction
                // runs from the positive button with this interface and the context.
                NoticeDialog1(it)
                    .setOnPositiveClickListener(
                        LogoutAction(this, it)
                    )
                    .build()
                    .show()
            }
        }
    }

    /**
     * 静默退出登录
     */
    @JavascriptInterface
    fun quickLogout(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("quickLogout data: $data")
        switchToMainThread {
            webView.fragment?.context?.let {
                // Already on the main thread, yet it launches one more Main coroutine in the
                // fragment's scope so execute() runs inside a coroutine. No confirmation dialog is
                // shown.
                webView.fragment?.lifecycleScope?.launch(Dispatchers.Main) {
                    QuickLogoutAction(it, this@WebJavascriptInterface).execute();
                }
            }
        }
    }


    /**
     * 获取状态栏高度
     */
    @JavascriptInterface
    fun getStatusBarHeight(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("getStatusBatHeight data: $data")
        Timber.tag("Web-Monitor-JS")
            .d("getStatusBatHeight success callbackId:$callbackId data: ${StatusBarUtils.getStatusBarHeight()}")
        // Synchronous like getDeviceInfo. The height is read twice, once for the log and once for
        // the reply, and nothing goes through the main thread.
        webView.sendResponse(
            JsBridgeCallBackSuccessData(
                StatusBarUtils.getStatusBarHeight()
            ), callbackId
        )
    }

    /**
     * 设置状态栏主题
     */
    @JavascriptInterface
    fun setStatusBar(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("setStatusBar data: $data")
        if (data == "undefined") {
            showShortToast("状态栏数据为空")
            return
        }
        val params = Gson().fromJson(
            data,
            StatusBarParams::class.java
        ) ?: return
        switchToMainThread {
            (webView.fragment?.activity as X5WebActivity?)?.let {
                // The immersive mode is set first. The background color is only applied when the
                // page is not immersive, because an immersive bar draws over page content.
                it.setImmersiveStatusBar(params.isImmersive())
                if (!params.isImmersive()) {
                    it.setStatusBarColor(params.bgColor)
                }
            }
            // The dark or light icon theme is applied even when the host is not an X5WebActivity,
            // since it only needs a possibly-null activity.
            StatusBarUtils.setStatusBarDarkTheme(
                webView.fragment?.activity,
                params.isDarkTheme()
            )
        }
    }

    /**
     * 权限批量申请
     */
    @JavascriptInterface
    fun requestPermissions(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("requestPermissions data: $data")
        // A TypeToken keeps the generic list type, so Gson builds PermissionModel items instead of
        // plain maps.
        val listType = object : TypeToken<ArrayList<PermissionModel>?>() {}.type
        // Any parse exception, and a null result from empty input, both lead to the same "数据转化失败"
        // error reply and an early return.
        val result: ArrayList<PermissionModel> = try {
            Gson().fromJson<ArrayList<PermissionModel>?>(data, listType)
        } catch (e: Exception) {
            null
        } ?: run {
            webView.sendResponse(JsBridgeCallBackErrorData("数据转化失败"), callbackId)
            return
        }
        // Each entry is mapped to a Permission by its type and description. Entries the service
        // cannot map come back null and are dropped. For example, three entries with one unknown
        // type leave two Permissions.
        val permissionList = ArrayList<Permission>()
        result.forEach {
            val p = PermissionClient.permissionService().combinePermissionByType(
                it.permission,
                it.description
            )
            if (p != null)
                permissionList.add(p)
        }

        // Success replies with a null payload. failCallback is only used when there is no activity
        // to request from.
        val successCallback = {
            webView.sendResponse(JsBridgeCallBackSuccessData(null), callbackId)
        }
        val failCallback = {
            webView.sendResponse(JsBridgeCallBackErrorData("权限申请失败"), callbackId)
        }
        // This runs on the calling thread with no main-thread hop. If the activity is missing, the
        // elvis calls failCallback so the page still gets an answer.
        webView.fragment?.activity?.let {
            PermissionClient.permissionService()
                .grantPermissions(it, permissionList, object : OnRequestPermissionListener {
                    override fun onGranted() {
                        successCallback()
                    }

                    // A denial reports a single error message. The list of denied permissions is
                    // not passed back to the page.
                    override fun onDenied(permissions: MutableList<Permission>) {
                        webView.sendResponse(JsBridgeCallBackErrorData("权限申请被拒绝"), callbackId)
                    }

                })
        } ?: failCallback()
    }

    @JavascriptInterface
    fun getLocation(data: String, callbackId: String) {
        // Not logged here. GetLocationAction receives the raw data string and the callbackId and
        // does the parsing and replying.
        switchToMainThread(GetLocationAction(data, this, callbackId));
    }

    /**
     * 注册页面关闭功能
     */
    @JavascriptInterface
    fun registered(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("registered data: $data")
        switchToMainThread {
            // Does the same thing as closeWindow: it finishes the host activity and sends no
            // response.
            webView.fragment?.activity?.finish()
        }
    }

    /**
     * 设备手机响铃
     */
    @JavascriptInterface
    fun ringer(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("ringer data: $data")
        switchToMainThread {
            val context: FragmentActivity? = webView.fragment?.activity
            if (context != null) {
                // Any failure while playing is printed and swallowed, including a null ringtone
                // from RingtoneManager. The page is not told about it.
                try {
                    // Plays the device's default notification sound once, using the application
                    // context.
                    val ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    val rt = RingtoneManager.getRingtone(
                        context.getApplicationContext(),
                        ringtoneUri
                    )
                    rt.play()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 设备震动
     */
    @JavascriptInterface
    fun vibrator(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("vibrator data: $data")
        switchToMainThread {
            val context: FragmentActivity? = webView.fragment?.activity
            if (context != null) {
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build()
                // 震动的持续时间，单位是毫秒
                val timings: Long = 500
                // 振幅，系统默认振幅
                val amplitude = VibrationEffect.DEFAULT_AMPLITUDE
                // Devices without a vibrator are skipped silently. In every case the page gets no
                // response.
                if (vibrator.hasVibrator()) {
                    // VibrationEffect exists from API 26 on. There the vibration is a 500 ms
                    // one-shot at the system default amplitude with alarm audio attributes.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(
                            VibrationEffect.createOneShot(
                                timings,
                                amplitude
                            ), audioAttributes
                        )
                    } else {
                        // On older versions the same 500 ms duration is passed through the
                        // long-based vibrate overload.
                        vibrator.vibrate(timings, audioAttributes)
                    }
                }
            }
        }
    }

    /**
     * 扫描二维码
     */
    @JavascriptInterface
    fun scanAction(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("scanAction data: $data")
        switchToMainThread {
            val context: FragmentActivity? = webView.fragment?.activity
            if (context != null) {
                // The scan only starts after camera permission is granted.
                // ScanActionPermissionListener carries the raw data and callbackId and handles the
                // answer.
                PermissionClient.permissionService()
                    .grantCameraPermission(
                        context,
                        "请开启相机权限",
                        ScanActionPermissionListener(this, data, callbackId)
                    )
            }
        }
    }

    /**
     * 加载切换角色页面
     */
    @JavascriptInterface
    fun loadRoleSwitching(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("loadRoleSwitching data: $data")
        if (data == "undefined") {
            showShortToast("loadRoleSwitching数据为空")
            return
        }
        val params = Gson().fromJson(data, LoadRoleSwitchingParams::class.java) ?: return
        switchToMainThread {
            // A page that is not logged in gets an "未登录" error. A logged-in page gets no response
            // on success, only a log line, because the page is replaced.
            if (UserCenter.isLogged) {
                val token = UserCenter.token
                // A null token becomes an empty string. URL encoding keeps characters such as '+'
                // or '&' from breaking the query, so "a+b" becomes "a%2Bb".
                var encodeToken = URLEncoder.encode(token ?: "","UTF-8")
                // The base comes from the manifest meta-data key BASE_API_URL, followed by the app
                // path and a hash route. The query is added after the '#'.
                var url= MetaDataUtils.getValue(webView.context,"BASE_API_URL")+"supplier/index.html"+
                        "#/nobackroleswitching"
                // The separator is chosen by whether '?' already appears anywhere in the URL,
                // including the base. Usually that gives "?token=...".
                url += if (url.contains("?"))
                    "&token=${encodeToken}"
                else
                    "?token=${encodeToken}"

                // roleId is only added when it is not blank. With base "B/", token "a+b" and
                // roleId "7", the URL is
                // "B/supplier/index.html#/nobackroleswitching?token=a%2Bb&roleId=7&pageSource=nobackroleswitching".
                url += if (params.roleId.isNullOrBlank())
                    ""
                else
                    "&roleId=${params.roleId}"

                url += "&pageSource=nobackroleswitching";

                // Loads the new URL into the same fragment, which replaces the current page.
                webView.fragment?.loadUrl(url)
                Timber.tag("Web-Monitor-JS").d("loadRoleSwitching success callbackId:$callbackId")
            } else
                webView.sendResponse(JsBridgeCallBackErrorData("未登录"), callbackId)
        }
    }

    /**
     * 导航
     */
    @JavascriptInterface
    fun openNavigation(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("openNavigation data: $data")
        // OpenNavigationAction parses the data on the main thread and answers with the callbackId.
        switchToMainThread(OpenNavigationAction(data, this, callbackId));
    }

    /**
     * 保持后台运行
     */
    @JavascriptInterface
    fun keepAliveInBackground(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("keepAliveInBackground data: $data")
        switchToMainThread {
            (webView.fragment?.activity)?.let {
                // From here on, the handlers check their data inside the main-thread block and
                // only while an activity exists. With no activity, not even the undefined error is
                // sent.
                if (data == "undefined") {
                    webView.sendResponse(JsBridgeCallBackErrorData("data == undefined"), callbackId)
                    return@switchToMainThread
                }
                // Gson returns null for empty input, which maps to the "数据转化失败" error reply.
                val params = Gson().fromJson(data, KeepAliveInBackgroundParams::class.java)
                if (params == null) {
                    webView.sendResponse(JsBridgeCallBackErrorData("数据转化失败"), callbackId)
                    return@switchToMainThread
                }
                // isOn decides whether keep-alive is turned on or off. Success is reported right
                // after the call with an empty-string payload.
                KeepAliveUtil.keepAlive(params.isOn, it)
                webView.sendResponse(JsBridgeCallBackSuccessData(""), callbackId)
            }
        }
    }

    /**
     * 播放mp3文件
     */
    @JavascriptInterface
    fun playMp3(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("playMp3 data: $data")
        switchToMainThread {
            (webView.fragment)?.activity?.let {
                if (data == "undefined") {
                    webView.sendResponse(JsBridgeCallBackErrorData("data == undefined"), callbackId)
                    return@switchToMainThread
                }
                val params = Gson().fromJson(data, PlayMp3Params::class.java)
                if (params == null) {
                    webView.sendResponse(JsBridgeCallBackErrorData("数据转化失败"), callbackId)
                    return@switchToMainThread
                }

                // An empty or missing name plays nothing, but success is still sent.
                if (!params.name.isNullOrEmpty()) {
                    val path =
                        "android.resource://" + CommonSDK.application.packageName + "/raw/" + params.name
                    val path2 = Uri.parse(path)
                    JpushIntegration.playMp3(path2)
                }
                // Success only means playback was requested. It does not mean the sound actually
                // played.
                webView.sendResponse(JsBridgeCallBackSuccessData(""), callbackId)
            }
        }
    }

    /**
     * 打开保持后台运行设置界面
     */
    @JavascriptInterface
    fun openBackgroundRunningSettings(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("openBackgroundRunningSettings data: $data")
        switchToMainThread {
            (webView.fragment)?.activity?.let {
                AutoStartAppUtil.openBackgroundRunningSettings(it)
                // Success is sent as soon as the settings screen is opened, not when the user
                // comes back from it.
                webView.sendResponse(JsBridgeCallBackSuccessData(""), callbackId)
            }
        }
    }

    /**
     * 注册消息通知功能
     */
    @JavascriptInterface
    fun registerNotificationMessages(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("registerNotificationMessages data: $data")
        switchToMainThread {
            (webView.fragment)?.activity?.let {
                if (data == "undefined") {
                    webView.sendResponse(JsBridgeCallBackErrorData("data == undefined"), callbackId)
                    return@switchToMainThread
                }
                val params =
                    Gson().fromJson(data, RegisterNotificationMessagesParams::class.java)
                if (params == null) {
                    webView.sendResponse(JsBridgeCallBackErrorData("数据转化失败"), callbackId)
                    return@switchToMainThread
                }
                // The parsed array is passed on as is. Checking and scheduling each message is
                // left to WebNotificationMessageManager.
                WebNotificationMessageManager.registerNotificationMessages(params.array)
                webView.sendResponse(JsBridgeCallBackSuccessData(""), callbackId)
            }
        }
    }

    /**
     * 取消所有消息通知
     */
    @JavascriptInterface
    fun cancelAllNotificationMessages(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("cancelAllNotificationMessages data: $data")
        switchToMainThread {
            (webView.fragment)?.activity?.let {
                // The activity is required only to decide whether to run. The cancel call itself
                // does not use it.
                WebNotificationMessageManager.cancelAllNotificationMessages()
                webView.sendResponse(JsBridgeCallBackSuccessData(""), callbackId)
            }
        }
    }

    /**
     * 导航至指定类型的子页面
     */
    @JavascriptInterface
    fun route(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("route data: $data")
        switchToMainThread {
            (webView.fragment)?.activity?.let {
                if (data == "undefined") {
                    webView.sendResponse(JsBridgeCallBackErrorData("data == undefined"), callbackId)
                    Timber.tag("Web-Monitor-JS")
                        .d("route fail callbackId:$callbackId error: data == undefined")
                    return@switchToMainThread
                }
                val params = Gson().fromJson(data, RouteParams::class.java)
                if (params == null) {
                    webView.sendResponse(JsBridgeCallBackErrorData("数据转化失败"), callbackId)
                    Timber.tag("Web-Monitor-JS")
                        .d("route fail callbackId:$callbackId error: 数据转化失败")
                    return@switchToMainThread
                }
                // pageId picks the target page and parameters are forwarded unchanged. Success
                // means only that routing was called.
                RouteCenter.route(it, params.pageId, params.parameters)
                webView.sendResponse(JsBridgeCallBackSuccessData(""), callbackId)
                Timber.tag("Web-Monitor-JS").d("route success callbackId:$callbackId data: ")
            }
        }
    }

    /**
     * 检查定位权限
     */
    @JavascriptInterface
    fun checkLocationPermission(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("checkLocationPermission data: $data")
        switchToMainThread {
            (webView.fragment)?.activity?.let {
                // Permission state is encoded as 1 or 0, not as a boolean.
                val result = mapOf(
                    "isAuthorized" to if (ContinuousLocationManager.checkLocationPermission(it)) 1 else 0
                )
                val re = Gson().toJson(result)
                // The payload is JSON text such as {"isAuthorized":1}, serialized before it is
                // wrapped, so the page receives a string rather than an object.
                webView.sendResponse(JsBridgeCallBackSuccessData(re), callbackId)
                Timber.tag("Web-Monitor-JS")
                    .d("checkLocationPermission success callbackId:$callbackId data: $re")
            }
        }
    }

    /**
     * 允许使用定位弹框
     */
    @JavascriptInterface
    fun showLocationPermissionAlert(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("showLocationPermissionAlert data: $data")
        switchToMainThread {
            (webView.fragment)?.activity?.let {
                ContinuousLocationManager.showLocationPermissionAlert(it)
                // Success is sent right after the alert is requested, not after the user answers
                // it.
                webView.sendResponse(JsBridgeCallBackSuccessData(""), callbackId)
                Timber.tag("Web-Monitor-JS")
                    .d("showLocationPermissionAlert success callbackId:$callbackId data: ")
            }
        }
    }

    /**
     * 启动定位
     */
    @JavascriptInterface
    fun startLoctionService(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("startLoctionService data: $data")
        switchToMainThread {
            (webView.fragment)?.activity?.let {
                if (data == "undefined") {
                    webView.sendResponse(JsBridgeCallBackErrorData("data == undefined"), callbackId)
                    Timber.tag("Web-Monitor-JS")
                        .d("startLoctionService fail callbackId:$callbackId error: data == undefined")
                    return@switchToMainThread
                }
                val params = Gson().fromJson(data, StartLoctionServiceParams::class.java)
                if (params == null) {
                    webView.sendResponse(JsBridgeCallBackErrorData("数据转化失败"), callbackId)
                    Timber.tag("Web-Monitor-JS")
                        .d("startLoctionService fail callbackId:$callbackId error: 数据转化失败")
                    return@switchToMainThread
                }
                // Gson leaves missing fields null, so a request without accuracy is rejected here
                // before location starts.
                if (params.accuracy == null) {
                    webView.sendResponse(JsBridgeCallBackErrorData("accuracy == null"), callbackId)
                    Timber.tag("Web-Monitor-JS")
                        .d("startLoctionService fail callbackId:$callbackId error: accuracy == null")
                    return@switchToMainThread
                }
                // Starts continuous location with the given accuracy on the host activity. Success
                // means the start was requested.
                ContinuousLocationManager.startLoctionService(it, params.accuracy)
                webView.sendResponse(JsBridgeCallBackSuccessData(""), callbackId)
                Timber.tag("Web-Monitor-JS")
                    .d("startLoctionService success callbackId:$callbackId data: ")
            }
        }
    }

    /**
     * 停止定位
     */
    @JavascriptInterface
    fun stopLoctionService(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("stopLoctionService data: $data")
        switchToMainThread {
            (webView.fragment)?.activity?.let {
                // Stops the shared location service. The activity is only used as the condition to
                // proceed.
                ContinuousLocationManager.stopLoctionService()
                webView.sendResponse(JsBridgeCallBackSuccessData(""), callbackId)
                Timber.tag("Web-Monitor-JS")
                    .d("stopLoctionService success callbackId:$callbackId data: ")
            }
        }
    }

    /**
     * 保存图片至手机
     */
    @JavascriptInterface
    fun addImageToPhotosAlbum(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("addImageToPhotosAlbum data: $data")
        switchToMainThread {
            (webView.fragment)?.activity?.let {
                if (data == "undefined") {
                    webView.sendResponse(JsBridgeCallBackErrorData("data == undefined"), callbackId)
                    Timber.tag("Web-Monitor-JS")
                        .d("addImageToPhotosAlbum fail callbackId:$callbackId error: data == undefined")
                    return@switchToMainThread
                }
                val params =
                    Gson().fromJson(data, AddImageToPhotosAlbumParams::class.java)
                if (params == null) {
                    webView.sendResponse(JsBridgeCallBackErrorData("数据转化失败"), callbackId)
                    Timber.tag("Web-Monitor-JS")
                        .d("addImageToPhotosAlbum fail callbackId:$callbackId error: 数据转化失败")
                    return@switchToMainThread
                }
                // The image field is required. Without it, no permission prompt is shown.
                if (params.image == null) {
                    webView.sendResponse(JsBridgeCallBackErrorData("image == null"), callbackId)
                    Timber.tag("Web-Monitor-JS")
                        .d("addImageToPhotosAlbum fail callbackId:$callbackId error: image == null")
                    return@switchToMainThread
                }
                // Saving waits for write-storage permission. The listener gets the params,
                // activity and callbackId, and it sends the reply.
                PermissionClient.permissionService().grantWriteExternalStoragePermission(
                    it,
                    "用于把照片数据保存到相册",
                    AddImageToPhotosAlbumPermissionListener(this, callbackId, params, it)
                )
            }
        }
    }

    /**
     * 允许使用权限弹框
     */
    @JavascriptInterface
    fun showEnablePermissionAlert(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("showEnablePermissionAlert data: $data")
        switchToMainThread {
            (webView.fragment)?.activity?.let {
                if (data == "undefined") {
                    webView.sendResponse(JsBridgeCallBackErrorData("data == undefined"), callbackId)
                    Timber.tag("Web-Monitor-JS")
                        .d("showEnablePermissionAlert fail callbackId:$callbackId error: data == undefined")
                    return@switchToMainThread
                }
                val params =
                    Gson().fromJson(data, ShowEnablePermissionAlertParams::class.java)
                if (params == null) {
                    webView.sendResponse(JsBridgeCallBackErrorData("数据转化失败"), callbackId)
                    Timber.tag("Web-Monitor-JS")
                        .d("showEnablePermissionAlert fail callbackId:$callbackId error: 数据转化失败")
                    return@switchToMainThread
                }
                // params.type picks which permission the alert is about. Success is sent right
                // after it is shown.
                PermissionClient.permissionService().showEnablePermissionAlert(it, params.type)
                webView.sendResponse(JsBridgeCallBackSuccessData(""), callbackId)
                Timber.tag("Web-Monitor-JS")
                    .d("showEnablePermissionAlert success callbackId:$callbackId data: ")
            }
        }
    }

    /**
     * 从相册或摄像机获取图片或视频
     */
    @JavascriptInterface
    fun getMediaResources(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("getMediaResources data: $data")
        switchToMainThread {
            (webView.fragment)?.activity?.let {
                if (data == "undefined") {
                    webView.sendResponse(JsBridgeCallBackErrorData("data == undefined"), callbackId)
                    Timber.tag("Web-Monitor-JS")
                        .d("getMediaResources fail callbackId:$callbackId error: data == undefined")
                    return@switchToMainThread
                }
                val params = Gson().fromJson(data, GetMediaResourcesParams::class.java)
                if (params == null) {
                    webView.sendResponse(JsBridgeCallBackErrorData("数据转化失败"), callbackId)
                    Timber.tag("Web-Monitor-JS")
                        .d("getMediaResources fail callbackId:$callbackId error: 数据转化失败")
                    return@switchToMainThread
                }
                // The operation name and callbackId are given to both handlers so each can tag its
                // reply. Only one of them answers, depending on the result.
                H5BridgeHandler.getMediaResources(
                    it,
                    params,
                    MediaResourcesSuccessHandler("getMediaResources", callbackId, this),
                    MediaResourcesFailHandler("getMediaResources", callbackId, this)
                )
            }
        }
    }

    /**
     * 获取图片数据
     */
    @JavascriptInterface
    fun getImageData(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("getImageData data: $data")
        switchToMainThread {
            (webView.fragment)?.activity?.let {
                if (data == "undefined") {
                    webView.sendResponse(JsBridgeCallBackErrorData("data == undefined"), callbackId)
                    Timber.tag("Web-Monitor-JS")
                        .d("getImageData fail callbackId:$callbackId error: data == undefined")
                    return@switchToMainThread
                }
                val params = Gson().fromJson(data, GetImageDataParams::class.java)
                if (params == null) {
                    webView.sendResponse(JsBridgeCallBackErrorData("数据转化失败"), callbackId)
                    Timber.tag("Web-Monitor-JS")
                        .d("getImageData fail callbackId:$callbackId error: 数据转化失败")
                    return@switchToMainThread
                }
                // This task is launched in GlobalScope on the main thread, not in the fragment's
                // lifecycleScope, so it is not cancelled with the fragment.
                GlobalScope.launch (Dispatchers.Main){
                    ImageDataCallbackTask(params,this@WebJavascriptInterface,callbackId,"getImageData").run();
                }

            }
        }
    }

    /**
     * 重新获取定位上传配置
     */
    @JavascriptInterface
    fun reloadLocationUploadConfig(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("reloadLocationUploadConfig data: $data")
        // Logged under a second tag too, so location-upload logs can be filtered on their own.
        Timber.tag("location_upload").d("reloadLocationUploadConfig data: $data")
        switchToMainThread {
            (webView.fragment)?.activity?.let {
                LocationInfoTimerUpload.requestConfig(it)
                // Success is sent as soon as requestConfig returns. The config itself may still be
                // loading.
                webView.sendResponse(JsBridgeCallBackSuccessData(""), callbackId)
                Timber.tag("Web-Monitor-JS")
                    .d("reloadLocationUploadConfig success callbackId:$callbackId data: 成功");
                Timber.tag("location_upload")
                    .d("reloadLocationUploadConfig success callbackId:$callbackId data: 成功");
            }
        }
    }

    /**
     * 保存单个定位记录
     */
    @JavascriptInterface
    fun saveLocation(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("saveLocation data: $data")
        switchToMainThread {

            (webView.fragment)?.activity?.let {
                if (data == "undefined") {
                    webView.sendResponse(JsBridgeCallBackErrorData("data == undefined"), callbackId)
                    Timber.tag("Web-Monitor-JS")
                        .d("saveLocation fail callbackId:$callbackId error: data == undefined")
                    return@switchToMainThread
                }
                // The body is one location record, mapped straight onto the model.
                val location = Gson().fromJson(data, LocationResultEntityQueryLocationResultModel::class.java)
                if (location == null) {
                    webView.sendResponse(JsBridgeCallBackErrorData("数据转化失败"), callbackId)
                    Timber.tag("Web-Monitor-JS")
                        .d("saveLocation fail callbackId:$callbackId error: 数据转化失败")
                    return@switchToMainThread
                }

                // Storage runs on IO in the fragment's scope. SaveLocationAction holds the
                // callbackId and reports the outcome.
                webView.fragment?.lifecycleScope?.launch(Dispatchers.IO) {
                    SaveLocationAction(location,this@WebJavascriptInterface,"saveLocation",callbackId).run();
                }
            }
        }
    }

    /**
     * 保存多个定位记录
     */
    @JavascriptInterface
    fun saveLocationList(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("saveLocationList data: $data")
        switchToMainThread {
            (webView.fragment)?.activity?.let {
                if (data == "undefined") {
                    webView.sendResponse(JsBridgeCallBackErrorData("data == undefined"), callbackId)
                    Timber.tag("Web-Monitor-JS")
                        .d("saveLocationList fail callbackId:$callbackId error: data == undefined")
                    return@switchToMainThread
                }
                // Elements are typed as nullable, so JSON nulls inside the array parse as null
                // entries.
                val listType = object : TypeToken<ArrayList<LocationResultEntityQueryLocationResultModel?>?>() {}.type
                val result = Gson().fromJson<Any>(data, listType)
                // The type is erased at runtime, so `as?` only checks that an ArrayList came back.
                // The element type comes from listType.
                val locationList = result as? ArrayList<LocationResultEntityQueryLocationResultModel>
                // Empty input gives null and "[]" gives an empty list. Both are rejected with
                // "数据转化失败".
                if (locationList.isNullOrEmpty()) {
                    webView.sendResponse(JsBridgeCallBackErrorData("数据转化失败"), callbackId)
                    Timber.tag("Web-Monitor-JS")
                        .d("saveLocationList fail callbackId:$callbackId error: 数据转化失败")
                    return@switchToMainThread
                }
                // The list is saved on IO. SaveLocationListAction receives the operation name and
                // callbackId and replies.
                webView.fragment?.lifecycleScope?.launch(Dispatchers.IO) {
                   SaveLocationListAction(locationList,this@WebJavascriptInterface,"saveLocationList",callbackId).run();
                }
            }
        }
    }

    /**
     * 获取定位记录
     */
    @JavascriptInterface
    fun getLocations(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("getLocations data: $data")
        switchToMainThread {
            (webView.fragment)?.activity?.let {
                if (data == "undefined") {
                    webView.sendResponse(JsBridgeCallBackErrorData("data == undefined"), callbackId)
                    Timber.tag("Web-Monitor-JS")
                        .d("getLocations fail callbackId:$callbackId error: data == undefined")
                    return@switchToMainThread
                }
                val params =
                    Gson().fromJson(
                        data,
                        LocationResultEntityQueryParams::class.java
                    )
                if (params == null) {
                    webView.sendResponse(JsBridgeCallBackErrorData("数据转化失败"), callbackId)
                    Timber.tag("Web-Monitor-JS")
                        .d("getLocations fail callbackId:$callbackId error: 数据转化失败")
                    return@switchToMainThread
                }
                // The query task is started on Dispatchers.Main, unlike save and delete, which
                // start on IO. LocationQueryTask sends the results back itself.
                webView.fragment?.lifecycleScope?.launch(Dispatchers.Main) {
                    LocationQueryTask(params, this@WebJavascriptInterface, callbackId,"getLocations").run();
                }
            }
        }
    }

    /**
     * 删除定位记录
     */
    @JavascriptInterface
    fun deleteLocations(data: String, callbackId: String) {
        Timber.tag("Web-Monitor-JS").d("deleteLocations data: $data")
        switchToMainThread {
            (webView.fragment)?.activity?.let {
                if (data == "undefined") {
                    webView.sendResponse(JsBridgeCallBackErrorData("data == undefined"), callbackId)
                    Timber.tag("Web-Monitor-JS")
                        .d("deleteLocations fail callbackId:$callbackId error: data == undefined")
                    return@switchToMainThread
                }
                // Uses the same query parameter type as getLocations, so the same filter can
                // select records to read or to delete.
                val params =
                    Gson().fromJson(
                        data,
                        LocationResultEntityQueryParams::class.java
                    )
                if (params == null) {
                    webView.sendResponse(JsBridgeCallBackErrorData("数据转化失败"), callbackId)
                    Timber.tag("Web-Monitor-JS")
                        .d("deleteLocations fail callbackId:$callbackId error: 数据转化失败")
                    return@switchToMainThread
                }

                // Deletion runs on IO in the fragment's scope. DeleteLocationsTask answers the
                // page with the callbackId.
                webView.fragment?.lifecycleScope?.launch(Dispatchers.IO) {
                    DeleteLocationsTask(params, this@WebJavascriptInterface, "deleteLocations",callbackId).run();
                }
            }
        }
    }

    /**
     * Asynchronous: it returns before the block runs. The block is silently dropped when the web
     * view has no fragment, and it is cancelled if the fragment's lifecycle is destroyed first.
     */
    private fun switchToMainThread(block: () -> Unit) {
        // Every UI hop in this class goes through this one launch, so each block depends on the
        // fragment's lifecycleScope.
        webView.fragment?.lifecycleScope?.launch(Dispatchers.Main) {
            SwitchToMainThreadAction(block).run();
        }
    }

    /**
     * 向H5发送数据
     */
    fun addaddress(string: String) {
        // Native-side helper with no @JavascriptInterface annotation, so the page cannot call it.
        // The string is pushed to the page without a callbackId.
        webView.sendToWeb(string)
    }
}
