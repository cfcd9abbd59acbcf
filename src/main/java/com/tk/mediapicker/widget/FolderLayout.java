/*
 * A RelativeLayout that draws two L-shaped strokes along its bottom and right edges, over its
 * children, one inset further than the other. onSizeChanged rebuilds both paths from the size, and
 * the strokes use colours read from resources.
 */
package com.tk.mediapicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tk.mediapicker.R;

import util.DensityUtils;

public class FolderLayout extends RelativeLayout {

    private int strokeWidth;
    private int borderColor, accentColor;
    private Path borderPath, accentPath;
    private Paint paint;

    public FolderLayout(Context context) {
        this(context, null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after super puts the strokes above the children.
        super.dispatchDraw(canvas);

        paint.setColor(accentColor);
        canvas.drawPath(borderPath, paint);
        paint.setColor(borderColor);
        canvas.drawPath(accentPath, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        borderPath.reset();
        // With a 3 px stroke and a 300 by 150 layout, the inner path runs (4.5, 142.5) to (292.5,
        // 142.5) to (292.5, 4.5) and the outer one (9, 148.5) to (298.5, 148.5) to (298.5, 9); the
        // outer path's half-stroke offset keeps its stroke flush with the edges.
        borderPath.moveTo(1.5f * strokeWidth, h - 2.5f * strokeWidth);
        borderPath.lineTo(w - 2.5f * strokeWidth, h - 2.5f * strokeWidth);
        borderPath.lineTo(w - 2.5f * strokeWidth, strokeWidth * 1.5f);

        accentPath.reset();
        accentPath.moveTo(strokeWidth * 3, h - strokeWidth * 0.5f);
        accentPath.lineTo(w - strokeWidth * 0.5f, h - strokeWidth * 0.5f);
        accentPath.lineTo(w - strokeWidth * 0.5f, strokeWidth * 3);
    }

    public FolderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPath = new Path();
        accentPath = new Path();

        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        strokeWidth = DensityUtils.toPx(context, 1);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(0xffcecece);

        borderColor = getResources().getColor(R.color.dark_v0);
        accentColor = getResources().getColor(R.color.dark_v1);
    }
}
