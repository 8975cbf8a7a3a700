/*
 * Handles the results of a permission request during login. Cancellation and never-ask-again are
 * passed on to the interface's own behaviour, while denial and grant are overridden with empty
 * bodies, so those two results cause no action here.
 */
package com.dorlarex.serviceplatform.supplier.login.ui.fragment

import com.dorlarex.serviceplatform.supplier.permission.Permission
import com.dorlarex.serviceplatform.supplier.permission.facade.OnRequestPermissionListener

class LoginPermissionListener internal constructor() : OnRequestPermissionListener {
    override fun onCanceled() {
        super.onCanceled()
    }

    override fun onDenied(permissions: MutableList<Permission>) {
    }

    override fun onDeniedWithNeverAskAgain(neverAskAgainPermissions: MutableList<Permission>) {
        super.onDeniedWithNeverAskAgain(neverAskAgainPermissions)
    }

    override fun onGranted() {
    }

}
