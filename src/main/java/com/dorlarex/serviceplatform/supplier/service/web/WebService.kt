package com.dorlarex.serviceplatform.supplier.service.web

import android.content.Context
import android.content.Intent

/**
 * WebExtras has a nullable url and title, so every navigation that takes it must handle null.
 * getIntentForNaviEditTruckInfoWeb only builds and returns the Intent, so the caller decides how
 * to start it.
 */
interface WebService {
    /**
     * 导航到原生WebView界面
     * @param context 上下文
     * @param webExtras 中转实体对象
     */
    fun navigateToNativeWebPage(context: Context, webExtras: WebExtras)

    /**
     * 导航到X5WebView上
     * @param context 上下文
     * @param webExtras 中转实体对象
     */
    fun navigateToX5WebPage(context: Context, webExtras: WebExtras)

    /**
     * 跳转到隐私政策页面
     * @param context 上下文
     */
    fun navigateToPrivacyPolicyPage(context: Context)


    /**
     * 初始化调用
     */
    fun initX5WebView(context: Context)


    /**
     * 返回编辑车辆信息网页的intent
     * @param context 上下文
     * @param from 来源类型
     * @param url 页面url
     */
    fun getIntentForNaviEditTruckInfoWeb(context: Context, from: Int, url: String): Intent


    /**
     * 跳转到 协议
     * @param context 上下文
     * @param title 标题
     * @param url 连接
     */
    fun navigateToProtocolPage(context: Context, title: String, url: String)

    /**
     * 跳转到 用户协议
     * @param context 上下文
     */
    fun navigateToUserProtocolPage(context: Context)

    /**
     *获取web的缓存路径
     */
    fun getWebCachePath(context: Context): MutableList<String>

    /**
     *清除web的缓存数据
     */
    fun clearWebData(context: Context)

    /**
     * 跳转到首页
     * @param context 上下文
     */
    fun navigationToHomePage(context: Context, webExtras: WebExtras)

}
