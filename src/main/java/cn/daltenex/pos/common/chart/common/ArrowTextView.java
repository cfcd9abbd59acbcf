/*
 * TextView that paints its own speech-bubble background, a filled rounded rectangle with a small
 * triangle pointing down from its bottom center, and then draws the text over it. Size, radius and
 * color come from the ArrowTextView styled attributes or the setters. Any value left at zero is
 * replaced by a pixel default on the first draw.
 */
package cn.daltenex.pos.common.chart.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import cn.daltenex.pos.R;

public class ArrowTextView extends TextView {
    private float radius;
    private float arrowWidth;
    private float arrowHeight;
    private int bgColor;

    public ArrowTextView(Context context) {
        super(context);
    }

    public ArrowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ArrowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Attributes are read by raw index: 0 is arrow height, 1 arrow width, 2 background color
        // and 3 corner radius.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArrowTextView);
        radius = typedArray.getDimension(3, 0);
        arrowWidth = typedArray.getDimension(1, 0);
        arrowHeight = typedArray.getDimension(0, 0);
        bgColor = typedArray.getColor(2, 0xFFFF0000);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        // A color of 0 counts as unset and is drawn red, so a fully transparent background cannot
        // be chosen.
        paint.setColor(bgColor == 0 ? 0xFFFF0000 : bgColor);
        paint.setAntiAlias(true);
        // Defaults are written back into the fields and persist. COMPLEX_UNIT_PX returns the value
        // unchanged, so the defaults are raw pixels, not density-scaled.
        if (radius == 0) {
            //未设置radius则默认为5px
            radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 5, getResources().getDisplayMetrics());
        }

        if (arrowWidth == 0) {
            // 未设置arrowWith 则默认为20px
            arrowWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics());
        }
        if (arrowHeight == 0) {
            // 未设置arrowHeight 则默认为15px
            arrowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 15, getResources().getDisplayMetrics());
        }
        int width = getWidth();
        // The body spans the full width and the height minus the arrow, e.g. a 100 px tall view
        // with a 15 px arrow gets an 85 px body.
        Float height_Below = getHeight() - arrowHeight;
        RectF rectf = new RectF(0, 0, getWidth(), height_Below);
        canvas.drawRoundRect(rectf, radius, radius, paint);

        //绘制底下的小三角形
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(width / 2, height_Below + arrowHeight);
        // The triangle's base sits 1 px inside the body so the two shapes overlap. width / 2 is
        // integer division, so a 101 px wide view puts the tip at x = 50.
        path.lineTo(width / 2 - arrowWidth / 2, height_Below - 1);
        path.lineTo(width / 2 + arrowWidth / 2, height_Below - 1);
        path.lineTo(width / 2, height_Below + arrowHeight);
        path.close();
        canvas.drawPath(path, paint);

        super.onDraw(canvas);
    }

    /**
     * Each setter triggers a redraw; passing 0 brings back the default on the next draw.
     */
    public void setArrowHeight(float arrowHeight) {
        this.arrowHeight = arrowHeight;
        invalidate();
    }

    public void setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidate();
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }
}
