/*
 * Gathers hardware, OS, app, network, screen and location details from Android and Java APIs and
 * sends them to the server in one upload call. uploadDeviceInfo is the entry point. When the
 * location-permission check passes, it first asks for a single location fix and uploads from
 * either callback; otherwise it uploads at once. The fix is kept in the shared lon and lat fields,
 * which are read when the request is built. The request runs in GlobalScope, and any error is
 * dropped.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.util

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import android.os.StatFs
import com.baidu.location.BDLocation
import com.dorlarex.serviceplatform.supplier.commonsdk.CommonSDK
import com.dorlarex.serviceplatform.supplier.commonsdk.location.LocationInfo
import com.dorlarex.serviceplatform.supplier.commonsdk.location.LocationManager
import com.dorlarex.serviceplatform.supplier.commonsdk.location.OnLocationListener
import com.dorlarex.serviceplatform.supplier.http.HttpClient
import com.dorlarex.serviceplatform.supplier.xxpermission.XXPermissionServiceImpl
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * @Description 设备信息util
 */
object DeviceInfoUtil {

    /**
     * Build.BRAND 手机制造商
     * @return String
     */
    fun brand(): String = Build.BRAND

    /**
     * Build.DEVICE 设备名
     * @return String
     */
    fun deviceName(): String = Build.DEVICE

    /**
     * Build.MODEL 手机型号
     * @return String
     */
    fun model(): String = Build.MODEL

    /**
     * 系统名字
     */
    fun systemName(): String = System.getProperty("os.name")

    /**
     * 设备系统版本
     */
    fun systemVersion(): String = System.getProperty("os.version")

    /**
     * 当前App版本名称
     */
    fun appVerion(): String {
        // This default is returned when the package lookup throws.
        var versionName = "1.0.0"
        try {
            val packageManager = CommonSDK.application.packageManager
            val packInfo =
                packageManager.getPackageInfo(CommonSDK.application.packageName, 0)
            versionName = packInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionName
    }

    /**
     * 当前App版本号
     */
    fun appVerionCode(): Int {
        // This 0 is returned when the package lookup throws.
        var versionCode = 0
        try {
            val packageManager = CommonSDK.application.packageManager
            val packInfo =
                packageManager.getPackageInfo(CommonSDK.application.packageName, 0)
            versionCode = packInfo.versionCode

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionCode
    }

    /**
     * 获取设备uuid
     */
    fun uuid() = UUIDUtils.getUUID()

    /**
     * 用于接口传输的ip获取
     */
    fun ip(): String {
        // Walks interfaces and their addresses in the order the system lists them and returns the
        // first IPv4 address that is not loopback. IPv6 addresses are skipped, and which interface
        // wins depends on that order.
        try {
            val netInterfaces = NetworkInterface.getNetworkInterfaces()
            while (netInterfaces.hasMoreElements()) {
                val netInterface = netInterfaces.nextElement()
                val inetAddresses = netInterface.inetAddresses
                while (inetAddresses.hasMoreElements()) {
                    val inetAddress = inetAddresses.nextElement()
                    if (inetAddress is Inet4Address && !inetAddress.isLoopbackAddress) {
                        return inetAddress.hostAddress
                    }
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        // Returned when no non-loopback IPv4 address exists or listing the interfaces throws
        // SocketException.
        return "0.0.0.0"
    }

    /**
     * 获取设备总运存（单位：GB）
     */
    fun ram(context: Context): String {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        val totalMemory = memoryInfo.totalMem
        // Converts bytes with a binary divisor, e.g. 8,589,934,592 bytes becomes 8.0, formatted
        // with the default locale as "8.00".
        val totalMemoryGB = totalMemory / (1024.0 * 1024.0 * 1024.0)
        return String.format("%.2f", totalMemoryGB)
    }

    /**
     * 获取设备总内存空间（单位：GB）
     */
    fun rom(): String {
        val statFs = StatFs(Environment.getDataDirectory().path)
        // Total capacity of the data partition, not free space: e.g. 1,000,000 blocks × 4096 bytes
        // = 4,096,000,000 bytes, which gives "3.81".
        val rom = statFs.blockCountLong * statFs.blockSizeLong
        val quaryRoom = rom / (1024.0 * 1024.0 * 1024.0)
        return String.format("%.2f", quaryRoom)
    }

    /**
     * 获取设备网络连接类型
     */
    fun networkType(context: Context): String {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        // Capabilities are null when there is no active network, so this text is sent as the
        // network type.
        networkCapabilities ?: return "无法连接网络"
        // Cellular is tested first, so a network reporting both transports yields "wwan".
        return when {
            // 判断是否为蜂窝数据网络
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                "wwan"
            }
            // 判断是否为 Wi-Fi 网络
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                "wifi"
            }
            // 如果不是 Wi-Fi 或蜂窝数据网络，则返回未知
            else -> "未知网络"
        }
    }

    /**
     * 设备屏幕宽度
     */
    fun width(context: Context) =
        context.resources.displayMetrics.widthPixels.toString()

    /**
     * 设备屏幕高度
     */
    fun height(context: Context) =
        context.resources.displayMetrics.heightPixels.toString()


    /**
     * sdk版本
     */
    fun sdkVersion() = Build.VERSION.SDK_INT.toString()

    //设备经纬度
    var lon = ""
    /**
     * Written only by the location success callback and read when the request is built. Both stay
     * "" until a fix succeeds and are never cleared, so a later failed fix or missing permission
     * resends the previous coordinates.
     */
    var lat = ""

    /**
     * 请求设备信息接口
     */
    fun uploadDeviceInfo(context: Context) {
        Timber.tag("renbao").i("uploadDeviceInfo")
        val permissions = mutableListOf<String>().apply {
            add("android.permission.ACCESS_FINE_LOCATION")
            add("android.permission.ACCESS_COARSE_LOCATION")
        }
        // Location is only requested when the permission check passes for the fine and coarse
        // location permissions.
        if (XXPermissionServiceImpl.INSTANCE.checkPermission(context, permissions)) {
            val locationManager = LocationManager(context, object : OnLocationListener {
                override fun onSuccess(locationInfo: LocationInfo, bdLocation: BDLocation) {
                    Timber.tag("renbao").d("locationInfo:$locationInfo")
                    lat = locationInfo.latitude.toString()
                    lon = locationInfo.longitude.toString()
                    // The coordinates are stored before the upload so the request built next
                    // carries them.
                    uploadDeviceInfoRequest(context)
                }

                override fun onFailure() {
                    Timber.tag("renbao").d("locationInfo:onFailure")
                    // The upload still happens without a fix, so a failed location does not block
                    // the device report.
                    uploadDeviceInfoRequest(context)
                }
            })
            // Configured before start() so the manager is set to single-location mode when it
            // begins locating.
            locationManager.setSingleLocation(true)
            locationManager.start()
        } else {
            // Without permission the upload goes out immediately, with whatever lon and lat
            // already hold.
            uploadDeviceInfoRequest(context)
        }
    }

    private fun uploadDeviceInfoRequest(context: Context) {
        val deviceInfoApiService =
            HttpClient.createApiService(DeviceInfoApiService::class.java)
        // Launched in GlobalScope on the main dispatcher, so it is not tied to the caller's
        // lifecycle and keeps running after the caller goes away.
        GlobalScope.launch(Dispatchers.Main) {
            // All fields, including lon and lat, are evaluated when the flow is collected. The
            // empty catch drops any exception from the getters or the API call, and the empty
            // collect discards the response.
            flow {
                emit(
                    deviceInfoApiService.uploadDeviceInfo(
                        //平台
                        "Android",
                        //手机制造商
                        brand(),
                        //手机名称
                        deviceName(),
                        //设备型号
                        model(),
                        //操作系统名称
                        systemName(),
                        //手机操作系统版本
                        systemVersion(),
                        //app版本号
                        appVerion(),
                        //设备唯一标识
                        uuid(),
                        //手机ip地址
                        ip(),
                        //手机总运存
                        ram(context),
                        //手机总存储空间
                        rom(),
                        //手机网络
                        networkType(context),
                        //经度
                        lon,
                        //纬度
                        lat,
                        //屏幕宽度
                        width(context),
                        //屏幕高度
                        height(context),
                        //手机sdk版本
                        sdkVersion()
                    )
                )
            }.catch {}.collect {

            }
        }
    }
}
