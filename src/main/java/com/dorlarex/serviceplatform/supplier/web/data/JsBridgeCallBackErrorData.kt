package com.dorlarex.serviceplatform.supplier.web.data

/**
 * js 回调对象，执行失败
 *
 * @property msg
 * @property code
 * @constructor Create empty Js bridge call back data
 */
data class JsBridgeCallBackErrorData(
    var msg: String,
    val code: Int = JS_BRIDGE_CALLBACK_ERROR,
)
