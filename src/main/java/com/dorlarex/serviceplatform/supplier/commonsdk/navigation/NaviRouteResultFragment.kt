/*
 * Shows the routes the navi SDK plans between a start, an end and optional waypoints, and lets the
 * user change what is planned. The nodes live in the activity-scoped view model as two lists. The
 * normal list is what startRoutePlan sends to the SDK. The edit list is what the edit layout
 * changes, and Done copies it back to the normal list. Each plan request passes the handler, whose
 * messages drive routeDetailLoading, routeDetailLoadSuccess or routeDetailLoadFail; these fill up
 * to three route cards, the crossing list and the yellow tips. Choosing car or truck can chain
 * several dialogs and a truck-info web page, whose results return through launcher and end in a
 * new plan.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelLazy
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.navisdk.adapter.BNRoutePlanNode
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.baidu.navisdk.adapter.struct.BNRouteDetail
import com.baidu.navisdk.adapter.struct.BNRoutePlanInfos
import com.baidu.navisdk.adapter.struct.BNRoutePlanItem
import com.dorlarex.serviceplatform.supplier.commonsdk.R
import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.CommonFragmentNavirouteresultBinding
import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.CommonNavirrRouteDetailItemBinding
import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.CommonNavirrRouteDetailVariantItemBinding
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.api.NaviApiService
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.model.NaviApiVehicleListItemModel
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.setting.NaviSettingActivity
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.ui.DividerItemDecoration
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.ui.GridSpacingItemDecoration
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.ui.NaviPerfectTruckInfoAlertDialog
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.ui.NaviSelectTruckTypeDialog
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.ui.NaviSelectVehicleDialog
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.useragreement.NaviUserAgreementDialog
import com.dorlarex.serviceplatform.supplier.commonsdk.router.RouteCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.base.BaseFragment
import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.util.DisplayMetricsUtil
import com.dorlarex.serviceplatform.supplier.commonsdk.util.MetaDataUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.urlJoinString
import com.dorlarex.serviceplatform.supplier.http.HttpClient
import com.dorlarex.serviceplatform.supplier.service.web.WebService
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Collections

/**
 * Needs a host activity with an R.id.fragment_content container, because starting navigation
 * replaces that container with NaviFragment and adds the swap to the back stack.
 */
class NaviRouteResultFragment() : BaseFragment() {
    /**
     * Assigned in onCreateView; every helper below reads it, so none may run before the view
     * exists.
     */
    lateinit var binding: CommonFragmentNavirouteresultBinding

    /**
     * The activity's view model, shared with NaviFragment: the activity's store, factory and
     * creation extras.
     */
    internal val viewModel: NaviRoutePlanViewModel by ViewModelLazy(
        NaviRoutePlanViewModel::class,
        ActivityViewModelStoreProducer(this),
        ActivityViewModelFactoryProvider(this),
        ActivityCreationExtrasProducer(null, this)
    )

    /**
     * Built on first use in initUI, when the fragment is attached and the activity-scoped view
     * model can be reached. It is given viewModel.routePlanNodes; the code below changes that list
     * in place and then calls notify methods on this adapter.
     */
    private val nodesELNormalAdapter: NodesELNormalAdapter by lazy{
        NodesELNormalAdapter(viewModel.routePlanNodes)
    }

    /**
     * Same pattern as the normal adapter, but over viewModel.editRoutePlanNodes, which can hold
     * null entries for waypoints added but not yet picked.
     */
    private val nodesELEditAdapter: NodesELEditAdapter by lazy{
        NodesELEditAdapter(viewModel.editRoutePlanNodes)
    }

    /**
     * The crossing adapter is built with this exact instance, so updateRouteDetailCrossingRecycler
     * refills it in place with clear and addAll rather than replacing it.
     */
    private val routeDetailCrossings: ArrayList<BNRouteDetail> = ArrayList()
    private val routeDetailCrossingsAdapter = NaviRouteDetailCrossingsAdapter(routeDetailCrossings)

    /**
     * Holds one crossing list per planned route, in the SDK's route order, so the route index
     * picked on the map or on a card is also the index into this list. It is refilled on each
     * successful plan.
     */
    private var routeDetailLists: ArrayList<ArrayList<BNRouteDetail>> = ArrayList()

    /**
     * Shows viewModel.allBasePrefers in the four-column prefer popup; the tap handler is set in
     * initUI.
     */
    private val preferPopupAdapter: RoutePlanPreferPopupAdapter by lazy{
        RoutePlanPreferPopupAdapter(viewModel.allBasePrefers)
    }

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment is created. One launcher serves both the truck-info web page and
     * the address search page. Result code 101 carries from and isExeBackBlock extras: from 1 with
     * the flag reopens the perfect-info dialog as from 2; from 2 clears isEditingTruckInfo and
     * reopens the truck type dialog with the from value it last had. RESULT_OK carries a picked
     * node.
     */
    internal var launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == 101) {
            // Missing data or extras fall back to 0 and false; 0 matches no branch, so such a
            // result does nothing.
            val from = result.data?.getIntExtra("from", 0) ?: 0;
            val isExeBackBlock = result.data?.getBooleanExtra("isExeBackBlock", false) ?: false;

            when(from){
                1 -> { if(isExeBackBlock) { showPerfectTruckInfoDialog(2) } }
                2 -> { if(isExeBackBlock) { isEditingTruckInfo = false; showSelectTruckTypeDialog(selectTruckTypeDialog.from) } }
            }

        } else if (result.resultCode == Activity.RESULT_OK) {
            // The picked node replaces the edit-list entry at tapViewHolderPosition, which the row
            // tap stored before launching; nothing is replanned until Done.
            val routePlanNode = result.data?.getParcelableExtra<BNRoutePlanNode>("node")
            if(routePlanNode != null){
                viewModel.editRoutePlanNodes.set(viewModel.tapViewHolderPosition, routePlanNode)
                nodesELEditAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy; a local broadcast with the matching
     * action reloads data through loadData1.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            when(intent?.action){
                "Router.route.pageId==101" -> loadData1()
            }
        }
    }

    /**
     * Bound to the main looper and handed to routePlan in startRoutePlan, so plan progress from
     * the SDK updates views on the main thread. What 1000 switches the panel to loading, 1002 runs
     * the success path and 1003 the failure path; 8000, 1001 and any other value are only logged.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            Timber.tag("ygb").d("msg:${msg}")
            when (msg.what) {
                1000 -> {
                    Timber.tag("renbao").d("IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_START 算路开始")
                    routeDetailLoading()
                }

                8000 -> {
                    Timber.tag("renbao").d("IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_TO_NAVI 可以开始导航")
                }

                1001 -> {
                    Timber.tag("renbao").d("IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_CANCELED 算路取消")

                }

                1002 -> {
                    Timber.tag("renbao").d("IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_SUCCESS 算路成功")
                    routeDetailLoadSuccess()
                }

                1003 -> {
                    Timber.tag("renbao").d("IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_FAILED 算路失败")
                    routeDetailLoadFail()
                }

                else -> {
                    Timber.tag("renbao").d("IBNRoutePlanManager default")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forwards lifecycle events to the SDK's route result manager: onCreate with the activity
        // here, then onResume, onPause and onDestroy in the matching callbacks.
        BaiduNaviManagerFactory.getRouteResultManager().onCreate(activity)
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(broadcastReceiver, IntentFilter("Router.route.pageId==101"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = CommonFragmentNavirouteresultBinding.inflate(inflater, container, false)
        binding.layoutScroll.textView = binding.preferButton
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initUI attaches adapters and click handlers before loadData starts
        // fetching.
        initUI()
        initListener()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        BaiduNaviManagerFactory.getRouteResultManager().onResume()
    }

    override fun onPause() {
        super.onPause()
        BaiduNaviManagerFactory.getRouteResultManager().onPause()
    }

    override fun onStop() {
        super.onStop()
        // The perfect-truck-info dialog stays open while its web page is launched; when that page
        // stops this fragment, the dialog is dismissed here and the reference dropped so it is not
        // dismissed again.
        dissmissDialog?.dismiss()
        dissmissDialog = null
    }

    override fun onDestroy() {
        super.onDestroy()
        BaiduNaviManagerFactory.getRouteResultManager().onDestroy()
        // Pairs with the registration in onCreate; without it the receiver would outlive the
        // fragment.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
    }

    /**
     * Called by the broadcast receiver. Inside mainScope it runs the two-argument loadData1 that
     * takes the service and this fragment, not this method.
     */
    fun loadData1(){
        val apiService = HttpClient.createApiService(NaviApiService::class.java) //创建 service
        mainScope.launch { //启动协程
            loadData1(apiService, this@NaviRouteResultFragment)
        }
    }

    /**
     * Called from onViewCreated and from the reload button on the error view; it runs
     * loadRouteData with a fresh service in mainScope.
     */
    fun loadData(){
        val apiService = HttpClient.createApiService(NaviApiService::class.java) //创建 service
        mainScope.launch { //启动协程
            loadRouteData(apiService, this@NaviRouteResultFragment)
        }
    }

    private fun initUI(){
        // Opens the sheet with a zero offset until setLayoutScrollOffset can measure the views
        // after layout.
        binding.layoutScroll.setMaxOffset(0)
        binding.layoutScroll.setToOpen()

        setLayoutScrollOffset()

        binding.contentScroll.setVerticalScrollBarEnabled(false)

        //normal data
        val linearLayoutManager1 = LinearLayoutManager(context)
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL)
        binding.nodesEditlayoutNormalRecycler.setLayoutManager(linearLayoutManager1)
        binding.nodesEditlayoutNormalRecycler.addItemDecoration(DividerItemDecoration(DisplayMetricsUtil.dip2px(
            requireContext(),
            8f
        ), 0))
        binding.nodesEditlayoutNormalRecycler.setItemAnimator(DefaultItemAnimator())
        binding.nodesEditlayoutNormalRecycler.setAdapter(nodesELNormalAdapter)

        //edit data
        val linearLayoutManager2 = LinearLayoutManager(context)
        linearLayoutManager2.setOrientation(RecyclerView.VERTICAL)
        binding.nodesEditlayoutEditRecycler.setLayoutManager(linearLayoutManager2)
        binding.nodesEditlayoutEditRecycler.addItemDecoration(DividerItemDecoration(DisplayMetricsUtil.dip2px(
            requireContext(),
            8f
        ), 0))
        binding.nodesEditlayoutEditRecycler.setItemAnimator(DefaultItemAnimator())
        binding.nodesEditlayoutEditRecycler.setAdapter(nodesELEditAdapter)
        // Counts waypoints as the edit list size minus the start and end: with 5 nodes and
        // transitPointsMaxCount 3 the label reads 途径点3/3.
        binding.nodesEditlayoutEditAddnodeText.setText("途径点${viewModel.editRoutePlanNodes.size - 2}/${viewModel.transitPointsMaxCount}")

        nodesELEditAdapter.removeTransitPointListener = {position -> run {
            Timber.tag("ygb").d("removeAt:${position}")
            // The guard keeps at least the start and end nodes. After a removal, the rows behind
            // it get rebinds because their positions shifted: with 5 nodes, removing position 2
            // leaves 4 and rebinds positions 2 and 3.
            if(viewModel.editRoutePlanNodes.size > 2){
                viewModel.editRoutePlanNodes.removeAt(position)

                nodesELEditAdapter.notifyItemRemoved(position)
                nodesELEditAdapter.notifyItemRangeChanged(position, viewModel.editRoutePlanNodes.size - position)
            }

            binding.nodesEditlayoutEditAddnodeText.setText("途径点${viewModel.editRoutePlanNodes.size - 2}/${viewModel.transitPointsMaxCount}")
        } }
        nodesELEditAdapter.tapViewHolder = {position -> run { //需要设置标识，因为startActivityForResult返回时，不知道是打开的哪个地址
            viewModel.tapViewHolderPosition = position

            // The node handed to the search page can be null when the row is a waypoint added but
            // not yet filled in.
            val node = viewModel.editRoutePlanNodes[position]
            val intent = Intent(activity, AddressInputSuggestionSearchActivity::class.java)
            intent.putExtra("node", node)
            launcher.launch(intent)
        } }

        // The editing flag lives in the activity-scoped view model, so a recreated view, such as
        // on return from NaviFragment, reopens the layout the user left.
        if(viewModel.routeResultNodesIsEditing){
            binding.nodesEditlayoutNormalLayout.visibility = View.GONE
            binding.nodesEditlayoutEditLayout.visibility = View.VISIBLE

        }else{
            binding.nodesEditlayoutNormalLayout.visibility = View.VISIBLE
            binding.nodesEditlayoutEditLayout.visibility = View.GONE

        }

        //routeDetailcrossings
        val linearLayoutManager0 = LinearLayoutManager(context)
        binding.routeDetailCrossingRecycler.setLayoutManager(linearLayoutManager0)
        binding.routeDetailCrossingRecycler.setAdapter(routeDetailCrossingsAdapter)

        //preferpopup
        binding.preferButton.visibility = View.VISIBLE
        binding.preferPopupLayout.visibility = View.GONE

        // Prefer options are laid out four per row with 8dp gaps.
        val gridLayoutManager = GridLayoutManager(context, 4)
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL)
        binding.preferPopupRecycler.setLayoutManager(gridLayoutManager)
        binding.preferPopupRecycler.addItemDecoration(GridSpacingItemDecoration(4, DisplayMetricsUtil.dip2px(
            requireContext(),
            8f
        ), false))

        preferPopupAdapter.tapViewHolder = {position -> run {
            // A tap only counts when enableSelectedPreferIndex allows that position; otherwise it
            // is ignored and no plan starts.
            if(viewModel.enableSelectedPreferIndex(position)){
                viewModel.setSelectedPreferIndex(position)
                preferPopupAdapter.notifyDataSetChanged()

                startRoutePlan()
            }

        } }
        binding.preferPopupRecycler.setAdapter(preferPopupAdapter)

        // Sets the road-condition button from the SDK's current state so the first label is right.
        setHoverButtonsRoadconditionUI()

    }

    private fun initListener(){
        // Back from the toolbar and from both node layouts finishes the activity rather than
        // popping this fragment.
        binding.loadingExceptionViewContainToolbar.backClickListener = {
            activity?.finish()
        }

        binding.loadingExceptionView.binding.reload.setOnClickListener {
            loadData()
        }

        // Tapping the already selected car does nothing. Otherwise vehicle type 1 is stored, the
        // view model's vehicle data is rebuilt, the tabs are restyled and a new plan is requested.
        binding.vehicleTypeCar.setOnClickListener {
            if(NaviManager.getSelectedVehicleType() != null && NaviManager.getSelectedVehicleType() == 1) return@setOnClickListener

            NaviManager.setSelectedVehicleType(1)
            viewModel.model.initVehicleData()

            updateSelectVehicleTypeViewUI()
            startRoutePlan()
        }

        // Three cases: a known vehicle switches to truck and replans at once; no saved truck class
        // opens the class dialog with from 4 and leaves the switch to that dialog; a saved class
        // switches now and shows the perfect-info dialog with from 3, whose listeners do the
        // planning.
        binding.vehicleTypeTruck.setOnClickListener {
            if(NaviManager.getSelectedVehicleType() != null && NaviManager.getSelectedVehicleType() == 2) return@setOnClickListener

            if(viewModel.model.vehicleItem != null){
                NaviManager.setSelectedVehicleType(2)
                viewModel.model.initVehicleData()

                updateSelectVehicleTypeViewUI()
                startRoutePlan()

                return@setOnClickListener
            }

            if(NaviManager.getSelectedTruckType() == null){
                showSelectTruckTypeDialog(4)
            }else{
                NaviManager.setSelectedVehicleType(2)
                viewModel.model.initVehicleData()

                updateSelectVehicleTypeViewUI()
                showPerfectTruckInfoDialog(3)
            }
        }

        binding.nodesEditlayoutNormalBack.setOnClickListener {
            activity?.finish()
        }

        // Entering edit mode copies the normal nodes into the edit list, so edits can be dropped
        // without touching what was planned.
        binding.nodesEditlayoutNormalAddnode.setOnClickListener {
            viewModel.routeResultNodesIsEditing = true
            binding.nodesEditlayoutNormalLayout.visibility = View.GONE
            binding.nodesEditlayoutEditLayout.visibility = View.VISIBLE

            viewModel.nomalNodesToEditNodes()
            nodesELEditAdapter.notifyDataSetChanged()
        }

        binding.nodesEditlayoutNormalExchange.setOnClickListener {
            // Swaps start and end, turning [A, B, C] into [C, B, A], and replans at once with the
            // swapped list.
            val position = viewModel.routePlanNodes.size - 1
            Collections.swap(viewModel.routePlanNodes, 0, position)
            nodesELNormalAdapter.notifyItemMoved(position, 0)
            nodesELNormalAdapter.notifyItemMoved(1, position)

            nodesELNormalAdapter.notifyItemChanged(0)
            nodesELNormalAdapter.notifyItemChanged(position)

            startRoutePlan()
        }

        binding.nodesEditlayoutEditBack.setOnClickListener {
            activity?.finish()
        }

        binding.nodesEditlayoutEditAddnode.setOnClickListener {
            // A new empty waypoint goes just before the last node, so the destination stays last.
            // With 2 nodes and a maximum of 3 it is inserted at 1 and the label becomes 1/3; once
            // the count reaches the maximum the tap does nothing.
            if(viewModel.editRoutePlanNodes.size - 2< viewModel.transitPointsMaxCount){
                val position = viewModel.editRoutePlanNodes.size - 1
                viewModel.editRoutePlanNodes.add(position, null)
                nodesELEditAdapter.notifyItemInserted(position)

                nodesELEditAdapter.notifyItemRangeChanged(position, viewModel.editRoutePlanNodes.size - position + 1)

                binding.nodesEditlayoutEditAddnodeText.setText("途径点${viewModel.editRoutePlanNodes.size - 2}/${viewModel.transitPointsMaxCount}")
            }
        }

        binding.nodesEditlayoutEditExchange.setOnClickListener {
            // In edit mode the swap only changes the edit list; no plan starts until Done.
            val position = viewModel.editRoutePlanNodes.size - 1
            Collections.swap(viewModel.editRoutePlanNodes, 0, position)
            nodesELEditAdapter.notifyItemMoved(position, 0)
            nodesELEditAdapter.notifyItemMoved(1, position)
            nodesELEditAdapter.notifyItemChanged(0)
            nodesELEditAdapter.notifyItemChanged(position)

        }

        binding.nodesEditlayoutEditDone.setOnClickListener {
            // Done copies the edit list back into the normal list, leaves edit mode and plans with
            // the new nodes.
            viewModel.editNodesToNomalNodes()
            viewModel.routeResultNodesIsEditing = false
            binding.nodesEditlayoutNormalLayout.visibility = View.VISIBLE
            binding.nodesEditlayoutEditLayout.visibility = View.GONE

            nodesELNormalAdapter.notifyDataSetChanged()
            startRoutePlan()
        }

        // A route tapped on the map arrives as an SDK index, and the cards and crossing list
        // follow that index.
        BaiduNaviManagerFactory.getRouteResultManager().setRouteClickedListener { index ->
            BaiduNaviManagerFactory.getRouteGuideManager().selectRoute(index)

            selectRouteDetailItems(index)
            updateRouteDetailCrossingRecycler(index)
        }
        // Cards 0 to 2 map one-to-one onto SDK route indexes 0 to 2, so the card, the map and the
        // crossing list stay in step.
        binding.routerDetailItem0.itemLayout.setOnClickListener {
            selectRouteDetailItems(0)
            BaiduNaviManagerFactory.getRouteResultManager().selectRoute(0)
            updateRouteDetailCrossingRecycler(0)
        }
        binding.routerDetailItem1.itemLayout.setOnClickListener {
            selectRouteDetailItems(1)
            BaiduNaviManagerFactory.getRouteResultManager().selectRoute(1)
            updateRouteDetailCrossingRecycler(1)
        }
        binding.routerDetailItem2.itemLayout.setOnClickListener {
            selectRouteDetailItems(2)
            BaiduNaviManagerFactory.getRouteResultManager().selectRoute(2)
            updateRouteDetailCrossingRecycler(2)
        }

        binding.btnStartNavi.setOnClickListener {
            // Navigation is started in the SDK before the fragment swap. The back-stack entry
            // makes Back return to this result page.
            BaiduNaviManagerFactory.getRouteResultManager().startNavi()

            val fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction()
            fragmentTransaction.replace(R.id.fragment_content, NaviFragment(), "Navi")
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }

        binding.preferButton.setOnClickListener {
            // While the prefer popup is open the zoom buttons are hidden; closing the popup shows
            // them again.
            binding.preferButton.visibility = View.GONE
            binding.preferPopupLayout.visibility = View.VISIBLE

            binding.hoverButtonsPlusMinusLayout.visibility = View.GONE
        }

        binding.preferPopupClose.setOnClickListener {
            binding.preferButton.visibility = View.VISIBLE
            binding.preferPopupLayout.visibility = View.GONE

            binding.hoverButtonsPlusMinusLayout.visibility = View.VISIBLE
        }

        binding.hoverButtonsSetting.setOnClickListener {
            val intent = Intent(context, NaviSettingActivity::class.java)
            context?.startActivity(intent)
        }

        binding.hoverButtonsLayoutYellowtipsCancel.setOnClickListener {
            binding.hoverButtonsLayoutYellowtips.visibility = View.GONE
        }

        binding.hoverButtonsRoadcondition.setOnClickListener {
            // Flips real-time road conditions to the opposite of the SDK's current value, then
            // relabels the button from the new state.
            BaiduNaviManagerFactory.getRouteResultSettingManager().setRealRoadCondition(activity, !BaiduNaviManagerFactory.getRouteResultSettingManager().isRealRoadConditionOpen)
            setHoverButtonsRoadconditionUI()
        }

        binding.hoverButtonsPlus.setOnClickListener {
            BaiduNaviManagerFactory.getMapManager().zoomIn()
        }
        binding.hoverButtonsMinus.setOnClickListener {
            BaiduNaviManagerFactory.getMapManager().zoomOut()
        }
        binding.hoverButtonsReset.setOnClickListener {
            // Reset replans with the current nodes and prefer, which also redraws the result.
            startRoutePlan()
        }
        binding.hoverButtonsLocation.setOnClickListener {
            BaiduNaviManagerFactory.getRouteResultManager().fullView()
        }
    }

    internal fun updateSelectVehicleTypeViewUI(){
        // The constraint set is cloned from the live layout, so only the underline's start and end
        // anchors change when it is applied.
        val nodesEditlayoutNormalLayoutConstraintSet = ConstraintSet()
        nodesEditlayoutNormalLayoutConstraintSet.clone(binding.nodesEditlayoutNormalLayout)

        // Only vehicle type 2 styles the truck tab; null or any other value styles the car tab.
        if(NaviManager.getSelectedVehicleType() != null && NaviManager.getSelectedVehicleType() == 2){
            binding.carImage.setImageResource(R.drawable.navi_car1_nor)
            binding.carText.setTextColor(Color.parseColor("#8B9199"))

            binding.truckImage.setImageResource(R.drawable.navi_truck1_selected)
            binding.truckText.setTextColor(Color.parseColor("#3370FF"))

            nodesEditlayoutNormalLayoutConstraintSet.connect(R.id.vehicleTypeBottonLine, ConstraintSet.START, R.id.vehicleTypeTruck, ConstraintSet.START, 0)
            nodesEditlayoutNormalLayoutConstraintSet.connect(R.id.vehicleTypeBottonLine, ConstraintSet.END, R.id.vehicleTypeTruck, ConstraintSet.END, 0)
            nodesEditlayoutNormalLayoutConstraintSet.applyTo(binding.nodesEditlayoutNormalLayout)

        }else{
            binding.carImage.setImageResource(R.drawable.navi_car1_selected)
            binding.carText.setTextColor(Color.parseColor("#3370FF"))

            binding.truckImage.setImageResource(R.drawable.navi_truck1_nor)
            binding.truckText.setTextColor(Color.parseColor("#8B9199"))

            nodesEditlayoutNormalLayoutConstraintSet.connect(R.id.vehicleTypeBottonLine, ConstraintSet.START, R.id.vehicleTypeCar, ConstraintSet.START, 0)
            nodesEditlayoutNormalLayoutConstraintSet.connect(R.id.vehicleTypeBottonLine, ConstraintSet.END, R.id.vehicleTypeCar, ConstraintSet.END, 0)
            nodesEditlayoutNormalLayoutConstraintSet.applyTo(binding.nodesEditlayoutNormalLayout)
        }
    }

    // 调整BottomSheet的偏移
    private fun setLayoutScrollOffset() {
        // Posted so that y and measuredHeight hold values from a finished layout. The offset is
        // the screen height minus the bottom of loadingExceptionViewContain. For example, a 2000
        // px screen with that bottom at 1400 gives 600; adding a 200 px tab bar and a 40 px handle
        // sets the sheet's maximum offset to 840.
        binding.layout3tab.post {
            val height = BNScrollLayout.getScreenHeight(requireContext())
            var bottom = (binding.loadingExceptionViewContain.y + binding.loadingExceptionViewContain.measuredHeight).toInt()
            var ofest= height - bottom
            binding.layoutScroll.setMaxOffset(ofest + binding.layout3tab.measuredHeight + binding.navirouteresultScrolling.measuredHeight)

            binding.layoutScroll.setToOpen()

            // Lifts the prefer layout by the tab bar's height so it sits above the tabs.
            val lp : ConstraintLayout.LayoutParams = binding.preferLayout.getLayoutParams() as ConstraintLayout.LayoutParams
            lp.bottomMargin = binding.layout3tab.measuredHeight
            binding.preferLayout.setLayoutParams(lp);

            // Tells the SDK to keep routes inside the visible gap: 15dp at the sides, the normal
            // node layout's height plus 5 px at the top, and the same bottom value as the sheet
            // offset. fullView then fits the routes into that area.
            BaiduNaviManagerFactory.getRouteResultSettingManager().setRouteMargin(DisplayMetricsUtil.dip2px(requireContext(), 15f), binding.nodesEditlayoutNormalLayout.measuredHeight + 5, DisplayMetricsUtil.dip2px(requireContext(), 15f), ofest + binding.layout3tab.measuredHeight + binding.navirouteresultScrolling.measuredHeight)

            BaiduNaviManagerFactory.getRouteResultManager().fullView()
        }
    }

    private fun setHoverButtonsRoadconditionUI(){
        // The label names the action, not the state: with road conditions on, the button offers to
        // turn them off.
        if(BaiduNaviManagerFactory.getRouteResultSettingManager().isRealRoadConditionOpen){
            binding.hoverButtonsRoadcondition.setText("关闭路况")
            binding.hoverButtonsRoadcondition.setTextColor(Color.parseColor("#8B9199"))
            binding.hoverButtonsRoadcondition.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ResourcesCompat.getDrawable(resources, R.drawable.common_navirouteresult_hover_buttons_roadcondition_close, null), null, null)

        }else{
            binding.hoverButtonsRoadcondition.setText("显示路况")
            binding.hoverButtonsRoadcondition.setTextColor(Color.parseColor("#51565D"))
            binding.hoverButtonsRoadcondition.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ResourcesCompat.getDrawable(resources, R.drawable.common_navirouteresult_hover_buttons_roadcondition, null), null, null)

        }

    }

    /**
     * Shows the loader, locks the sheet and disables the start button until routeDetailLoadSuccess
     * enables it again.
     */
    private fun routeDetailLoading(){
        binding.routeDetailLoad.visibility = View.VISIBLE
        binding.routeDetailLoadFailure.visibility = View.GONE
        binding.navirouteresultScrolling.isEnabled = false
        binding.navirouteresultScrolling.setImageResource(R.drawable.common_navirouteresult_routedetail_not_scrolling)
        binding.layoutScroll.setVerticalScrollBarEnabled(false)
        binding.layoutScroll.isScrollEnabled = false

        binding.routeDetailLoadLayout.visibility = View.VISIBLE
        binding.routeDetailItems.visibility = View.GONE
        binding.routeDetailItemVariantLayout.visibility = View.GONE
        binding.btnStartNavi.isEnabled = false
        binding.btnStartNavi.setText("加载中...")

        // Remeasures because the visible sheet content just changed.
        setLayoutScrollOffset()
    }

    private fun routeDetailLoadSuccess(){

        val routePlanInfo: BNRoutePlanInfos? =
            BaiduNaviManagerFactory.getRoutePlanManager().getRoutePlanInfo()
        // A success message without plan info is handled as a failure.
        if(routePlanInfo == null){
            routeDetailLoadFail()
            return
        }
        binding.routeDetailLoad.visibility = View.VISIBLE
        binding.routeDetailLoadFailure.visibility = View.GONE
        binding.navirouteresultScrolling.isEnabled = true
        binding.navirouteresultScrolling.setImageResource(R.drawable.common_navirouteresult_routedetail_scrolling)
        binding.layoutScroll.setVerticalScrollBarEnabled(true)
        binding.layoutScroll.isScrollEnabled = true

        val routeTabInfos: ArrayList<BNRoutePlanItem>? = routePlanInfo.getRouteTabInfos()
        if(routeTabInfos != null && routeTabInfos.size > 0){
            // The selected route id indexes limitInfo, the route cards and routeDetailLists alike.
            val selectRouteId: Int = BaiduNaviManagerFactory.getRoutePlanManager().getSelectRouteId()

            var limitInfo = ""
            //yellowTips
            if(routePlanInfo.limitInfo != null && routePlanInfo.limitInfo.size > 0
                && selectRouteId < routePlanInfo.limitInfo.size){
                limitInfo = routePlanInfo.limitInfo.get(selectRouteId)
            }

            if(limitInfo.isNullOrEmpty()){
                binding.hoverButtonsLayoutYellowtips.visibility = View.GONE
            }else{
                binding.hoverButtonsLayoutYellowtips.visibility = View.VISIBLE

                // Strips a two-character prefix made of the route id and a comma: for route 1,
                // 1,abc is shown as abc.
                if(limitInfo.substring(0, 2) == "${selectRouteId}," )
                    limitInfo = limitInfo.drop(2)
                binding.hoverButtonsLayoutYellowtipsDesc.setText(limitInfo)

            }

            //routedetaillayout
            if(routeTabInfos.size == 1){
                binding.routeDetailItems.visibility = View.GONE
                binding.routeDetailItemVariantLayout.visibility = View.VISIBLE
                binding.routerDetailItemVariantSpace.visibility = View.GONE

                val model: BNRoutePlanItem? = routeTabInfos.get(0)
                setUIRouteDetailVariantItem(model!!, binding.routerDetailItemVariant)
                setLayoutScrollOffset()

            }else if(routeTabInfos.size == 2){
                binding.routeDetailItems.visibility = View.VISIBLE
                binding.routeDetailItemVariantLayout.visibility = View.GONE

                val model0: BNRoutePlanItem? = routeTabInfos.get(0)
                setUIRouteDetailItem(model0, binding.routerDetailItem0, selectRouteId == 0)

                val model1: BNRoutePlanItem? = routeTabInfos.get(1)
                setUIRouteDetailItem(model1, binding.routerDetailItem1, selectRouteId == 1)

                val model2: BNRoutePlanItem? = null
                setUIRouteDetailItem(model2, binding.routerDetailItem2, selectRouteId == 2)
                setLayoutScrollOffset()

            }else if(routeTabInfos.size >= 3){
                binding.routeDetailItems.visibility = View.VISIBLE
                binding.routeDetailItemVariantLayout.visibility = View.GONE

                val model0: BNRoutePlanItem? = routeTabInfos.get(0)
                setUIRouteDetailItem(model0, binding.routerDetailItem0, selectRouteId == 0)

                val model1: BNRoutePlanItem? = routeTabInfos.get(1)
                setUIRouteDetailItem(model1, binding.routerDetailItem1, selectRouteId == 1)

                val model2: BNRoutePlanItem? = routeTabInfos.get(2)
                setUIRouteDetailItem(model2, binding.routerDetailItem2, selectRouteId == 2)

                setLayoutScrollOffset()

            }
            //routedetailcrossing
            routeDetailLists.clear()
            routeDetailLists.addAll(routePlanInfo.getRouteDetailLists())
            updateRouteDetailCrossingRecycler(selectRouteId)
        }

        // Runs whenever plan info exists, even with no route tabs: the loader is hidden and the
        // start button enabled.
        binding.routeDetailLoadLayout.visibility = View.GONE
        binding.btnStartNavi.isEnabled = true
        binding.btnStartNavi.setText("开始导航")
    }

    private fun routeDetailLoadFail(){
        // Shows the failure view and locks the sheet; the reload button runs loadData again.
        binding.routeDetailLoad.visibility = View.GONE
        binding.routeDetailLoadFailure.visibility = View.VISIBLE
        binding.routeDetailLoadFailureDesc.setText("无法显示路线，请重试")
        binding.navirouteresultScrolling.isEnabled = false
        binding.navirouteresultScrolling.setImageResource(R.drawable.common_navirouteresult_routedetail_not_scrolling)
        binding.layoutScroll.setVerticalScrollBarEnabled(false)
        binding.layoutScroll.isScrollEnabled = false

    }

    private fun setUIRouteDetailItem(model: BNRoutePlanItem?, binding: CommonNavirrRouteDetailItemBinding, isSelected: Boolean){
        // A null model hides the card; this is how the two-route case hides the third card.
        if(model != null){
            binding.itemLayout.visibility = View.VISIBLE
            val time = model.passTime
            // passTime is split into hours and minutes with the remainder dropped: 3725 gives
            // 1小时2分.
            binding.time.setText("${(time / (60 * 60)).toInt()}小时${(((time % (60 * 60)) / (60))).toInt()}分")

            val distance = model.length
            // Length is divided by 1000 and printed with two decimals, so 12340.0 shows as
            // 12.34公里.
            binding.distance.setText(String.format("%.2f", distance / 1000)+"公里")
            binding.trafficLight.setText("${model.lights}")
            binding.cost.setText("${model.toll}")
            binding.prefer.setText(model.pusLabelName)

            selectRouteDetailItem(binding, isSelected)

        }else{
            binding.itemLayout.visibility = View.GONE
        }
    }

    /**
     * Highlights exactly one of the three cards; a position outside 0 to 2 leaves all three plain.
     */
    private fun selectRouteDetailItems(position: Int){
        selectRouteDetailItem(binding.routerDetailItem0, position == 0)
        selectRouteDetailItem(binding.routerDetailItem1, position == 1)
        selectRouteDetailItem(binding.routerDetailItem2, position == 2)
    }

    private fun selectRouteDetailItem(binding: CommonNavirrRouteDetailItemBinding, isSelected: Boolean){
        binding.itemLayout.isSelected = isSelected
        // A selected card gets blue text and blue icons. An unselected card gets grey text and
        // grey icons, and its prefer icon is removed.
        if(isSelected){
            binding.time.setTextColor(Color.parseColor("#076CED"))
            binding.distance.setTextColor(Color.parseColor("#076CED"))
            binding.trafficLight.setTextColor(Color.parseColor("#076CED"))
            binding.cost.setTextColor(Color.parseColor("#076CED"))
            binding.prefer.setTextColor(Color.parseColor("#076CED"))

            binding.trafficLight.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.common_navirouteresult_routedetail_traffic_light), null, null, null);
            binding.cost.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.common_navirouteresult_routedetail_cost), null, null, null);
            binding.prefer.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.common_navirouteresult_routedetail_prefer), null, null, null);
        }else{
            binding.time.setTextColor(Color.parseColor("#51565D"))
            binding.distance.setTextColor(Color.parseColor("#51565D"))
            binding.trafficLight.setTextColor(Color.parseColor("#51565D"))
            binding.cost.setTextColor(Color.parseColor("#51565D"))
            binding.prefer.setTextColor(Color.parseColor("#51565D"))

            binding.trafficLight.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.common_navirouteresult_routedetail_black_traffic_light), null, null, null);
            binding.cost.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.common_navirouteresult_routedetail_black_cost), null, null, null);
            binding.prefer.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * The single-route layout shows time, distance, lights and toll but no prefer label or
     * selection styling.
     */
    private fun setUIRouteDetailVariantItem(model: BNRoutePlanItem, binding: CommonNavirrRouteDetailVariantItemBinding){
        val time = model.passTime
        binding.time.setText("${(time / (60 * 60)).toInt()}小时${(((time % (60 * 60)) / (60))).toInt()}分")

        val distance = model.length
        binding.distance.setText(String.format("%.2f", distance / 1000)+"公里")
        binding.trafficLight.setText("${model.lights}")
        binding.cost.setText("${model.toll}")
    }

    private fun updateRouteDetailCrossingRecycler(position: Int){
        routeDetailCrossings.clear()
        // Position must be a valid index into routeDetailLists; ArrayList.get throws for any other
        // value.
        routeDetailCrossings.addAll(routeDetailLists.get(position))
        routeDetailCrossingsAdapter.notifyDataSetChanged()
    }

    internal fun showUserAgreementDialog() {
        val dialog = NaviUserAgreementDialog(requireContext())
        val callback = UserAgreementCallback(dialog, this)
        dialog.onAgreementListener = { isAgreement ->
            // Accepting the agreement calls agreeApiAuthorization on the navi SDK; refusing closes
            // the page (the callback) without it.
            if (isAgreement) BaiduNaviManagerFactory.getCommonSettingManager().agreeApiAuthorization()
            callback(isAgreement)
        }
        dialog.show()
    }


    internal fun showSelectVehicleDialog(from: Int) {
        val dialog = NaviSelectVehicleDialog(requireActivity())
        // Closing leaves the route page; a car is planned at once, a truck asks for its class.
        dialog.cancelListener = SelectVehicleOnClose(dialog)
        dialog.doneListener = SelectVehicleOnSelect(dialog, this)
            dialog.show()
    }

    var isEditingTruckInfo: Boolean = false

    /**
     * One lazily made instance is reused, so its from value and state survive between shows, and
     * the launcher's from 2 branch can reopen it with the from value it last had.
     */
    val selectTruckTypeDialog: NaviSelectTruckTypeDialog by lazy {
        val dialog = NaviSelectTruckTypeDialog(requireActivity(), 0, viewModel)
        // Closing an opening from the vehicle dialog (from 1) reopens that dialog. A chosen class
        // is saved with vehicle type 2, then the route is planned or the truck info asked for.
        dialog.cancelListener = SelectTruckTypeOnClose(dialog, this)
        dialog.doneListener = SelectTruckTypeOnSelect(dialog, this)
        // The truck-info web page; isEditingTruckInfo is set before it opens and cleared when it
        // returns with from 2.
        dialog.addAndEditTruckInfoBlock = SelectTruckTypeEditInfo(this, dialog)
        dialog
    }

    internal fun showSelectTruckTypeDialog(from: Int) {
        // from is stored even when the dialog is already showing, so its listeners see the newest
        // value; show and updateUI run only when it is not yet visible.
        selectTruckTypeDialog.from = from

        if(!selectTruckTypeDialog.isShowing) {
            selectTruckTypeDialog.show()
            selectTruckTypeDialog.updateUI()
        }
    }

    /**
     * Set when the perfect-info dialog opens its web page, and cleared in onStop.
     */
    var dissmissDialog: Dialog? = null

    internal fun showPerfectTruckInfoDialog(from: Int) {
        val dialog = NaviPerfectTruckInfoAlertDialog(requireActivity())
        // Closing and continuing both plan with the truck data there is.
        dialog.cancelListener = PerfectTruckInfoOnCancel(dialog, this)
        dialog.continueListener = PerfectTruckInfoOnConfirm(dialog, this)
        dialog.perfectTruckInfoListener = {
            run{
                // The page URL is BASE_API_URL from the app meta-data plus the truck page path.
                // detailId is added only when the current vehicle has a non-empty id; vehicleType
                // TRUCK and the user token are always added.
                val vehicleItem: NaviApiVehicleListItemModel? = viewModel.model.vehicleItem
                val id = vehicleItem?.id

                var url = "${MetaDataUtils.getValue(dialog.context, "BASE_API_URL")}supplier/index.html#/truckNavigation"
                if(!id.isNullOrEmpty()){
                    url =  urlJoinString(url, "detailId", id)
                }
                url = urlJoinString(url, "vehicleType", "TRUCK")
                url = urlJoinString(url, "token", UserCenter.token)

                val intent: Intent? = RouteCenter.webService()
                    ?.getIntentForNaviEditTruckInfoWeb(dialog.context,
                        1,
                        url)
                // The page opens through the shared launcher, so its 101 result comes back to the
                // branches at the top of this class.
                launcher.launch(intent)

                // dismissed in onStop
                dissmissDialog = dialog
            }
        }

        dialog.show()
    }

    internal fun startRoutePlan() {
        // Navi config is built from the view model's vehicle data before planning, so a vehicle
        // switch made just before this call takes effect.
        NaviManager.initNaviConfig(viewModel.model)

        // A running cruise is stopped before a new route is requested.
        if (BaiduNaviManagerFactory.getCruiserManager().isCruiserStarted()) {
            BaiduNaviManagerFactory.getCruiserManager().stopCruise()
        }

        val extraParams = Bundle()

        Timber.tag("ygb").d("viewModel.vehicle:${viewModel.getVehicle()}")
        // The vehicle type goes to the SDK as an extra under calc_route_vehicle_type.
        extraParams.putInt("calc_route_vehicle_type", viewModel.getVehicle())
        // Plans from the normal node list, never the edit list, with the combined prefer; progress
        // comes back as messages to handler.
        BaiduNaviManagerFactory.getRoutePlanManager().routePlan(viewModel.routePlanNodes, viewModel.getSelectedCombinationPrefer(), extraParams, handler)
    }
}
