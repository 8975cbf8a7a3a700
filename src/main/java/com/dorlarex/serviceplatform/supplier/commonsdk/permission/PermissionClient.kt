/*
 * Gives callers a single way to reach permission handling. permissionService() returns the shared
 * XXPermissionServiceImpl.INSTANCE typed as PermissionService, so callers depend only on the
 * interface and not on the implementing class.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.permission

import com.dorlarex.serviceplatform.supplier.permission.PermissionService
import com.dorlarex.serviceplatform.supplier.xxpermission.XXPermissionServiceImpl

/**
 * 权限管理客户端
 * 
 * 用途：提供全局统一的权限服务入口
 * 
 * 使用说明：
 *   - 通过PermissionClient.permissionService()获取权限服务
 * 
 * 代码位置：
 *   - 门面类：PermissionClient（使用此类）
 *   - 实现类：XXPermissionServiceImpl
 *   - 接口定义：PermissionService
 */
object PermissionClient {

    /**
     * 获取权限服务实例
     * 
     * 返回：PermissionService接口的实现实例（XXPermissionServiceImpl）
     */
    fun permissionService(): PermissionService {
        return XXPermissionServiceImpl.INSTANCE
    }
}
