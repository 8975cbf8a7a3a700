// Stand-in for Baidu Navigation SDK: the route-result page's manager (no map drawing; route choice is
// kept by the route-plan manager).
package com.baidu.navisdk.adapter;

import android.content.Context;

public class BNRouteResultManager {
    public interface IRouteClickedListener {
        void routeClicked(int index);
    }

    private final BNRoutePlanManager planManager;

    BNRouteResultManager(BNRoutePlanManager planManager) {
        this.planManager = planManager;
    }

    public void showTruckLimitIcon(boolean show) {
    }

    public void onCreate(Context context) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** The stand-in draws no routes, so none is clicked. */
    public void setRouteClickedListener(IRouteClickedListener listener) {
    }

    public void selectRoute(int index) {
        planManager.selectRoute(index);
    }

    /** True when there is a planned route to guide along. */
    public boolean startNavi() {
        return planManager.getRoutePlanInfo() != null;
    }

    public void fullView() {
    }
}
