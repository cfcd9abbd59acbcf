/*
 * Draws a round marker: a ring in the theme primary colour, plus a filled centre dot when checked.
 * onSizeChanged scales the stroke width and dot radius with the view width. The checked flag comes
 * from the checked XML attribute or from setChecked.
 */
package com.tk.mediapicker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tk.mediapicker.R;

import util.ThemeColors;

public class FolderCheckView extends View {

    public static final float INNER_RATIO = 0.3f;
    public static final float STROKE_RATIO = 0.1f;

    private boolean checked;
    private float strokeWidth;
    private float innerRadius;
    private Paint paint;

    public FolderCheckView(Context context) {
        super(context);
        paint = new Paint();
        initialize();
    }

    public FolderCheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FolderCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        initialize();

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FolderCheckView);
            // Only the constructors taking attrs read the checked attribute; the one-argument
            // constructor starts unchecked.
            checked = array.getBoolean(R.styleable.FolderCheckView_checked, false);
            array.recycle();
        }
    }

    private void initialize() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setColor(ThemeColors.PRIMARY_COLOR);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        // A radius of (width minus stroke) / 2 keeps the ring inside the view: for width 40 the
        // stroke is 4 and the radius 18, so the stroke's outer edge reaches 20, and the dot has
        // radius 12. Both use the width only.
        canvas.drawCircle(getWidth() >> 1, getHeight() >> 1, (getWidth() - strokeWidth) / 2, paint);
        if (checked) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(getWidth() >> 1, getHeight() >> 1, innerRadius, paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        strokeWidth = STROKE_RATIO * w;
        innerRadius = INNER_RATIO * w;
        paint.setStrokeWidth(strokeWidth);
    }

    public void setChecked(boolean checked) {
        if (this.checked == checked)
            return;
        this.checked = checked;
        // postInvalidate schedules the redraw, so this may be called off the UI thread.
        postInvalidate();
    }
}
