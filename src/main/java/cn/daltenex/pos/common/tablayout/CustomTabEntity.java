/*
 * Mutable TabEntity that holds a tab title plus a selected and an unselected icon, given either as
 * drawable resource ids or as icon URLs. The constructor used decides which pair is filled. The
 * other pair keeps its default, 0 for ids and null for URLs. The setters, or the public fields
 * directly, can change any value after construction.
 */
package cn.daltenex.pos.common.tablayout;

public class CustomTabEntity implements TabEntity {
    /**
     * The fields are public, so callers can assign them without going through the setters.
     */
    public String tabTitle;
    public int tabSelectedIcon;
    public int tabUnselectedIcon;
    public String selectedIconUrl;
    public String unselectedIconUrl;

    /**
     * Resource-id form; both URL fields stay null.
     */
    public CustomTabEntity(String title, int selectedIcon, int unselectedIcon) {
        this.tabTitle = title;
        this.tabSelectedIcon = selectedIcon;
        this.tabUnselectedIcon = unselectedIcon;
    }
    /**
     * URL form; both icon ids stay 0.
     */
    public CustomTabEntity(String title, String selectedIconUrl, String unselectedIconUrl) {
        this.tabTitle = title;
        this.selectedIconUrl = selectedIconUrl;
        this.unselectedIconUrl = unselectedIconUrl;
    }

    @Override
   public String getUnselectedIconUrl() {
        return unselectedIconUrl;
    }

    @Override
    public String getSelectedIconUrl() {
        return selectedIconUrl;
    }

    public void setTabSelectedIcon(int tabSelectedIcon){
        this.tabSelectedIcon=tabSelectedIcon;
    }

    public void setSelectedIconUrl(String selectedIconUrl){
        this.selectedIconUrl=selectedIconUrl;
    }

    public void setTabTitle(String tabTitle){
        this.tabTitle=tabTitle;
    }

    public void setTabUnselectedIcon(int tabUnselectedIcon){
        this.tabUnselectedIcon=tabUnselectedIcon;
    }

    public void setUnselectedIconUrl(String unselectedIconUrl) {
        this.unselectedIconUrl = unselectedIconUrl;
    }

    @Override
    public int getTabSelectedIcon() {
        return tabSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return tabTitle;
    }

    @Override
    public int getTabUnselectedIcon() {
        return tabUnselectedIcon;
    }
}
