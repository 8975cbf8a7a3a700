package com.dorlarex.serviceplatform.supplier.commonsdk.privacy

/**
 * 隐私政策配置数据类
 * 用途：表示隐私政策弹窗的配置信息
 * 主要字段：
 *   - closeBtn：关闭按钮配置
 *   - agreeBtn：同意按钮配置
 *   - labels：标签列表
 *   - title：政策标题
 *   - version：隐私政策版本号
 *   - content：政策内容文本
 */
data class PrivacyPolicyConfig(
    /** 关闭按钮配置 */
    val closeBtn: PrivacyPolicyBtn,
    /** 同意按钮配置 */
    val agreeBtn: PrivacyPolicyBtn,
    /** 标签列表 */
    val labels: List<PrivacyPolicyLabel>,
    /** 政策标题 */
    val title: String,
    /** 隐私政策版本号 */
    val version: String,
    /** 政策内容文本 */
    val content: String
)
