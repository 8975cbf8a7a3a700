// Stand-in for Baidu Navigation SDK: route-result display settings (road condition layer switch; margins of
// a map it does not draw).
package com.baidu.navisdk.adapter;

import android.content.Context;

public class BNRouteResultSettingManager {
    private boolean realRoadCondition = true;

    public void setRealRoadCondition(Context context, boolean open) {
        realRoadCondition = open;
    }

    public boolean isRealRoadConditionOpen() {
        return realRoadCondition;
    }

    public void setRouteMargin(int left, int top, int right, int bottom) {
    }
}
