/*
 * Adjusts an Activity's status bar: it reads the bar's height, lets content draw under the bar,
 * sets icon appearance and transparency, and toggles fitsSystemWindows on the layout root. The
 * methods that take an Activity return without effect for a null Activity. All of them except
 * setImmersiveStatusBar also skip a finishing or destroyed Activity.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.util

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowCompat
import com.dorlarex.serviceplatform.supplier.commonsdk.CommonSDK

/**
 * Description:状态栏相关工具类
 */
object StatusBarUtils {

    /**
     * 获取状态栏高度
     *
     * @return 状态栏高度
     */
    fun getStatusBarHeight(): Int {
        // Looks up the platform dimension resource by name; a result of 0 means it was not found.
        val resId =
            CommonSDK.application.resources.getIdentifier("status_bar_height", "dimen", "android");
        // The fallback converts 24dp with the system display metrics and truncates the result; for
        // example, density 2.75 gives 66 pixels.
        return if (resId > 0) {
            CommonSDK.application.resources.getDimensionPixelSize(resId);
        } else {
            // 如果获取失败，则使用 24dp 代替
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24f,
                Resources.getSystem().displayMetrics
            ).toInt()
        }
    }

    /**
     * 设置沉浸式状态栏
     *
     * @param activity Activity
     * @param isImmersive 是否开启沉浸式状态栏
     */
    fun setImmersiveStatusBar(activity: Activity?, isImmersive: Boolean) {
        if (activity == null) {
            return;
        }
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations, so content is
        // drawn under the status bar. A null window is skipped.
        if (isImmersive) {
            // 开启沉浸式状态栏
            activity.window?.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            );
        } else {
            // 关闭沉浸式状态栏
            activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }


    /**
     * 设置状态栏主题
     *
     * @param activity        Activity
     * @param isDarkTheme 是否使用浅色状态栏外观（深色图标）
     */
    fun setStatusBarDarkTheme(activity: Activity?, isDarkTheme: Boolean) {
        if (isActivityDestroyed(activity)) {
            return;
        }
        // The guard above has already excluded null, so !! cannot throw here.
        val window = activity!!.window;
        // 获取 WindowInsetsController
        val insetsController =
            WindowCompat.getInsetsController(window, window.decorView);
        // 设置状态栏外观
        insetsController?.isAppearanceLightStatusBars = isDarkTheme;
    }

    /**
     * 设置 activity 布局根节点（content 下的第一个子 View）是否自适应系统布局，
     * 使内容下移
     * 主要使用场景为：在设置了沉浸式状态栏后，Activity 的 window 窗口并不会
     * 被系统布局，即 Activity 的 window 窗口被系统布局上移动并覆盖掉了状态栏，
     * 导致 activity 的标题布局下不去（如有标题的布局下不去）
     *
     * [fitSystemWindows] 是否使用系统布局
     */
    fun setRootViewFitsSystemWindows(activity: Activity?, fitSystemWindows: Boolean) {
        if (isActivityDestroyed(activity)) {
            return;
        }
        // Throws ClassCastException if the content view's first child is not a ViewGroup. If no
        // child has been set yet, nothing changes.
        val contentView = activity!!.findViewById<View>(android.R.id.content) as ViewGroup;
        if (contentView.childCount > 0) {
            val rootView = contentView.getChildAt(0) as ViewGroup;
            rootView.fitsSystemWindows = fitSystemWindows;
        }
    }


    /**
     * 设置状态栏背景透明
     */
    fun setStatusBarTranslucent(activity: Activity?) {
        if (isActivityDestroyed(activity)) {
            return;
        }
        val window = activity!!.window;
        val decorView = window.decorView;
        // Existing flags are kept and the two layout flags are ORed in, so content lays out behind
        // the status bar at a stable size while the bar stays visible.
        val mVisibility = decorView.systemUiVisibility;
        val newVisibility =
            mVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.systemUiVisibility = newVisibility;
        // A transparent bar colour, combined with the layout flags, shows the content beneath the
        // bar.
        window.statusBarColor = Color.TRANSPARENT;
    }


    /**
     * Treats a finishing Activity like a destroyed one, so calls made during finish() are ignored.
     */
    private fun isActivityDestroyed(activity: Activity?): Boolean {
        return activity == null || activity.isDestroyed || activity.isFinishing;
    }

}
