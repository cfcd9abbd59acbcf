/*
 * Chart marker that shows the touched point's value, rounded to at most two decimals, in the
 * tvContent ArrowTextView of the inflated layout, centered above the point.
 */
package cn.daltenex.pos.common.chart.common;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.chart.NumberFormats;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * 图表选择之后显示数据Tips
 */
public class MPChartMarkerView extends MarkerView {
    private ArrowTextView contentView;
    private MPPointF offset;

    public MPChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        // The layout passed in must contain an ArrowTextView with id tvContent, or refreshContent
        // would throw on setText.
        contentView  = findViewById(R.id.tvContent);
    }

    @Override
    public MPPointF getOffset() {

        // The offset is computed once, from the view's size at the first call, and reused
        // afterwards.
        if(offset == null) {
            // center the marker horizontally and place it above the point
            offset =  new MPPointF(-(getWidth() / 2), -getHeight());
        }

        return offset;
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // Candle entries show their high value; all other entries show their y value.
        if(e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;
            contentView.setText(NumberFormats.formatNumber(ce.getHigh(), 2));

        } else {

            contentView.setText(NumberFormats.formatNumber(e.getY(), 2));
        }

        // The base call runs after the text is set, so the marker is measured with the new
        // content.
        super.refreshContent(e, highlight);
    }
}
