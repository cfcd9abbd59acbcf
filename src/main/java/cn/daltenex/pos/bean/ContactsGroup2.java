/*
 * Contact group with an editable flag; the no-group entry is found by its display name rather than
 * its id, and editable() is true only for "1".
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

public class ContactsGroup2 {
    public String name;
    public String id;
    public String sort;
    public String count;
    public String editable;
    public String sysId;

    public boolean isCheck;//辅助字段

    public boolean isNoGroup() {
        return TextUtils.equals(name, "未分组客户");
    }

    public boolean editable() {
        return TextUtils.equals("1", editable);
    }
}
