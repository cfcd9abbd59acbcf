// Stand-in for CretinAutoUpdateLibrary's ResUtils: string resources of the app it was started in.
package com.cretin.www.cretinautoupdatelibrary.utils;

public class ResUtils {
    public static String getString(int resId) {
        return AppUpdateManager.context.getString(resId);
    }
}
