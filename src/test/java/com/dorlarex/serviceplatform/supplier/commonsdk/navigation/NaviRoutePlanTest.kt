/*
 * Drives the route result page inside a plain activity under Robolectric. Each page scenario
 * follows the same steps. It signs in against the backend and seeds the agreement flag. It stores
 * the vehicle and truck class through NaviManager. It then puts the activity's
 * NaviRoutePlanViewModel in place with the parsed route before adding NaviRouteResultFragment.
 * After that it waits on the page through TestSdk.waitFor, acts on the newest dialog and advances
 * the main looper so dialog switches run. The last two tests leave the page out and check the
 * vehicle-step decision on the data model and the preference rules on the view model alone.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.baidu.navisdk.module.newguide.settings.NewGuideSettings
import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.commonsdk.R
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.api.NaviApiService
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.model.NaviApiVehicleListItemModel
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.ui.NaviPerfectTruckInfoAlertDialog
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.ui.NaviSelectTruckTypeDialog
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.ui.NaviSelectVehicleDialog
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.useragreement.NaviUserAgreementDialog
import com.dorlarex.serviceplatform.supplier.commonsdk.router.RouteCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import com.dorlarex.serviceplatform.supplier.http.HttpClient
import com.dorlarex.serviceplatform.supplier.web.ui.activity.NaviEditTruckInfoWebViewActivity
import com.google.gson.Gson
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The route page (NaviRouteResultFragment) as NaviRoutePlanActivity hosts it, with the activity's
 * view model; the activity itself needs the Hilt component. Backend: the stand-in, per user.
 */
@RunWith(RobolectricTestRunner::class)
class NaviRoutePlanTest {
    /** The route JSON the web page passes: from 上海火车站 via 人民广场 to 徐家汇公园. */
    private val json = """{"backUrl":"https://h5.example/supplier/index.html#/order","nodes":[
        {"id":"a","address":"秣陵路303号","title":"上海火车站","lat":31.25553,"lon":121.46221,"isMyLocation":false},
        {"id":"v","address":"人民大道120号","title":"人民广场","lat":31.23702,"lon":121.48199},
        {"id":"b","address":"肇嘉浜路889号","title":"徐家汇公园","lat":31.19904,"lon":121.44601}]}"""
    /**
     * Set by open(); a test that reaches these before calling open() fails with
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: AppCompatActivity
    private lateinit var fragment: NaviRouteResultFragment

    /**
     * Builds a fresh NaviApiService per call, so tests can read and write the agreement flag on
     * the backend directly, apart from the page.
     */
    private fun api() = HttpClient.createApiService(NaviApiService::class.java)

    /**
     * Blocks on the detail request and reads the flag; the !! makes a response without data fail
     * the test instead of comparing against null.
     */
    private fun agreementFlag() = runBlocking { api().srvAgremtDetail() }.data!!.vehicleSrvAgremtFlag

    /** Signs in, sets the agreement flag (null: as seeded) and the stored vehicle and truck class, opens the page. */
    private fun open(account: String, password: String, agreed: String?, vehicle: Int, truck: Int) {
        TestSdk.init()
        // Both are set so the requests the page makes carry this account's token.
        UserCenter.isLogged = true
        UserCenter.token = TestSdk.backendToken(account, password)
        // With null the flag is left as the backend holds it; otherwise "1" or "0" is saved before
        // the page starts and reads it.
        agreed?.let { runBlocking { api().saveSrvAgremt(it) } }
        NaviManager.setSelectedVehicleType(vehicle)
        NaviManager.setSelectedTruckType(truck)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The container must carry R.id.fragment_content: the transaction below adds the fragment
        // there, and the guidance test later finds NaviFragment under the same id.
        activity.setContentView(FrameLayout(activity).apply { id = R.id.fragment_content })
        // The view model is created in the activity's store before the fragment is added, so the
        // page works on this initialized instance; the 7 returns as webViewHashCode when guidance
        // ends.
        ViewModelProvider(activity)[NaviRoutePlanViewModel::class.java]
            .initCreate(Gson().fromJson(json, NaviRoutePlanDataModel::class.java), 7)
        fragment = NaviRouteResultFragment()
        // commitNow attaches the fragment synchronously, so fragment.binding is usable as soon as
        // open() returns.
        activity.supportFragmentManager.beginTransaction().add(R.id.fragment_content, fragment).commitNow()
    }

    /**
     * The route detail items turning visible is the sign that route planning has finished and the
     * page has been filled.
     */
    private fun planned() = TestSdk.waitFor { fragment.binding.routeDetailItems.isVisible }

    /**
     * Returns the most recently created dialog, which need not still be showing; tests check
     * isShowing where it matters.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()

    /**
     * requireViewById throws when the latest dialog lacks the id, so tapping on an unexpected
     * dialog fails at once.
     */
    private fun tap(id: Int) = dialog().requireViewById<View>(id).performClick()

    /**
     * Advances the main looper clock by 300 ms, running tasks posted or delayed within that
     * window, such as the step from one dialog's done button to the next dialog.
     */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    @Test
    fun aTruckRouteWithAViaPointFillsTheThreeRouteTabs() {
        // Agreement already signed, vehicle type 2 with no truck class stored, so the page goes
        // straight to planning.
        open("supplier02", "Test@5678", "1", 2, 0)
        planned()

        // Expected values come from the SDK's own plan result, the same data the page rendered.
        val tabs = BaiduNaviManagerFactory.getRoutePlanManager().routePlanInfo!!.routeTabInfos
        val items = fragment.binding.run { listOf(routerDetailItem0, routerDetailItem1, routerDetailItem2) }
        assertEquals(3, tabs.size)
        items.forEachIndexed { i, item ->
            assertTrue(item.itemLayout.isVisible)
            // Length is in metres and shown with two decimals; 12340 gives "12.34公里".
            assertEquals(String.format("%.2f公里", tabs[i].length / 1000), item.distance.text.toString())
            assertEquals("${tabs[i].toll}", item.cost.text.toString())
        }
        // Labels follow tab index order: recommended, shorter distance, shorter time.
        assertEquals(listOf("智能推荐", "距离较短", "时间较短"), items.map { it.prefer.text.toString() })
        // one detail line per leg: start to via point, via point to end
        assertEquals(2, fragment.binding.routeDetailCrossingRecycler.adapter!!.itemCount)
        assertTrue(fragment.binding.btnStartNavi.isEnabled)
    }

    @Test
    fun aFirstTimeUserAgreesThenPicksTruckAndItsClass() {
        // Flag "0" and vehicle type 0, so the page first asks for the agreement and then for the
        // vehicle.
        open("supplier03", "Test@0003", "0", 0, 0)
        TestSdk.waitFor { dialog() is NaviUserAgreementDialog }
        tap(R.id.tv_agree)
        TestSdk.waitFor { dialog() is NaviSelectVehicleDialog }
        // Tapping agree has already saved "1" on the backend by the time the vehicle dialog
        // appears.
        assertEquals("1", agreementFlag())

        // Kept because dialog() moves on to newer dialogs; this instance is checked for being
        // closed at the end.
        val vehicleDialog = dialog()
        tap(R.id.truck)
        tap(R.id.done)
        // Lets the done click's posted work run so the truck class dialog replaces the vehicle
        // dialog.
        later()
        val truckDialog = dialog() as NaviSelectTruckTypeDialog
        tap(R.id.truck_c)
        tap(R.id.done)
        later()

        // Choosing truck stores vehicle type 2, and option truck_c stores class 3.
        assertEquals(2, NaviManager.getSelectedVehicleType())
        assertEquals(3, NaviManager.getSelectedTruckType())
        assertFalse(vehicleDialog.isShowing || truckDialog.isShowing)
        // no truck on the server: the class's preset data is incomplete, so the user is asked for it
        assertTrue(dialog() is NaviPerfectTruckInfoAlertDialog && dialog().isShowing)
    }

    @Test
    fun refusingTheAgreementClosesThePageWithoutSavingIt() {
        // Same first-time setup as above, so the agreement dialog opens first.
        open("supplier03", "Test@0003", "0", 0, 0)
        TestSdk.waitFor { dialog() is NaviUserAgreementDialog }
        tap(R.id.tv_refuse)

        // Refusing ends the activity, and the backend flag stays "0".
        assertTrue(activity.isFinishing)
        assertEquals("0", agreementFlag())
    }

    @Test
    fun incompleteTruckInfoGoesToTheEditPageAndBack() {
        // Vehicle type 2 with class 2 stored, which leads the page to the alert asking to complete
        // truck data.
        open("supplier03", "Test@0003", "1", 2, 2)
        TestSdk.waitFor { dialog() is NaviPerfectTruckInfoAlertDialog }
        // Kept to prove that the alert shown after returning is a new instance, not the old one
        // left open.
        val asked = dialog()

        // 完善 opens the web branch's truck-info page (RouteCenter.webService()), which answers with result 101
        tap(R.id.perfect_btn)
        // The edit page was started for a result, so the shadow records its intent; the same
        // intent is reused to deliver both results.
        val page = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(NaviEditTruckInfoWebViewActivity::class.java.name, page.component!!.className)
        // from 1 with isExeBackBlock true: the page answers by showing a fresh completion alert.
        shadowOf(activity).receiveResult(page, 101, Intent().putExtra("from", 1).putExtra("isExeBackBlock", true))
        assertTrue(dialog() is NaviPerfectTruckInfoAlertDialog && dialog().isShowing)
        assertNotSame(asked, dialog())

        // from the truck class dialog's edit link (from 2): editing ends, the class dialog returns
        fragment.isEditingTruckInfo = true
        // The flag is set by hand and the fragment's own launcher relaunched, so this second
        // result arrives through the path the class dialog uses.
        fragment.launcher.launch(page)
        shadowOf(activity).receiveResult(page, 101, Intent().putExtra("from", 2).putExtra("isExeBackBlock", true))
        assertFalse(fragment.isEditingTruckInfo)
        assertTrue(fragment.selectTruckTypeDialog.isShowing)

        // the page's save is announced as route 101: the vehicle list is loaded again and the route planned
        RouteCenter.route(activity, 101, null)
        planned()
    }

    @Test
    fun startNavigationOpensGuidanceAndItsEndReachesTheWebPage() {
        // Signed-in truck setup, as in the first test, so a route is ready to start.
        open("supplier02", "Test@5678", "1", 2, 0)
        planned()
        var loadUrl: Intent? = null
        // Registered before guidance starts so that the load broadcast sent on exit is recorded;
        // loadUrl stays null if none arrives.
        LocalBroadcastManager.getInstance(activity).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                loadUrl = intent
            }
        }, IntentFilter("LocalBroadcast_webView_loadUrl"))

        fragment.binding.btnStartNavi.performClick()
        // The click commits a fragment transaction; running it now puts NaviFragment in the
        // container before the lookup below.
        activity.supportFragmentManager.executePendingTransactions()
        val navi = activity.supportFragmentManager.findFragmentById(R.id.fragment_content) as NaviFragment
        val viewModel = ViewModelProvider(activity)[NaviRoutePlanViewModel::class.java]
        assertTrue(viewModel.isGuideFragment)
        // Only direct Button children of the guidance root, keyed by label; getValue throws when a
        // label is missing.
        val buttons = (navi.requireView() as ViewGroup).children.filterIsInstance<Button>().associateBy { it.text.toString() }
        // the SDK's guidance settings page opens from guidance, as in the SDK
        buttons.getValue("导航设置").performClick()
        assertEquals(NewGuideSettings::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        buttons.getValue("退出导航").performClick()
        // Runs the queued main-looper work, so the exit broadcast and the switch back to the route
        // page both finish before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(viewModel.isGuideFragment)
        // The 7 given to initCreate comes back in the broadcast; 0 would mean the extra is
        // missing.
        assertEquals(7, loadUrl!!.getIntExtra("webViewHashCode", 0))
        assertEquals("https://h5.example/supplier/index.html#/order", loadUrl!!.getStringExtra("url"))
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_content) is NaviRouteResultFragment)

        // guidance rebuilt by the fragment manager, as after the activity is recreated
        val rebuilt = activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, NaviFragment::class.java.name)
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_content, rebuilt).commitNow()
        assertTrue(viewModel.isGuideFragment)
    }

    @Test
    fun aRefusedReloadShowsTheErrorState() {
        // null leaves the agreement flag as the backend holds it, so the route plans without a
        // dialog.
        open("supplier02", "Test@5678", null, 2, 0)
        planned()
        // With the token replaced, the backend refuses the reload that loadData sends directly.
        UserCenter.token = "expired"
        fragment.loadData()
        TestSdk.waitFor { fragment.binding.loadingExceptionView.binding.errorView.isVisible }
        assertTrue(fragment.binding.loadingExceptionViewContain.isVisible)
    }

    @Test
    fun vehicleDataDecidesTheNextStep() {
        // No page here: only the data model's vehicle decision is exercised.
        TestSdk.init()
        val model = Gson().fromJson(json, NaviRoutePlanDataModel::class.java)
        // A truck item whose vehicleType is "TRUCK"; copy changes only vehicleType for the car
        // case.
        val truck = NaviApiVehicleListItemModel("V1", "fuel", 6, 1, "沪B1", 6, 9, 49.0, 30.0, 13.0, 2.55, 4.0, 6, 10.0, 1, "TRUCK")
        // One model is reused, so each call overwrites all three inputs before initVehicleData
        // recomputes initResult.
        fun step(vehicle: Int, truckClass: Int, item: NaviApiVehicleListItemModel?): Int {
            NaviManager.setSelectedVehicleType(vehicle)
            NaviManager.setSelectedTruckType(truckClass)
            model.vehicleItem = item
            model.initVehicleData()
            return model.initResult
        }
        // 0 ask the vehicle; 11/21 a car; 22 the server's truck; 12 a class's presets; 13 ask the class
        assertEquals(
            listOf(0, 11, 21, 22, 12, 13),
            listOf(step(0, 0, null), step(1, 0, truck), step(1, 0, truck.copy(vehicleType = "CAR")),
                step(2, 0, truck), step(2, 2, null), step(2, 0, null))
        )
    }

    @Test
    fun preferencesCombineOnlyAsAllowed() {
        // Created without a page; only the preference bookkeeping is tested.
        val viewModel = NaviRoutePlanViewModel()
        viewModel.setSelectedPreferIndex(0) // 智能推荐 1
        viewModel.setSelectedPreferIndex(1) // 不走高速 4: 1|4 is no combination, so it replaces
        assertEquals(4, viewModel.getSelectedCombinationPrefer())
        viewModel.setSelectedPreferIndex(3) // 躲避拥堵 16: 4|16 = 20 is one
        assertEquals(20, viewModel.getSelectedCombinationPrefer())
        // enableSelectedPreferIndex tells whether an index may be added; with two already chosen,
        // index 5 is refused.
        assertFalse(viewModel.enableSelectedPreferIndex(5)) // 高速优先 with two chosen
        // Picking a chosen index unselects it, unless it is the only choice left: dropping 1
        // leaves 3 alone, giving 16.
        viewModel.setSelectedPreferIndex(1)
        viewModel.setSelectedPreferIndex(3) // the last one stays
        assertEquals(16, viewModel.getSelectedCombinationPrefer())
        // The isSelected flags on allBasePrefers follow the same state, so only index 3 stays
        // marked.
        assertEquals(listOf(3), viewModel.allBasePrefers.indices.filter { viewModel.allBasePrefers[it].isSelected })
    }
}
