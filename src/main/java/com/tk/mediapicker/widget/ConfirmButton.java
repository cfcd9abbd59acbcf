/*
 * A centred, clickable text button that starts disabled and takes its background and text colours
 * from its state: pressed, enabled or neither. Three rounded fills built from
 * ThemeColors.buttonColors go into a StateListDrawable matched against STATE_LIST. Each STATE_LIST
 * row pairs by index with TEXT_COLORS.
 */
package com.tk.mediapicker.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import util.DensityUtils;
import util.ThemeColors;

public class ConfirmButton extends TextView {

    public static final int[] TEXT_COLORS = {0xffbbbbbb, 0xffffffff, 0xff999999};
    /**
     * Rows are checked in order and the first match wins, so the pressed row must precede the
     * plain enabled row; the last row, a single 0, ends the spec at once and matches any state,
     * which leaves it to the disabled button.
     */
    public static final int[][] STATE_LIST = {
            {android.R.attr.state_pressed, android.R.attr.state_enabled},
            {android.R.attr.state_enabled},
            {0}
    };

    public static final int CORNER_DP = 2;
    private ShapeDrawable enabledDrawable, pressedDrawable, disabledDrawable;
    private int[] fillColors;
    private Paint paint;

    public ConfirmButton(Context context) {
        this(context, null);
    }

    public ConfirmButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        initialize();
    }

    private void initialize() {
        setGravity(Gravity.CENTER);
        setClickable(true);
        // Starts disabled, so the third background and text colour show until a caller enables it;
        // setTextSize(14) is in sp.
        setEnabled(false);
        setTextSize(14);

        paint.setDither(true);
        paint.setAntiAlias(true);

        fillColors = ThemeColors.buttonColors(ThemeColors.PRIMARY_COLOR);
        int corner = DensityUtils.toPx(getContext(), CORNER_DP);
        float[] outerR = new float[]{corner, corner, corner, corner, corner, corner, corner, corner};
        RoundRectShape enabledRect = new RoundRectShape(outerR, null, null);
        RoundRectShape pressedRect = new RoundRectShape(outerR, null, null);
        RoundRectShape disabledRect = new RoundRectShape(outerR, null, null);

        enabledDrawable = new ShapeDrawable(enabledRect);
        enabledDrawable.getPaint().setAntiAlias(true);
        enabledDrawable.getPaint().setDither(true);
        // fillColors index 0 is the enabled fill, 1 the pressed fill and 2 the disabled fill.
        enabledDrawable.getPaint().setColor(fillColors[0]);
        pressedDrawable = new ShapeDrawable(pressedRect);
        pressedDrawable.getPaint().setAntiAlias(true);
        pressedDrawable.getPaint().setDither(true);
        pressedDrawable.getPaint().setColor(fillColors[1]);
        disabledDrawable = new ShapeDrawable(disabledRect);
        disabledDrawable.getPaint().setAntiAlias(true);
        disabledDrawable.getPaint().setDither(true);
        disabledDrawable.getPaint().setColor(fillColors[2]);
        StateListDrawable backgrounds = new StateListDrawable();
        backgrounds.addState(STATE_LIST[0], pressedDrawable);
        backgrounds.addState(STATE_LIST[1], enabledDrawable);
        backgrounds.addState(STATE_LIST[2], disabledDrawable);
        setBackgroundDrawable(backgrounds);
        setTextColor(new ColorStateList(STATE_LIST, TEXT_COLORS));
    }
}
