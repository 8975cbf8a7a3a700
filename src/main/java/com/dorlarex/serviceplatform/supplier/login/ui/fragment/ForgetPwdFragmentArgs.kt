/*
 * Carries the required boolean argument "isReset" for the forgot-password screen and converts it
 * to and from a Bundle or a SavedStateHandle under the same key. The writers always store the
 * current value, and each reader throws IllegalArgumentException when the key is absent, because
 * no default is supplied.
 */
package com.dorlarex.serviceplatform.supplier.login.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ForgetPwdFragmentArgs(val isReset: Boolean) : NavArgs {
    
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isReset", this.isReset)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isReset", this.isReset)
        return result
    }
    
    companion object {

        
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgetPwdFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = ForgetPwdFragmentArgs::class.java.classLoader
            val __isReset : Boolean
            // getBoolean would quietly return false for a missing key, so this containsKey check
            // is what makes the argument mandatory.
            if (bundle.containsKey("isReset")) {
                __isReset = bundle.getBoolean("isReset")
            } else {
                throw IllegalArgumentException("Required argument \"isReset\" is missing and does not have an android:defaultValue")
            }
            return ForgetPwdFragmentArgs(__isReset)
        }

        
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ForgetPwdFragmentArgs {
            val __isReset : Boolean?
            if (savedStateHandle.contains("isReset")) {
                __isReset = savedStateHandle["isReset"]
                // A SavedStateHandle can hold null under a present key, so contains() alone does
                // not guarantee a usable value for the non-null constructor.
                if (__isReset == null) {
                    throw IllegalArgumentException("Argument \"isReset\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isReset\" is missing and does not have an android:defaultValue")
            }
            return ForgetPwdFragmentArgs(__isReset)
        }
    }
}
