/*
 * Holds status bar settings as strings, and two of them are turned into booleans by an exact
 * string match.
 */
package com.dorlarex.serviceplatform.supplier.web.data

data class StatusBarParams(
        /** 背景色  */
        val bgColor: String = "FFFFFF",
        /** 是否是黑色文字  */
        private val darkTheme: String? = "0",
        /** 是否沉浸式 */
        private val immersive: String? = "0"
) {
    /**
     * Returns true only when darkTheme is exactly "0", which is also the default, so an omitted
     * value gives true, while "1" or null gives false.
     */
    fun isDarkTheme(): Boolean {
        return darkTheme == "0"
    }

    /**
     * Returns true only when immersive is exactly "1", so the default "0" and null both give
     * false.
     */
    fun isImmersive(): Boolean {
        return immersive == "1"
    }
}
