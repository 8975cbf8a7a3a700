package com.dorlarex.serviceplatform.supplier.commonsdk.privacy

/**
 * 隐私政策按钮数据类
 * 用途：表示隐私政策弹窗中的按钮配置
 * 主要字段：
 *   - bgColor：按钮背景颜色
 *   - text：按钮文本内容
 *   - textColor：按钮文字颜色
 */
data class PrivacyPolicyBtn(
    /** 按钮背景色 */
    val bgColor: String,
    /** 按钮显示文本 */
    val text: String,
    /** 按钮文字颜色 */
    val textColor: String
)
