/*
 * Prepends "#" so bare hex such as "FF0000" parses; invalid input throws IllegalArgumentException.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.util

import android.graphics.Color

object ColorUtils {

    fun parseColor(color:String):Int{
        return Color.parseColor("#${color}")
    }
}
