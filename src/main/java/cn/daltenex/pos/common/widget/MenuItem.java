/*
 * Holds one menu entry's label and an optional icon resource id, where ICON_RES_INVALID marks an
 * entry that has no icon.
 */
package cn.daltenex.pos.common.widget;

public class MenuItem {

    /**
     * The text-only and empty constructors default to this value, and MenuItemAdapter hides the
     * icon view when it sees it.
     */
    public static final int ICON_RES_INVALID = -1;

    private String text;
    private int iconRes;

    public MenuItem(String text, int iconRes) {
        this.text = text;
        this.iconRes = iconRes;
    }

    public MenuItem(String text) {
        this.iconRes = ICON_RES_INVALID;
        this.text = text;
    }

    public MenuItem() {
        this.iconRes = ICON_RES_INVALID;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getText() {
        return text;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setText(String text) {
        this.text = text;
    }
}
