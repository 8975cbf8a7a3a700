/*
 * Sends handlers that start other screens and reads each started intent from the application's
 * shadow through started(). Web pages go to X5WebActivity with a t= query appended, or to
 * NativeWebActivity for the privacy flag. Route pageId 1 opens ProtocolActivity on a content URL.
 * openNavigation passes its JSON unchanged to NaviRoutePlanActivity and reports too few nodes or
 * bad JSON in msg. The last step sends the local broadcast that ends guidance and checks that this
 * page's web view loads the back URL.
 */
package com.dorlarex.serviceplatform.supplier.web

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.NaviRoutePlanActivity
import com.dorlarex.serviceplatform.supplier.service.web.WebExtras
import com.dorlarex.serviceplatform.supplier.web.ui.activity.NativeWebActivity
import com.dorlarex.serviceplatform.supplier.web.ui.activity.ProtocolActivity
import com.dorlarex.serviceplatform.supplier.web.ui.activity.X5WebActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Bridge jobs that leave the page: other pages, routes, closing, route planning and the way back from it. */
@RunWith(RobolectricTestRunner::class)
class NavigationBridgeTest {
    private val page = BridgePage()

    private fun started(): Intent {
        // Gives queued work a turn before the intent is taken. nextStartedActivity removes the
        // intent, so each call sees the next start.
        TestSdk.waitFor { true }
        return shadowOf(page.app).nextStartedActivity
    }

    /**
     * Decodes the WebExtras JSON that the intent carries, in the same form BridgePage writes when
     * it opens a page.
     */
    private fun Intent.webExtras() = Gson().fromJson(getStringExtra(WebConstants.WEB_EXTRAS), WebExtras::class.java)

    @Test
    fun navigationOpensAnX5OrASystemWebPageWithTheTimestampedUrl() {
        page.send("navigation", """{"flag":"h5","extra":{"url":"https://h5.example/order","title":"订单"}}""")
        val x5 = started()
        assertEquals(X5WebActivity::class.java.name, x5.component!!.className)
        // Only the prefix is checked, because the t value changes with the time.
        assertTrue(x5.webExtras().url!!.startsWith("https://h5.example/order?t="))

        page.send("navigation", """{"flag":"privacy_h5","extra":{"url":"https://h5.example/terms"}}""")
        assertEquals(NativeWebActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun routeOpensThePrivacyPolicyAndCloseWindowClosesThePage() {
        // Code 0 is the success answer, and which page opened is read from the started intent.
        assertEquals(0, page.call("route", """{"pageId":1}""")["code"].asInt)
        val protocol = started()
        assertEquals(ProtocolActivity::class.java.name, protocol.component!!.className)
        // The URL is absolute, under the backend's base URL, with contentCode=5.
        assertEquals(TestSdk.backend.baseUrl() + "business/contentInfo/findContentInfo?contentCode=5", protocol.getStringExtra("url"))

        page.send("closeWindow")
        TestSdk.waitFor { page.activity.isFinishing }
    }

    @Test
    fun openNavigationPlansTheRouteAndItsEndLeadsThisPageToTheBackUrl() {
        // The location group that BridgePage.LOCATION lists is granted before route planning is
        // asked for.
        shadowOf(page.app).grantPermissions(*BridgePage.LOCATION)
        val route = """{"backUrl":"https://h5.example/order/7","nodes":[{"title":"上海火车站","lat":31.25553,"lon":121.46221},
            {"title":"徐家汇公园","lat":31.19904,"lon":121.44601}]}"""
        assertEquals(0, page.call("openNavigation", route)["code"].asInt)
        val plan = started()
        assertEquals(NaviRoutePlanActivity::class.java.name, plan.component!!.className)
        // The whole request string is passed on as data, unchanged.
        assertEquals(route, plan.getStringExtra("data"))
        // Both failures answer in msg: fewer than two nodes, and data that Gson can't parse.
        assertEquals("nodes count < 2", page.call("openNavigation", """{"nodes":[]}""")["msg"].asString)
        assertEquals("gson转换data数据失败", page.call("openNavigation", """{"nodes":[""")["msg"].asString)

        // what the guidance sends when it ends (NaviFragment)
        LocalBroadcastManager.getInstance(page.app).sendBroadcast(Intent("LocalBroadcast_webView_loadUrl")
            .putExtra("webViewHashCode", plan.getIntExtra("webViewHashCode", 0)).putExtra("url", "https://h5.example/order/7"))
        // The broadcast carries the hash code taken from the plan intent. The shadow WebView's
        // lastLoadedUrl then has to show this page loading the back URL.
        TestSdk.waitFor { page.system.lastLoadedUrl == "https://h5.example/order/7" }
    }
}
