/*
 * Exercises push handling from both ends. Starting the third-party SDKs while logged in must
 * upload JPush's registration id, and PushMessageService must turn incoming custom messages and
 * notifications into local broadcasts. received registers a listener and returns a list that fills
 * as broadcasts arrive. Tests therefore create it before triggering the service and read it only
 * after TestSdk.waitFor has run the main looper.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.jpush

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.commonsdk.CommonSDK
import com.dorlarex.serviceplatform.supplier.commonsdk.MyActivityLifecycleCallbacks
import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushMessageServiceTest {
    /**
     * Shared by received, which needs it for the LocalBroadcastManager instance.
     */
    private val app = TestSdk.init()

    /** The extra [key] of each local broadcast [action] received. */
    private fun received(action: String, key: String) = mutableListOf<String?>().also { list ->
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // getStringExtra gives null when the extra is missing, and that null is still
                // added as an entry.
                list += intent.getStringExtra(key)
            }
        }, IntentFilter(action))
    }

    @Test
    fun theRegistrationIdOfTheJPushStartGoesToTheBackend() {
        UserCenter.token = TestSdk.backendToken("supplier02", "Test@5678")
        UserCenter.isLogged = true
        // Starts the third-party SDKs, JPush among them, which leads to the regId upload.
        CommonSDK.initThirdSDK()

        TestSdk.waitFor { TestSdk.backend.uploads("regId").any { it["_account"].asString == "supplier02" } }
        // Matching on the account skips uploads left by other tests in this JVM.
        val upload = TestSdk.backend.uploads("regId").last { it["_account"].asString == "supplier02" }
        // The uploaded id must equal the one JPush reports locally.
        assertEquals(JPushInterface.getRegistrationID(app), upload["regId"].asString)
    }

    @Test
    fun aCustomMessageWithAUrlReachesThePageOnlyInTheForeground() {
        val urls = received("LocalBroadcast_JPushMessage", "url")
        val service = Robolectric.buildService(PushMessageService::class.java).create().get()
        val message = CustomMessage().apply { messageId = "7"; extra = """{"url":"https://example.com/order?id=7"}""" }

        // 1 and 2 stand for the two app states the test name calls foreground and background.
        MyActivityLifecycleCallbacks.appStatus = 1
        service.onMessage(app, message)
        TestSdk.waitFor { urls.isNotEmpty() }
        MyActivityLifecycleCallbacks.appStatus = 2
        service.onMessage(app, message)
        // A condition that holds at once still idles the main looper once, so any broadcast from
        // the background message arrives before the check.
        TestSdk.waitFor { true }
        assertEquals(listOf("https://example.com/order?id=7"), urls)
    }

    @Test
    fun aNotificationWithASoundReachesThePlayer() {
        val sounds = received("LocalBroadcast_JPushPlayMp3", "sound")
        val service = Robolectric.buildService(PushMessageService::class.java).create().get()

        service.onNotifyMessageArrived(app, NotificationMessage().apply { notificationExtras = """{"sound":"order_bell"}""" })
        // Extras that are not JSON must produce no broadcast, so the list ends with only the first
        // sound.
        service.onNotifyMessageArrived(app, NotificationMessage().apply { notificationExtras = "not json" })
        TestSdk.waitFor { sounds.isNotEmpty() }
        assertEquals(listOf("order_bell"), sounds)
    }
}
