/*
 * Holds a phone number and a scene description, both nullable and defaulting to null.
 */
package com.dorlarex.serviceplatform.supplier.web.data

data class CallPhoneParams(
    /**
     * 电话号码
     */
    val phone: String? = null,

    /**
     * 场景描述
     */
    val sceneDesc: String? = null,
)
