/*
 * Shows the reset-password screen: on creation the activity only inflates its layout resource and
 * adds no behavior of its own.
 */
package com.dorlarex.serviceplatform.supplier.login.ui.activity

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.dorlarex.serviceplatform.supplier.login.R

class ResetPwdActivity : FragmentActivity(){



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_activity_reset_pwd)
    }
}
