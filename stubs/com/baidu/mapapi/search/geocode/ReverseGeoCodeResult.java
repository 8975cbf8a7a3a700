// Stand-in for Baidu search SDK: coordinate-to-address result (region of the nearest listed place).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    /**
     * Only province, city and district are filled; the Baidu SDK's component also carries street
     * and other fields.
     */
    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
    }

    private final String address;
    private final int adcode;
    private final AddressComponent addressDetail = new AddressComponent();
    private final List<PoiInfo> poiList;

    ReverseGeoCodeResult(ERRORNO error, String address, int adcode, List<PoiInfo> poiList) {
        super(error);
        this.address = address;
        this.adcode = adcode;
        this.poiList = poiList;
    }

    public String getAddress() {
        return address;
    }

    public int getAdcode() {
        return adcode;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
