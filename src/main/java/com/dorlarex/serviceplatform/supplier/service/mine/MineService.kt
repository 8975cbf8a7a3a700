/*
 * Opens the permission-management screen, needing only a Context, not an Activity.
 */
package com.dorlarex.serviceplatform.supplier.service.mine

import android.content.Context

interface MineService {
    /**
     * 跳转到设置权限界面
     * @param context 上下文
     */
    fun startPermissionManagerActivity(context: Context)
}
