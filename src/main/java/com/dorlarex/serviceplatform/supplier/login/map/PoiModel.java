/*
 * Pairs a POI search result with whether it is selected.
 */
package com.dorlarex.serviceplatform.supplier.login.map;

import com.baidu.mapapi.search.core.PoiInfo;

public class PoiModel {
    public PoiInfo item;
    public boolean isSelected;
}
