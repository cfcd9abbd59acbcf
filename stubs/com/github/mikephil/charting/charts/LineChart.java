// Stand-in for MPAndroidChart's LineChart: draws its LineData simply (axes and their labels, one
// line per data set with circles, optional fill and values, legend, description), animates along
// x, and shows the marker at the entry nearest a touch.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {
    private static final int AXIS_COLOR = 0xFF999999;

    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * Only handed to callers; this stub never draws a right axis, whereas MPAndroidChart draws one
     * by default.
     */
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final ValueFormatter defaultFormatter = new ValueFormatter() {
    };
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private IMarker marker;
    private Highlight highlight;
    private boolean pinchZoom;
    private float[] extraOffsets = new float[4];
    private float phaseX = 1f;
    private float xMin, xMax, yMin, yMax, left, top, right, bottom;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        // Only redraws; MPAndroidChart also recomputes axis ranges, offsets and the legend, which
        // this stub redoes through computeBounds on every draw and touch.
        invalidate();
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setPinchZoom(boolean enabled) {
        // Stored but never read; unlike MPAndroidChart, this stub has no zoom or drag.
        pinchZoom = enabled;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets = new float[]{left, top, right, bottom};
    }

    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    private float px(float x) {
        return left + (xMax == xMin ? 0.5f : (x - xMin) / (xMax - xMin)) * (right - left);
    }

    private float py(float y) {
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }

    private boolean computeBounds() {
        if (data == null) return false;
        boolean any = false;
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
                any = true;
            }
        }
        if (!any) return false;
        // The range bottom is never above zero here; MPAndroidChart instead starts the y axis 10%
        // of the range below the data minimum.
        yMin = Math.min(0f, yMin);
        yMax = yMax <= yMin ? yMin + 1f : yMax + (yMax - yMin) * 0.1f;
        boolean leftLabels = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled();
        left = getPaddingLeft() + dp(extraOffsets[0]) + (leftLabels ? dp(36) : dp(8));
        top = getPaddingTop() + dp(extraOffsets[1]) + (legend.isEnabled() ? dp(legend.getTextSize() + 8) : dp(8));
        right = getWidth() - getPaddingRight() - dp(extraOffsets[2]);
        bottom = getHeight() - getPaddingBottom() - dp(extraOffsets[3]) - (xAxis.isEnabled() ? dp(20) : dp(8));
        return right > left && bottom > top;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!computeBounds()) {
            paint.setColor(AXIS_COLOR);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        drawAxes(canvas);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(canvas, data.getDataSetByIndex(i));
        }
        drawLegend(canvas);
        if (description.isEnabled()) {
            paint.setColor(AXIS_COLOR);
            paint.setTextSize(dp(description.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), right, getHeight() - getPaddingBottom() - dp(2), paint);
        }
        if (marker != null && highlight != null) {
            ILineDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                if (e.getX() == highlight.getX()) {
                    marker.refreshContent(e, highlight);
                    marker.draw(canvas, px(e.getX()), py(e.getY()));
                    break;
                }
            }
        }
    }

    private void drawAxes(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(AXIS_COLOR);
        canvas.drawLine(left, bottom, right, bottom, paint);
        if (axisLeft.isEnabled()) canvas.drawLine(left, top, left, bottom, paint);
        paint.setStyle(Paint.Style.FILL);
        // Labels always go below the plot and no vertical grid lines are drawn; MPAndroidChart
        // follows the x axis position (TOP by default) and draws x grid lines.
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            ValueFormatter f = xAxis.getValueFormatter() != null ? xAxis.getValueFormatter() : defaultFormatter;
            float step = Math.max(xAxis.getGranularity(), (float) Math.ceil((xMax - xMin) / xAxis.getLabelCount()));
            for (float x = xMin; x <= xMax; x += step) {
                canvas.drawText(f.getFormattedValue(x), px(x), bottom + dp(14), paint);
            }
        }
        if (axisLeft.isEnabled()) {
            paint.setTextSize(dp(axisLeft.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            ValueFormatter f = axisLeft.getValueFormatter() != null ? axisLeft.getValueFormatter() : defaultFormatter;
            // Always five evenly spaced labels; the axis's label count and label position are
            // ignored, unlike MPAndroidChart.
            for (int i = 0; i <= 4; i++) {
                float y = yMin + (yMax - yMin) * i / 4f;
                if (axisLeft.isDrawGridLinesEnabled() && i > 0) {
                    paint.setColor(0xFFE0E0E0);
                    canvas.drawLine(left, py(y), right, py(y), paint);
                    paint.setColor(AXIS_COLOR);
                }
                if (axisLeft.isDrawLabelsEnabled()) {
                    canvas.drawText(f.getFormattedValue(y), left - dp(4), py(y) + dp(3), paint);
                }
            }
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int shown = (int) Math.ceil(set.getEntryCount() * phaseX);
        if (shown == 0) return;
        Path line = new Path();
        for (int j = 0; j < shown; j++) {
            Entry e = set.getEntryForIndex(j);
            if (j == 0) line.moveTo(px(e.getX()), py(e.getY()));
            else line.lineTo(px(e.getX()), py(e.getY()));
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(px(set.getEntryForIndex(shown - 1).getX()), bottom);
            fill.lineTo(px(set.getEntryForIndex(0).getX()), bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1.5f));
        paint.setColor(set.getColor());
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int j = 0; j < shown; j++) {
            Entry e = set.getEntryForIndex(j);
            float x = px(e.getX()), y = py(e.getY());
            paint.setColor(set.getCircleColor(j));
            canvas.drawCircle(x, y, dp(4), paint);
            paint.setColor(set.getCircleHoleColor());
            canvas.drawCircle(x, y, dp(2), paint);
            if (data.isDrawValuesEnabled()) {
                paint.setColor(set.getColor());
                paint.setTextSize(dp(data.getValueTextSize()));
                canvas.drawText(data.getValueFormatter().getFormattedValue(e.getY()), x, y - dp(7), paint);
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        float x = left;
        // Always one row at the top left with a thin bar per set; alignment, orientation and form
        // are ignored, unlike MPAndroidChart, whose legend defaults to the bottom.
        float y = getPaddingTop() + dp(extraOffsets[1]) + dp(legend.getTextSize());
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
            paint.setColor(set.getColor());
            canvas.drawRect(x, y - dp(6), x + dp(12), y - dp(4), paint);
            paint.setColor(AXIS_COLOR);
            canvas.drawText(set.getLabel(), x + dp(16), y, paint);
            x += dp(28) + paint.measureText(set.getLabel());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || !computeBounds()) return super.onTouchEvent(event);
        // Only down and move pick the nearest entry, and other events are consumed; nothing drags
        // or scales as it does in MPAndroidChart.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            float best = Float.MAX_VALUE;
            for (int i = 0; i < data.getDataSetCount(); i++) {
                ILineDataSet set = data.getDataSetByIndex(i);
                for (int j = 0; j < set.getEntryCount(); j++) {
                    Entry e = set.getEntryForIndex(j);
                    float d = Math.abs(px(e.getX()) - event.getX()) + Math.abs(py(e.getY()) - event.getY()) / 4;
                    if (d < best) {
                        best = d;
                        highlight = new Highlight(e.getX(), e.getY(), i);
                    }
                }
            }
            invalidate();
            return true;
        }
        return true;
    }
}
