package com.dorlarex.serviceplatform.supplier.service.login

import android.app.Activity
import android.content.Context

/**
 * navigationMap needs an Activity, while navigateToLogin accepts any Context.
 */
interface LoginService {
    //跳转登录
    //needResetPwd是否是重置密码界面的登出跳转 true 重置密码界面的登出跳转
    fun navigateToLogin(context: Context, needResetPwd: Boolean)

    /**
     * 跳转到地图界面
     * @param context activity
     */
    fun navigationMap(context: Activity)
}
