/*
 * Draws a square check box. Unchecked, it is a white rounded frame with a hole; checked, a rounded
 * box filled with the theme primary colour and crossed by a check-mark stroke. onSizeChanged sizes
 * both drawables and the mark path to the padded area. onDraw picks between them by the checked
 * flag, which setChecked changes before redrawing.
 */
package com.tk.mediapicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.View;

import util.DensityUtils;
import util.ThemeColors;

public class AlbumCheckView extends View {

    public static final float BORDER_DP = 1.5f;
    public static final float STROKE_DP = 2.0f;
    public static final int CORNER_DP = 2;
    public static final PorterDuffXfermode xorMode = new PorterDuffXfermode(PorterDuff.Mode.XOR);

    private int insetPx;
    private float[] cornerRadii;
    private RectF insetRect;
    private ShapeDrawable checkedDrawable;
    private ShapeDrawable uncheckedDrawable;
    private Path checkMarkPath;
    private Paint paint;
    private boolean checked;
    private int accentColor;
    private int cornerPx;

    public AlbumCheckView(Context context) {
        super(context);
        checkMarkPath = new Path();
        paint = new Paint();
        initialize();
    }

    public AlbumCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        checkMarkPath = new Path();
        paint = new Paint();
        initialize();
    }

    private void initialize() {
        // The view is drawn into its own software layer, so the XOR stroke combines only with this
        // view's filled box and not with what lies behind it.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        accentColor = ThemeColors.PRIMARY_COLOR;
        insetPx = DensityUtils.toPx(getContext(), BORDER_DP);
        cornerPx = DensityUtils.toPx(getContext(), CORNER_DP);
        cornerRadii = new float[]{cornerPx, cornerPx, cornerPx, cornerPx, cornerPx, cornerPx, cornerPx, cornerPx};
        // RoundRectShape reads each inset field as a distance from that edge, so four equal
        // insetPx values cut a hole that leaves a frame insetPx wide.
        insetRect = new RectF(insetPx, insetPx, insetPx, insetPx);

        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.toPx(getContext(), STROKE_DP));
        // With XOR, where the opaque mark overlaps the opaque fill both are cleared, so the mark
        // shows as a cut-out through the box.
        paint.setXfermode(xorMode);

        uncheckedDrawable = new ShapeDrawable(new RoundRectShape(cornerRadii, insetRect, null));
        uncheckedDrawable.getPaint().setStyle(Paint.Style.FILL);
        uncheckedDrawable.getPaint().setColor(Color.WHITE);
        checkedDrawable = new ShapeDrawable(new RoundRectShape(cornerRadii, null, null));
        checkedDrawable.getPaint().setStyle(Paint.Style.FILL);
        checkedDrawable.getPaint().setColor(accentColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (checked) {
            checkedDrawable.draw(canvas);
            canvas.drawPath(checkMarkPath, paint);
        } else {
            uncheckedDrawable.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int width = w - getPaddingLeft() - getPaddingRight();
        int height = h - getPaddingTop() - getPaddingBottom();

        // Both drawables fill the padded area, and the mark points are fractions of it: for a 40
        // by 40 area with no padding the mark runs from (7.2, 20) to (16, 28.8) to (32.8, 12.8).
        uncheckedDrawable.setBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        checkedDrawable.setBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());

        checkMarkPath.reset();
        checkMarkPath.moveTo(getPaddingLeft() + 0.18f * width, getPaddingTop() + 0.5f * height);
        checkMarkPath.lineTo(getPaddingLeft() + 0.4f * width, getPaddingTop() + 0.72f * height);
        checkMarkPath.lineTo(getPaddingLeft() + 0.82f * width, getPaddingTop() + 0.32f * height);
    }

    public void setChecked(boolean checked) {
        // Returns early when unchanged, so only a real change calls invalidate; past this check,
        // flipping the flag is the same as assigning the new value.
        if (this.checked == checked) {
            return;
        }
        this.checked = !this.checked;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

}
