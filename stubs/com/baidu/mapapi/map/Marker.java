// Stand-in for Baidu Map SDK: a marker overlay (not drawn).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    public void setPosition(LatLng position) {
    }
}
