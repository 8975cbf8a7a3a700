// Stand-in for Baidu Map SDK: an overlay on the map (not drawn).
package com.baidu.mapapi.map;

public class Overlay {
}
