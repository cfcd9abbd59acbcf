/*
 * Chart value formatter that turns an x position into its category label, truncating the float to
 * an index (2.7 gives label 2) and returning an empty string past the end of the list.
 */
package cn.daltenex.pos.common.chart.common;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class AxisLabelFormatter extends ValueFormatter {
    private List<String> labels;

    public AxisLabelFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = (int)value;
        if(index < labels.size()) {
            return labels.get(index);
        }
        return "";
    }
}
