/*
 * Describes one order action button and picks its row layout from its disabled and highlight
 * flags.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

import cn.daltenex.pos.R;

public class OrderButton {
    public String btnCode;
    public String btnText;
    public String btnDisable;//是否禁用 1-是
    public String btnNecessary;//是否高亮 1-是
    public String btnUrl;

    public OrderButton() {
    }

    public OrderButton(String btnText, String btnCode) {
        this.btnText = btnText;
        this.btnCode = btnCode;
    }

    public boolean isHighLight() {
        return TextUtils.equals("1", btnNecessary);
    }

    public boolean isDisable() {
        return TextUtils.equals("1", btnDisable);
    }

    public int getButtonResId() {
        // Disabled wins over highlighted: when btnDisable and btnNecessary are both "1", the
        // disable layout is used. When neither is set, the normal layout is used.
        return isDisable() ? R.layout.item_textview_disable : isHighLight() ? R.layout.item_textview_highlight : R.layout.item_textview_normal;
    }
}
