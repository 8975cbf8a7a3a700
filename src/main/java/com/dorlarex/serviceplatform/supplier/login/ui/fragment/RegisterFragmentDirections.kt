/*
 * Supplies the only navigation request from the register screen back to the login destination. The
 * action carries no arguments, so its Bundle is empty.
 */
package com.dorlarex.serviceplatform.supplier.login.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorlarex.serviceplatform.supplier.login.R

class RegisterFragmentDirections private constructor() {
  companion object {
    fun loginActionLoginRegisterfragmentToLoginfragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.login_action_login_registerfragment_to_loginfragment2)
  }
}
