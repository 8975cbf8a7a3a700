/*
 * Opens login screens for callers that reach this module through the LoginService interface: the
 * login activity with a needResetPwd flag, or MapActivity with a marker string extra.
 */
package com.dorlarex.serviceplatform.supplier.login.component

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.dorlarex.serviceplatform.supplier.web.ui.activity.MapActivity
import com.dorlarex.serviceplatform.supplier.login.ui.LoginMainActivity
import com.dorlarex.serviceplatform.supplier.service.login.LoginService

class LoginServiceImpl : LoginService {

    override fun navigateToLogin(context: Context, needResetPwd: Boolean) {
        val intent = Intent(context, LoginMainActivity::class.java)
        intent.putExtra("needResetPwd", needResetPwd)
        // No new-task flag is added, so the context should be an Activity.
        context.startActivity(intent)
    }

    override fun navigationMap(context: Activity) {
        val intent = Intent(context, MapActivity::class.java)
        intent.putExtra("navigateToResetPwdFragment", "navigateToResetPwdFragment")
        context.startActivity(intent)
    }
}
