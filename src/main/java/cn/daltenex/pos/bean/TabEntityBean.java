package cn.daltenex.pos.bean;

import cn.daltenex.pos.common.tablayout.CustomTabEntity;

/**
 * A tab of the flyco tab layouts: title with selected and unselected icon ids.
 */
public class TabEntityBean extends CustomTabEntity implements com.flyco.tablayout.listener.CustomTabEntity {

    public TabEntityBean(String title, int selectedIcon, int unselectedIcon) {
        super(title, selectedIcon, unselectedIcon);
    }
}
