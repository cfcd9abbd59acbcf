// Stand-in for CretinAutoUpdateLibrary's AppUpdateManager: keeps the config, opens the update
// screen (the config's custom activity) for an offered update, and compares version names.
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.content.Context;
import android.content.Intent;

import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;

public class AppUpdateManager {
    static final String EXTRA_INFO = "info";
    static Context context;
    private static final AppUpdateManager INSTANCE = new AppUpdateManager();
    private UpdateConfig config = new UpdateConfig();

    public static void init(Context context, UpdateConfig config) {
        AppUpdateManager.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        INSTANCE.config = config;
    }

    public static AppUpdateManager getInstance() {
        return INSTANCE;
    }

    public void startUpdate(DownloadInfo info) {
        Class<?> screen = config.getCustomActivityClass();
        if (context == null || screen == null) return;
        context.startActivity(new Intent(context, screen)
                .putExtra(EXTRA_INFO, info)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Compares dotted version names part by part: above 0 when the first is newer. */
    public static int compareVersion(String version1, String version2) {
        String[] a = version1.split("\\.");
        String[] b = version2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].replaceAll("\\D", "0")) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].replaceAll("\\D", "0")) : 0;
            if (x != y) return x > y ? 1 : -1;
        }
        return 0;
    }
}
