/*
 * Looks up the coordinates of a city and address with the Baidu map SDK's GeoCoder and passes the
 * answer to a listener. Call setOnReceiveDataListener before start, because the result callback
 * uses the listener without a null check. start creates a coder if none exists, registers the
 * shared callback and sends the query. When a forward result arrives, the callback destroys the
 * coder. It then reports onFailure for a missing location or an error code, or onSuccess with the
 * coordinates. Reverse results are ignored.
 */
package com.dorlarex.serviceplatform.supplier.web.util;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dorlarex.serviceplatform.supplier.web.data.AddressToLocationModel;

public class LBSAddressToLocation{
    /**
     * Per instance, so each lookup reports to the listener of its own instance.
     */
    private LBSAddressToLocationListener addressToLocationlistener;
    private GeoCoder mCoder;
    public void setOnReceiveDataListener(LBSAddressToLocationListener addressToLocationlistener){
        this.addressToLocationlistener = addressToLocationlistener;
    }
    public void start(String city,String address) {
        // The coder is reused while a lookup is still pending; after a result the callback has
        // destroyed it and set it to null, so the next start builds a fresh one.
        if (mCoder == null) {
            mCoder = GeoCoder.newInstance();
            mCoder.setOnGetGeoCodeResultListener(listener);
        }
        //地理编码查询接口
        mCoder.geocode(new GeoCodeOption()
                .city(city)
                .address(address));
    }
    /**
     * The field initializer runs when the object is constructed, so this callback already exists
     * when start registers it.
     */
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {

        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            // The coder is released before the result is read, so each coder serves one answer and
            // start must create another for the next lookup.
            if (mCoder != null) {
                mCoder.destroy();
                mCoder = null;
            }
            //获取地理编码结果
            if (result==null||result.getLocation()==null){
                // an address that was not found is a failure too, so the page gets its answer
                addressToLocationlistener.onFailure();
                return;
            }
            // so does a result that has a location but carries an error code
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                addressToLocationlistener.onFailure();
                return;
            }
            // Only reached when the location is present and the error code is NO_ERROR.
            double latitude = result.getLocation().latitude;
            double longitude = result.getLocation().longitude;
            AddressToLocationModel locationModel = new AddressToLocationModel();
            locationModel.latitude = latitude;
            locationModel.longitude = longitude;
            // The status is always "0" on this path; failures send no model at all.
            locationModel.status = "0";
            addressToLocationlistener.onSuccess(locationModel);
        }
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            //获取反向地理编码结果
        }
    };

}
