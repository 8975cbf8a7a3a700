// Stand-in for Baidu Navigation SDK: route-result display settings (road condition layer, margins).
package com.baidu.navisdk.adapter;

import android.content.Context;

public class BNRouteResultSettingManager {
    private boolean realRoadCondition = true;
    private final int[] routeMargin = new int[4];

    public void setRealRoadCondition(Context context, boolean open) {
        realRoadCondition = open;
    }

    public boolean isRealRoadConditionOpen() {
        return realRoadCondition;
    }

    public void setRouteMargin(int left, int top, int right, int bottom) {
        routeMargin[0] = left;
        routeMargin[1] = top;
        routeMargin[2] = right;
        routeMargin[3] = bottom;
    }
}
