package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import android.content.Intent
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.base.BaseActivity

/**
 * Base of the navigation screens: a BaseActivity whose intent follows the latest one delivered, so
 * a screen brought back by a new intent reads that intent's extras.
 */
open class LifeCycleIntentActivity : BaseActivity() {

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
    }
}
