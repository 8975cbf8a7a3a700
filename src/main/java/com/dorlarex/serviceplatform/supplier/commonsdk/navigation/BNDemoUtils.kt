package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import android.app.Activity

/**
 * Screen helpers of the navigation dialogs.
 */
object BNDemoUtils {

    /**
     * Height in px of the system navigation bar, 0 when the system gives none.
     */
    @JvmStatic
    fun getNavigationBarHeight(activity: Activity): Int {
        val resources = activity.resources
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
