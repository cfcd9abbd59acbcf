/*
 * Text field with a clear icon in the right compound drawable slot. The focus listener and a text
 * watcher show it only while the field is focused and not empty, and a touch released on the icon
 * empties the field.
 */
package com.jaydenxiao.common.commonwidget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jaydenxiao.common.R;

/**
 * EditText with a clear icon on the right, shown while it has focus and text. The widget keeps
 * the focus listener for itself; callers listen through {@link #setOnFocusChange}.
 */
public class DeleteEditText extends AppCompatEditText {
    private Drawable clearDrawable;
    private View.OnFocusChangeListener onFocusChange;

    public DeleteEditText(Context context) {
        this(context, null);
    }

    public DeleteEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public DeleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right drawable, so one set in the layout takes the place of the library
        // icon.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, R.drawable.jaydenxiao_ic_clear);
        }
        // setCompoundDrawables draws nothing without bounds, so they are set once here to the
        // icon's own size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        // Registered through super so that callers' listeners go to onFocusChange and are called
        // after the icon is updated.
        super.setOnFocusChangeListener((v, hasFocus) -> {
            setClearIconVisible(hasFocus && length() > 0);
            if (onFocusChange != null) {
                onFocusChange.onFocusChange(v, hasFocus);
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text set while unfocused, such as a prefilled value, leaves the icon hidden.
                if (hasFocus()) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnFocusChange(View.OnFocusChangeListener listener) {
        this.onFocusChange = listener;
    }

    public void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit area is the icon plus its drawable padding: with width 600, total right
            // padding 80 and padding 20, x must lie between 520 and 580.
            boolean onIcon = event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight();
            if (onIcon) {
                // Returning true without super skips the field's normal handling of this release;
                // the text watcher then hides the icon.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
