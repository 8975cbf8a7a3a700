/*
 * Sets up and feeds the SensorsDataAPI analytics SDK. initSdk builds the configuration from
 * serverURL, starts the SDK, turns on app start/end auto tracking, logs the user in, records the
 * install event and flushes. It also registers local broadcast receivers that rerun login() and
 * logout() when the app announces those changes. Every other method reaches the SDK through
 * SensorsDataAPI.sharedInstance(), which initSdk starts, so initSdk should run first. The tracking
 * methods put requirement_id and a track_sign string into a JSONObject and send it under one of
 * the event keys above.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.sensors

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.util.MetaDataUtils
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.encrypt.plugin.SASMEncryptor

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

object RenbaoSensorsManager {
    //发送神策数据的地址
    var serverURL = "https://sa.analytics.example:18443/sa?project=default"
    val property_key_track_sign = "track_sign"
    val property_key_requirement_id = "requirement_id"
    val requirement_id = 286//需求编码
    val property_key_channel  = "downloadchannel"
    val channel_value = "AppStore"
    val event_key_result = "RenbaoCarService_result"
    val event_key_viewScreen = "RenbaoCarService_pageview"//RenbaoCarService_pageview:App手动上报页面浏览事件ID
    val event_key_viewScreenTimeSpent = "RenbaoCarService_pageViewTime"//RenbaoCarService_pageViewTime:App手动上报页面停留事件ID

    val sign_homePage = "aRenbaocarservice.b5197"//aRenbaocarservice.b5197:首页
    val sign_login = "aRenbaocarservice.b5193"//aRenbaocarservice.b5193:登录页
    val sign_register = "aRenbaocarservice.b5195"//aRenbaocarservice.b5195:注册页
    val sign_changingPassword = "aRenbaocarservice.b5196"//aRenbaocarservice.b5196:修改密码页
    private const val property_key_responseTime = "ResponseTime"
    private const val property_key_operation_name = "operation_name"
    val trackSign_networkInterfaceResponseTime = "aRenbaocarservice.c5198.result.RenbaoCarService_result"//网络接口请求速度，统计时：1、用property_key_track_sign
    // 2、用property_key_requirement_id
    // 3、用property_key_operation_name
    // 4、用property_key_responseTime
    private const val trackSign_loginIsSuccess = "aRenbaocarservice.b5193.d5194.result.RenbaoCarService_result"//统计时：1、用property_key_track_sign
    // 2、用property_key_requirement_id
    // 3、用is_success


    /**
     * @param x5WebView 传入 X5WebView
     */
    fun showUpX5WebView(x5WebView:Any) {
        SensorsDataAPI.sharedInstance().showUpX5WebView(x5WebView, true)
    }

    fun initSdk(context: Context) {
        // The config reads serverURL only at this point, so any change to serverURL must be made
        // before initSdk runs.
        val saConfigOptions = SAConfigOptions(serverURL)
        saConfigOptions.setFlushInterval(8 * 1000)//设置定时发送数据，单位毫秒；设置每隔8秒发送一次数据
        saConfigOptions.setFlushBulkSize(5)//设置定量发送数据，就是当缓存的数据达到一定量（5条）再发送
        saConfigOptions.enableEncrypt(true)//开启数据加密
        saConfigOptions.registerEncryptor(SASMEncryptor()) // 注册数据加密类
        saConfigOptions.enableJavaScriptBridge(true)//开启H5与SDK数据打通
        saConfigOptions.enableTrackAppCrash() //开启 AppCrash 采集
        SensorsDataAPI.startWithConfigOptions(context, saConfigOptions)
        //启动自动采集事件
        val eventTypeList = listOf(SensorsDataAPI.AutoTrackEventType.APP_START, SensorsDataAPI.AutoTrackEventType.APP_END)//需要自动化采集的事件
        // Only app start and app end are auto tracked; page views and timings go through the
        // manual methods below.
        SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList)

        // Registering super properties and the login ID here means the install event recorded next
        // is sent after they are set.
        login()
        trackAppInstall(context)
        // This forces the queued events out now instead of waiting for the 8 second interval or
        // for 5 cached events.
        SensorsDataAPI.sharedInstance().flush()//手动触发数据发送

        // Each initSdk call registers a new pair of receivers, so login state stays in step with
        // the LocalBroadcast_Login and LocalBroadcast_Logout intents sent through
        // LocalBroadcastManager.
        LocalBroadcastManager.getInstance(context).registerReceiver(object :BroadcastReceiver(){
            override fun onReceive(context: Context?, intent: Intent) {
                login()
            }
        }, IntentFilter("LocalBroadcast_Login"))
        LocalBroadcastManager.getInstance(context).registerReceiver(object :BroadcastReceiver(){
            override fun onReceive(context: Context?, intent: Intent) {
                logout()
            }
        }, IntentFilter("LocalBroadcast_Logout"))

    }

    fun registerSuperProperties(){
        val properties = JSONObject()
        properties.put("platform_name","人保车服务App")
        properties.put("platform_type","Android")
        // UserCenter.isLogged is read each time this runs, so callers re-register after every
        // login change to keep is_login ("1" or "0") current.
        properties.put("is_login",if(UserCenter.isLogged) "1" else "0")
        SensorsDataAPI.sharedInstance().registerSuperProperties(properties)
    }

    /**
     * 设置用户ID
     */
    fun login() {
        registerSuperProperties()
        // The user id arrives through a callback; a null or empty id skips the SDK login and
        // leaves the previous ID unchanged.
        UserCenter.userId { userId->
            if(!userId.isNullOrEmpty()){
                SensorsDataAPI.sharedInstance().login(userId)
            }
        }

    }

    /**
     * 重置用户ID
     */
    fun logout() {
        //重置用户ID
        SensorsDataAPI.sharedInstance().logout()
        // This runs after the SDK logout so that is_login is recomputed from UserCenter.
        registerSuperProperties()
    }



    /**
     * 记录用户安装事件
     */
    fun trackAppInstall(context: Context) {
        Timber.tag("renbao").d("trackAppInstall")
        val properties = JSONObject()
        // The channel comes from the CFW_CHANNEL manifest meta-data value, not from channel_value.
        val channelValue = MetaDataUtils.getValue(context,"CFW_CHANNEL")
        properties.put(property_key_channel, channelValue)

        SensorsDataAPI.sharedInstance().trackAppInstall(properties)
    }



    fun trackViewScreen(trackSign:String) {

        val properties = JSONObject()
        properties.put(property_key_requirement_id, requirement_id)
        // For example, trackViewScreen(sign_homePage) sends
        // "aRenbaocarservice.b5197.pageview.RenbaoCarService_pageview".
        properties.put(property_key_track_sign, "$trackSign.pageview" + "." + event_key_viewScreen)
        SensorsDataAPI.sharedInstance().track(event_key_viewScreen,properties)
    }

    //页面浏览时间的统计，开始统计时开启timer，结束统计时记录timer

    /**
     * 页面停留时间
     */
    fun trackViewScreenTimeSpentStart() {
        // The timer is keyed only by the event name, which all pages share, so a start for one
        // page and an end for another would be timed as one visit.
        SensorsDataAPI.sharedInstance().trackTimerStart(event_key_viewScreenTimeSpent)
    }

    fun trackViewScreenTimeSpentEnd(trackSign:String) {
        val properties = JSONObject()
        properties.put(property_key_requirement_id, requirement_id)
        properties.put(property_key_track_sign, "$trackSign.pageViewTime" + "." + event_key_viewScreenTimeSpent)
        // This ends the timer started by trackViewScreenTimeSpentStart under the same event name
        // and attaches the page's track_sign, e.g.
        // "aRenbaocarservice.b5193.pageViewTime.RenbaoCarService_pageViewTime" for sign_login.
        SensorsDataAPI.sharedInstance().trackTimerEnd(event_key_viewScreenTimeSpent,properties)

    }

    /**
     * 接口请求时间
     */
    @Throws(JSONException::class)
    fun trackNetworkInterfaceResponseTime(urlStr:String,responseTime:Long) {

        val properties = JSONObject()
            properties.put(property_key_requirement_id, requirement_id)
            properties.put(property_key_track_sign, trackSign_networkInterfaceResponseTime)
            properties.put(property_key_operation_name, urlStr)
            // The time is sent as text, so 350 becomes "350", in whatever unit the caller
            // measured.
            properties.put(property_key_responseTime, responseTime.toString())
            SensorsDataAPI.sharedInstance().track(event_key_result,properties)

    }

    /**
     * 登录是否成功
     */
    fun trackLoginIsSuccess(isSuccess:Boolean) {
        val properties = JSONObject()
            properties.put(property_key_requirement_id, requirement_id)
            properties.put(property_key_track_sign, trackSign_loginIsSuccess)
            // The flag is sent as the strings "是" or "否", not as a boolean.
            properties.put("is_success", if(isSuccess) "是" else "否")
            SensorsDataAPI.sharedInstance().track(event_key_result,properties)

    }
}
