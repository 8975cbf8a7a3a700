/*
 * Turns a latitude/longitude pair into province, city and district names by a reverse geocode
 * search with the map SDK's GeoCoder. Callers set an LBSLocationToAddressListener, then call
 * start(); the SDK later calls the listener field, which releases the coder and reports either a
 * filled LocationModel2 or a failure.
 */
package com.dorlarex.serviceplatform.supplier.login.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * 经纬度反编译成地址信息
 *
 */

public class LBSLocationToAddress {

    /**
     * Per instance, so each instance reports to its own listener.
     */
    private LBSLocationToAddressListener locationToAddresslistener;
    private GeoCoder mCoder;
    /**
     * Only the reverse callback does work, since start() only issues reverse searches.
     */
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            //获取地理编码结果
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            //获取反向地理编码结果
            if (mCoder != null) {
                mCoder.destroy();
                mCoder = null;
            }
            // A null result or any error code goes to onFailure; the listener must be set first,
            // as neither branch checks it for null.
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                String address = result.getAddress();
                String adCode = result.getAdcode();
                String province = result.getAddressDetail().province;
                String city = result.getAddressDetail().city;
                String district = result.getAddressDetail().district;

                // Only the three names are copied; the id fields stay null.
                LocationModel2 locationModel = new LocationModel2();
                locationModel.province = province;
                locationModel.city = city;
                locationModel.district = district;
                locationToAddresslistener.onSuccess(locationModel);


            } else {
                locationToAddresslistener.onFailure();
            }
        }
    };

    public void setOnReceiveDataListener(LBSLocationToAddressListener listener) {
        locationToAddresslistener = listener;
    }

    public void start(double latitude, double longitude) {
        // 创建地理编码检索实例
        if (mCoder != null) {
            mCoder.destroy();
        }
        mCoder = GeoCoder.newInstance();
        // 设置地址或经纬度反编译后的监听，检索结果以事件的形式返回
        mCoder.setOnGetGeoCodeResultListener(listener);

        LatLng ptCenter = new LatLng(latitude, longitude);
        // 反Geo检索参数类
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        // 设置反地理编码位置坐标
        reverseGeoCodeOption.location(ptCenter);

        // 返回行政区域定义
        reverseGeoCodeOption.newVersion(1);

        // 设置POI召回半径
        reverseGeoCodeOption.radius(500);

        // 发起请求
        mCoder.reverseGeoCode(reverseGeoCodeOption);

    }

}
