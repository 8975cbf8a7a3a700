/*
 * Checks the home page's JavaScript bridge from the page's side. Construction logs a returning
 * user in, launches to X5WebActivity, finds the platform WebView under its X5WebView and reports
 * the page as loaded. call invokes a named handler on the registered WebViewJavascriptBridge
 * object the way page script would. It then reads the app's reply from the last script the app
 * evaluated in the WebView. Property initialisers and init blocks run in declaration order, which
 * lets the first init set login state before launch and lets the views be read only after home
 * exists.
 */
package com.dorlarex.serviceplatform

import android.Manifest
import android.view.ViewGroup
import android.webkit.WebView
import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.NaviRoutePlanActivity
import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.util.AppUtils
import com.dorlarex.serviceplatform.supplier.splash.util.SplashStorageUtils
import com.dorlarex.serviceplatform.supplier.web.ui.activity.X5WebActivity
import com.dorlarex.serviceplatform.supplier.web.webview.X5WebView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The home page's bridge from the screen: a returning user's launch opens it, its script calls the app. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WebScreenTest {
    private val app = Screen.startApp()
    /**
     * The token is fetched from the backend before login state is set, so the same value can be
     * compared with what the bridge hands back.
     */
    private val token = TestSdk.backendToken()
    private val home: X5WebActivity

    init {
        SplashStorageUtils.setPrivacyAgreed(true)
        SplashStorageUtils.setLastVersion(AppUtils.getAppVersionName())
        UserCenter.isLogged = true
        UserCenter.userAccount = "supplier01"
        UserCenter.token = token
        // The cast fails outright if the launch ends anywhere but the home page, so every test
        // here starts on it.
        home = Screen.launchApp() as X5WebActivity
    }

    /**
     * Declared after the first init because it reads home, which is assigned only there. The
     * fragment's root view holds the X5WebView as its first child.
     */
    private val x5 = (home.webFragment.requireView() as ViewGroup).getChildAt(0) as X5WebView
    /**
     * Shadow of the platform WebView behind x5; it records registered interfaces, the last loaded
     * URL and the last evaluated script.
     */
    private val web = shadowOf(x5.view as WebView)

    init {
        // Robolectric's WebView loads nothing: the page's end of loading is told as the WebView tells it
        x5.webViewClient.onPageFinished(x5, web.lastLoadedUrl)
    }

    /** Calls bridge handler [name] as the page's script does; returns the answer its callback gets. */
    private fun call(name: String, data: String): JsonObject {
        val bridge = web.getJavascriptInterface("WebViewJavascriptBridge")
        // Each handler gets its own callback id, for example js_cb_getToken, and the reply must
        // echo it as responseId.
        val id = "js_cb_$name"
        // Handlers are looked up by name as methods that take the data string and the callback id.
        bridge.javaClass.getMethod(name, String::class.java, String::class.java).invoke(bridge, data, id)
        // Lets the handler's work, and the reply it posts, finish before the evaluated script is
        // read.
        Screen.settle()
        // Only the latest evaluated script is seen; if it is not the reply for this id, the call
        // yields an empty object.
        val script = web.lastEvaluatedJavascript.takeIf { it?.contains("\"responseId\":\"$id\"") == true } ?: return JsonObject()
        // A reply such as
        // _handleMessageFromNative({"responseId":"js_cb_getToken","responseData":{...}}); is cut
        // between the call's opening parenthesis and the last ");", then its responseData is
        // returned.
        return JsonParser.parseString(script.substringAfter("_handleMessageFromNative(").substringBeforeLast(");"))
            .asJsonObject["responseData"].asJsonObject
    }

    @Test
    fun theHomePageGetsTheSessionTokenThroughTheBridge() {
        assertEquals(token, call("getToken", "undefined")["data"].asString)
    }

    @Test
    fun openNavigationFromTheHomePagePlansTheTruckRoute() {
        // Location permissions, background included, are granted before the call, so the route
        // page opens with them already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // Two nodes with titles and coordinates; their titles reappear in the route summary
        // checked below.
        call("openNavigation", """{"backUrl":"https://h5.example/order/7","nodes":[{"title":"上海火车站","lat":31.25553,"lon":121.46221},
            {"title":"徐家汇公园","lat":31.19904,"lon":121.44601}]}""")
        assertTrue(Screen.top() is NaviRoutePlanActivity)
        // a first use: the navigation agreement, the vehicle type, the truck class; then the route is planned
        Screen.click("同意")
        Screen.click("货车")
        Screen.click("确定")
        Screen.click("重型")
        Screen.click("确定")
        assertTrue(Screen.texts().containsAll(listOf("智能推荐", "距离较短", "时间较短", "开始导航")))
        // The summary names the first node as start and the second as destination, in the order
        // the nodes were sent.
        assertTrue(Screen.texts().any { it.startsWith("从上海火车站到徐家汇公园，约") })
    }
}
