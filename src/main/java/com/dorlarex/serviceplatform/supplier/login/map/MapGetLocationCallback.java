/*
 * Callback that hands one address string back to its caller.
 */
package com.dorlarex.serviceplatform.supplier.login.map;

/**
 * 获取当前位置地址信息
 *
 */

public interface MapGetLocationCallback {
    void onCallback(String address);
}
