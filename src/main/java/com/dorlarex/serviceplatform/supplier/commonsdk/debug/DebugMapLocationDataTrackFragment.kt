/*
 * Draws the stored location points from DebugTimberTree.locationServiceData as a line on a Baidu
 * map, with a toolbar back button that navigates up. onViewCreated first sets the zoom to 18 and
 * then calls mapAddOverlay, which only moves the centre, so the zoom stays. The line is drawn once
 * per view creation, so points added later appear only when the view is built again. The fragment
 * forwards its onResume, onPause and onDestroy calls to the MapView.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdate
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.model.LatLng
import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.CommonFragmentDebugMaplocationdatatrackBinding
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.base.BaseFragment

class DebugMapLocationDataTrackFragment : BaseFragment() {

    private lateinit var binding: CommonFragmentDebugMaplocationdatatrackBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = CommonFragmentDebugMaplocationdatatrackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.titleText = "定位数据路线绘制"
        binding.toolbar.backClickListener = {
            findNavController().navigateUp()
        }

        val builder = MapStatus.Builder()
        builder.zoom(18f)
        binding.bmapView.map.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))

        mapAddOverlay()
    }

    fun mapAddOverlay() {
        //添加地图覆盖物
        if (DebugTimberTree.locationServiceData.size >= 2) {
            val options = PolylineOptions()
                .width(4)
                .color(0xAAFF0000.toInt())//画笔颜色
                .points(DebugTimberTree.locationServiceData.map({ item -> LatLng(item.latitude, item.longitude) }))
            binding.bmapView.map.addOverlay(options)
        }

        if (DebugTimberTree.locationServiceData.size > 0) {
            // Centres on the middle point by index. With 5 points the index is 5 / 2 = 2, the
            // third point; with 1 point it is index 0.
            val index = DebugTimberTree.locationServiceData.size / 2
            val item = DebugTimberTree.locationServiceData[index]
            val latestCenter = LatLng(item.latitude, item.longitude)
            val update: MapStatusUpdate = MapStatusUpdateFactory.newLatLng(latestCenter)
            binding.bmapView.map.setMapStatus(update)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.bmapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.bmapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.bmapView.onDestroy()
    }
}
