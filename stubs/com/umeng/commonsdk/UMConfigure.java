// Stand-in for Umeng's UMConfigure: keeps the settings and the app key it is handed.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static boolean logEnabled;
    public static boolean encryptEnabled;
    public static String appKey;
    public static int deviceType;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setEncryptEnabled(boolean enabled) {
        encryptEnabled = enabled;
    }

    public static void init(Context context, int deviceType, String appKey) {
        UMConfigure.deviceType = deviceType;
        UMConfigure.appKey = appKey;
    }
}
