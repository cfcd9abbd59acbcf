/*
 * Contract for a tab's title and its selected and unselected icons, each available as a drawable
 * resource id or as a URL.
 */
package cn.daltenex.pos.common.tablayout;

import android.support.annotation.DrawableRes;

public interface TabEntity {
    @DrawableRes
    int getTabSelectedIcon();

    String getSelectedIconUrl();

    String getTabTitle();

    @DrawableRes
    int getTabUnselectedIcon();

    String getUnselectedIconUrl();
}
