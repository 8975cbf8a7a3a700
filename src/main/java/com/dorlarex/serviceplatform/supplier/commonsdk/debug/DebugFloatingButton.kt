package com.dorlarex.serviceplatform.supplier.commonsdk.debug

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.dorlarex.serviceplatform.supplier.commonsdk.util.AppUtils

/**
 * The "DEBUG" button that a dev build (meta-data ENV_NAME=DEV) shows on every BaseActivity; it
 * opens DebugActivity.
 */
object DebugFloatingButton {

    private const val TAG = "DebugFloatingButton"

    fun addFloatingButton(activity: Activity) {
        if (activity is DebugActivity || !AppUtils.isDev()) {
            return
        }
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        // onResume runs again on every return to the activity; the button is added once.
        if (content.findViewWithTag<View>(TAG) != null) {
            return
        }
        val button = TextView(activity).apply {
            tag = TAG
            text = "DEBUG"
            setTextColor(Color.WHITE)
            setBackgroundColor(0xCC333333.toInt())
            setPadding(24, 16, 24, 16)
            setOnClickListener {
                activity.startActivity(Intent(activity, DebugActivity::class.java))
            }
        }
        content.addView(
            button,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.END or Gravity.CENTER_VERTICAL
            )
        )
    }
}
