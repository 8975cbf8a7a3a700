/*
 * Wraps Umeng's UMConfigure setup in two calls that share one app key and the "renbao" channel.
 * preInitSdk sets logging and pre-initializes. initSdk then completes initialization for a phone
 * device.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.umeng

import android.content.Context
import com.umeng.commonsdk.UMConfigure

class RenbaoUmengService {
    companion object {
        /**
         * 友盟appkey
         */
        private const val appKey = "YOUR_UMENG_APP_KEY"

        /**
         * 友盟channel
         */
        private const val channel = "renbao"

        fun preInitSdk(context: Context, isDebug: Boolean) {
            UMConfigure.setLogEnabled(isDebug)
            UMConfigure.preInit(context, appKey, channel)
        }

        fun initSdk(context: Context) {
            // The trailing null is the push secret argument.
            UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        }
    }
}
