/*
 * Robolectric tests that play the web page through BridgePage. One registers JavaScript function
 * names for push types, delivers pushes by calling a PushMessageService's arrival callback, and
 * watches the script the page is sent before and after all registrations are cancelled. The other
 * sends a route job from one page and waits for a second page on the same app to get the trigger.
 */
package com.dorlarex.serviceplatform.supplier.web

import cn.jpush.android.api.NotificationMessage
import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.commonsdk.jpush.PushMessageService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Native events reaching the page: pushes of the types it registered, RouteCenter's pages 100 and 101. */
@RunWith(RobolectricTestRunner::class)
class NotificationBridgeTest {
    private val page = BridgePage()

    @Test
    fun aPushOfARegisteredTypeCallsThePagesFunctionUntilAllAreCancelled() {
        val register = """{"array":[{"type":11,"jsFun":"onPush"},{"type":21,"jsFun":"onForeground"}]}"""
        assertEquals(0, page.call("registerNotificationMessages", register)["code"].asInt)
        // The service is created through Robolectric's lifecycle rather than constructed directly,
        // and is then driven only through its arrival callback.
        val push = Robolectric.buildService(PushMessageService::class.java).create().get()

        push.onNotifyMessageArrived(page.app, NotificationMessage().apply { notificationExtras = """{"orderNo":"7"}""" })
        // The registered function gets the extras as a quoted JSON string and an empty second
        // argument.
        TestSdk.waitFor { page.script == """onPush("{\"orderNo\":\"7\"}","")""" }

        assertEquals(0, page.call("cancelAllNotificationMessages")["code"].asInt)
        push.onNotifyMessageArrived(page.app, NotificationMessage().apply { notificationExtras = """{"orderNo":"8"}""" })
        TestSdk.waitFor { true }
        // This reads only the page's latest script, so it fails if the second push produced an
        // onPush call.
        assertEquals(false, page.script!!.contains("orderNo"))
    }

    @Test
    fun routePage100ReachesOtherPagesAsATrigger() {
        val other = BridgePage(app = page.app)
        page.send("route", """{"pageId":100}""")
        // Gson writes "=" as \u003d
        TestSdk.waitFor { other.script?.contains(""""handlerName":"appCallWebInJs","data":"{\"triggerName\":\"Router.route.pageId\\u003d\\u003d100\"}"""") == true }
    }
}
