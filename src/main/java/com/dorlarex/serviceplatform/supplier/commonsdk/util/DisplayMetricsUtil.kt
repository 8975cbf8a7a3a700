package com.dorlarex.serviceplatform.supplier.commonsdk.util

import android.content.Context

object DisplayMetricsUtil {

    /**
     * 将dip单位的值转换为px
     *
     * @param context  context
     * @param dipValue 值
     */
    fun dip2px(context: Context, dipValue: Float): Int {
        // Adding 0.5 rounds to nearest before truncating, e.g. 10dp at density 2.75 gives 28.
        return (dipValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * 将px单位的值转换为dip
     *
     * @param context context
     * @param pxValue 值
     */
    fun px2dip(context: Context, pxValue: Float): Int {
        return (pxValue / context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
