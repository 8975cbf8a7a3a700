package com.dorlarex.serviceplatform.supplier.web.data

/**
 * 角色切换页面
 */
data class LoadRoleSwitchingParams(
        val roleId: String? = null
)
