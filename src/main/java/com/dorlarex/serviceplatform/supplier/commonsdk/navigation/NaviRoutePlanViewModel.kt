/*
 * Holds the route-planning state for one navigation request. initCreate must run first: it stores
 * the data model, builds the planning and editing node lists and selects preference 0. Selected
 * preferences are kept as indices into allBasePrefers, and their values are OR-ed into one bit
 * mask. Only masks listed in allCombinationPrefers may be combined. The two node lists are copied
 * into each other when an edit starts or is committed.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import androidx.lifecycle.ViewModel
import com.baidu.navisdk.adapter.BNRoutePlanNode
import javax.inject.Inject
import timber.log.Timber

class NaviRoutePlanViewModel @Inject constructor() : ViewModel() {
    val transitPointsMaxCount = 3//途经点最大限制个数

    lateinit var model: NaviRoutePlanDataModel//传过来的全量参数
    var tapViewHolderPosition = 0
    var webViewHashCode = 0 // webView的hash值，用于回调是否需要重新刷新

    //region 算路
    var isGuideFragment = false //是否是切换路线走导航
    /**
     * Reads the lateinit model, so it fails before initCreate. Any unrecognised vehicle string
     * maps to 1, the same as "car".
     */
    fun getVehicle(): Int {
        return when (model.vehicle) {
            "car" -> 1
            "motor" -> 2
            "truck" -> 3
            else -> 1
        }
    }

    lateinit var routePlanNodes: ArrayList<BNRoutePlanNode>//用于用户算路的节点列表
    var routeResultNodesIsEditing = false //是否在路线规划页面在编辑状态（避免多次进入）
    lateinit var editRoutePlanNodes: ArrayList<BNRoutePlanNode?>//用于编辑点到点

    val allBasePrefers = arrayListOf(
        RoutePlanPreferModel("智能推荐", 1),
        RoutePlanPreferModel("不走高速", 4),
        RoutePlanPreferModel("少收费", 8),
        RoutePlanPreferModel("躲避拥堵", 16),
        RoutePlanPreferModel("时间优先", 256),
        RoutePlanPreferModel("高速优先", 512),
        RoutePlanPreferModel("距离最短", 128),
        RoutePlanPreferModel("省钱路线", 1024)
    )
    /**
     * Each entry is an OR of base values. For example, 260 = 256 | 4 and 528 = 512 | 16.
     */
    val allCombinationPrefers = arrayListOf<Int>(
        1, 4, 8, 16, 128, 256, 512, 1024, 260, 20, 12, 24, 28, 528
    )

    private var selectedPreferIndexSet = setOf<Int>().toMutableSet()
    /**
     * An empty selection yields 0. Indices {1, 4} yield 4 | 256 = 260.
     */
    fun getSelectedCombinationPrefer(): Int {
        var result = 0
        selectedPreferIndexSet.forEach { selectedPrefer ->
            result = result or allBasePrefers[selectedPrefer].value
        }
        return result
    }

    /**
     * 设置选中的偏好 为true
     */
    fun setSelectedPreferIndex(index: Int) {
        //点击取消
        if (selectedPreferIndexSet.contains(index)) {
            //避免选择一个都没有
            if (selectedPreferIndexSet.size >= 2) {
                // A lone selection is never removed, so once one preference is chosen at least one
                // stays selected.
                selectedPreferIndexSet.remove(index)
            }
        } else {
            var combinationPrefer = allBasePrefers[index].value
            selectedPreferIndexSet.forEach { selectedPrefer ->
                combinationPrefer = combinationPrefer or allBasePrefers[selectedPrefer].value
            }
            // With index 1 (value 4) selected, tapping index 3 (16) gives 20, which is listed, so
            // both stay selected. Tapping index 5 (512) gives 516, which is not listed.
            if (allCombinationPrefers.contains(combinationPrefer)) {
                selectedPreferIndexSet.add(index)
            } else {
                //非支持的组合模式
                if (selectedPreferIndexSet.size < 2) {
                    //清除存储
                    selectedPreferIndexSet.clear()
                    // An unsupported mask with fewer than two selections replaces the selection
                    // with the tapped index. With two or more selections, the tap is ignored.
                    selectedPreferIndexSet.add(index)
                } else {
                    // 不用添加也保持互斥，
                }
            }
        }
        //重新刷新selectedPreferIndexSet
        for (i in 0 until allBasePrefers.size) {
            // This keeps every model's isSelected flag matching the set, so views reading
            // allBasePrefers show the current choice.
            allBasePrefers[i].isSelected = selectedPreferIndexSet.contains(i)
        }
    }

    /**
     * 是否高亮
     *
     * @param index Int
     * @return Boolean true: 可点击
     */
    fun enableSelectedPreferIndex(index: Int): Boolean {
        // This mirrors setSelectedPreferIndex case by case. It returns true exactly when that call
        // would change the selection for this index.
        var result = false
        if (selectedPreferIndexSet.contains(index)) {
            if (selectedPreferIndexSet.size >= 2) {
                result = true
            }
        } else {
            var combinationPrefer = allBasePrefers[index].value
            selectedPreferIndexSet.forEach { selectedPrefer ->
                combinationPrefer = combinationPrefer or allBasePrefers[selectedPrefer].value
            }
            Timber.tag("ygb")
                .d("combinationPrefer $combinationPrefer")
            Timber.tag("ygb")
                .d("allCombinationPrefers $allCombinationPrefers")
            if (allCombinationPrefers.contains(combinationPrefer)) {
                result = true
            } else {
                //非支持的组合模式
                if (selectedPreferIndexSet.size < 2) {
                    result = true
                } else {
                    // 不用添加也保持互斥，
                    result = false
                }
            }
        }
        return result
    }

    fun getCarModel(){
    }

    //endregion

    fun initCreate(dataModel: NaviRoutePlanDataModel, webViewHashCode: Int) {
        model = dataModel
        this.webViewHashCode = webViewHashCode
        //初始化路线规划节点，和终点列表节点
        routePlanNodes = ArrayList(this@NaviRoutePlanViewModel.model.nodes.map { createNode(it) })
        // This is a separate ArrayList holding the same node objects, so adding to or removing
        // from one list leaves the other intact.
        editRoutePlanNodes = ArrayList(routePlanNodes)
        setSelectedPreferIndex(0)
    }

    private fun createNode(node: NaviRoutePlanDataNodeModel): BNRoutePlanNode {
        // The description falls back to the title, and the name falls back to the address. If both
        // are missing, the description is "" and the name may be null.
        var description = node.address ?: ""
        if (description.isNullOrEmpty()) {
            description = node.title ?: ""
        }
        var name: String? = node.title ?: ""
        if (name.isNullOrEmpty()) {
            name = node.address
        }
        return BNRoutePlanNode.Builder()
            .id(node.id ?: "")
            .description(description)
            .name(name)
            .latitude(node.lat)
            .longitude(node.lon)
            .isMyLocation(node.isMyLocation ?: false)
            .build()
    }

    /**
     * Rebuilds the edit list from the current planning nodes, which discards any pending edits.
     */
    fun nomalNodesToEditNodes(){
        editRoutePlanNodes.clear()
        routePlanNodes.forEach {
            editRoutePlanNodes.add(it)
        }
    }

    /**
     * Commits the edits. Null slots in editRoutePlanNodes are skipped, so they never reach
     * routePlanNodes.
     */
    fun editNodesToNomalNodes(){
        routePlanNodes.clear()
        editRoutePlanNodes.forEach {
            it?.let {
                routePlanNodes.add(it)
            }
        }
    }
}
