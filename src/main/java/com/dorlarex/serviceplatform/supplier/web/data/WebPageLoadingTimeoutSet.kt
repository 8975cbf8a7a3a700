/*
 * Fires timeoutBlock about 60 seconds after startCounting, counting one-second ticks on the
 * main-thread Handler. startCounting clears any running count first, so repeated calls restart the
 * count rather than stack ticks.
 */
package com.dorlarex.serviceplatform.supplier.web.data

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper

import timber.log.Timber

@SuppressLint("LongLogTag")
class WebPageLoadingTimeoutSet {
    val timeoutInterval = 60; //超时时间
    var count: Int = 0; //当前计时
    val handler = Handler(Looper.getMainLooper());
    var timeoutBlock: (() -> Unit)? = null;

    private val runnable: Runnable = object : Runnable {
        override fun run() {
            Timber.tag("web1").d("home1 timerAction:$count");
            count++;
            // The first tick runs at once and count rises before this check, so the 61st tick, at
            // 60 s, fires the block.
            if (count > timeoutInterval) {
                //加载超时
                stopCounting();
                timeoutBlock?.invoke();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    }

    fun startCounting() {
        stopCounting();
        handler.postDelayed(runnable, 0);
    }

    fun stopCounting() {
        handler.removeCallbacks(runnable);
        count = 0
    }
}
