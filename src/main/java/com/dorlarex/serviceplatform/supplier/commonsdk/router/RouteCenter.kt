/*
 * Central dispatcher that turns a numeric page id or a RouteData flag into a screen launch, a
 * local broadcast or a settings jump. Screens in other modules are reached through LoginService,
 * WebService and MineService. Each is found by ServiceLoader on first use and kept in a private
 * field; a failed lookup leaves the field null, so the next call tries again. Every web entry
 * point checks the url, appends a t timestamp query parameter through addTimestampParameter, then
 * hands WebExtras to WebService. It shows a short toast instead when the url or the service is
 * missing.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.dorlarex.serviceplatform.supplier.commonsdk.ui.base.BaseActivity
import com.dorlarex.serviceplatform.supplier.commonsdk.util.AutoStartAppUtil
import com.dorlarex.serviceplatform.supplier.commonsdk.util.CommonStorageUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast
import com.dorlarex.serviceplatform.supplier.service.login.LoginService
import com.dorlarex.serviceplatform.supplier.service.mine.MineService
import com.dorlarex.serviceplatform.supplier.service.web.WebExtras
import com.dorlarex.serviceplatform.supplier.service.web.WebService

import java.util.ServiceLoader

import timber.log.Timber

object RouteCenter {
    const val notificationPageId100: String = "Router.route.pageId==100"
    const val notificationPageId101: String = "Router.route.pageId==101"

    /**
     * Ids not listed in the when, such as 0 or 4, fall through and do nothing.
     */
    fun route(context: Context, pageId: Int, parameters: String?) {
        when (pageId) {
            1 -> {
                //隐私政策
                webService()?.navigateToPrivacyPolicyPage(context)
            }
            2 -> {
                //用户协议
                webService()?.navigateToUserProtocolPage(context)
            }
            3 -> {
                val intent = Intent()
                intent.setAction("android.intent.action.reset")
                intent.addCategory("android.intent.category.DEFAULT")

                intent.putExtra("account", "10000000000")
                intent.putExtra("data", intent.data)
                intent.putExtra("isReset", true)

                context.startActivity(intent)
            }

            // Only receivers registered with LocalBroadcastManager in this process get this
            // broadcast; pageId 101 works the same way with its own action string.
            100 -> {
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(Intent(notificationPageId100))
            }

            101 -> {
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(Intent(notificationPageId101))
            }

            //自启动列表
            250 -> {
                AutoStartAppUtil.toPermissionSetting(context)
            }
        }
    }

    /**
     * A null extra becomes WebExtras(null, null), which the web methods reject with the url-empty
     * toast; an unrecognised flag does nothing.
     */
    fun navigation(context: Context, routeData: RouteData) {
        when (routeData.flag) {
            RouteConstants.ROUTE_FLAG_H5 -> {
                navigationToX5WebPage(
                    context,
                    routeData.extra?.let {
                        WebExtras(it.url, it.title)
                    } ?: WebExtras(null, null)
                )
            }
            RouteConstants.ROUTE_FLAG_PRIVACY_H5  -> {
                navigationToNativeWebPage(
                    context,
                    routeData.extra?.let {
                        WebExtras(it.url, it.title)
                    } ?: WebExtras(null, null)
                )
            }
            RouteConstants.ROUTE_FLAG_SYSTEM_PERMISSION  -> {
                if (null == mineService)
                    mineService = loadService(MineService::class.java)
                mineService?.startPermissionManagerActivity(context)
                    ?: "未找到我的服务".showShortToast()
            }
        }
    }

    private var loginService: LoginService? = null

    /**
     * 去登录
     */
    fun navigationToLogin(context: Context, needResetPwd: Boolean = false) {
        if (null == loginService)
            loginService = loadService(LoginService::class.java)
        loginService?.navigateToLogin(context, needResetPwd)
            ?: "未找到登录服务".showShortToast()
	    // finishAllActivities is called after the login launch and also when no LoginService was
	    // found.
	    BaseActivity.finishAllActivities()
    }

    /**
     * 导航去地图
     */
    fun navigationMap(context: Activity){
        if (null == loginService)
            loginService = loadService(LoginService::class.java)
        loginService?.navigationMap(context)
            ?: "未找到登录服务".showShortToast()

    }

    private var webService: WebService? = null

    /**
     * Lazy accessor shared by the web methods. After a non-null return the webService field is
     * set, which is what makes the later webService!! calls non-null.
     */
    fun webService(): WebService? {
        if (null == webService)
            webService = loadService(WebService::class.java)
        return webService
    }

    private var mineService: MineService? = null

    /**
     * 跳转首页
     */
    fun navigationToHomePage(context: Context, url: String?){
        val webExtras = WebExtras(url)
        // This check uses isNullOrEmpty, so a whitespace-only url passes here, while the X5 and
        // native methods reject it with isNullOrBlank.
        if (webExtras.url.isNullOrEmpty()) {
            "url为空".showShortToast()
            return
        }
        webExtras.url = addTimestampParameter(webExtras.url!!)
        if (null == webService()) {
            "未找到Web服务".showShortToast()
            return
        }
        webService!!.navigationToHomePage(context, webExtras)
    }

    /**
     * 跳转x5 webView
     */
    fun navigationToX5WebPage(context: Context, url: String?) {
        navigationToX5WebPage(context, WebExtras(url))
    }

    /**
     * 跳转x5 webView
     */
    fun navigationToX5WebPage(context: Context, webExtras: WebExtras) {
        if (webExtras.url.isNullOrBlank()) {
            "url为空".showShortToast()
            return
        }
        // This overwrites url on the caller's WebExtras, so passing the same object twice appends
        // a second t parameter.
        webExtras.url = addTimestampParameter(webExtras.url!!)
        if (null == webService()) {
            "未找到Web服务".showShortToast()
            return
        }
        webService!!.navigateToX5WebPage(context, webExtras)
    }

    /**
     * 跳转原生 webView
     */
    fun navigationToNativeWebPage(context: Context, webExtras: WebExtras) {
        if (webExtras.url.isNullOrBlank()) {
            "url为空".showShortToast()
            return
        }
        webExtras.url = addTimestampParameter(webExtras.url!!)
        if (null == webService()) {
            "未找到Web服务".showShortToast()
            return
        }
        webService!!.navigateToNativeWebPage(context, webExtras)
    }

    /**
     * ServiceLoader's next() throws NoSuchElementException when no provider is registered; that
     * and any other exception is printed and turned into null. With several providers, only the
     * first one found is used.
     */
    private fun <S> loadService(service: Class<S>?): S? {
        var obj: S? = null
        try {
            obj = ServiceLoader.load(service)?.iterator()?.next()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return obj
    }

    /**
     * 添加时间戳参数
     */
    private fun addTimestampParameter(url: String): String {
        val timestamp = CommonStorageUtils.getH5Timestamp().toString()
        val uri: Uri = Uri.parse(url)
        val uriBuilder: Uri.Builder = uri.buildUpon()
        // appendQueryParameter adds rather than replaces, and it encodes the value; for example,
        // page?a=1 with stored timestamp 123 becomes page?a=1&t=123.
        uriBuilder.appendQueryParameter("t", timestamp)
        val newUrl: String = uriBuilder.build().toString()
        Timber.tag("acme").d("newUrl:$newUrl")
        return newUrl
    }
}
