/*
 * Builds clickable privacy-policy text for Android text views from a label configuration kept as a
 * JSON string in local storage. The config is written and read under one storage key; the two
 * prefix-based builders load it themselves, while the content-based builder takes an already
 * parsed config. Every builder sets one ClickableSpan per matched label, which draws the label's
 * text in its configured color without an underline and, on click, routes to a protocol page
 * titled with the label's text and pointing at its link. Any exception while building shows a
 * short toast and returns empty text.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.privacy

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.dorlarex.serviceplatform.supplier.commonsdk.router.RouteCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.storage.StorageClient
import com.dorlarex.serviceplatform.supplier.commonsdk.util.ColorUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast

// 隐私政策工具类

object PrivacyTool {
    /**
     * Shared key: savePrivacyPolicyConfig writes the raw JSON here and getPrivacyPolicyConfig
     * reads it back.
     */
    private const val STORAGE_KEY_PRIVACY_POLICY = "privacy_policy"

    /**
     * 保存隐私政策配置
     */
    fun savePrivacyPolicyConfig(policyConfig: String) {
        // Stored as is without parsing, so malformed JSON only surfaces when it is read.
        StorageClient.defaultStorageService.putString(STORAGE_KEY_PRIVACY_POLICY, policyConfig)
    }

    /**
     * 获取隐私政策配置
     */
    fun getPrivacyPolicyConfig(): PrivacyPolicyConfig {
        val configJson = StorageClient.defaultStorageService.getString(STORAGE_KEY_PRIVACY_POLICY)
        // If nothing is stored or the text doesn't parse into the config, this throws; the span
        // builders catch that and fall back to empty text.
        return Gson().fromJson(configJson, PrivacyPolicyConfig::class.java)
    }

    /**
     * 根据配置创建隐私政策SpannableString
     */
    fun createPrivacySpannableString(
        context: Context,
        privacyConfig: PrivacyPolicyConfig
    ): SpannableStringBuilder {
        try {
            // Only the first occurrence of each label in the content gets a span; labels missing
            // from the content are skipped.
            val spannableStringBuilder = SpannableStringBuilder(privacyConfig.content)
            privacyConfig.labels.forEach { label ->
                val startIndex = privacyConfig.content.indexOf(label.text)
                // Example: content "Read Privacy Policy" with label "Privacy" gives start 5 and
                // end 12; a missing label gives start -1, which the check below rejects.
                val endIndex = startIndex + label.text.length
                // 为正文中出现的标签文字设置点击样式
                if (startIndex >= 0) {
                    spannableStringBuilder.setSpan(
                        object : ClickableSpan() {
                            override fun updateDrawState(ds: TextPaint) {
                                //设置文字颜色
                                ds.color = ColorUtils.parseColor(label.textColor)
                                //去掉下划线
                                ds.isUnderlineText = false
                            }

                            override fun onClick(widget: View) {
                                // The label's own text becomes the page title.
                                navigationPrivacyWebActivity(context, label.text, label.link)
                            }
                        },
                        startIndex, endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return spannableStringBuilder
        } catch (e: Exception) {
            // One failing label drops the whole text, since the catch discards the builder rather
            // than returning what was built so far.
            e.printStackTrace()
            "隐私政策配置异常".showShortToast()
            return SpannableStringBuilder("")
        }
    }

    /**
     * 根据配置生成带点击事件的隐私政策文本
     */
    fun createPrivacySpannableString(
        context: Context,
        prefix: String
    ): SpannableStringBuilder {
        try {
            val privacyPolicyConfig = getPrivacyPolicyConfig()
            val spannableStringBuilder = SpannableStringBuilder(prefix)
            // Appends each label after the prefix, joined by 和 except after the last. Example:
            // prefix "同意", labels "AB" and "CD" give "同意AB和CD", with spans over 2..4 and 5..7.
            privacyPolicyConfig.labels.forEachIndexed { index, label ->
                val lastLength = spannableStringBuilder.length
                val labelLength = label.text.length
                if (index == privacyPolicyConfig.labels.size - 1) {
                    spannableStringBuilder.append(label.text)
                } else {
                    spannableStringBuilder.append(label.text).append("和")
                }
                spannableStringBuilder.setSpan(
                    object : ClickableSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            //设置文字颜色
                            ds.color = ColorUtils.parseColor(label.textColor)
                            //去掉下划线
                            ds.isUnderlineText = false
                        }

                        override fun onClick(widget: View) {
                            navigationPrivacyWebActivity(context, label.text, label.link)
                        }
                    },
                    lastLength, labelLength + lastLength,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return spannableStringBuilder
        } catch (e: Exception) {
            e.printStackTrace()
            "隐私政策配置异常".showShortToast()
            return SpannableStringBuilder("")
        }
    }

    /**
     * 根据配置生成带点击事件的隐私政策文本，不涉及和
     */
    fun createOnlyPrivacySpannableString(
        activity: FragmentActivity,
        prefix: String?
    ): SpannableStringBuilder {
        try {
            val privacyPolicyConfig = getPrivacyPolicyConfig()
            // A null prefix is treated as empty, so the text starts directly with the first label.
            val spannableStringBuilder = SpannableStringBuilder(prefix ?: "")
            // Only labels whose text contains 隐私 are appended, back to back with no separator
            // between them.
            privacyPolicyConfig.labels.forEach { label ->
                // 初始化隐私条款 UI
                if (label.text.contains("隐私")) {
                    val lastLength = spannableStringBuilder.length
                    val labelLength = label.text.length
                    spannableStringBuilder.append(label.text)
                    spannableStringBuilder.setSpan(
                        object : ClickableSpan() {
                            override fun updateDrawState(ds: TextPaint) {
                                //设置文字颜色
                                ds.color = ColorUtils.parseColor(label.textColor)
                                //去掉下划线
                                ds.isUnderlineText = false
                            }

                            override fun onClick(widget: View) {
                                navigationPrivacyWebActivity(
                                    activity,
                                    label.text,
                                    label.link
                                )
                            }
                        },
                        lastLength, labelLength + lastLength,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return spannableStringBuilder
        } catch (e: Exception) {
            e.printStackTrace()
            "隐私政策配置异常".showShortToast()
            return SpannableStringBuilder("")
        }
    }

    private fun navigationPrivacyWebActivity(
        context: Context,
        title: String,
        url: String
    ) {
        // When webService() returns null, the click does nothing.
        RouteCenter.webService()?.navigateToProtocolPage(context, title, url)
    }
}
