/*
 * Tests of the web service that RouteCenter returns. Each navigation call is made from a bare
 * AppCompatActivity host. The started intent is then checked for its activity class and its url,
 * and some of these intents are built into activities to check what the page shows, loads or
 * returns.
 */
package com.dorlarex.serviceplatform.supplier.web

import android.content.Intent
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.dorlarex.serviceplatform.Screen
import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.commonsdk.router.RouteCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.widget.CustomToolbar
import com.dorlarex.serviceplatform.supplier.service.web.WebExtras
import com.dorlarex.serviceplatform.supplier.web.ui.activity.NativeWebActivity
import com.dorlarex.serviceplatform.supplier.web.ui.activity.NaviEditTruckInfoWebViewActivity
import com.dorlarex.serviceplatform.supplier.web.ui.activity.ProtocolActivity
import com.dorlarex.serviceplatform.supplier.web.ui.activity.X5WebActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** WebServiceImpl as RouteCenter finds it (ServiceLoader): each page it opens, and what those pages do. */
@RunWith(RobolectricTestRunner::class)
class WebServiceTest {
    private val app = Screen.startApp()
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val service = RouteCenter.webService()!!

    /**
     * Robolectric removes the intent it returns from the shadow's queue, so each check sees the
     * intent of the call just made.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    /**
     * The url is not an extra of its own: WebExtras is stored as a JSON string under WEB_EXTRAS
     * and decoded with Gson.
     */
    private fun Intent.url() = Gson().fromJson(getStringExtra(WebConstants.WEB_EXTRAS), WebExtras::class.java).url

    @Test
    fun theHomeAndX5PagesOpenX5WebActivityAndTheSystemPageShowsItsUrlUnderItsTitle() {
        service.navigationToHomePage(host, WebExtras("https://h5.example/home"))
        assertEquals(X5WebActivity::class.java.name to "https://h5.example/home", started().let { it.component!!.className to it.url() })
        service.navigateToX5WebPage(host, WebExtras("https://h5.example/order"))
        assertEquals(X5WebActivity::class.java.name to "https://h5.example/order", started().let { it.component!!.className to it.url() })
        // An empty url starts nothing and shows a toast instead.
        service.navigateToX5WebPage(host, WebExtras(""))
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("URL 不能为空", ShadowToast.getTextOfLatestToast())

        service.navigateToNativeWebPage(host, WebExtras("https://h5.example/terms", "条款"))
        val page = Robolectric.buildActivity(NativeWebActivity::class.java, started()).setup().get()
        assertEquals("条款", page.findViewById<CustomToolbar>(R.id.toolbar)!!.titleText)
        // The test expects the WebView as the first child of fl_web_view_container; its shadow
        // records the url it loaded.
        val view = page.findViewById<FrameLayout>(R.id.fl_web_view_container)!!.getChildAt(0) as WebView
        assertEquals("https://h5.example/terms", shadowOf(view).lastLoadedUrl)
    }

    @Test
    fun theProtocolPagesShowTheContentTheBackendServes() {
        service.navigateToUserProtocolPage(host)
        // The user protocol page is handed the test backend's content url with contentCode 4 as
        // its url extra.
        assertEquals(TestSdk.backend.baseUrl() + "business/contentInfo/findContentInfo?contentCode=4", started().getStringExtra("url"))
        service.navigateToPrivacyPolicyPage(host)
        val page = Robolectric.buildActivity(ProtocolActivity::class.java, started()).setup().get()
        assertEquals("隐私政策", page.findViewById<CustomToolbar>(R.id.toolbar)!!.titleText)
        val view = shadowOf(page.findViewById<WebView>(R.id.webView))
        // The content arrives asynchronously, so the test waits until the WebView has loaded data
        // with a base url. Only the part before the first paragraph is compared.
        TestSdk.waitFor { view.lastLoadDataWithBaseURL != null }
        assertEquals("<h3>隐私政策</h3>", view.lastLoadDataWithBaseURL.data.substringBefore("<p>"))
    }

    @Test
    fun theTruckInfoPageAnswers101WithItsFromAndWhetherTheUserWentBack() {
        val intent = service.getIntentForNaviEditTruckInfoWeb(host, 2, "https://h5.example/truck")
        assertEquals(NaviEditTruckInfoWebViewActivity::class.java.name, intent.component!!.className)
        // Reads the result code, the from extra and the isExeBackBlock extra that the page set on
        // its activity.
        fun closed(page: BridgePage) = shadowOf(page.activity).let { Triple(it.resultCode, it.resultIntent.getIntExtra("from", 0), it.resultIntent.getBooleanExtra("isExeBackBlock", false)) }

        val backed = BridgePage("https://h5.example/truck", intent, app)
        backed.activity.onBackPressed()
        // Going back gives result 101 with from 2, the value passed when the intent was built, and
        // isExeBackBlock true. The closeWindow job below gives the same code and from, but false.
        assertEquals(Triple(101, 2, true), closed(backed))

        val saved = BridgePage("https://h5.example/truck", intent, app)
        saved.send("closeWindow")
        TestSdk.waitFor { saved.activity.isFinishing }
        assertEquals(Triple(101, 2, false), closed(saved))
    }

    @Test
    fun webCachePathsAreTheX5AndSystemCachesAndClearWebDataDropsTheirDatabases() {
        val dataDir = app.applicationInfo.dataDir
        assertEquals(listOf("$dataDir/app_x5webview/Cache", "$dataDir/app_webview/Cache"), service.getWebCachePath(app))
        // A database named webview.db is created first so that clearWebData has one to delete.
        app.openOrCreateDatabase("webview.db", 0, null).close()
        service.clearWebData(app)
        assertFalse(app.getDatabasePath("webview.db").exists())
    }
}
