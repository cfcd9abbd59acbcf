/*
 * Caches the application's DisplayMetrics on first use, then converts dp to pixels and reports
 * screen and status-bar sizes from them; init refreshes the cache.
 */
package com.jaydenxiao.common.commonutils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.jaydenxiao.common.baseapp.BaseApplication;

/**
 * Density and screen metrics of the application context.
 */
public class DensityUtils {
    private static DisplayMetrics metrics;

    /** Reads the display metrics again (after a configuration change). */
    public static void init() {
        metrics = BaseApplication.getAppResources().getDisplayMetrics();
    }

    private static DisplayMetrics metrics() {
        if (metrics == null) {
            init();
        }
        return metrics;
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
        // plus 0.5 gives 28.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        Resources resources = BaseApplication.getAppResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // A missing resource id gives 0 instead of throwing.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
