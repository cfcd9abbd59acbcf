// Stand-in for FlycoTabLayout's OnTabSelectListener: a tab tapped (selected or tapped again).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
