package com.dorlarex.serviceplatform.supplier.commonsdk.privacy

/**
 * 隐私政策标签数据类
 * 用途：表示隐私政策中的文本标签信息
 * 主要字段：
 *   - text：标签显示文本
 *   - link：标签对应的链接
 *   - textColor：标签文本颜色
 */
data class PrivacyPolicyLabel(
    /** 标签显示文本 */
    val text: String,
    /** 标签对应的链接 */
    val link: String,
    /** 标签文本颜色 */
    val textColor: String
)
