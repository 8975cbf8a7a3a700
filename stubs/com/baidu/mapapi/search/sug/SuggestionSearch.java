// Stand-in for Baidu search SDK: SuggestionSearch over the stand-in's place list. Places matching the
// keyword; those in the option's city come first.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.PlaceList;
import com.baidu.mapapi.search.core.ResultPoster;
import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private final ResultPoster poster = new ResultPoster();
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        List<SuggestionResult.SuggestionInfo> inCity = new ArrayList<>();
        List<SuggestionResult.SuggestionInfo> others = new ArrayList<>();
        // Matching is local rather than a server query; a null or empty city puts every match in
        // the second group, in list order.
        for (PlaceList.Place p : PlaceList.matching(option.keyword)) {
            (p.inCity(option.city) ? inCity : others).add(new SuggestionResult.SuggestionInfo(p));
        }
        inCity.addAll(others);
        SuggestionResult result = new SuggestionResult(inCity);
        poster.post(() -> {
            if (listener != null) listener.onGetSuggestionResult(result);
        });
        return true;
    }

    public void destroy() {
        poster.destroy();
    }
}
