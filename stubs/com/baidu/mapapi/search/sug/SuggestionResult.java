// Stand-in for Baidu search SDK: keyword suggestions.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.PlaceList;
import com.baidu.mapapi.search.core.SearchResult;
import java.util.List;

public class SuggestionResult extends SearchResult {
    public static class SuggestionInfo {
        public String key;
        public String city;
        public String district;
        public String address;
        public String uid;
        public String tag;
        public LatLng pt;

        SuggestionInfo(PlaceList.Place place) {
            key = place.name;
            city = place.city;
            district = place.district;
            address = place.address;
            uid = place.uid;
            tag = place.tag;
            pt = place.location;
        }

        @Override
        public String toString() {
            return key + " (" + city + district + address + ")";
        }
    }

    private final List<SuggestionInfo> allSuggestions;

    SuggestionResult(List<SuggestionInfo> suggestions) {
        super(suggestions.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR);
        this.allSuggestions = suggestions;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return allSuggestions;
    }
}
