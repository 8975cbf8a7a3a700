/*
 * Opens three pages reached from route planning and checks each through its views. The address
 * search returns a tapped suggestion as a BNRoutePlanNode result. The navigation settings fill in
 * the logged-in user's truck from the backend. The SDK's guidance settings keep a chosen voice and
 * style across a new page instance. Each test calls TestSdk.init itself, and the system property
 * one test sets is cleared in finally.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.baidu.navisdk.adapter.BNRoutePlanNode
import com.baidu.navisdk.embed.R as SdkR
import com.baidu.navisdk.module.newguide.settings.NewGuideSettings
import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.commonsdk.R
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.setting.NaviSettingActivity
import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The pages the route page opens: place search, navigation settings, and the SDK's guidance settings. */
@RunWith(RobolectricTestRunner::class)
class NaviPagesTest {

    @Test
    fun addressSearchReturnsThePickedPlaceAsANode() {
        val app = TestSdk.init()
        // Set before the search page opens and cleared in finally, so later tests in the JVM start
        // without it.
        System.setProperty("stub.location", "31.2304,121.4737")
        try {
            // Only the name is filled in; the page searches for it and replaces both name and
            // description with the picked place.
            val edited = BNRoutePlanNode.Builder().description("").name("人民").build()
            val activity = Robolectric.buildActivity(
                AddressInputSuggestionSearchActivity::class.java,
                Intent(app, AddressInputSuggestionSearchActivity::class.java).putExtra("node", edited)
            ).setup().get()
            val list = activity.requireViewById<RecyclerView>(R.id.recycler)
            // Suggestions arrive after the search returns, so the wait runs the main looper until
            // the first row exists.
            TestSdk.waitFor { list.childCount > 0 }
            list.getChildAt(0).performClick()

            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            val node = shadowOf(activity).resultIntent.getParcelableExtra<BNRoutePlanNode>("node")!!
            // The picked suggestion's name and address come back as the node's name and
            // description.
            assertEquals("人民广场" to "人民大道120号", node.name to node.description)
            // Latitude is compared within 1e-6; for example, 31.2370205 passes against 31.23702.
            assertEquals(31.23702, node.latitude, 1e-6)
        } finally {
            System.clearProperty("stub.location")
        }
    }

    @Test
    fun naviSettingsShowTheUsersTruck() {
        TestSdk.init()
        UserCenter.isLogged = true
        // supplier02's truck is the one the page must show, so that account's token is set before
        // the page opens.
        UserCenter.token = TestSdk.backendToken("supplier02", "Test@5678")
        val activity = Robolectric.buildActivity(NaviSettingActivity::class.java).setup().get()
        fun text(id: Int) = activity.requireViewById<TextView>(id).text.toString()
        // An empty plate number means the backend's answer has not been shown yet.
        TestSdk.waitFor { text(R.id.number).isNotEmpty() }

        assertEquals(
            listOf("沪B 67890", "总质量  49.00 吨", "长13.00米 宽2.55米 高4.00米", "重型", "6轴", "国6"),
            listOf(R.id.number, R.id.weight, R.id.lwh, R.id.truckType, R.id.axleNumber, R.id.emissionType).map(::text)
        )
    }

    @Test
    fun guidanceSettingsShowBothCardsAndKeepAChosenVoiceAndStyle() {
        TestSdk.init()
        // Each call builds a fresh activity, so the second open sees only what was kept from the
        // first.
        fun open() = Robolectric.buildActivity(NewGuideSettings::class.java).setup()
        fun voice(page: Activity) = page.requireViewById<RecyclerView>(SdkR.id.recyclerview).children
            .first { (it as TextView).text == "东北话" }
        fun style(page: Activity) = page.requireViewById<ViewGroup>(SdkR.id.style_choose_view).getChildAt(1)
        val page = open()
        assertTrue(listOf(SdkR.id.voice_card, SdkR.id.communicate_style_card).all { page.get().requireViewById<View>(it).isShown })

        voice(page.get()).performClick()
        style(page.get()).performClick()
        // The first instance is fully torn down before the second is built.
        page.pause().stop().destroy()

        val again = open().get()
        // Both choices must come back selected in the new instance.
        assertTrue(voice(again).isSelected)
        assertTrue(style(again).isSelected)
    }
}
