/*
 * Holds the fields of a login response and works out from the password date whether the password
 * must now be changed.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.data

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

data class LoginData(
    val token: String?, // 登录token
    val passDate: String, // 密码时效
    val url: String, // 验证图片地址
    val aduitStatus: String, // 是否视频审核
    val desensitizePhoneNumber: String?, // 脱敏手机号
    val smsVerifyId: String?, // 获取验证码图形uuid
){
    val isNeedUpdatePwd: Boolean get() {
        // 密码时效大于 90 天即认为过期
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val passDate = sdf.parse(passDate)
        val currentDate = Date()

        // Whole days are truncated, so 90 days 23 hours gives 90, which is not over 90; a passDate
        // string that does not match the pattern makes parse throw.
        return TimeUnit.DAYS.convert(currentDate.time - passDate.time, TimeUnit.MILLISECONDS) > 90
    }
}
