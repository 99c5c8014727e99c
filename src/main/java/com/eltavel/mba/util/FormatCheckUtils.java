/*
 * Validates input strings with anchored regular expressions; null or empty input is always
 * rejected before matching.
 */
package com.eltavel.mba.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入格式检查
 */
public class FormatCheckUtils {

    /**
     * 邮箱格式
     */
    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email)
                && Pattern.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$", email);
    }

    /**
     * 只由数字组成（手机号、学号）
     */
    public static boolean isStuNumber(String number) {
        // Digits only, with no length check.
        return !TextUtils.isEmpty(number) && Pattern.matches("^[0-9]+$", number);
    }
}
