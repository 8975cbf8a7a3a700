/*
 * Answers a JS bridge location request by turning a Baidu BDLocation into a LocationInfo and
 * sending it to the web page under callbackId. GPS and network fixes follow the same flow. With
 * withReGeocode they start an asynchronous reverse geocode whose listener sends the reply later;
 * otherwise the address fields already on the BDLocation are sent at once. Offline fixes send
 * coordinates only, and any other location type sends an error. Each path replies through
 * webView.sendResponse with either success or error data.
 */
package com.dorlarex.serviceplatform.supplier.web.jsbridge

import android.annotation.SuppressLint
import com.baidu.location.BDLocation
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.google.gson.Gson
import com.dorlarex.serviceplatform.supplier.commonsdk.location.LocationInfo
import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackErrorData
import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackSuccessData
import com.dorlarex.serviceplatform.supplier.web.webview.X5WebView

import timber.log.Timber

/**
 * 获取当前的地理位置信息
 * [bdLocationLast] 当前位置
 * [withReGeocode] 是否需要带有逆地理信息
 */
@SuppressLint("LongLogTag")
fun handleLocation(
    webView: X5WebView,
    bdLocationLast: BDLocation,
    withReGeocode: Boolean,
    callbackId: String
) {
    // locType tells how the fix was obtained; only GPS, network and offline types count as usable,
    // and every other value falls to the error branch.
    when (bdLocationLast.locType) {
        BDLocation.TypeGpsLocation -> {
            // Reverse geocoding replaces the address fields with the geocoder's, while latitude
            // and longitude still come from bdLocationLast.
            if (withReGeocode) {
                // A new GeoCoder is made per request and kept in a nullable var, so the listener
                // can destroy it and drop the reference after replying.
                var mCoder: GeoCoder? = GeoCoder.newInstance();
                mCoder?.setOnGetGeoCodeResultListener(object : OnGetGeoCoderResultListener {
                    // Forward geocoding is never requested here, so this callback stays empty.
                    override fun onGetGeoCodeResult(result: GeoCodeResult?) {
                    }

                    // The SDK calls this once the reverse geocode finishes, so the page's reply is
                    // sent from here, not from handleLocation itself; a null result or any code
                    // other than NO_ERROR becomes an error response.
                    override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {
                        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                            // Example: a fix at 39.9, 116.4 gives LocationInfo(39.9, 116.4,
                            // result.address, province, city, district), with the text fields
                            // taken from addressDetail.
                            val data = LocationInfo(
                                bdLocationLast.latitude,
                                bdLocationLast.longitude,
                                result.address,
                                result.addressDetail.province,
                                result.addressDetail.city,
                                result.addressDetail.district
                            )
                            // The JSON form goes to the default log, and the tagged line below
                            // also records callbackId with the data.
                            Timber.i("handleLocation 定位信息：${Gson().toJson(data)}")

                            Timber.tag("Web-Monitor-JS")
                                .d("handleLocation success callbackId:$callbackId data: $data");
                            // callbackId is passed through unchanged so the payload reaches the
                            // matching JS callback.
                            webView.sendResponse(
                                JsBridgeCallBackSuccessData(data),
                                callbackId
                            );
                        } else {
                            Timber.tag("Web-Monitor-JS")
                                .d("handleLocation fail callbackId:$callbackId error: 获取位置信息失败");
                            webView.sendResponse(
                                JsBridgeCallBackErrorData("handleLocation 获取位置信息失败"),
                                callbackId
                            );
                        }
                        // The coder is destroyed on both success and failure, after the response
                        // has been sent.
                        mCoder?.destroy()
                        mCoder = null
                    }
                })
                // The listener is attached before this request is issued, so the result has a
                // receiver; the LatLng comes directly from the BDLocation coordinates.
                mCoder?.reverseGeoCode(
                    ReverseGeoCodeOption().location(
                        LatLng(
                            bdLocationLast.latitude,
                            bdLocationLast.longitude
                        )
                    )
                )
            } else {
                // Without reverse geocoding, address, province, city and district are copied as
                // the location client filled them on bdLocationLast.
                val data = LocationInfo(
                    bdLocationLast.latitude,
                    bdLocationLast.longitude,
                    bdLocationLast.addrStr,
                    bdLocationLast.province,
                    bdLocationLast.city,
                    bdLocationLast.district
                )
                Timber.i("handleLocation 定位信息：${Gson().toJson(data)}")

                Timber.tag("Web-Monitor-JS")
                    .d("handleLocation success callbackId:$callbackId data: $data");
                webView.sendResponse(
                    JsBridgeCallBackSuccessData(data),
                    callbackId
                );
            }
        }
        // Duplicates the GPS branch line for line, so a change to one branch needs the same change
        // here.
        BDLocation.TypeNetWorkLocation -> {
            if (withReGeocode) {
                var mCoder: GeoCoder? = GeoCoder.newInstance();
                mCoder?.setOnGetGeoCodeResultListener(object : OnGetGeoCoderResultListener {
                    override fun onGetGeoCodeResult(result: GeoCodeResult?) {
                    }

                    override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {
                        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                            val data = LocationInfo(
                                bdLocationLast.latitude,
                                bdLocationLast.longitude,
                                result.address,
                                result.addressDetail.province,
                                result.addressDetail.city,
                                result.addressDetail.district
                            )
                            Timber.i("handleLocation 定位信息：${Gson().toJson(data)}")

                            Timber.tag("Web-Monitor-JS")
                                .d("handleLocation success callbackId:$callbackId data: $data");
                            webView.sendResponse(
                                JsBridgeCallBackSuccessData(data),
                                callbackId
                            );
                        } else {
                            Timber.tag("Web-Monitor-JS")
                                .d("handleLocation fail callbackId:$callbackId error: 获取位置信息失败");
                            webView.sendResponse(
                                JsBridgeCallBackErrorData("handleLocation 获取位置信息失败"),
                                callbackId
                            );
                        }
                        mCoder?.destroy()
                        mCoder = null
                    }
                })
                mCoder?.reverseGeoCode(
                    ReverseGeoCodeOption().location(
                        LatLng(
                            bdLocationLast.latitude,
                            bdLocationLast.longitude
                        )
                    )
                )
            } else {
                val data = LocationInfo(
                    bdLocationLast.latitude,
                    bdLocationLast.longitude,
                    bdLocationLast.addrStr,
                    bdLocationLast.province,
                    bdLocationLast.city,
                    bdLocationLast.district
                )
                Timber.i("handleLocation 定位信息：${Gson().toJson(data)}")

                Timber.tag("Web-Monitor-JS")
                    .d("handleLocation success callbackId:$callbackId data: $data");
                webView.sendResponse(
                    JsBridgeCallBackSuccessData(data),
                    callbackId
                );
            }
        }
        // Offline fixes ignore withReGeocode and still report success, with coordinates only and
        // all four address fields null.
        BDLocation.TypeOffLineLocation -> {
            val data = LocationInfo(
                bdLocationLast.latitude,
                bdLocationLast.longitude,
                null,
                null,
                null,
                null
            )
            Timber.i("handleLocation 离线定位信息：${Gson().toJson(data)}")
            Timber.tag("Web-Monitor-JS")
                .d("handleLocation success callbackId:$callbackId data: $data");
            webView.sendResponse(
                JsBridgeCallBackSuccessData(data),
                callbackId
            );
        }
        else -> {
            // Any other locType sends the same error message used when reverse geocoding fails.
            Timber.tag("Web-Monitor-JS")
                .d("handleLocation fail callbackId:$callbackId error: 获取位置信息失败");
            webView.sendResponse(
                JsBridgeCallBackErrorData("handleLocation 获取位置信息失败"),
                callbackId
            );
        }
    }
}
