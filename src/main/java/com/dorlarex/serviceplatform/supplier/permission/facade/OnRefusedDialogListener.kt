/*
 * Optional callback for showRefusedPermissionsDialog, whose listener parameter defaults to null.
 */
package com.dorlarex.serviceplatform.supplier.permission.facade

interface OnRefusedDialogListener {
    /**
     * 去授权
     */
    fun toSet()

    /**
     * 不去授权
     */
    fun cancelSet()
}
