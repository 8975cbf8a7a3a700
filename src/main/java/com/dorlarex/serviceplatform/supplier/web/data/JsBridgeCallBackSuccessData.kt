package com.dorlarex.serviceplatform.supplier.web.data

/**
 * js 回调对象，执行成功
 *
 * @property msg
 * @property code
 * @constructor Create empty Js bridge call back data
 */
data class JsBridgeCallBackSuccessData<T>(
    var data: T ?= null,
    var msg: String = "成功",
    private val code: Int = JS_BRIDGE_CALLBACK_SUCCESS,
)
