/*
 * Hosts one X5 web view that outlives the fragment's view: it is created in onCreate, added in
 * onCreateView, detached in onDestroyView and released in onDestroy. A load starts through
 * loadUrl, the reload button or a link the web view intercepts, and each creates a WebLoadingModel
 * and starts the timeout. The monitor callbacks and the timeout block then race to settle that
 * load, showing or hiding the exception view and clearing the model so that only the first to
 * settle acts. Local broadcasts carry push URLs and page notifications into the page. Scan and
 * location results return to the page through sendResponse, and the back key walks web history
 * before it finishes the activity.
 */
package com.dorlarex.serviceplatform.supplier.web.ui.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.king.zxing.CameraScan
import com.dorlarex.serviceplatform.supplier.commonsdk.CommonSDK
import com.dorlarex.serviceplatform.supplier.commonsdk.jpush.JpushIntegration
import com.dorlarex.serviceplatform.supplier.commonsdk.router.RouteCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.sensors.RenbaoSensorsManager
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.dialog.LoadingDialog
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.widget.WebPageLoadingExceptionView
import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.util.AppVersionManager
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast
import com.dorlarex.serviceplatform.supplier.commonsdk.webnmmanager.WebNotificationMessageManager
import com.dorlarex.serviceplatform.supplier.service.web.WebExtras
import com.dorlarex.serviceplatform.supplier.thridpartyplatform.RenBaoJiuyuanPlatform
import com.dorlarex.serviceplatform.supplier.web.R
import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackErrorData
import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackSuccessData
import com.dorlarex.serviceplatform.supplier.web.data.LocationModel
import com.dorlarex.serviceplatform.supplier.web.data.WebLoadingModel
import com.dorlarex.serviceplatform.supplier.web.data.WebPageLoadingTimeoutSet
import com.dorlarex.serviceplatform.supplier.web.databinding.WebFragmentX5Binding
import com.dorlarex.serviceplatform.supplier.web.util.AppCallJsUtils
import com.dorlarex.serviceplatform.supplier.web.viewmodel.WebUiEvent
import com.dorlarex.serviceplatform.supplier.web.viewmodel.WebUiIntent
import com.dorlarex.serviceplatform.supplier.web.viewmodel.WebViewModel
import com.dorlarex.serviceplatform.supplier.web.webview.FileChooserContact
import com.dorlarex.serviceplatform.supplier.web.webview.FileChooserHandler
import com.dorlarex.serviceplatform.supplier.web.webview.WebViewMonitor
import com.dorlarex.serviceplatform.supplier.web.webview.X5WebView
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.sdk.ValueCallback
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt injects this fragment, and the generated base class does the injection work.
 */
@AndroidEntryPoint
class X5WebFragment @Inject constructor() : Hilt_X5WebFragment() {
    /**
     * Scoped to this fragment; its uiEvents drive the upgrade dialog and the loading dialog in
     * listenUiEvents.
     */
    private val viewModel by viewModels<WebViewModel>()
    /**
     * Lazy because requireContext throws before attach, so the dialog is built on first use, after
     * the fragment is attached.
     */
    private val loadingDialog by lazy { LoadingDialog(requireContext()) }
    /**
     * Tells the first onResume, which reads the saved address, apart from later ones, which notify
     * the page.
     */
    private var isFirstResume = true
    /**
     * Non-null only while a load is tracked; every settling path sets it to null, so later
     * callbacks for the same load do nothing.
     */
    private var loadingModel: WebLoadingModel? = null
    /**
     * URL of the last load that ended in error, read by the reload button; a later successful load
     * does not clear it.
     */
    private var navigationUrl: String? = null
    /**
     * Starts at 0, so the first back press on a level-1 page always shows the toast instead of
     * finishing.
     */
    private var preBackPressedTime = 0L
    private val loadingTimeoutSet = WebPageLoadingTimeoutSet()
    /**
     * Built in onCreate rather than onCreateView, so the same instance and its history survive
     * view recreation.
     */
    private lateinit var x5WebView: X5WebView
    /**
     * True from onCreate until onDestroy; evaluateJavascript checks it so that script is not sent
     * to a released view.
     */
    private var x5WebViewIsNotNull = false
    private lateinit var binding: WebFragmentX5Binding
    /**
     * Monitor callbacks for this exact URL never start, change or settle load tracking.
     */
    private val ignoredURL = "yy://__QUEUE_MESSAGE__"

    // launchers for the QR-code scan and file chooser results
    var zxingLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Registered in onViewCreated, so it stays null until the view exists.
     */
    var fileChooserLauncher: ActivityResultLauncher<Intent>? = null


    /**
     * Both receivers registered here are unregistered in onDestroy, and the two calls must stay
     * paired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        x5WebView = X5WebView(requireContext())
        x5WebViewIsNotNull = true
        context?.let {
            // Receives push URLs sent as local broadcasts while this fragment exists.
            LocalBroadcastManager.getInstance(it).registerReceiver(
                receiver,
                IntentFilter("LocalBroadcast_JPushMessage")
            )
            // One receiver covers page notifications and the two RouteCenter page ids; onReceive
            // tells them apart by action.
            LocalBroadcastManager.getInstance(it).registerReceiver(pageReceiver, IntentFilter().apply {
                addAction(WebNotificationMessageManager.notificationMessage)
                addAction(RouteCenter.notificationPageId100)
                addAction(RouteCenter.notificationPageId101)
            })
        }
    }

    /**
     * Native events for the page: a message of a type the page registered (registerNotificationMessages)
     * calls its jsFun with the message and extra; RouteCenter's pages 100 and 101 reach it as triggers.
     */
    private val pageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // An intent with no action is ignored.
            val action = intent?.action ?: return
            if (action == WebNotificationMessageManager.notificationMessage) {
                // A notification broadcast without the parcelable extra is dropped.
                val notification = intent.getParcelableExtra<WebNotificationMessageManager.SendNotification>("sendNotification") ?: return
                val gson = Gson()
                // Builds a call like fn(message,extra); for example, message {"a":1} and a null
                // extra give fn({"a":1},null), because Gson writes null as null.
                evaluateJavascript(
                    "${notification.registerNotification.jsFun}(${gson.toJson(notification.message)},${gson.toJson(notification.extra)})"
                ) { Timber.tag("Web-Monitor").d("$action ${notification.registerNotification.jsFun}: $it") }
            } else {
                // Any other action, which here can only be one of the two page ids, is passed to
                // the page as a trigger named after the action.
                AppCallJsUtils.sendTriggerToJs(x5WebView, action)
            }
        }
    }


    /**
     * Adds the encoded user token to the pushed URL and loads it; blank or missing URLs are
     * ignored.
     */
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "LocalBroadcast_JPushMessage") {
                val url = intent?.getStringExtra("url")
                Timber.tag("renbao").d("url:$url")
                if (!url.isNullOrBlank()) {
                    val token = UserCenter.token
                    val encodedToken = URLEncoder.encode(token, "UTF-8")
                    val newUrl = if (url.contains("?"))
                        url + "&token=" + encodedToken
                    else
                        url + "?token=$encodedToken"
                    loadUrl(newUrl)
                }
            }
        }
    }

    /**
     * The timeout is stopped before release so that its block does not run against a released
     * view.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingTimeoutSet.stopCounting()
        x5WebView.release()
        x5WebViewIsNotNull = false
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver)
            LocalBroadcastManager.getInstance(it).unregisterReceiver(pageReceiver)
        }
    }

    /**
     * The layout holds the exception view; the web view is inserted at index 0 so that it draws
     * beneath it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebFragmentX5Binding.inflate(inflater, container, false)
        x5WebView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        binding.root.addView(x5WebView, 0)
        RenbaoSensorsManager.showUpX5WebView(x5WebView)
        return binding.root
    }

    /**
     * Detaching is needed because the next onCreateView adds the same instance again, and a view
     * may have only one parent.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (x5WebView.parent as ViewGroup?)?.removeView(x5WebView)
    }

    /**
     * The launcher is registered here, before the fragment starts, as registerForActivityResult
     * requires.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fileChooserHandler = FileChooserHandler(this)
        fileChooserLauncher = registerForActivityResult(FileChooserContact()) {
            // Null entries are removed from the result before the handler gets the array.
            fileChooserHandler.onActivityResult(it?.filterNotNull()?.toTypedArray())
        }
        // The monitor is installed before initUI loads a URL, so the callbacks of the first load
        // are tracked.
        this.webViewMonitorSet(fileChooserHandler)
        listenUiEvents()
        initUI()
    }

    private fun initUI() {
        // On timeout, a load at progress 100 settles by its error flag; otherwise it is stopped
        // and shown as an error. A null model means the load was already settled, so nothing
        // happens.
        loadingTimeoutSet.timeoutBlock = {
            loadingModel?.let {
                if (x5WebView.progress == 100) {
                    if (it.errorOccurred) {
                        binding.exceptionView.show(WebPageLoadingExceptionView.StatusType.error)
                        this.navigationUrl = it.navigationUrl
                    } else {
                        binding.exceptionView.hide()
                    }
                    loadingModel = null
                } else {
                    stopLoading()
                    binding.exceptionView.show(WebPageLoadingExceptionView.StatusType.error)
                    this.navigationUrl = it.navigationUrl
                    this.loadingModel = null
                }
            }
        }
        // If the failed URL differs from the current one, it is loaded afresh; otherwise the page
        // reloads, and tracking starts here because reload does not pass through loadUrl.
        binding.exceptionView.binding.reload.setOnClickListener {
            if (navigationUrl != null && navigationUrl != x5WebView.url) {
                loadUrl(navigationUrl)
            } else {
                x5WebView.reload()
                loadingModel = WebLoadingModel(x5WebView.url)
                loadingTimeoutSet.startCounting()
                binding.exceptionView.show(WebPageLoadingExceptionView.StatusType.loading)
            }
        }
        // a notification URL cached by JPush takes priority over the arguments
        JpushIntegration.getCachedRemoteNotificationUrl()?.takeIf { it.isNotBlank() }?.let {
            // The token is added to the URL the same way as in the push receiver.
            val token = UserCenter.token
            val encodedToken = URLEncoder.encode(token, "UTF-8")
            val newUrl = if (it.contains("?"))
                it + "&token=" + encodedToken
            else
                it + "?token=$encodedToken"
            loadUrl(newUrl)
            // The cache is cleared after use so that a later initUI does not load the same
            // notification again.
            JpushIntegration.setCachedRemoteNotificationUrl(null)
        } ?: apply {
            // 加载url
            val url = arguments?.getString("webExtras")?.let {
                // The webExtras argument is JSON for WebExtras; a missing argument or URL ends in
                // loadUrl(null), which only shows a toast.
                Gson().fromJson(it, WebExtras::class.java)
            }?.url
            this.loadUrl(url)
        }
    }

    private fun webViewMonitorSet(fileChooserHandler: FileChooserHandler) {
        // The same monitor object handles every load for the life of the web view.
        x5WebView.initWebViewClient(
            this,
            fileChooserHandler,
            object : WebViewMonitor {
                // Each intercepted navigation replaces any tracked load with a new model and
                // restarts the timeout.
                override fun shouldOverrideUrlLoading(url: String?): Boolean {
                    if (url == ignoredURL) return super.shouldOverrideUrlLoading(url)
                    Timber.tag("web1").d("Monitor shouldOverrideUrlLoading url:$url")
                    loadingModel = WebLoadingModel(url)
                    loadingTimeoutSet.startCounting()
                    binding.exceptionView.show(WebPageLoadingExceptionView.StatusType.loading)
                    return super.shouldOverrideUrlLoading(url)
                }

                override fun onPageStart(url: String) {
                    super.onPageStart(url)
                    if (url == ignoredURL) return
                    // Only a tracked load is marked started; an untracked start leaves the view
                    // unchanged.
                    loadingModel?.let {
                        it.pageStart = true
                        binding.exceptionView.show(WebPageLoadingExceptionView.StatusType.loading)
                    }
                }

                // This can fire before progress reaches 100; in that case only an error settles
                // the load, and the rest is left to onProgressChanged or the timeout.
                override fun onPageFinished(url: String) {
                    if (url == ignoredURL) return
                    if (x5WebView.progress == 100) {
                        // The third-party platform handler is told about the page only once it is
                        // fully loaded.
                        RenBaoJiuyuanPlatform.handleWebViewDidFinish(x5WebView, url)
                    }
                    loadingModel?.let {
                        if (x5WebView.progress == 100) {
                            if (it.errorOccurred) {
                                binding.exceptionView.show(WebPageLoadingExceptionView.StatusType.error)
                                navigationUrl = it.navigationUrl
                            } else {
                                binding.exceptionView.hide()
                            }
                            loadingTimeoutSet.stopCounting()
                            this@X5WebFragment.loadingModel = null
                        } else {
                            if (it.errorOccurred) {
                                stopLoading()
                                binding.exceptionView.show(WebPageLoadingExceptionView.StatusType.error)
                                navigationUrl = it.navigationUrl
                                loadingTimeoutSet.stopCounting()
                                this@X5WebFragment.loadingModel = null
                            }
                        }
                    }
                }

                // Progress 100 settles the load just as onPageFinished does; whichever runs first
                // clears the model, so the other one skips.
                override fun onProgressChanged(progress: Int) {
                    super.onProgressChanged(progress)
                    loadingModel?.let {
                        if (progress == 100) {
                            if (it.errorOccurred) {
                                binding.exceptionView.show(WebPageLoadingExceptionView.StatusType.error)
                                navigationUrl = it.navigationUrl
                            } else {
                                binding.exceptionView.hide()
                            }
                            loadingTimeoutSet.stopCounting()
                            this@X5WebFragment.loadingModel = null
                        }
                    }
                }

                // Only main-frame errors settle the load; errors in subresources are only logged.
                override fun onReceivedError(
                    url: String,
                    code: Int,
                    description: String?,
                    isForMainFrame: Boolean
                ) {
                    if (url == ignoredURL) return
                    Timber.tag("web1").d("Monitor onReceivedError url:$url des:$description code:$code")
                    if (isForMainFrame) {
                        loadingModel?.let {
                            it.errorOccurred = true
                            stopLoading()
                            binding.exceptionView.show(WebPageLoadingExceptionView.StatusType.error)
                            navigationUrl = it.navigationUrl
                            loadingTimeoutSet.stopCounting()
                            this@X5WebFragment.loadingModel = null
                        }
                    }
                }

                // This only flags the load when the error URL matches the tracked URL; the error
                // view appears when progress, finish or the timeout settles the load.
                override fun onReceivedSslError(sslError: SslError) {
                    loadingModel?.let {
                        if (!it.navigationUrl.isNullOrEmpty() && it.navigationUrl == sslError.url) {
                            it.errorOccurred = true
                        }
                    }
                }
            }
        )
    }

    /**
     * A null or empty URL only shows a toast; otherwise the analytics hook is told first, then the
     * page loads and tracking starts.
     */
    fun loadUrl(url: String?) {
        if (url.isNullOrEmpty()) {
            Toast.makeText(CommonSDK.application, "url为空", Toast.LENGTH_LONG).show()
        } else {
            JSHookAop.loadUrl(x5WebView, url)
            x5WebView.loadUrl(url)
            loadingModel = WebLoadingModel(url)
            loadingTimeoutSet.startCounting()
            binding.exceptionView.show(WebPageLoadingExceptionView.StatusType.loading)
        }
    }

    fun stopLoading() {
        x5WebView.stopLoading()
    }


    /**
     * Returns whether the script was sent, which is false after onDestroy; the callback is never
     * called in that case.
     */
    fun evaluateJavascript(js:String, callback:ValueCallback<String> ):Boolean{
        if(x5WebViewIsNotNull){
            x5WebView.evaluateJavascript(js, callback);
        }
        return x5WebViewIsNotNull
    }

    private fun listenUiEvents() {
        // Collection runs only while the view is at least STARTED and restarts on each start, so
        // no dialog is shown while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.collect { event ->
                    when (event) {
                        is WebUiEvent.ShowAppUpgradeDialog -> showAppUpgradeDialog(
                            event.type,
                            event.model
                        )

                        is WebUiEvent.Loading -> {
                            if (event.isShow)
                                loadingDialog.showLoading()
                            else
                                loadingDialog.hideLoading()
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * A null result sends nothing, so the page callback for callbackId is never answered.
     */
    fun callBackQrCode(data: String?, result: ActivityResult?, callbackId: String) {
        result?.let {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    // A page that sends no data sends "undefined", which is no JSON object.
                    val tMap: Map<*, *> = try {
                        Gson().fromJson(data, Map::class.java)
                    } catch (e: JsonSyntaxException) {
                        null
                    } ?: emptyMap<Any, Any>()
                    // Missing keys become empty strings, and a missing scan result becomes the
                    // text "null" through toString.
                    val system = tMap["system"] ?: ""
                    val action = tMap["action"] ?: ""
                    val scanResult = it.data?.getStringExtra(CameraScan.SCAN_RESULT)
                    // For example, data {"system":"a","action":"b"} with scan "X" gives
                    // {"system":"a","action":"b","result":"X"}; the JSON round trip turns it into
                    // a plain Map for the response.
                    val tempData = Gson().toJson(
                        mapOf(
                            "system" to system.toString(),
                            "action" to action.toString(),
                            "result" to scanResult.toString()
                        )
                    )
                    val tMap2 = Gson().fromJson(tempData, Map::class.java)

                    x5WebView.sendResponse(
                        JsBridgeCallBackSuccessData(tMap2),
                        callbackId
                    )
                }

                // A cancelled scan reports an error to the page; any other result code reports a
                // scan failure.
                Activity.RESULT_CANCELED -> {
                    x5WebView.sendResponse(
                        JsBridgeCallBackErrorData("扫描已取消"),
                        callbackId
                    )
                }

                else -> {
                    x5WebView.sendResponse(
                        JsBridgeCallBackErrorData("扫描失败"),
                        callbackId
                    )
                }
            }
        }
    }

    fun callBackLocation(data: LocationModel, callbackId: String) {
        x5WebView.sendResponse(
            JsBridgeCallBackSuccessData(data),
            callbackId
        )
    }

    fun showLoading() {
        loadingDialog.showLoading()
    }

    fun hideLoading() {
        loadingDialog.hideLoading()
    }

    /**
     * The answer arrives later as a ShowAppUpgradeDialog event, which is handled in
     * listenUiEvents.
     */
    fun checkAppUpdate() {
        viewModel.dispatch(WebUiIntent.CheckAppUpdate)
    }

    fun showAppUpgradeDialog(
        type: AppVersionManager.VersionUpgradeType,
        model: AppVersionManager.VersionUpgradeModel?
    ) {
        // The type none or a missing model shows a toast instead of the dialog.
        if (type != AppVersionManager.VersionUpgradeType.none && model != null) {
            AppVersionManager.showAppUpgradeDialog(
                type,
                model,
                childFragmentManager,
                cancelListener = { },
                upgradeClickListener = { },
            )
        } else {
            showShortToast("该版本可不用进行更新")
        }
    }

    //返回键处理
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is tied to this fragment's lifecycle and always enabled, so it takes every
        // back press while the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleWebViewBack()
                }
            }
        )
    }

    /**
     * Web history comes first. On a URL containing pageLevel=1, a second press within 2000 ms is
     * needed: a press at t shows the toast, a press at t+1500 finishes, and a press at t+2500
     * shows the toast again. Any other URL, or a null one, finishes at once.
     */
    private fun handleWebViewBack() {
        Timber.tag("Web-Monitor").d("handleWebViewBack")
        if (x5WebView.canGoBack()) {
            x5WebView.goBack()
        } else {
            x5WebView.url?.let {
                if (it.isNotEmpty() && it.contains("pageLevel=1")) {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - preBackPressedTime > 2000) {
                        showShortToast(R.string.web_home_back_press)
                        preBackPressedTime = currentTime
                        return
                    }
                }
            }
            activity?.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Later resumes send an onResume trigger to the page; the first one instead passes the
        // stored address to the web view.
        if (isFirstResume.not()) {
            Timber.tag("Web-Monitor").d("onResume")
            AppCallJsUtils.sendTriggerToJs(x5WebView, "onResume")
        } else {
            // Reads "key" from the private config preferences, with "" as the default when it is
            // absent.
            activity?.getSharedPreferences("config", 0)?.getString("key", "")?.let {
                x5WebView.addAddress(it)
            }
        }
        isFirstResume = false
    }
}
