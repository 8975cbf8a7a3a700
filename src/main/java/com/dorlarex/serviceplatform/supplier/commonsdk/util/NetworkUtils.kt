/*
 * Reports whether the device has a usable network, through ConnectivityManager, with a legacy path
 * below API 23.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

/**
 * 网络状态工具类
 */
object NetworkUtils {

    /**
     * True when the active network can reach the internet.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            @Suppress("DEPRECATION")
            return manager.activeNetworkInfo?.isConnected == true
        }
        // No active network, or capabilities that can't be read, counts as offline;
        // NET_CAPABILITY_INTERNET means the network claims internet access, not that the access
        // was validated.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
