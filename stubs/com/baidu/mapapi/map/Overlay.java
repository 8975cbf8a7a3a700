// Stand-in for Baidu Map SDK: an overlay kept by BaiduMap (not drawn).
package com.baidu.mapapi.map;

public class Overlay {
}
