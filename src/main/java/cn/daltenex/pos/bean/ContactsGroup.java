/*
 * Deprecated contact group; the no-group entry is the one whose id equals "is_no".
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

@Deprecated
public class ContactsGroup {
    public String id;
    public String name;
    public String group_count;

    public boolean isCheck;


    public boolean isNoGroup() {
        return TextUtils.equals(id, "is_no");
    }
}
