/*
 * Pairs a suggestion search entry with whether it is selected.
 */
package com.dorlarex.serviceplatform.supplier.login.map;

import com.baidu.mapapi.search.sug.SuggestionResult;

public class SugPoiModel {
    public SuggestionResult.SuggestionInfo item;
    public boolean isSelected;
}
