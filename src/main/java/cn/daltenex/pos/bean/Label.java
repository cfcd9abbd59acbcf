/*
 * Tag that can be new (no id) or existing, system or custom, and toggled between selected and
 * unselected states.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

/**
 * Description: 标签
 */
public class Label {

    public Label(String name) {
        this.label_name = name;
    }

    public Label(String id, String name) {
        this.label_id = id;
        this.label_name = name;
    }

    // 标签编号
    public String label_id;
    // 标签名字
    public String label_name;
    // 状态（1选中，2未选中）
    public int status;
    // 是否需要加号
    public boolean isCheck;
    // 系统标签
    public String type;

    public boolean isNew() {
        // A label built with the one-argument constructor has no id, so it counts as new.
        return TextUtils.isEmpty(label_id);
    }

    public boolean isSysLabel() {
        return !TextUtils.isEmpty(type);
    }

    public boolean selected() {
        return status == 1;
    }

    public void toggle() {
        // Any status other than 1, including the default 0, becomes 1, so a fresh label is
        // selected on its first toggle.
        this.status = status == 1 ? 2 : 1;
    }

    public void toggleCheck() {
        isCheck = !isCheck;
    }
}
