/*
 * Builds navigation requests for leaving the login screen: each companion factory returns a
 * NavDirections that pairs an action id with its argument Bundle. Three routes need no arguments,
 * so they use ActionOnlyNavDirections, whose Bundle is empty. The reset-password route carries an
 * account and a flag, so it uses the private data class below.
 */
package com.dorlarex.serviceplatform.supplier.login.ui.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorlarex.serviceplatform.supplier.login.R

class LoginFragmentDirections private constructor() {
  private data class LoginActionLoginfragmentToResetpwdfragment(
    val account: String,
    val isReset: Boolean
  ) : NavDirections {
    /**
     * These keys must match the ones ResetPwdFragmentArgs.fromBundle reads, "account" and
     * "isReset". If they differ, that lookup throws for a missing argument.
     */
    override fun getArguments(): Bundle = Bundle().apply {
      this.putString("account", this@LoginActionLoginfragmentToResetpwdfragment.account)
      this.putBoolean("isReset", this@LoginActionLoginfragmentToResetpwdfragment.isReset)
    }

    override fun getActionId(): Int = R.id.login_action_loginfragment_to_resetpwdfragment
  }

  companion object {
    fun loginActionLoginfragmentToSmscodeloginfragment(): NavDirections =
        ActionOnlyNavDirections(R.id.login_action_loginfragment_to_smscodeloginfragment)

    fun loginActionLoginfragmentToForgetpwdfragment(): NavDirections =
        ActionOnlyNavDirections(R.id.login_action_loginfragment_to_forgetpwdfragment)

    fun loginActionLoginfragmentToResetpwdfragment(account: String, isReset: Boolean):
        NavDirections = LoginActionLoginfragmentToResetpwdfragment(account, isReset)

    fun loginActionLoginfragmentToLoginRegisterfragment(): NavDirections =
        ActionOnlyNavDirections(R.id.login_action_loginfragment_to_login_registerfragment)
  }
}
