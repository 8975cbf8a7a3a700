// Stand-in for Baidu search SDK: GeoCoder over the stand-in's place list. Geocode: the first listed
// place matching the address (within the city when one is given). Reverse geocode: region and address
// of the nearest place, POIs of that city nearest first (within the radius when one is given).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.PlaceList;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.ResultPoster;
import com.baidu.mapapi.search.core.SearchResult;
import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private final ResultPoster poster = new ResultPoster();
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        PlaceList.Place found = null;
        // Matching runs on the bundled place list instead of a server, and the first match inside
        // the given city wins; a null or empty city accepts any match.
        for (PlaceList.Place p : PlaceList.matching(option.address)) {
            if (option.city == null || option.city.isEmpty() || p.inCity(option.city)) {
                found = p;
                break;
            }
        }
        GeoCodeResult result = new GeoCodeResult(found == null ? null : found.location);
        poster.post(() -> {
            if (listener != null) listener.onGetGeoCodeResult(result);
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult result;
        PlaceList.Place nearest = option.location == null ? null : PlaceList.nearest(option.location);
        if (nearest == null) {
            result = new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, 0, new ArrayList<>());
        } else {
            List<PoiInfo> pois = new ArrayList<>();
            for (PlaceList.Place p : PlaceList.byDistance(option.location)) {
                boolean inRadius = option.radius <= 0 || PlaceList.distance(option.location, p.location) <= option.radius;
                // Nearby POIs come only from the nearest place's city, capped by pageSize and
                // radius.
                if (p.city.equals(nearest.city) && inRadius && pois.size() < option.pageSize) pois.add(new PoiInfo(p));
            }
            result = new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, nearest.fullAddress(), nearest.adcode, pois);
            result.getAddressDetail().province = nearest.province;
            result.getAddressDetail().city = nearest.city;
            result.getAddressDetail().district = nearest.district;
        }
        poster.post(() -> {
            if (listener != null) listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }

    public void destroy() {
        poster.destroy();
    }
}
