// Stand-in for Android-PickerView's older IPickerViewData location (com.bigkoo.pickerview.model);
// the same type as com.contrarywind.interfaces.IPickerViewData.
package com.bigkoo.pickerview.model;

public interface IPickerViewData extends com.contrarywind.interfaces.IPickerViewData {
}
