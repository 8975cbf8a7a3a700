/*
 * Turns a latitude and longitude into a named province, city and district, with matching ids,
 * using the Baidu map SDK's reverse GeoCoder, and passes the result to a listener. The listener
 * must be set before start, because the result callback calls it without a null check. Each start
 * builds a new coder, registers the shared callback and sends the query. The callback destroys the
 * coder when the reverse result arrives. It then either derives the ids from the area code and
 * calls onSuccess, or calls onFailure. Forward results are ignored.
 */
package com.dorlarex.serviceplatform.supplier.web.util;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dorlarex.serviceplatform.supplier.web.data.LocationModel2;

public class LBSLocationToAddress{
    /**
     * Per instance, so each instance reports to its own listener.
     */
    private LBSLocationToAddressListener locationToAddresslistener;
    private GeoCoder mCoder;
    public void setOnReceiveDataListener(LBSLocationToAddressListener addressListener){
        locationToAddresslistener = addressListener;
    }
    public void start(double latitude,double longitude) {
        // A new coder is made on every call and replaces whatever the field held before.
        mCoder = GeoCoder.newInstance();
        mCoder.setOnGetGeoCodeResultListener(listener);

        LatLng latLng = new LatLng(latitude, longitude);

        //反地理编码查询接口
        mCoder.reverseGeoCode(new ReverseGeoCodeOption()
               .location(latLng)
                .newVersion(1)
                .radius(500));
    }
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {

        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            //获取地理编码结果
        }
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // The coder is released before the result is used, so one coder answers one query.
            if (mCoder != null) {
                mCoder.destroy();
                mCoder = null;
            }
            //获取反向地理编码结果
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR
                    && String.valueOf(result.getAdcode()).length() >= 4) {
                String address = result.getAddress();
                String adCode = String.valueOf(result.getAdcode());
                // Ids are built by padding prefixes of the area code with zeros: for area code
                // 123456, the province id is "12" + "0000" = "120000", the city id is "1234" +
                // "00" = "123400", and the area id is "123456" unchanged.
                String substring = adCode.substring(0, 2);
                String substring1 = adCode.substring(0, 4);
                String provinceId = new StringBuffer().append(substring).append("0000").toString();
                String cityId = new StringBuffer().append(substring1).append("00").toString();

                String province = result.getAddressDetail().province;
                String city = result.getAddressDetail().city;
                String countyName = result.getAddressDetail().district;

                LocationModel2 locationModel = new LocationModel2();
                locationModel.province = province;
                locationModel.city = city;
                locationModel.district = countyName;

                locationModel.provinceId = provinceId;
                locationModel.cityId = cityId;
                // The area id is the full area code as text, without padding.
                locationModel.areaId = adCode;
                locationToAddresslistener.onSuccess(locationModel);

            }else {
                locationToAddresslistener.onFailure();
            }
        }
    };

}
