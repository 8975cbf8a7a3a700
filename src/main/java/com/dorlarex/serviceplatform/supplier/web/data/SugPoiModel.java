/*
 * Pairs a suggestion entry with a selection flag that defaults to false.
 */
package com.dorlarex.serviceplatform.supplier.web.data;

import com.baidu.mapapi.search.sug.SuggestionResult;

public class SugPoiModel {
    public SuggestionResult.SuggestionInfo item;
    public boolean isSelected;
}
