package com.jaydenxiao.common.commonwidget;

/**
 * Brand mode of the library's widgets.
 */
public class WidgetTheme {
    private static boolean zxMode;

    public static void setZxMode(boolean mode) {
        zxMode = mode;
    }

    public static boolean isZxMode() {
        return zxMode;
    }
}
