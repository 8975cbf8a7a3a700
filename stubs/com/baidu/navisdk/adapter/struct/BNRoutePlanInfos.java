// Stand-in for Baidu Navigation SDK: the result of the last route plan.
package com.baidu.navisdk.adapter.struct;

import java.util.ArrayList;

public class BNRoutePlanInfos {
    private final ArrayList<BNRoutePlanItem> routeTabInfos;
    private final ArrayList<String> limitInfo;
    private final ArrayList<ArrayList<BNRouteDetail>> routeDetailLists;

    public BNRoutePlanInfos(ArrayList<BNRoutePlanItem> routeTabInfos, ArrayList<String> limitInfo,
                            ArrayList<ArrayList<BNRouteDetail>> routeDetailLists) {
        this.routeTabInfos = routeTabInfos;
        this.limitInfo = limitInfo;
        this.routeDetailLists = routeDetailLists;
    }

    public ArrayList<BNRoutePlanItem> getRouteTabInfos() {
        return routeTabInfos;
    }

    public ArrayList<String> getLimitInfo() {
        return limitInfo;
    }

    public ArrayList<ArrayList<BNRouteDetail>> getRouteDetailLists() {
        return routeDetailLists;
    }
}
