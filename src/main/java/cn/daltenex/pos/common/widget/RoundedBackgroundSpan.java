/*
 * Draws a run of text inside a rounded outline at a fixed 12dp text size. getSize measures the
 * text and stores the padded width in textWidth, and draw later uses that width for the outline's
 * right edge. draw therefore relies on getSize having run first for the same text.
 */
package cn.daltenex.pos.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.text.style.ReplacementSpan;

import com.jaydenxiao.common.commonutils.DensityUtils;

public class RoundedBackgroundSpan extends ReplacementSpan {

    private int borderColor;
    private int textColor;
    private int textSize;
    private int cornerRadius;
    private int textWidth;

    public RoundedBackgroundSpan(int borderColor, int textColor, int cornerRadius) {
        this.borderColor = borderColor;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
        this.textSize = DensityUtils.dp2px(12);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The paint's colour and stroke width are saved before drawing and put back afterwards.
        int color = paint.getColor();
        float strokeWidth = paint.getStrokeWidth();

        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setAntiAlias(true);
        RectF rect = new RectF(x + 1, y + paint.ascent() + 1 - cornerRadius, x + textWidth, y + paint.descent());
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        paint.setTextSize(textSize);

        canvas.drawText(text, start, end, x + cornerRadius * 2, y, paint);
        paint.setColor(color);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        paint.setTextSize(textSize);
        // Example: text measuring 40px with cornerRadius 4 gives textWidth 40 + 16 = 56 and a
        // reserved width of 66; draw then outlines from x+1 to x+56 and starts the text at x+8.
        textWidth = (int) (paint.measureText(text, start, end) + cornerRadius * 4);
        return textWidth + 10;
    }
}
