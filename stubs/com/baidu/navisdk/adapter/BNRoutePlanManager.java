// Stand-in for Baidu Navigation SDK: route planning computed from the given nodes. Length: great-circle
// distance along the node chain times a detour factor of the preference; time: length over the vehicle
// type's assumed speeds in town, on roads and on highways (the preference's highway share past the first
// 20 km of each leg); toll: highway km times a rate per km (trucks by axle count). Up to 3 tabs: the
// preference asked, a shorter and a faster variant of it (a variant the preference already is, or any
// for routes under 2 km, is left out). One detail line per leg.
package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.PlaceList;
import com.baidu.navisdk.adapter.struct.BNRouteDetail;
import com.baidu.navisdk.adapter.struct.BNRoutePlanInfos;
import com.baidu.navisdk.adapter.struct.BNRoutePlanItem;
import com.baidu.navisdk.adapter.struct.BNTruckInfo;
import java.util.ArrayList;
import java.util.List;

public class BNRoutePlanManager {
    static final int MSG_START = 1000, MSG_SUCCESS = 1002, MSG_FAILED = 1003;
    private static final int[] BITS = {1, 4, 8, 16, 128, 256, 512, 1024};
    private static final String[] LABELS = {"智能推荐", "不走高速", "少收费", "躲避拥堵", "距离最短", "时间优先", "高速优先", "省钱路线"};
    private static final double[] DETOUR = {1.25, 1.30, 1.28, 1.30, 1.15, 1.32, 1.35, 1.27};
    private static final double[] SPEED = {1.0, 0.9, 0.95, 1.05, 0.9, 1.1, 1.1, 0.95};
    private static final double[] HIGHWAY_SHARE = {0.6, 0.0, 0.2, 0.5, 0.3, 0.7, 0.9, 0.1};

    private BNRoutePlanInfos infos;
    private int selectRouteId;

    public boolean routePlan(List<BNRoutePlanNode> nodes, int preference, Bundle extras, Handler handler) {
        send(handler, MSG_START);
        infos = null;
        selectRouteId = 0;
        if (nodes == null || nodes.size() < 2 || nodes.contains(null)) {
            send(handler, MSG_FAILED);
            return false;
        }
        int vehicle = extras == null ? 1 : extras.getInt("calc_route_vehicle_type", 1);
        infos = plan(nodes, preference, vehicle, BaiduNaviManagerFactory.getCommonSettingManager().getTruckInfo());
        send(handler, MSG_SUCCESS);
        return true;
    }

    public BNRoutePlanInfos getRoutePlanInfo() {
        return infos;
    }

    public int getSelectRouteId() {
        return selectRouteId;
    }

    void selectRoute(int index) {
        if (infos != null && index >= 0 && index < infos.getRouteTabInfos().size()) selectRouteId = index;
    }

    private static void send(Handler handler, int what) {
        if (handler != null) handler.sendEmptyMessage(what);
    }

    private static BNRoutePlanInfos plan(List<BNRoutePlanNode> nodes, int preference, int vehicle, BNTruckInfo truck) {
        double detour = 0, speed = 1, share = 1;
        StringBuilder label = new StringBuilder();
        int count = 0;
        for (int i = 0; i < BITS.length; i++) {
            if ((preference & BITS[i]) == 0) continue;
            detour += DETOUR[i];
            speed *= SPEED[i];
            share = Math.min(share, HIGHWAY_SHARE[i]);
            label.append(count++ == 0 ? "" : "·").append(LABELS[i]);
        }
        if (count == 0) return plan(nodes, 1, vehicle, truck);
        detour /= count;
        double[] legs = new double[nodes.size() - 1];
        double straight = 0;
        for (int i = 0; i < legs.length; i++) {
            legs[i] = PlaceList.distance(point(nodes.get(i)), point(nodes.get(i + 1)));
            straight += legs[i];
        }
        ArrayList<BNRoutePlanItem> tabs = new ArrayList<>();
        ArrayList<ArrayList<BNRouteDetail>> details = new ArrayList<>();
        addRoute(tabs, details, nodes, legs, detour, speed, share, label.toString(), vehicle, truck);
        if (straight >= 2000) {
            if ((preference & 128) == 0) addRoute(tabs, details, nodes, legs, detour * 0.93, speed * 0.92, share, "距离较短", vehicle, truck);
            if ((preference & (256 | 512)) == 0) {
                double faster = (preference & 4) != 0 ? 0 : Math.min(0.9, share + 0.2);
                addRoute(tabs, details, nodes, legs, detour * 1.06, speed * 1.08, faster, "时间较短", vehicle, truck);
            }
        }
        return new BNRoutePlanInfos(tabs, new ArrayList<>(), details);
    }

    private static void addRoute(List<BNRoutePlanItem> tabs, List<ArrayList<BNRouteDetail>> details, List<BNRoutePlanNode> nodes,
                                 double[] legs, double detour, double speed, double share, String label, int vehicle, BNTruckInfo truck) {
        // Assumed speeds (km/h) in town (first 20 km of a leg), on ordinary roads and on highways, and toll
        // per highway km (yuan), by vehicle type: 1 car, 2 motorcycle (no highways), 3 truck (by axles).
        double citySpeed = vehicle == 1 ? 35 : 30;
        double roadSpeed = vehicle == 1 ? 60 : 50;
        double highwaySpeed = vehicle == 3 ? 75 : 100;
        double rate = vehicle == 3 ? 0.25 * Math.max(2, truck == null ? 2 : truck.getAxlesNumber()) : 0.5;
        if (vehicle == 2) share = 0;
        double length = 0, seconds = 0, tollYuan = 0, lightCount = 0;
        ArrayList<BNRouteDetail> legDetails = new ArrayList<>();
        for (int i = 0; i < legs.length; i++) {
            double km = legs[i] * detour / 1000;
            double cityKm = Math.min(km, 20);
            double highwayKm = (km - cityKm) * share;
            double roadKm = km - cityKm - highwayKm;
            length += km * 1000;
            seconds += (cityKm / citySpeed + roadKm / roadSpeed + highwayKm / highwaySpeed) / speed * 3600;
            tollYuan += highwayKm * rate;
            lightCount += cityKm * 0.6 + roadKm * 0.05;
            legDetails.add(new BNRouteDetail(android.R.drawable.ic_menu_directions,
                    String.format("从%s到%s，约%.1f公里", name(nodes.get(i)), name(nodes.get(i + 1)), km)));
        }
        int lights = (int) Math.round(lightCount);
        tabs.add(new BNRoutePlanItem(length, seconds, lights, (int) Math.round(tollYuan), label));
        details.add(legDetails);
    }

    private static LatLng point(BNRoutePlanNode node) {
        return new LatLng(node.getLatitude(), node.getLongitude());
    }

    static String name(BNRoutePlanNode node) {
        if (node.getName() != null && !node.getName().isEmpty()) return node.getName();
        return node.getDescription() == null || node.getDescription().isEmpty() ? "途经点" : node.getDescription();
    }
}
