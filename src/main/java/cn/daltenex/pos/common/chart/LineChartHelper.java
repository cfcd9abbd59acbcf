/*
 * Configures an MPAndroidChart LineChart and fills it with one or more float series plotted
 * against string category labels. showSingleSeries wraps one series into the list form that
 * drawLineChart takes. drawLineChart sets up the marker, axes and legend, then calls setChartData
 * to build or refresh the data sets, and finally sets offsets and starts the X animation. Each
 * value's x position is its index in its series, and AxisLabelFormatter uses the same index to
 * pick its label.
 */
package cn.daltenex.pos.common.chart;

import android.graphics.Color;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.chart.common.AxisLabelFormatter;
import cn.daltenex.pos.common.chart.common.MPChartMarkerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 折线图帮助类
 */

public class LineChartHelper {


    // 线条颜色
    public static final int[] lineColors = new int[]{
            Color.rgb(140, 210, 118), Color.rgb(159, 143, 186), Color.rgb(233, 197, 23),
    };
    /**
     * Area fill colors, used only when the chart holds exactly one series.
     */
    public static final int[] fillColors = new int[]{
            Color.rgb(222, 239, 228), Color.rgb(246, 234, 208), Color.rgb(235, 228, 248),
    };

    /**
     * Passes null colors, so the default palette in lineColors is used.
     */
    public static void showSingleSeries(LineChart chart, final List<String> labels,
                                        List<Float> series, String seriesName,
                                        boolean hideYAxisLabel, String descLabel) {
        List<List<Float>> allSeries = new ArrayList<>();
        allSeries.add(series);
        List<String> allSeriesName = new ArrayList<>();
        allSeriesName.add(seriesName);

        drawLineChart(chart, labels, allSeries, allSeriesName, hideYAxisLabel, null, descLabel);
    }

    public static void drawLineChart(LineChart lineChart, final List<String> labels,
                                     List<List<Float>> dataList, List<String> lineNames,
                                     boolean hideYAxisLabel, int[] lineColors,
                                     String descLabel) {
        // 设置描述
        lineChart.getDescription().setEnabled(false);
        // pinching scales both axes together
        lineChart.setPinchZoom(true);

        // tap marker view
        MPChartMarkerView mv = new MPChartMarkerView(lineChart.getContext(), R.layout.custom_marker_view);
        lineChart.setMarker(mv);

        // Maps each integer x position to labels.get(x), matching the index-based x values built
        // in setChartData.
        final AxisLabelFormatter labelFormatter = new AxisLabelFormatter(labels);

        //X轴设置显示位置在底部
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        // With granularity 1 the axis asks for one label per category, e.g. 7 labels give ticks at
        // x = 0 to 6.
        xAxis.setLabelCount(labels.size());
        xAxis.setValueFormatter(labelFormatter);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false);
        if(hideYAxisLabel) {
            leftAxis.setDrawLabels(false);
        }

        // Only the left axis is shown.
        lineChart.getAxisRight().setEnabled(false);

        //设置图例
        Legend mLegend = lineChart.getLegend();
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(false);
        mLegend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        //样式
        mLegend.setForm(Legend.LegendForm.LINE);
        //大小
        mLegend.setTextSize(12f);

        // hideYAxisLabel is passed as showValues, so hiding the left-axis labels draws each
        // point's value on the chart instead.
        setChartData(lineChart, dataList, lineNames, hideYAxisLabel, lineColors);

        lineChart.setExtraOffsets(10f, 10f, 20f, 10f);
        // Runs after the data is set, so the lines are revealed left to right over 1500 ms.
        lineChart.animateX(1500);
    }

    /**
     * Converts each series to Entry objects, then either replaces the values of the chart's
     * existing data sets or, on first use, creates styled data sets and a new LineData.
     */
    private static void setChartData(LineChart chart, List<List<Float>> dataList,
                                     List<String> lineNames, boolean showValues,
                                     int[] lineColors) {

        // convert each series into chart entries
        List<List<Entry>> lists = new ArrayList<>();
        for (int j = 0; j < dataList.size(); j++) {
            ArrayList<Entry> series = new ArrayList<>();
            for (int i = 0; i < dataList.get(j).size(); i++) {
                // x is the point's index, so series of different lengths still line up with the
                // same labels from the left.
                series.add(new Entry(i, dataList.get(j).get(i)));
            }
            lists.add(series);
        }

        // reuse the existing data sets when the chart already has data
        if (chart.getData() != null &&
                ((LineData) chart.getData()).getDataSetCount() > 0) {
            // On the refresh path, names, colors and value settings from this call are not
            // applied. dataList needs at least as many series as the chart already has, and any
            // extra series are ignored.
            for (int i = 0; i < ((LineData) chart.getData()).getDataSetCount(); i++) {
                LineDataSet set = (LineDataSet) ((LineData) chart.getData()).getDataSetByIndex(i);
                set.setValues(lists.get(i));
            }
            ((LineData) chart.getData()).notifyDataChanged();
            // LineData recomputes its min and max first, and then the chart recalculates from that
            // data.
            chart.notifyDataSetChanged();
            return;
        }

        List<ILineDataSet> lineDataSets = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            LineDataSet dataSet = new LineDataSet(lists.get(i), lineNames.get(i));
            if (lineColors != null) {
                // Colors cycle by index: with a three-color array the fourth series (i = 3) reuses
                // color 0. The white circle hole makes each point show as a ring.
                dataSet.setColor(lineColors[i % lineColors.length]);
                dataSet.setCircleColor(lineColors[i % lineColors.length]);
                dataSet.setCircleHoleColor(Color.WHITE);
            } else {
                dataSet.setColor(LineChartHelper.lineColors[i % LineChartHelper.lineColors.length]);
                dataSet.setCircleColor(LineChartHelper.lineColors[i % LineChartHelper.lineColors.length]);
                dataSet.setCircleHoleColor(Color.WHITE);
            }
            // A fill under the line is drawn only for a single series; i is then 0, so the first
            // fill color is used.
            if (lists.size() == 1) {
                dataSet.setDrawFilled(true);
                dataSet.setFillColor(LineChartHelper.fillColors[i % fillColors.length]);
            }
            lineDataSets.add(dataSet);
        }


        // create a data object with the data sets
        LineData data = new LineData(lineDataSets);
        //是否显示数值
        if (showValues) {
            data.setValueTextSize(10f);
            data.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Value labels show at most one decimal with trailing zeros dropped, e.g. 12.0
                    // shows as 12 and 3.46 as 3.5.
                    return NumberFormats.formatNumber((double) value, 1);
                }
            });
        } else {
            // Without showValues, no numbers are drawn on the points.
            data.setDrawValues(false);
        }

        // set data
        chart.setData(data);
    }

}
