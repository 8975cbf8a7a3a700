/*
 * Holds device and client-version details as immutable values, and the data class supplies equals,
 * hashCode, copy and toString across all seven fields.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.data

data class DeviceInfo (
    /**
     * 操作系统类型
     */
    val osType: String,
    /**
     * 操作系统版本
     */
    val osVersion: String,
    /**
     * 设备型号
     */
    val model: String,
    /**
     * 品牌
     */
    val brand: String,
    /**
     * 设备唯一标识
     */
    val uuid: String,
    /**
     * 当前客户端版本
     */
    val appVersion: String,
    /**
     * 当前客户端版本标识
     */
    val appVersionCode: Int
)
