/*
 * Generic response envelope; isSuccess compares status with HttpConstants.SUCCESS_CODE.
 */
package com.dorlarex.serviceplatform.supplier.http

data class BaseResponse<T>(var status: Int = 1, var message: String = "未知错误", var data: T? = null) {
    val isSuccess: Boolean
        get() = this.status == HttpConstants.SUCCESS_CODE
}
