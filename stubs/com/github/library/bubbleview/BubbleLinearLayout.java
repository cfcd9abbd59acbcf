// Stand-in for BubbleView's BubbleLinearLayout: a LinearLayout drawn as a speech bubble (rounded
// body with an arrow on its left edge).
package com.github.library.bubbleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BubbleLinearLayout extends LinearLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float arrow;
    private final float radius;

    /**
     * Arrow size, corner radius, colour and side are fixed here and no XML attribute is read,
     * whereas BubbleView takes them from its layout attributes.
     */
    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arrow = 6 * density;
        radius = 4 * density;
        paint.setColor(0xFFFF6A3C);
        setWillNotDraw(false);
        setPadding(getPaddingLeft() + (int) arrow, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        path.reset();
        path.addRoundRect(new RectF(arrow, 0, getWidth(), h), radius, radius, Path.Direction.CW);
        path.moveTo(arrow, h / 2 - arrow);
        path.lineTo(0, h / 2);
        path.lineTo(arrow, h / 2 + arrow);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
