/*
 * Value formatter that replaces the label of the largest value in a list with a fixed text and
 * formats every other value the default way.
 */
package cn.daltenex.pos.common.chart.common;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.jaydenxiao.common.commonutils.LogUtils;

import java.util.List;

public class MaxValueFormatter extends ValueFormatter{
    private List<Float> values;
    private float maxValue;
    private String topLabel;

    public MaxValueFormatter(List<Float> values, String topLabel) {
        this.values = values;
        this.topLabel = topLabel;
        this.maxValue = findMax();
    }

    private float findMax() {
        // The list must not be empty, because the search starts from the first element.
        float max = values.get(0);
        for (int i = 0; i < values.size(); i++) {
            float value = values.get(i);
            if(value > max) {
                max = value;
            }
        }
        return max;
    }

    @Override
    public String getFormattedValue(float value) {

        LogUtils.logd("value: " + value);

        // For values 3, 8 and 5, only 8 shows topLabel; a maximum of 0 never does.
        if(value >= maxValue && value != 0) {
            return topLabel;
        }

        return super.getFormattedValue(value);
    }
}
