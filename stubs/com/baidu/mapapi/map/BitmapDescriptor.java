// Stand-in for Baidu Map SDK: an icon reference for markers.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
}
