/*
 * Parses a finished page's URL query with splitQuery and, when the URL names the jiuyuan platform,
 * the oredrBell flag and a numeric type, calls the page's changeBell function with that type as
 * JSON, e.g. type=2 runs changeBell({"type":2}).
 */
package com.dorlarex.serviceplatform.supplier.thridpartyplatform

import com.google.gson.Gson
import com.tencent.smtt.sdk.WebView
import java.net.URI
import timber.log.Timber

object RenBaoJiuyuanPlatform {

    /**
     * 处理网页加载完成后的js调用
     */
    fun handleWebViewDidFinish(webView: WebView, url: String) {
        val params = splitQuery(URI(url))
        // 救援平台的参数
        if (params["platform"] == "jiuyuan") {
            if (params["flag"] == "oredrBell") {
                // A missing or non-numeric type such as "type=abc" yields null here, so no script
                // runs.
                params["type"]?.toIntOrNull()?.let {
                    val type = it
                    val map = mapOf("type" to type)
                    val json = Gson().toJson(map)
                    webView.evaluateJavascript("changeBell($json)") { value ->
                        // 控制台打印日志
                        Timber.tag("jiuyuan").d("evaluateJavascript value:$value")
                    }
                }
            }
        }
    }

    fun splitQuery(uri: URI): Map<String, String> {
        return uri.query?.let { query ->
            query.split("&".toRegex()).map {
                // With limit 2, "a=b=c" gives key "a" and value "b=c"; a pair without "=" gets an
                // empty value, and a repeated key keeps its last value.
                val parts = it.split("=".toRegex(), limit = 2)
                parts[0] to parts.getOrElse(1) { "" }
            }.toMap()
        } ?: mapOf()
    }
}
