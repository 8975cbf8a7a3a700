/*
 * Checks StringValidateUtil's password rules: the length and character limits, each refusal with
 * its own message, and the per-character input filters.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PasswordRulesTest {

    /**
     * Only the message of the validation result is compared.
     */
    private fun error(pwd: String) = StringValidateUtil.validatePassword(pwd).errorInfo

    @Test
    fun acceptsEightToSixteenCharactersOfThreeTypesWithASpecialOne() {
        // 8 and 16 characters, the two ends of the allowed length.
        assertTrue(StringValidateUtil.validatePassword("Kp7#mz2q").isSuccess)
        assertTrue(StringValidateUtil.validatePassword("Kp7#mz2qKp7#mz2q").isSuccess)
    }

    @Test
    fun rejectsEachRuleWithItsOwnMessage() {
        // 7 and 17 characters fail the length rule.
        assertEquals("密码需要由8-16位数字、大写字母、小写字母或特殊字符组成", error("Kp7#mz2"))
        assertEquals("密码需要由8-16位数字、大写字母、小写字母或特殊字符组成", error("Kp7#mz2qKp7#mz2qX"))
        // A run of four consecutive letters or digits, and four repeated letters, share one
        // message.
        assertEquals("密码不能出现连续、重复的4位字母或数字", error("Abcd1234!"))
        assertEquals("密码不能出现连续、重复的4位字母或数字", error("Kp7#zzzz"))
        // The banned word is matched regardless of letter case.
        assertEquals("密码不能含有picc字样", error("Kp7#PiCC"))
        assertEquals("密码不能为1q2w3e4r!", error("1q2w3e4r!"))
        // Lowercase letters and digits alone get the format message; adding an uppercase letter
        // without a special character gets the three-types message.
        assertEquals("密码需要由8-16位数字、大写字母、小写字母或特殊字符组成", error("kp7mz2qa"))
        assertEquals("密码至少含3种字符且至少含有一个特殊字符", error("Kp7mz2qa"))
    }

    @Test
    fun inputFiltersAllowAsciiAndThePasswordCharacterSetOnly() {
        assertTrue(StringValidateUtil.isASCIIChar('A'))
        assertFalse(StringValidateUtil.isASCIIChar('é'))
        assertTrue(StringValidateUtil.isPwdAllowCharacter('#'))
        assertTrue(StringValidateUtil.isPwdAllowCharacter('7'))
        assertFalse(StringValidateUtil.isPwdAllowCharacter('"'))
        assertFalse(StringValidateUtil.isPwdAllowCharacter(' '))
    }
}
