package com.dorlarex.serviceplatform.supplier.web.ui.activity

import android.content.Intent

/**
 * The truck-info page that route planning opens for a result (WebService.getIntentForNaviEditTruckInfoWeb):
 * an X5 page whose closing answers result code 101 with the "from" it was opened with, and
 * isExeBackBlock true when the user left it with the back key rather than the page closing itself.
 */
class NaviEditTruckInfoWebViewActivity : X5WebActivity() {
    private var leftByBack = false

    override fun onBackPressed() {
        leftByBack = true
        super.onBackPressed()
        // the back key only stepped back in the page's history
        leftByBack = isFinishing
    }

    override fun finish() {
        setResult(RESULT_CODE, Intent().putExtra("from", intent.getIntExtra("from", 0)).putExtra("isExeBackBlock", leftByBack))
        super.finish()
    }

    companion object {
        const val RESULT_CODE = 101
    }
}
