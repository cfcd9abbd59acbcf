package com.jaydenxiao.common.commonutils;

import java.util.regex.Pattern;

public class StringUtils {
    private static final Pattern SPECIAL = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"-]");

    /** True when the text holds a punctuation or symbol character. */
    public static boolean hasSpecialChar(String text) {
        return text != null && SPECIAL.matcher(text).find();
    }
}
