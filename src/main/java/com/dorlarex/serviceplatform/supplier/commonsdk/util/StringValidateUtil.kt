package com.dorlarex.serviceplatform.supplier.commonsdk.util

object StringValidateUtil {


    // ########################### 密码 ########################

    /**
     * 校验密码是否合法
     *
     * @param str 密码
     * @return ValidatePwdUtil.Result
     */
    fun validatePassword(str: String): ValidatePwdUtil.Result {
        return ValidatePwdUtil.validateRSAPwd(str)
    }

    /**
     * 判断字符是否属于密码允许的字符集合内
     */
    fun isPwdAllowCharacter(c: Char): Boolean {
        return ValidatePwdUtil.isPwdAllowCharacter(c)
    }

    /**
     * 判断字符是否为 ascii 字符 ASCII 表有 128 个字符
     */
    fun isASCIIChar(c: Char): Boolean {
        // Codes 0 to 127 inclusive; 'A' (65) passes and 'é' (233) fails.
        return c.code in 0..127
    }

}
