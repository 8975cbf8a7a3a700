/*
 * Validates a plaintext password against a fixed set of rules and returns a Result holding a pass
 * flag and a user-facing message. The checks run in order, and the first failure decides the
 * message. Helper predicates classify a single character as a digit, an ASCII letter or one of the
 * allowed special characters.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ValidatePwdUtil {
    public static class Result {
        public boolean isSuccess;
        public String errorInfo;
        public Result(boolean isSuccess, String errorInfo) {
            this.isSuccess = isSuccess;
            this.errorInfo = errorInfo;
        }
    }

    //密码允许的特殊字符
    static final String sChars = "!@#&()_{}:;',?/*~$^+=<>.`%";
    private static final String REGEX_NUMBER = "^(?=.*[0-9]).*$", REGEX_LOWERCASE = "^(?=.*[a-z]).*$", REGEX_UPPERCASE = "^(?=.*[A-Z]).*$";
    /**
     * The special characters go inside a bracket class. The string holds no ']', '\' or '-', and
     * '^' is not first, so each character is taken literally.
     */
    private static final String REGEX_SPECIAL_CHAR = "^(?=.*[" + sChars + "]).*$";
    /**
     * Matches if the password contains four ascending consecutive same-case letters or digits, or
     * four identical letters or digits. For example, "xabcd9!Q" matches on "abcd". Descending runs
     * such as "4321" are not listed.
     */
    private static final String REGEX_CONTINUIT_CHAR = "^(?=.*abcd|.*bcde|.*cdef|.*defg|.*efgh|.*fghi|.*ghij|.*hijk|.*ijkl|.*jklm|.*klmn|.*lmno|.*mnop|.*nopq|.*opqr|.*pqrs|.*qrst|.*rstu|.*stuv|.*tuvw|.*uvwx|.*vwxy|.*wxyz|.*ABCD|.*BCDE|.*CDEF|.*DEFG|.*EFGH|.*FGHI|.*GHIJ|.*HIJK|.*IJKL|.*JKLM|.*KLMN|.*LMNO|.*MNOP|.*NOPQ|.*OPQR|.*PQRS|.*QRST|.*RSTU|.*STUV|.*TUVW|.*UVWX|.*VWXY|.*WXYZ|" +
            ".*aaaa|.*bbbb|.*cccc|.*dddd|.*eeee|.*ffff|.*gggg|.*hhhh|.*iiii|.*jjjj|.*kkkk|.*llll|.*mmmm|.*nnnn|.*oooo|.*pppp|.*qqqq|.*rrrr|.*ssss|.*tttt|.*uuuu|.*vvvv|.*wwww|.*xxxx|.*yyyy|.*zzzz|.*AAAA|.*BBBB|.*CCCC|.*DDDD|.*EEEE|.*FFFF|.*GGGG|.*HHHH|.*IIII|.*JJJJ|.*KKKK|.*LLLL|.*MMMM|.*NNNN|.*OOOO|.*PPPP|.*QQQQ|.*RRRR|.*SSSS|.*TTTT|.*UUUU|.*VVVV|.*WWWW|.*XXXX|.*YYYY|.*ZZZZ|" +
            ".*0123|.*1234|.*2345|.*3456|.*4567|.*5678|.*6789|" +
            ".*1111|.*2222|.*3333|.*4444|.*5555|.*6666|.*7777|.*8888|.*9999|.*0000).*$";
    private static final String REGEX_APPOINT_CHAR1 = "1q2w3e4r!", forbiddenWord = "picc";


    public static Result validateRSAPwd(String plaintextPwd) {
        // The allowed length is 8 to 16 inclusive. A null argument throws a NullPointerException
        // here.
        if (plaintextPwd.length() > 16 || plaintextPwd.length() < 8) return new Result(false, "密码需要由8-16位数字、大写字母、小写字母或特殊字符组成");
        if (plaintextPwd.matches(REGEX_CONTINUIT_CHAR)) return new Result(false, "密码不能出现连续、重复的4位字母或数字");
        // Lowercasing with Locale.ROOT makes this check case-insensitive, so "PiCC" is also
        // rejected.
        if (plaintextPwd.toLowerCase(Locale.ROOT).contains(forbiddenWord)) return new Result(false, "密码不能含有picc字样");
        if (plaintextPwd.equals(REGEX_APPOINT_CHAR1)) return new Result(false, "密码不能为1q2w3e4r!");

        // Only the size is used, counting how many of the four character classes appear.
        List<String> charTypeCount = new ArrayList<>();
        if (plaintextPwd.matches(REGEX_NUMBER)) charTypeCount.add("1");
        if (plaintextPwd.matches(REGEX_LOWERCASE)) charTypeCount.add("2");
        if (plaintextPwd.matches(REGEX_UPPERCASE)) charTypeCount.add("3");
        if (plaintextPwd.matches(REGEX_SPECIAL_CHAR)) charTypeCount.add("4");

        if (charTypeCount.size() < 3) return new Result(false, "密码需要由8-16位数字、大写字母、小写字母或特殊字符组成");
        // Example: "Passw0rd" has a digit, lowercase and uppercase, so it passes the count of
        // three but fails here because it has no special character.
        if (!plaintextPwd.matches(REGEX_SPECIAL_CHAR)) return new Result(false, "密码至少含3种字符且至少含有一个特殊字符");

        return new Result(true, "");
    }

    /**
     * Characters outside these three groups, such as spaces or non-ASCII letters, return false.
     */
    public static boolean isPwdAllowCharacter(char c) {
        return isNumber(c) || isLetter(c) || isSChar(c);
    }
    static boolean isSChar(char c) {
        return containsChar(sChars, c);
    }
    static boolean containsChar(String str, char targetChar) {
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == targetChar) {
                return true;
            }
        }
        return false;
    }
    static boolean isLetter(char c) {
        return ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z'));
    }
    static boolean isNumber(char c) {
        return ((c >= '0' && c <= '9'));
    }


}
