@file:JvmName("AppCallJsUtilsKt")

package com.dorlarex.serviceplatform.supplier.web.util

/**
 * 触发时机常量
 */
const val TRIGGER_ON_RESUME = "onResume"
