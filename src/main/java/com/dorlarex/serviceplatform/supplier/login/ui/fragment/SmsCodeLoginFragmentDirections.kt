/*
 * Supplies the navigation request from the SMS-code login screen to the reset-password screen. It
 * packs the account and the reset flag into a Bundle alongside the action id.
 */
package com.dorlarex.serviceplatform.supplier.login.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorlarex.serviceplatform.supplier.login.R

class SmsCodeLoginFragmentDirections private constructor() {
  private data class LoginActionSmscodeloginfragmentToResetpwdfragment(
    val account: String,
    val isReset: Boolean
  ) : NavDirections {
    /**
     * Uses the same keys as ResetPwdFragmentArgs, so the receiving screen can rebuild its
     * arguments with fromBundle.
     */
    override fun getArguments(): Bundle = Bundle().apply {
      this.putString("account", this@LoginActionSmscodeloginfragmentToResetpwdfragment.account)
      this.putBoolean("isReset", this@LoginActionSmscodeloginfragmentToResetpwdfragment.isReset)
    }

    override fun getActionId(): Int = R.id.login_action_smscodeloginfragment_to_resetpwdfragment
  }

  companion object {
    fun loginActionSmscodeloginfragmentToResetpwdfragment(account: String, isReset: Boolean):
        NavDirections = LoginActionSmscodeloginfragmentToResetpwdfragment(account, isReset)
  }
}
