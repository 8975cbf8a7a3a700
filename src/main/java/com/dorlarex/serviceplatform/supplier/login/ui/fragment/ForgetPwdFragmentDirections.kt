/*
 * Builds NavDirections for the two navigation moves of the forgot-password flow, pairing an R id
 * with an argument Bundle. Callers reach them only through the companion factories, because both
 * implementing classes are private and the outer constructor is private.
 */
package com.dorlarex.serviceplatform.supplier.login.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorlarex.serviceplatform.supplier.login.R

class ForgetPwdFragmentDirections private constructor() {
    private data class ForgetPwdFragment(val isReset: Boolean) : NavDirections {
        /**
         * Uses the destination id itself as the action id rather than a named action.
         */
        override fun getActionId(): Int = R.id.forgetPwdFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The "isReset" key must match the one ForgetPwdFragmentArgs.fromBundle reads, or that
            // reader throws.
            result.putBoolean("isReset", this.isReset)
            return result
        }
    }

    private data class LoginActionForgetpwdfragmentToResetpwdfragment(
        val account: String,
        val isReset: Boolean
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.login_action_forgetpwdfragment_to_resetpwdfragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("account", this.account)
            // Both keys are always written, so the target screen receives an account string and
            // the same isReset flag.
            result.putBoolean("isReset", this.isReset)
            return result
        }
    }

    companion object {
        
        fun forgetPwdFragment(isReset: Boolean): NavDirections =
            ForgetPwdFragment(isReset)

        
        fun loginActionForgetpwdfragmentToResetpwdfragment(
            account: String,
            isReset: Boolean
        ): NavDirections =
            LoginActionForgetpwdfragmentToResetpwdfragment(account, isReset)
    }
}
