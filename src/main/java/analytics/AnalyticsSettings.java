package analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Analytics switches read from the manifest's application meta-data.
 */
public class AnalyticsSettings {

    /** Meta-data key; missing means automatic page collection stays on. */
    private static final String KEY_AUTO_PAGE_COLLECTION = "auto_page_collection";

    public static boolean isAutoPageCollection(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null || info.metaData.getBoolean(KEY_AUTO_PAGE_COLLECTION, true);
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
