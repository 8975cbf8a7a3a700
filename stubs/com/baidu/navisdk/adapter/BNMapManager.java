// Stand-in for Baidu Navigation SDK: the shared navigation map, a plain MapView stand-in attached into
// the caller's container; zoom steps change its status.
package com.baidu.navisdk.adapter;

import android.view.ViewGroup;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;

public class BNMapManager {
    private MapView mapView;
    private float zoom = 12f;

    public void attach(ViewGroup container) {
        if (mapView == null || mapView.getContext() != container.getContext()) mapView = new MapView(container.getContext());
        if (mapView.getParent() != null) ((ViewGroup) mapView.getParent()).removeView(mapView);
        container.addView(mapView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void detach(ViewGroup container) {
        if (mapView != null && mapView.getParent() == container) {
            container.removeView(mapView);
            mapView.onDestroy();
            mapView = null;
        }
    }

    public void onResume() {
        if (mapView != null) mapView.onResume();
    }

    public void onPause() {
        if (mapView != null) mapView.onPause();
    }

    public void zoomIn() {
        setZoom(zoom + 1);
    }

    public void zoomOut() {
        setZoom(zoom - 1);
    }

    private void setZoom(float level) {
        zoom = Math.max(3f, Math.min(21f, level));
        if (mapView != null) mapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(zoom).build()));
    }
}
