/*
 * Draws an on/off switch itself instead of using a framework widget. A click flips the state
 * through setChecked, which redraws and notifies the listener. onMeasure asks for 51x31dp unless
 * the parent decides otherwise. onDraw paints a pill-shaped track and a white thumb at the left or
 * right end, depending on the state.
 */
package com.jaydenxiao.common.commonwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jaydenxiao.common.commonutils.DensityUtils;

/**
 * iOS-style switch: a rounded track in the checked colour when on, grey when off, with a white
 * thumb. A click toggles it.
 */
public class SwitchButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    /**
     * Opaque ARGB colours. setCheckedColor can replace checkedColor; no setter here changes
     * uncheckedColor.
     */
    private int checkedColor = 0xFF51D367;
    private int uncheckedColor = 0xFFDDDDDD;
    private OnCheckedChangeListener onCheckedChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view must be clickable, or taps would never reach performClick, which does the
        // toggling.
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        // The state is toggled before super runs, so a click listener set with setOnClickListener
        // already sees the new state.
        setChecked(!checked);
        return super.performClick();
    }

    public void setChecked(boolean checked) {
        // Setting the current state again is a no-op, so the listener fires only on a real change,
        // whether it came from a tap or from code.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void setCheckedColor(int color) {
        this.checkedColor = color;
        invalidate();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the 51dp default unless the parent's spec is exact or caps the width
        // below it; the height works the same way.
        int width = resolveSize(DensityUtils.dp2px(51), widthMeasureSpec);
        int height = resolveSize(DensityUtils.dp2px(31), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2f;
        // A disabled switch always draws the grey track, but its thumb position still shows the
        // state.
        paint.setColor(!isEnabled() ? uncheckedColor : (checked ? checkedColor : uncheckedColor));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The thumb is inset by a sixteenth of the height. At a height of 31, the track radius is
        // 15.5, the inset is about 1.94 and the thumb radius is about 13.56.
        float inset = h / 16f;
        float thumbRadius = radius - inset;
        // The thumb centre sits one track radius in from either end, which is the centre of that
        // rounded end.
        float cx = checked ? w - radius : radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, radius, thumbRadius, paint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
