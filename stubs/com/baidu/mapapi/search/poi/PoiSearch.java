// Stand-in for Baidu search SDK: PoiSearch. The project only declares fields of this type.
package com.baidu.mapapi.search.poi;

public class PoiSearch {
}
