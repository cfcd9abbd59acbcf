/*
 * Shows a tag's text on a rounded, bordered background that updateBackground rebuilds whenever a
 * colour or the selected state changes. Clicks and long clicks report the tag's current index in
 * its TagContainerLayout together with its text. A release over the cross area reports a cross
 * click instead of a click. The listener is set through the container, since its setter is
 * package-private.
 */
package com.jaydenxiao.common.tagview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;

import com.jaydenxiao.common.R;
import com.jaydenxiao.common.commonutils.DensityUtils;

/**
 * One tag of a TagContainerLayout: rounded, bordered text, optionally with a cross on the right.
 * A selected tag shows its selected background colour.
 */
public class TagView extends AppCompatTextView {
    private int backgroundColor;
    private int borderColor;
    private int selectedBackgroundColor;
    private boolean selected;
    private boolean enableCross;
    private final Drawable crossDrawable;
    private OnTagClickListener listener;

    public TagView(Context context, String text) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(0xFF333333);
        int h = DensityUtils.dp2px(10);
        int v = DensityUtils.dp2px(5);
        setPadding(h, v, h, v);
        backgroundColor = 0xFFF5F5F5;
        borderColor = 0xFFDDDDDD;
        // The selected colour starts equal to the normal one, so selectView shows no change until
        // setTagSelectedBackgroundColor is called; later setTagBackgroundColor calls leave it as
        // is.
        selectedBackgroundColor = backgroundColor;
        crossDrawable = ContextCompat.getDrawable(context, R.drawable.jaydenxiao_ic_close);
        int size = DensityUtils.dp2px(12);
        // Bounds are required because setCompoundDrawables, unlike the intrinsic-bounds variant,
        // draws the drawable at the bounds it already has.
        crossDrawable.setBounds(0, 0, size, size);
        setCompoundDrawablePadding(DensityUtils.dp2px(4));
        setOnClickListener(view -> {
            if (listener != null) {
                listener.onTagClick(getPosition(), getText().toString());
            }
        });
        setOnLongClickListener(view -> {
            if (listener != null) {
                listener.onTagLongClick(getPosition(), getText().toString());
            }
            // Consumes the long press only when a listener exists; without one, the release still
            // counts as a normal click.
            return listener != null;
        });
        updateBackground();
    }

    void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    private int getPosition() {
        // Looked up at click time, so the index reflects earlier removals; it is -1 when the tag
        // is not inside a TagContainerLayout.
        return getParent() instanceof TagContainerLayout ? ((TagContainerLayout) getParent()).indexOfChild(this) : -1;
    }

    private void updateBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils.dp2px(15));
        drawable.setColor(selected ? selectedBackgroundColor : backgroundColor);
        // The border is at least 1px, so it still shows when DensityUtils.dp2px(0.5f) gives 0.
        drawable.setStroke(Math.max(1, DensityUtils.dp2px(0.5f)), borderColor);
        setBackground(drawable);
    }

    public void setTagBackgroundColor(int color) {
        this.backgroundColor = color;
        updateBackground();
    }

    public void setTagBorderColor(int color) {
        this.borderColor = color;
        updateBackground();
    }

    public void setTagSelectedBackgroundColor(int color) {
        this.selectedBackgroundColor = color;
        updateBackground();
    }

    public void setTagTextColor(int color) {
        setTextColor(color);
    }

    public void setHorizontalPadding(int padding) {
        setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
    }

    public void setEnableCross(boolean enableCross) {
        this.enableCross = enableCross;
        // Replaces all four compound drawables, leaving only the cross on the right or nothing.
        setCompoundDrawables(null, null, enableCross ? crossDrawable : null, null);
    }

    /** Shows the tag as selected. */
    public void selectView() {
        selected = true;
        updateBackground();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (enableCross && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            if (listener != null) {
                listener.onTagCrossClick(getPosition());
            }
            // The release is not passed on, so no click fires; the long-press timer and pressed
            // state started by the down are cleared here.
            cancelLongPress();
            setPressed(false);
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);

        void onSelectedTagDrag(int position, String text);
    }
}
