/*
 * Shows short toasts with the application context, so no activity is needed; null or empty text
 * shows nothing.
 */
package com.jaydenxiao.common.commonutils;

import android.text.TextUtils;
import android.widget.Toast;

import com.jaydenxiao.common.baseapp.BaseApplication;

public class ToastUtils {
    /** Shows a short toast; empty text shows nothing. */
    public static void showShort(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
