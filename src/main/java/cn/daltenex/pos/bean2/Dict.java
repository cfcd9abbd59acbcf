/*
 * Holds one data-dictionary entry that can be shown in a picker and marked with the checked flag.
 */
package cn.daltenex.pos.bean2;

import com.contrarywind.interfaces.IPickerViewData;

public class Dict implements IPickerViewData {
    public String id;//数据字典id
    public String dictKey;//字典键
    public String dictValue;//字典值
    public String remark;//字典说明
    public String sort;
    public String isSealed;//是否封存 0-否 1-是
    public String isDeleted;//是否删除 0-否 1-是
    public String parentId;
    public String code;

    public boolean checked;

    /**
     * temp is a free slot that is read and written only through getTemp and setTemp.
     */
    private String temp;

    public Dict() {

    }

    public Dict(String dictKey, String dictValue) {
        this.dictKey = dictKey;
        this.dictValue = dictValue;
    }

    public String getKey() {
        // Returns "" instead of null, so callers can compare keys without a null check; getValue
        // does the same.
        return dictKey == null ? "" : dictKey;
    }

    public String getValue() {
        return dictValue == null ? "" : dictValue;
    }

    public void toggle() {
        checked = !checked;
    }

    @Override
    public String getPickerViewText() {
        // The picker shows the raw dictValue, which can be null, unlike getValue.
        return dictValue;
    }


    public String getTemp(){
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }


}
