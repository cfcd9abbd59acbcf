// Stand-in for FlycoTabLayout's SegmentTabLayout: a segmented row of title tabs; tapping one
// selects it and tells the OnTabSelectListener.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class SegmentTabLayout extends TabStrip {

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }

    public void setTabData(String[] titles) {
        tabsContainer.removeAllViews();
        for (String title : titles) {
            addTab(title, 0);
        }
        select(Math.min(currentTab, Math.max(0, titles.length - 1)));
    }

    @Override
    public void setCurrentTab(int position) {
        select(position);
    }
}
