/*
 * Two-level picker data: each Province maps keys to City objects, each City maps keys to plain
 * strings, and both show their own name as the picker text.
 */
package cn.daltenex.pos.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.Map;

public class Province implements IPickerViewData {

    public String name; // 省名
    public Map<String, City> child;

    public static class City implements IPickerViewData {
        public String name; // 市名
        public Map<String, String> child;

        @Override
        public String getPickerViewText() {
            return name;
        }
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
