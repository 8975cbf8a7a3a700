// Stand-in for Baidu Navigation SDK: turn-by-turn guidance. onCreate gives a plain guidance view (the
// selected route's summary and legs, a settings button opening the guidance settings page, an exit
// button); exit or back ends guidance and tells the listener.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.baidu.navisdk.adapter.struct.BNRouteDetail;
import com.baidu.navisdk.adapter.struct.BNRoutePlanInfos;
import com.baidu.navisdk.adapter.struct.BNRoutePlanItem;
import com.baidu.navisdk.module.newguide.settings.NewGuideSettings;

public class BNRouteGuideManager {
    public interface OnNavigationListener {
        void onNaviGuideEnd();
    }

    private final BNRoutePlanManager planManager;
    private OnNavigationListener listener;

    BNRouteGuideManager(BNRoutePlanManager planManager) {
        this.planManager = planManager;
    }

    public View onCreate(Activity activity, OnNavigationListener listener) {
        this.listener = listener;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.parseColor("#1F2A36"));
        TextView summary = new TextView(activity);
        summary.setTextColor(Color.WHITE);
        summary.setText(summary());
        layout.addView(summary);
        Button settings = new Button(activity);
        settings.setText("导航设置");
        settings.setOnClickListener(v -> activity.startActivity(new Intent(activity, NewGuideSettings.class)));
        layout.addView(settings);
        Button exit = new Button(activity);
        exit.setText("退出导航");
        exit.setOnClickListener(v -> onBackPressed(false));
        layout.addView(exit);
        return layout;
    }

    /**
     * The isFromMenu flag is ignored here; the listener is cleared before it is called, so one
     * onCreate gives at most one onNaviGuideEnd.
     */
    public void onBackPressed(boolean isFromMenu) {
        OnNavigationListener l = listener;
        listener = null;
        if (l != null) l.onNaviGuideEnd();
    }

    public void selectRoute(int index) {
        planManager.selectRoute(index);
    }

    private String summary() {
        BNRoutePlanInfos infos = planManager.getRoutePlanInfo();
        if (infos == null || infos.getRouteTabInfos().isEmpty()) return "无可用路线";
        int id = planManager.getSelectRouteId();
        BNRoutePlanItem item = infos.getRouteTabInfos().get(id);
        StringBuilder text = new StringBuilder(String.format("%s  %.1f公里  约%d分钟",
                item.getPusLabelName(), item.getLength() / 1000, Math.round(item.getPassTime() / 60)));
        for (BNRouteDetail detail : infos.getRouteDetailLists().get(id)) text.append('\n').append(detail.getDescription());
        return text.toString();
    }
}
