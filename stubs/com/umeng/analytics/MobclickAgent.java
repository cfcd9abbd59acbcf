// Stand-in for Umeng analytics' MobclickAgent: nothing is sent; keeps the page mode and counts sign-offs.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static PageMode pageMode = PageMode.AUTO;
    public static int profileSignOffs;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onProfileSignOff() {
        profileSignOffs++;
    }
}
