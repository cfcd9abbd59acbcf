// Stand-in for FlycoTabLayout's CommonTabLayout: equal-width tabs from CustomTabEntity data (title,
// selected/unselected icon); tapping one selects it and tells the OnTabSelectListener.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class CommonTabLayout extends TabStrip {
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }

    /**
     * An empty list leaves the strip empty here, while FlycoTabLayout throws IllegalStateException
     * for a null or empty list.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        this.tabEntities = tabEntities;
        tabsContainer.removeAllViews();
        for (CustomTabEntity entity : tabEntities) {
            addTab(entity.getTabTitle(), entity.getTabUnselectedIcon());
        }
        select(Math.min(currentTab, Math.max(0, tabEntities.size() - 1)));
    }

    @Override
    public void setCurrentTab(int position) {
        select(position);
    }

    @Override
    protected void updateTab(int position, TextView tab, boolean selected) {
        CustomTabEntity entity = tabEntities.get(position);
        int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
        if (icon != 0) tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
    }
}
