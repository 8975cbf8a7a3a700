package com.dorlarex.serviceplatform.supplier.xxpermission

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import java.lang.reflect.Field

/**
 * Shows the dialog through a transaction committed with state loss allowed,
 * marking it as shown via reflection first.
 */
fun DialogFragment.showWithAllowingStateLoss(manager: FragmentManager, tag: String?) {
    // Sets the private mDismissed and mShownByMe flags to the values show() would set, so a later
    // dismiss() behaves as after a normal show. If the fields cannot be found, the error is
    // printed and the dialog is still added.
    try {
        val clazz: Class<*> = DialogFragment::class.java
        var f: Field? = clazz.getDeclaredField("mDismissed")
        f!!.setAccessible(true)
        f!!.set(this, false)
        f = clazz.getDeclaredField("mShownByMe")
        f!!.setAccessible(true)
        f!!.set(this, true)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    val transaction = manager.beginTransaction()
    transaction.add(this, tag)
    // Unlike commit(), this does not throw after the host has saved its state.
    transaction.commitAllowingStateLoss()
}
