/*
 * Implements WebService. It sets up the X5 (TBS) web engine, opens the app's web activities and
 * clears stored web data. Every navigate method that takes a WebExtras follows the same path. It
 * first rejects a null or empty url with a toast. Otherwise it serializes the whole WebExtras to
 * JSON with Gson, puts it in a Bundle under WEB_EXTRAS and starts the target activity. The
 * protocol and privacy pages instead pass a title and URL to ProtocolActivity.
 */
package com.dorlarex.serviceplatform.supplier.web.component

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.dorlarex.serviceplatform.supplier.commonsdk.CommonSDK
import com.dorlarex.serviceplatform.supplier.commonsdk.util.MetaDataUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast
import com.dorlarex.serviceplatform.supplier.service.web.WebExtras
import com.dorlarex.serviceplatform.supplier.service.web.WebService
import com.dorlarex.serviceplatform.supplier.web.WebConstants.WEB_EXTRAS
import com.dorlarex.serviceplatform.supplier.web.ui.activity.NativeWebActivity
import com.dorlarex.serviceplatform.supplier.web.ui.activity.NaviEditTruckInfoWebViewActivity
import com.dorlarex.serviceplatform.supplier.web.ui.activity.ProtocolActivity
import com.dorlarex.serviceplatform.supplier.web.ui.activity.X5WebActivity
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebStorage
import java.io.File
import timber.log.Timber

class WebServiceImpl : WebService {

    companion object {
        private const val TAG = "WebServiceImpl"
    }

    /**
     * 初始化X5WebView
     */
    override fun initX5WebView(context: Context) {
        // Both loader flags go to initTbsSettings before initX5Environment is called, so they are
        // in place when the kernel starts loading.
        val map: MutableMap<String, Any> = mutableMapOf()
        //设置X5加速
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
        QbSdk.setDownloadWithoutWifi(true)
        val cb: QbSdk.PreInitCallback = object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(isSuccess: Boolean) {
                // x5內核初始化完成的回调，isSuccess 表示x5内核是否加载成功
                Timber.tag(TAG).i(" TBS SDK ------> onViewInitFinished isSuccess=$isSuccess")
            }
            override fun onCoreInitFinished() {
                // x5內核初始化完成的回调
                Timber.tag(TAG).i(" TBS SDK ------> onCoreInitFinished")
            }
        }
        // x5內核初始化接口
        QbSdk.initX5Environment(context, cb)
    }

    /**
     * 导航到HomePage
     * @param context Context
     * @param webExtras WebExtras
     */
    override fun navigationToHomePage(context: Context, webExtras: WebExtras) {
        val url = webExtras.url
        // This covers both null and "": a WebExtras whose url is "" shows the toast and starts no
        // activity.
        if (url.isNullOrEmpty()) {
            showShortToast("URL 不能为空")
            return
        }
        val intent = Intent(context, X5WebActivity::class.java)
        val bundle = Bundle()
        // The whole WebExtras object is sent as one JSON string, so every field it carries reaches
        // the activity, not just the url.
        bundle.putString(WEB_EXTRAS, Gson().toJson(webExtras))
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * 跳转到 X5WebPage
     * @param context Context
     * @param webExtras WebExtras
     */
    override fun navigateToX5WebPage(context: Context, webExtras: WebExtras) {
        val url = webExtras.url
        if (url.isNullOrEmpty()) {
            showShortToast("URL 不能为空")
            return
        }
        val intent = Intent(context, X5WebActivity::class.java)
        val bundle = Bundle()
        bundle.putString(WEB_EXTRAS, Gson().toJson(webExtras))
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * Unlike the navigate methods, this neither checks url nor starts anything; it only builds the
     * Intent and returns it to the caller.
     */
    override fun getIntentForNaviEditTruckInfoWeb(context: Context, from: Int, url: String): Intent {
        val intent = Intent(context, NaviEditTruckInfoWebViewActivity::class.java)
        // putExtras merges the bundle into the existing extras, so both "from" and WEB_EXTRAS end
        // up on the Intent.
        intent.putExtra("from", from)
        val webExtras = WebExtras(url)
        val bundle = Bundle()
        bundle.putString(WEB_EXTRAS, Gson().toJson(webExtras))
        intent.putExtras(bundle)
        return intent
    }

    /**
     * 跳转到NativeWebActivity
     * @param context Context
     * @param webExtras WebExtras
     */
    override fun navigateToNativeWebPage(context: Context, webExtras: WebExtras) {
        val url = webExtras.url
        if (url.isNullOrEmpty()) {
            showShortToast("URL 为空")
            return
        }
        val intent = Intent(context, NativeWebActivity::class.java)
        val bundle = Bundle()
        bundle.putString(WEB_EXTRAS, Gson().toJson(webExtras))
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    override fun getWebCachePath(context: Context): MutableList<String> {
        val pathList = mutableListOf<String>()
        // The paths come from CommonSDK.application rather than the context argument, giving
        // <dataDir>/app_x5webview/Cache first, then <dataDir>/app_webview/Cache.
        pathList.add(CommonSDK.application.applicationInfo.dataDir + File.separator + "app_x5webview" + File.separator + "Cache")
        pathList.add(CommonSDK.application.applicationInfo.dataDir + File.separator + "app_webview" + File.separator + "Cache")
        return pathList
    }

    override fun clearWebData(context: Context) {
        WebStorage.getInstance().deleteAllData()
        CookieSyncManager.createInstance(context)
        val cookieManager = CookieManager.getInstance()
        // Session cookies are removed first, then all cookies, and flush then persists the emptied
        // cookie store.
        cookieManager.removeSessionCookies(null)
        cookieManager.removeAllCookie()
        cookieManager.flush()
        // The deleteDatabase result is ignored, so a database that does not exist causes no error.
        context.deleteDatabase("webview.db")
        context.deleteDatabase("webviewCache.db")
    }

    override fun navigateToProtocolPage(context: Context, title: String, url: String) {
        ProtocolActivity.startActivity(context, title, url)
    }

    /**
     * 跳转到隐私政策的WebPage
     */
    override fun navigateToPrivacyPolicyPage(context: Context) {
        val title = "《隐私政策》"
        // The BASE_API_URL meta-data value is joined to the path with no separator, so it must end
        // with "/"; only contentCode differs from the user protocol page (5 here, 4 there).
        val url = "${MetaDataUtils.getValue(context, "BASE_API_URL")}business/contentInfo/findContentInfo?contentCode=5"
        navigateToProtocolPage(context, title, url)
    }

    /**
     * 跳转到用户协议的WebPage
     */
    override fun navigateToUserProtocolPage(context: Context) {
        val title = "《服务协议》"
        val url = "${MetaDataUtils.getValue(context, "BASE_API_URL")}business/contentInfo/findContentInfo?contentCode=4"
        navigateToProtocolPage(context, title, url)
    }

}
