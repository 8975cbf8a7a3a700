package com.dorlarex.serviceplatform.supplier.commonsdk.util

/**
 * 版本升级类型
 *
 */
enum class AppUpdateTypeEnum {
    //无升级
    UPDATE_TYPE_NONE,

    //普通升级
    UPDATE_TYPE_NORMAL,

    //强制升级
    UPDATE_TYPE_FORCE
}
