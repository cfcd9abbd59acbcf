// Stand-in for Android-PickerView's PickerOptions: the settings a builder collects for its view.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    /**
     * Both button colours default to pure blue here, while the library's own default is a lighter
     * blue.
     */
    public int textColorConfirm = Color.BLUE;
    public int textColorCancel = Color.BLUE;
    public int textSizeContent = 18;
    public float lineSpacingMultiplier = 1.6f;
    public String textContentTitle = "";
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
}
