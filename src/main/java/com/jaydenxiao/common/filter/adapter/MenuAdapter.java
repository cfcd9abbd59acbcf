package com.jaydenxiao.common.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

/**
 * The menus of a DropDownMenu: how many, each tab's title, each panel's view and the space left
 * under it.
 */
public interface MenuAdapter {
    int getMenuCount();

    String getMenuTitle(int position);

    /** Space in px kept free (dimmed) under the panel. */
    int getBottomMargin(int position);

    /** The panel of menu position; parent holds the panels already made, by position. */
    View getView(int position, FrameLayout parent);
}
