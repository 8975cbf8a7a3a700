/*
 * Sets up the Baidu map, location and navigation SDKs, applies a route plan's vehicle to the
 * navigation settings, and stores the chosen vehicle and truck types. initSdk records privacy
 * consent and initializes the map SDK. initNavi starts the navigation engine once, and only its
 * success callback goes on to initialize TTS, so speech depends on a successful navigation init.
 * Both type choices are kept as ints in the default storage service under two fixed keys, and 0 is
 * read back as no choice.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import com.baidu.location.LocationClient
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.common.BaiduMapSDKException
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.baidu.navisdk.adapter.IBaiduNaviManager
import com.baidu.navisdk.adapter.struct.BNTTsInitConfig
import com.baidu.navisdk.adapter.struct.BNTruckInfo
import com.baidu.navisdk.adapter.struct.BNaviInitConfig
import com.baidu.navisdk.comapi.mapcontrol.BNMapController
import com.dorlarex.serviceplatform.supplier.commonsdk.CommonSDK
import com.dorlarex.serviceplatform.supplier.commonsdk.storage.StorageClient
import timber.log.Timber

object NaviManager {

    const val tts_appId: String = "YOUR_TTS_APP_ID"
    const val tts_apiKey: String = "YOUR_TTS_API_KEY"
    const val tts_secretKey: String = "YOUR_TTS_SECRET_KEY"
    const val tts_authSn: String = "YOUR_TTS_AUTH_SN"


    const val TAG = "renbaoNavi"

    fun initSdk() {
        initBaiduMap()
        initLocation()
    }

    private fun initLocation() {
        LocationClient.setAgreePrivacy(true)
    }

    /**
     * Consent is recorded before initialize runs. If initialize throws BaiduMapSDKException, the
     * trace is printed and execution continues, so the coordinate type is set to BD09LL either
     * way.
     */
    private fun initBaiduMap() {
        SDKInitializer.setAgreePrivacy(CommonSDK.application, true)
        try {
            SDKInitializer.initialize(CommonSDK.application)
        } catch (e: BaiduMapSDKException) {
            e.printStackTrace()
        }
        SDKInitializer.setCoordType(CoordType.BD09LL)
    }


    fun initNavi() {
        // Once the manager reports isInited, a later call does nothing, so the activity can call
        // this on every create.
        if(BaiduNaviManagerFactory.getBaiduNaviManager().isInited){
            return
        }
        val config = BNaviInitConfig.Builder()
            .naviInitListener(object : IBaiduNaviManager.INaviInitListener {
                // Status 0 counts as success. Any other status logs the failure text with msg
                // appended, or with nothing appended when msg is null.
                override fun onAuthResult(status: Int, msg: String?) {
                    var result = "key校验失败,"
                    if (status == 0) {
                        result = "key校验成功!"
                    } else {
                        result = result + (msg ?: "")
                    }
                    Timber.tag("renbao").d("baidu navi init:$result")
                }

                override fun initStart() {
                    Timber.tag("renbao").d("baidu navi initStart")
                    BaiduNaviManagerFactory.getBaiduNaviManager().enableOutLog(false)
                }

                override fun initSuccess() {
                    Timber.tag("renbao").d("baidu navi initSuccess")
                    // TTS is set up only here, after navigation init succeeds. initFailed just
                    // logs the code and leaves TTS uninitialized.
                    initTTS()
                }

                override fun initFailed(errCode: Int) {
                    Timber.tag("renbao").d("baidu navi initFailed:$errCode")
                }
            })
            .build()
        BaiduNaviManagerFactory.getBaiduNaviManager().init(CommonSDK.application, config)
    }

    private fun initTTS() {
        val config: BNTTsInitConfig? = BNTTsInitConfig.Builder()
            .context(CommonSDK.application)
            .appId(tts_appId)
            .appKey(tts_apiKey)
            .secretKey(tts_secretKey)
            .authSn(tts_authSn)
            .build()

        // 初始化TTS
        BaiduNaviManagerFactory.getTTSManager().initTTS(config)
    }

    /**
     * The truck limit icon and both dynamic overlay calls run for every vehicle. The when then
     * picks by the vehicle string, and any value other than car, motor or truck changes no
     * setting.
     */
    fun initNaviConfig(model: NaviRoutePlanDataModel) {
        BaiduNaviManagerFactory.getRouteResultManager().showTruckLimitIcon(true)
        BNMapController.getDynamicOverlay().showAll(999)
        BNMapController.getDynamicOverlay().showAll(992)

        when (model.vehicle) {
            "car" -> {
                // A missing car clears the plate with an empty string. Otherwise only a type of
                // exactly "enegry" passes 1 as the new-energy flag: type "enegry" gives
                // setCarNum(number, 1), and any other type gives 0.
                model.car.let {
                    if (it == null) {
                        BaiduNaviManagerFactory.getCommonSettingManager().setCarNum("")
                    } else {
                        val isNewEnergy = if (it.type == "enegry") 1 else 0 //是否是新能源
                        BaiduNaviManagerFactory.getCommonSettingManager()
                            .setCarNum(it.number, isNewEnergy)
                    }
                }

            }

            "motor" -> {}//暂未支持骑摩托车
            "truck" -> {
                model.truck.let {
                    // A null truck passes null to setTruckInfo. Otherwise each size and weight
                    // field is converted to Float and oilCost to a String before BNTruckInfo is
                    // built.
                    if (it == null) {
                        //truck重置
                        BaiduNaviManagerFactory.getCommonSettingManager().setTruckInfo(null)
                    } else {
                        val truckInfo: BNTruckInfo = BNTruckInfo.Builder()
                            //车牌号
                            .plate(it.number)
                            //车轴数
                            .axlesNumber(it.axleNumber)
                            //车轴载重限定值
                            .axlesWeight(it.axleWeight.toFloat())
                            //排放限制
                            .emissionLimit(it.emission)
                            //车身约束 车长
                            .length(it.length.toFloat())
                            //总重量限定值
                            .weight(it.weight.toFloat())
                            //车身约束 核定载重
                            .loadWeight(it.load.toFloat())
                            //能源成本
                            .oilCost(it.oilCost.toString())
                            //车牌类型：number类型
                            .plateType(it.plateColor)//车牌颜色
                            //动力类型：enegry类型
                            .powerType(it.powerType)//能源类型
                            //车辆类型：number类型
                            .truckType(it.type)//卡车类型
                            .height(it.height.toFloat())//车高
                            .width(it.width.toFloat())//车宽
                            .build()
                        Timber.tag("ygb").d("setTruckInfo:$truckInfo")
                        BaiduNaviManagerFactory.getCommonSettingManager().setTruckInfo(truckInfo)
                    }
                }

            }
        }

    }

    /**
     * Only the sign of offset is used: a positive value zooms in one step, while 0 or any negative
     * value zooms out, so an offset of 0.0 zooms out.
     */
    fun setMapZoom(offset: Float) {
        if (offset > 0) {
            BaiduNaviManagerFactory.getMapManager().zoomIn()
        } else {
            BaiduNaviManagerFactory.getMapManager().zoomOut()
        }
    }

    fun getSelectedVehicleType(): Int? {
        // A result of 0 is returned as null, so type 0 cannot be saved and read back as a real
        // choice.
        val result = StorageClient.defaultStorageService.getInt(selectedVehicleTypeKey)
        if (result == 0) {
            return null
        }
        return result
    }

    fun setSelectedVehicleType(type: Int) {
        StorageClient.defaultStorageService.putInt(selectedVehicleTypeKey, type)
    }

    fun getSelectedTruckType(): Int? {
        // Same rule as the vehicle type: a 0 from storage comes back as null.
        val result = StorageClient.defaultStorageService.getInt(selectedTruckTypeKey)
        if (result == 0) {
            return null
        }
        return result
    }

    fun setSelectedTruckType(type: Int) {
        StorageClient.defaultStorageService.putInt(selectedTruckTypeKey, type)
    }


    const val selectedVehicleTypeKey = "navi_preferdata_selectedvehicletype"
    const val selectedTruckTypeKey = "navi_preferdata_selectedtrucktype"
}
