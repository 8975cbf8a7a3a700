/*
 * Follows UserCenter through login and logout. It checks the stored token, account and user id,
 * and the local broadcast each change sends. It also checks that logout opens the login page and
 * that a second logout does nothing.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.user

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.commonsdk.data.LoginData
import com.dorlarex.serviceplatform.supplier.login.ui.LoginMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserCenterTest {

    @Test
    fun loginStoresAndBroadcastsThenLogoutClearsAndBroadcasts() {
        val app = TestSdk.init()
        val received = mutableListOf<String>()
        // One receiver takes both actions, so the list records the order of login and logout
        // broadcasts.
        val filter = IntentFilter(UserCenter.LocalBroadcast_Login).apply { addAction(UserCenter.LocalBroadcast_Logout) }
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                received += intent.action!!
            }
        }, filter)
        val token = TestSdk.backendToken()

        UserCenter.login(app, LoginData(token, "2024-01-01 00:00:00", "", "0", null, null), "supplier01")
        assertTrue(UserCenter.isLogged)
        assertEquals(token, UserCenter.token)
        assertEquals("supplier01", UserCenter.userAccount)
        // The "none" marker tells "not answered yet" apart from a null answer, since the callback
        // may hand back null.
        var userId: String? = "none"
        // userId answers through a callback, which may come later, hence the wait below.
        UserCenter.userId { userId = it }
        TestSdk.waitFor { userId != "none" }
        assertEquals("10001", userId)
        assertEquals(listOf(UserCenter.LocalBroadcast_Login), received)

        val page = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        UserCenter.logout(page)
        // Logout completes asynchronously; the token is cleared but the account name is kept.
        TestSdk.waitFor { !UserCenter.isLogged }
        assertEquals("", UserCenter.token)
        assertEquals("supplier01", UserCenter.userAccount)
        assertEquals(listOf(UserCenter.LocalBroadcast_Login, UserCenter.LocalBroadcast_Logout), received)
        // the login service (META-INF/services) opens the login page
        assertEquals(LoginMainActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        // a second logout finds no login and does nothing
        UserCenter.logout(app)
        TestSdk.waitFor { true }
        assertEquals(2, received.size)
    }
}
