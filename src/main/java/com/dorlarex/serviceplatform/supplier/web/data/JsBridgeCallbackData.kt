package com.dorlarex.serviceplatform.supplier.web.data

/**
 * 调用js回调的方法
 *
 * 代表成功
 */
const val JS_BRIDGE_CALLBACK_SUCCESS = 0

/**
 * 调用js回调的方法
 *
 * 代表失败
 */
const val JS_BRIDGE_CALLBACK_ERROR = 1
