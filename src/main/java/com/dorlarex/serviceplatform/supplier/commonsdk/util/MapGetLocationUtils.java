/*
 * Callback that receives a single string result.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.util;

public interface MapGetLocationUtils {
    void onCallback(String s);
}
