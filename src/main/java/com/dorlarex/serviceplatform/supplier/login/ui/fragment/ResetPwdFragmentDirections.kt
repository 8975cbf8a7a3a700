/*
 * Supplies the only navigation request from the reset-password screen to the forgot-password
 * destination. It takes no arguments, so its Bundle is empty.
 */
package com.dorlarex.serviceplatform.supplier.login.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorlarex.serviceplatform.supplier.login.R

class ResetPwdFragmentDirections private constructor() {
  companion object {
    fun loginActionResetpwdfragmentToForgetpwdfragment(): NavDirections =
        ActionOnlyNavDirections(R.id.login_action_resetpwdfragment_to_forgetpwdfragment)
  }
}
