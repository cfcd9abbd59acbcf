/*
 * Writes debug and error logs under one fixed tag while enabled is set; String.valueOf turns a
 * null message into the text "null".
 */
package com.jaydenxiao.common.commonutils;

import android.util.Log;

/**
 * Debug log under one tag.
 */
public class LogUtils {
    private static final String TAG = "jaydenxiao";
    private static boolean enabled = true;

    public static void init() {
        enabled = true;
    }

    public static void logd(String message) {
        if (enabled) {
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static void loge(String message) {
        if (enabled) {
            Log.e(TAG, String.valueOf(message));
        }
    }
}
