/*
 * Holds the two arguments the reset-password screen receives and converts them to and from a
 * Bundle or a SavedStateHandle. The to-methods write both values under the keys "account" and
 * "isReset", and the from-methods read those same keys back. The from-methods throw
 * IllegalArgumentException when either value is absent or the account is null, so a round trip
 * restores an equal instance.
 */
package com.dorlarex.serviceplatform.supplier.login.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ResetPwdFragmentArgs(
  val account: String,
  val isReset: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("account", this.account)
    result.putBoolean("isReset", this.isReset)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("account", this.account)
    result.set("isReset", this.isReset)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ResetPwdFragmentArgs {
      // Sets the class loader before any read so the Bundle can unparcel its contents.
      bundle.setClassLoader(ResetPwdFragmentArgs::class.java.classLoader)
      val __account : String?
      if (bundle.containsKey("account")) {
        __account = bundle.getString("account")
        if (__account == null) {
          throw IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue")
      }
      val __isReset : Boolean
      if (bundle.containsKey("isReset")) {
        // getBoolean would return false for a missing key, so the containsKey check above is what
        // makes the flag required.
        __isReset = bundle.getBoolean("isReset")
      } else {
        throw IllegalArgumentException("Required argument \"isReset\" is missing and does not have an android:defaultValue")
      }
      return ResetPwdFragmentArgs(__account, __isReset)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResetPwdFragmentArgs {
      val __account : String?
      if (savedStateHandle.contains("account")) {
        __account = savedStateHandle["account"]
        if (__account == null) {
          throw IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue")
      }
      // Declared nullable because the handle returns a nullable value. Unlike the Bundle path, a
      // stored null is rejected here rather than read as false.
      val __isReset : Boolean?
      if (savedStateHandle.contains("isReset")) {
        __isReset = savedStateHandle["isReset"]
        if (__isReset == null) {
          throw IllegalArgumentException("Argument \"isReset\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isReset\" is missing and does not have an android:defaultValue")
      }
      return ResetPwdFragmentArgs(__account, __isReset)
    }
  }
}
