/*
 * Validates mobile numbers and email addresses with precompiled patterns; null is never valid.
 */
package com.jaydenxiao.common.commonutils;

import java.util.regex.Pattern;

public class RegexUtils {
    /**
     * A 1, then a digit from 3 to 9, then nine more digits: 11 in all.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /** An 11-digit mainland mobile number. */
    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }
}
