/*
 * Hosts route planning and guidance over the Baidu navigation map. onCreate starts the navigation
 * engine, turns the JSON extra into a NaviRoutePlanDataModel for the view model, attaches the
 * shared map view to mapContainer and adds the route-result fragment. The map manager follows the
 * activity's resume, pause and destroy. A foreground service with id 1 runs from create until
 * destroy.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import android.os.Bundle
import androidx.activity.viewModels
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.google.gson.Gson
import com.dorlarex.serviceplatform.supplier.commonsdk.R
import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.CommonActivityNavirouteplanBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class NaviRoutePlanActivity : Hilt_NaviRoutePlanActivity() {
    private lateinit var binding: CommonActivityNavirouteplanBinding
    private val viewModel: NaviRoutePlanViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigation SDK (and its TTS) starts before its map and route planning are used.
        NaviManager.initNavi()
        // The "data" extra is parsed as JSON by Gson, and webViewHashCode falls back to 0 when its
        // extra is absent.
        val data = intent.getStringExtra("data")
        val model = Gson().fromJson(data, NaviRoutePlanDataModel::class.java)
        val webViewHashCode = intent.getIntExtra("webViewHashCode", 0)
        viewModel.initCreate(model, webViewHashCode)
        binding = CommonActivityNavirouteplanBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
            var mapManager = BaiduNaviManagerFactory.getMapManager()
            mapManager.attach(this.mapContainer)
            // The fragment is added only on a fresh start. After recreation the fragment manager
            // restores the existing fragment, so adding it again would stack a second one.
            if (savedInstanceState == null) {
                initFragment()
            }
        }
        ForegroundService.startForegroundService(1)
    }

    override fun startLauncherActivityWhenHasSavedInstance() = false

    private fun initFragment() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        //路线规划页面
        val fragment = NaviRouteResultFragment()
        fragmentTransaction.add(R.id.fragment_content, fragment, "RouteResult")
        fragmentTransaction.commit()
    }

    override fun onResume() {
        super.onResume()
        BaiduNaviManagerFactory.getMapManager().onResume()
    }

    override fun onPause() {
        super.onPause()
        BaiduNaviManagerFactory.getMapManager().onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        BaiduNaviManagerFactory.getMapManager().detach(binding.mapContainer)
        ForegroundService.stopForegroundService(1)
    }

    /**
     * While guidance is shown, back goes to the route guide manager instead of finishing the
     * activity; otherwise it gets the default handling.
     */
    override fun onBackPressed() {
        Timber.tag("renbao").d("onBackPressed")
        if (viewModel.isGuideFragment) {
            BaiduNaviManagerFactory.getRouteGuideManager().onBackPressed(false);
        } else {
            super.onBackPressed()
        }
    }
}
