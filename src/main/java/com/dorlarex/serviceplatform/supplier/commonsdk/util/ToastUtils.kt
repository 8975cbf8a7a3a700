/*
 * Shows short or long Toasts with the application context. It skips null or empty text and posts
 * to the main Looper when called from another thread. The String? extension carries a different
 * JVM name because it would otherwise compile to the same static signature as
 * showShortToast(String?).
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.dorlarex.serviceplatform.supplier.commonsdk.CommonSDK

/**
 * 显示短 Toast
 */
fun showShortToast(resId: Int) {
    showShortToast(CommonSDK.application.resources.getString(resId))
}

/**
 * 显示短 Toast，非主线程调用时切换到主线程显示
 */
fun showShortToast(message: String?) {
    if (message.isNullOrEmpty()) {
        return
    }

    // Threads without a Looper get null from myLooper, which also fails this check, so they go
    // through post.
    if (Looper.getMainLooper() == Looper.myLooper()) {
        Toast.makeText(CommonSDK.application, message, Toast.LENGTH_SHORT).show()
    } else {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(CommonSDK.application, message, Toast.LENGTH_SHORT).show()
        }

    }

}

/**
 * 显示短 Toast，字符串扩展写法："...".showShortToast()
 */
@JvmName("showShortToastOf")
fun String?.showShortToast() = showShortToast(this)

/**
 * 显示长 Toast，非主线程调用时切换到主线程显示
 */
fun showLongToast(message: String?) {
    if (message.isNullOrEmpty()) {
        return
    }

    if (Looper.getMainLooper() == Looper.myLooper()) {
        Toast.makeText(CommonSDK.application, message, Toast.LENGTH_LONG).show()
    } else {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(CommonSDK.application, message, Toast.LENGTH_LONG).show()
        }

    }

}
