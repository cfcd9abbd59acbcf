// Stand-in for Android-PickerView's TimePickerView: wheels for year, month, day, hour, minute and
// second (those the type shows), bounded by the range; confirm hands the date to the listener.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private Calendar startDate;
    private Calendar endDate;
    private final NumberPicker[] wheels6 = new NumberPicker[6];
    private Calendar current;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    /**
     * Only stores the date. buildWheels reads it once, when show() first creates the dialog, so a
     * later call leaves the wheels as they are; the library's setDate also moves the wheels to the
     * new date.
     */
    public void setDate(Calendar date) {
        options.date = date;
    }

    @Override
    protected void buildWheels() {
        boolean[] type = options.type;
        startDate = options.startDate;
        endDate = options.endDate;
        if (startDate == null) {
            startDate = Calendar.getInstance();
            startDate.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (endDate == null) {
            endDate = Calendar.getInstance();
            endDate.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        current = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        clamp();
        for (int i = 0; i < 6; i++) {
            if (type[i]) {
                int field = i;
                wheels6[i] = addWheel();
                wheels6[i].setOnValueChangedListener((p, o, n) -> {
                    if (field == 2) {
                        current.set(Calendar.DAY_OF_MONTH, n);
                    } else {
                        int day = current.get(Calendar.DAY_OF_MONTH);
                        current.set(Calendar.DAY_OF_MONTH, 1);
                        current.set(FIELDS[field], n);
                        current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    }
                    clamp();
                    refresh();
                });
            }
        }
        refresh();
    }

    private void clamp() {
        if (current.before(startDate)) current.setTimeInMillis(startDate.getTimeInMillis());
        if (current.after(endDate)) current.setTimeInMillis(endDate.getTimeInMillis());
    }

    /** Bounds of each shown wheel: the range limits apply while the fields before are at them. */
    private void refresh() {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int min = atStart ? startDate.get(field) : current.getActualMinimum(field);
            int max = atEnd ? endDate.get(field) : current.getActualMaximum(field);
            int value = current.get(field);
            if (wheels6[i] != null) {
                String[] values = new String[max - min + 1];
                for (int v = min; v <= max; v++) {
                    values[v - min] = (field == Calendar.MONTH ? v + 1 : v) + LABELS[i];
                }
                NumberPicker wheel = wheels6[i];
                wheel.setDisplayedValues(null);
                wheel.setMinValue(min);
                wheel.setMaxValue(max);
                wheel.setDisplayedValues(values);
                wheel.setValue(value);
            }
            atStart &= value == startDate.get(field);
            atEnd &= value == endDate.get(field);
        }
    }

    @Override
    protected void returnData() {
        Calendar picked = (Calendar) current.clone();
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) {
                picked.set(FIELDS[i], i == 2 ? 1 : i < 2 ? picked.get(FIELDS[i]) : 0);
            }
        }
        // The View argument is always null in this stub; the library passes the clicked submit
        // view.
        options.timeSelectListener.onTimeSelect(picked.getTime(), null);
    }
}
