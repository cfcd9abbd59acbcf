package cn.daltenex.pos.bean.region;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One node of the region tree (province, city or area), shown in the pickers by its name.
 */
public class Area implements IPickerViewData {
    public String code;
    public String name;

    public Area(String code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
