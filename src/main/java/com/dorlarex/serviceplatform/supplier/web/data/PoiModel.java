/*
 * Pairs a map SDK PoiInfo with a selection flag that defaults to false.
 */
package com.dorlarex.serviceplatform.supplier.web.data;

import com.baidu.mapapi.search.core.PoiInfo;

public class PoiModel {
    public PoiInfo item;
    public boolean isSelected;
}
