// Stand-in for Android-PickerView's OptionsPickerView: one to three linked wheels of options;
// confirm hands the chosen indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private NumberPicker wheel1, wheel2, wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    @Override
    protected void buildWheels() {
        wheel1 = addWheel();
        setValues(wheel1, texts(options1), 0);
        if (options2 != null) {
            wheel2 = addWheel();
            wheel1.setOnValueChangedListener((p, o, n) -> refresh2());
        }
        if (options3 != null) {
            wheel3 = addWheel();
            wheel2.setOnValueChangedListener((p, o, n) -> refresh3());
        }
        refresh2();
    }

    private void refresh2() {
        if (wheel2 == null) return;
        setValues(wheel2, texts(at(options2, wheel1.getValue())), 0);
        refresh3();
    }

    private void refresh3() {
        if (wheel3 == null) return;
        setValues(wheel3, texts(at(at(options3, wheel1.getValue()), wheel2.getValue())), 0);
    }

    private static <E> List<E> at(List<List<E>> lists, int index) {
        return lists == null || index >= lists.size() || lists.get(index) == null ? Collections.emptyList() : lists.get(index);
    }

    private static String[] texts(List<?> items) {
        if (items == null) items = Collections.emptyList();
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }

    @Override
    protected void returnData() {
        if (options1 == null || options1.isEmpty()) return;
        // The View argument is always null in this stub; the library passes the clicked submit
        // view.
        options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(),
                wheel3 == null ? 0 : wheel3.getValue(), null);
    }
}
