/*
 * Shows the first vehicle returned by the navigation vehicle-list API as a truck profile, or an
 * empty state with an add button when there is none. onCreate builds the views and wires the back,
 * edit and add buttons, where edit and add open a web page for editing the truck, and then calls
 * loadData. loadData shows a loading or error overlay around the request and clears
 * isFirstLoadData only on success. After that, each onResume fetches the list again without an
 * overlay, so changes made in the web page show up on return. Both paths store the first list item
 * in vehicleItem and call updateUI to render it.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation.setting

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.NaviSettingBinding
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.api.NaviApiService
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.model.NaviApiVehicleListItemModel
import com.dorlarex.serviceplatform.supplier.commonsdk.router.RouteCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.base.BaseActivity
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.widget.WebPageLoadingExceptionView
import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.util.MetaDataUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.StatusBarUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.formatToTwoDecimalPlaces
import com.dorlarex.serviceplatform.supplier.commonsdk.util.urlJoinString
import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import com.dorlarex.serviceplatform.supplier.http.HttpClient
import com.dorlarex.serviceplatform.supplier.http.ServiceException
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.min

class NaviSettingActivity : BaseActivity() {

    private lateinit var binding: NaviSettingBinding
    /**
     * Null when the list is empty or its data is null; updateUI then shows the empty state, and
     * the edit URL is built without detailId.
     */
    var vehicleItem: NaviApiVehicleListItemModel? = null
    /**
     * Stays true until loadData succeeds. The onResume right after onCreate therefore sends no
     * second request. If the first load fails, later resumes also skip the refresh.
     */
    var isFirstLoadData = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarTranslucent(this)
        binding = NaviSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Moves the bar down by the status bar height, because the translucent status bar would
        // otherwise draw over it.
        val params = binding.naviBar.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = StatusBarUtils.getStatusBarHeight()
        binding.naviBar.layoutParams = params

        binding.backBtn.setOnClickListener { view ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        binding.editBtn.setOnClickListener { view ->
            val id = vehicleItem?.id
            val h5Url = MetaDataUtils.getValue(
                this,
                "BASE_API_URL"
            ) + "supplier/index.html#/truckNavigation"
            // detailId is added only when the id is neither null nor empty; vehicleType and token
            // are always appended, in that order.
            val url = (if (!id.isNullOrEmpty()) h5Url.urlJoinString("detailId", id) else h5Url)
                .urlJoinString("vehicleType", "TRUCK")
                .urlJoinString("token", UserCenter.token)
            val intent = RouteCenter.webService()
                ?.getIntentForNaviEditTruckInfoWeb(this, 0, url)
            startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // Builds the same URL as the edit button. This button sits in the empty-state view, which
        // updateUI shows when vehicleItem is null, so detailId is normally left out.
        binding.notDataAddBtn.setOnClickListener { view ->
            val id = vehicleItem?.id
            val h5Url = MetaDataUtils.getValue(
                this,
                "BASE_API_URL"
            ) + "supplier/index.html#/truckNavigation"
            val url = (if (!id.isNullOrEmpty()) h5Url.urlJoinString("detailId", id) else h5Url)
                .urlJoinString("vehicleType", "TRUCK")
                .urlJoinString("token", UserCenter.token)
            val intent = RouteCenter.webService()
                ?.getIntentForNaviEditTruckInfoWeb(this, 0, url)
            startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        loadData()
    }

    override fun onResume() {
        super.onResume()
        Timber.tag("renbao12").d("$this onResume")
        // Skips the refresh until the first load has succeeded.
        if (!isFirstLoadData) {
            val apiService = HttpClient.createApiService(NaviApiService::class.java)
            mainScope.launch {
                flow<BaseResponse<List<NaviApiVehicleListItemModel>>> {
                    emit(apiService.vehicleList(""))
                }.transform {
                    // A non-success response is turned into a ServiceException. The empty catch
                    // below swallows it, so the screen keeps what it last showed.
                    if (!it.isSuccess) {
                        throw ServiceException(it.status, it.message)
                    }
                    emit(it.data)
                }.catch { e ->
                    //ignore
                }.collect {
                    // A null or empty list yields null here, which switches the screen to the
                    // empty state.
                    vehicleItem = it?.firstOrNull()
                    updateUI()
                }
            }

        }
    }

    fun loadData() {
        val apiService = HttpClient.createApiService(NaviApiService::class.java)
        mainScope.launch {
            flow<BaseResponse<List<NaviApiVehicleListItemModel>>> {
                emit(apiService.vehicleList(""))
            }.onStart {
                // Runs before the request, so the loading overlay covers the whole call.
                binding.loadingExceptionView.show(WebPageLoadingExceptionView.StatusType.loading)
            }.transform {
                // On failure the catch shows the error overlay and collect never runs, so
                // isFirstLoadData stays true.
                if (!it.isSuccess) {
                    throw ServiceException(it.status, it.message)
                }
                emit(it.data)
            }.catch { e ->
                binding.loadingExceptionView.show(WebPageLoadingExceptionView.StatusType.error)
            }.collect {
                binding.loadingExceptionView.hide()
                isFirstLoadData = false
                vehicleItem = it?.firstOrNull()
                updateUI()
            }
        }

    }

    fun updateUI() {
        // A local copy lets the null check smart-cast, which the mutable property would not allow.
        val vehicleItem = vehicleItem
        if (vehicleItem == null) {
            binding.notDataView.isVisible = true
            binding.truckInfoLayout.isGone = true
        } else {
            binding.notDataView.isGone = true
            binding.truckInfoLayout.isVisible = true

            //车牌号
            var number = ""
            // Inserts a space before index 2 and before index 7. For example, "AB12345C" becomes
            // "AB 12345 C", while a seven-character plate gets only the first space.
            for (i in vehicleItem.licensePlateNumber.indices) {
                if (i == 2) {
                    number += " "
                }
                if (i == 7) {
                    number += " "
                }
                number += vehicleItem.licensePlateNumber[i]
            }
            binding.number.text = number
            //总质量
            val weightValue = formatToTwoDecimalPlaces(vehicleItem.totalWeight)
            val weight = "总质量  $weightValue 吨"
            val weightSpan = SpannableStringBuilder(weight)
            //文字颜色
            weightSpan.setSpan(
                ForegroundColorSpan(Color.parseColor("#0F1114")),
                0,
                weightSpan.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //weightValue颜色
            val weightStart = 5
            // The start of 5 skips the three label characters and the two spaces after them, so
            // only the number is coloured. For example, "12.50" covers indices 5 to 10.
            val weightEnd = weightStart + weightValue.length
            weightSpan.setSpan(
                ForegroundColorSpan(Color.parseColor("#378DFB")),
                weightStart,
                weightEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.weight.text = weightSpan
            //货箱尺寸信息
            val length = formatToTwoDecimalPlaces(vehicleItem.vehicleLength)
            val width = formatToTwoDecimalPlaces(vehicleItem.vehicleWidth)
            val height = formatToTwoDecimalPlaces(vehicleItem.vehicleHeight)
            val lwh = "长${length}米 宽${width}米 高${height}米"
            val lwhSpan = SpannableStringBuilder(lwh)
            //文字颜色
            lwhSpan.setSpan(
                ForegroundColorSpan(Color.parseColor("#0F1114")),
                0,
                lwhSpan.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //length颜色
            val lengthStart = 1
            // The start of 1 skips the leading 长 character.
            val lengthEnd = lengthStart + length.length
            lwhSpan.setSpan(
                ForegroundColorSpan(Color.parseColor("#378DFB")),
                lengthStart,
                lengthEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //width颜色
            val widthStart = lengthEnd + 3
            // The offset of 3 skips "米 宽" after the length. For example, length "4.20" gives
            // lengthEnd 5 and widthStart 8.
            val widthEnd = widthStart + width.length
            lwhSpan.setSpan(
                ForegroundColorSpan(Color.parseColor("#378DFB")),
                widthStart,
                widthEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //height颜色
            val heightStart = widthEnd + 3
            // The offset of 3 skips "米 高" after the width, in the same way.
            val heightEnd = heightStart + height.length
            lwhSpan.setSpan(
                ForegroundColorSpan(Color.parseColor("#378DFB")),
                heightStart,
                heightEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.lwh.text = lwhSpan
            //车型
            val truckType = min(4, vehicleItem.vehicleModelType)
            val model = when (truckType) {
                1 -> "微型"
                2 -> "轻型"
                3 -> "中型"
                4 -> "重型"
                else -> "微型"
            }
            binding.truckType.text = model
            //轴数
            binding.axleNumber.text = "${vehicleItem.axleNumber}轴"
            //排放标准
            binding.emissionType.text = "国${vehicleItem.emission}"
            //车型图标
            val resId = resources.getIdentifier(
                "navi_setting_truck_$truckType",
                "drawable",
                packageName
            )
            // getIdentifier returns 0 when there is no drawable with that name, for example for
            // truckType 0. The icon is then left unchanged.
            if (resId != 0) {
                binding.truckIcon.setImageResource(resId)
            }
        }
    }


}
