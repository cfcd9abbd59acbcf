/*
 * Dictionary entry shown in a picker by its label, carrying a value and a checked flag that the UI
 * can flip.
 */
package cn.daltenex.pos.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * Description: 字典数据
 */
public class Dict implements IPickerViewData {

    // 值
    public String value;
    // 名字
    public String label;
    // 选中
    public boolean checked;

    @Override
    public String getPickerViewText() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public void toggle() {
        // XOR with true inverts the flag, so this is the same as negating it.
        checked = checked ^ true;
    }
}
