/*
 * Adapts a ready-made chooser intent to the Activity Result API and turns the returned intent into
 * an array of picked URIs, or null when the pick was not confirmed.
 */
package com.dorlarex.serviceplatform.supplier.web.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.contract.ActivityResultContract

class FileChooserContact : ActivityResultContract<Intent, Array<Uri?>?>() {
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Array<Uri?>? {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null
        }
        // A single pick comes back in data, and a multi-pick comes back in clipData, so three
        // picked items give a three-element array.
        return if (intent.data != null) {
            arrayOf(intent.data)
        } else if (intent.clipData != null) {
            val count = intent.clipData!!.itemCount
            val uris = arrayOfNulls<Uri>(count)
            for (i in 0 until count) {
                uris[i] = intent.clipData!!.getItemAt(i).uri
            }
            return uris
        } else null
    }
}
