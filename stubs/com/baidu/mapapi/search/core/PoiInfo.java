// Stand-in for Baidu search SDK: a place in a result list.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.PlaceList;

public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;

    public PoiInfo(PlaceList.Place place) {
        name = place.name;
        address = place.address;
        location = place.location;
    }
}
