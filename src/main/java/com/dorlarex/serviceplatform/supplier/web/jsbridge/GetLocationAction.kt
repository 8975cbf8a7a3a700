/*
 * Answers a web page's getLocation bridge call for one callbackId. invoke parses the JSON
 * parameters and then takes one of three paths. A fix cached by ContinuousLocationManager within
 * the last three seconds goes to handleLocation. When location permission is already held, a
 * one-shot LocationManager reports through LocationCallbackListener. Without permission, the first
 * attempt asks for it through GrantedPermissionListener, and later attempts get an error at once;
 * LocationManager.requestLocationPermissionCount tracks which case applies.
 */
package com.dorlarex.serviceplatform.supplier.web.jsbridge

import android.Manifest

import com.google.gson.Gson
import com.dorlarex.serviceplatform.supplier.commonsdk.location.ContinuousLocationManager
import com.dorlarex.serviceplatform.supplier.commonsdk.location.LocationManager
import com.dorlarex.serviceplatform.supplier.commonsdk.permission.PermissionClient
import com.dorlarex.serviceplatform.supplier.web.data.GetLocationParams
import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackErrorData

import timber.log.Timber

class GetLocationAction(
    private val data: String,
    private val jsInterface: WebJavascriptInterface,
    private val callbackId: String
) : Function0<Unit> {
    override fun invoke() {
        Timber.tag("Web-Monitor-JS").d("getLocation data: $data")
        val getLocationParams = Gson().fromJson(
            data,
            GetLocationParams::class.java
        )
        // A missing withReGeocode in the JSON counts as false.
        val withReGeocode: Boolean = getLocationParams.withReGeocode ?: false

        val fragment = jsInterface.webView.fragment
        fragment?.also {
            // The cached fix is used only when its timeLast is at most 3 000 ms old. For example,
            // timeLast 10 000 and now 12 500 give 2 500, so the cache answers and no new location
            // request starts.
            it.activity?.let { activity ->
                // 判断定位是否有缓存
                if (ContinuousLocationManager.lsStatusInfo != null
                    && System.currentTimeMillis() - ContinuousLocationManager.lsStatusInfo!!.timeLast <= 3 * 1000
                ) {
                    val bdLocation = ContinuousLocationManager.lsStatusInfo!!.bdLocationLast
                    if (null != bdLocation) {
                        handleLocation(
                            jsInterface.webView,
                            bdLocation, withReGeocode, callbackId
                        )
                    }
                    // Returning here stops a fresh cached fix from also starting a new location
                    // request.
                    return
                }

                if (PermissionClient.permissionService().checkPermission(
                        activity,
                        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    )
                ) {
                    // The options are set before start(), so the request begins with single-fix
                    // mode and the page's re-geocode choice.
                    LocationManager(activity, LocationCallbackListener(callbackId, jsInterface)).also { locationManager ->
                        locationManager.setSingleLocation(true)
                        locationManager.setWithReGeocode(withReGeocode)
                        locationManager.start()
                    }
                } else {
                    // The counter lives on LocationManager and is shared by every
                    // GetLocationAction. After one permission request has been made, each later
                    // call without permission gets the denied error immediately instead of asking
                    // again.
                    if (LocationManager.requestLocationPermissionCount > 0) {
                        Timber.tag("Web-Monitor-JS").d("getLocation fail callbackId:$callbackId error: 申请定位权限被拒绝")
                        jsInterface.webView.sendResponse(
                            JsBridgeCallBackErrorData(
                                "申请定位权限被拒绝"
                            ), callbackId
                        )
                    } else {
                        // The counter is raised before the request, so a second call that arrives
                        // while the permission prompt is still open takes the error branch.
                        LocationManager.requestLocationPermissionCount += 1

                        // 权限申请
                        PermissionClient.permissionService().grantLocationPermission(
                            activity,
                            getLocationParams.description ?: "获取位置信息",
                            GrantedPermissionListener(activity, withReGeocode, callbackId, jsInterface)
                        )
                    }
                }
            }
        }
    }
}
