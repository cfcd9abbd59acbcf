/*
 * Leaves a dividerPx gap below every list item and fills each gap with a strip of one fixed colour
 * spanning the list's padded width. The colour drawable is static and shared, and its bounds are
 * set before each draw.
 */
package com.tk.mediapicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import util.DensityUtils;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private static final ColorDrawable dividerDrawable = new ColorDrawable(0xFFECECEC);
    public static final int DIVIDER_DP = 1;
    private int dividerPx;

    public ListDividerDecoration(Context context) {
        dividerPx = DensityUtils.toPx(context, DIVIDER_DP);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, the last one included, gets the bottom gap.
        outRect.set(0, 0, 0, dividerPx);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawVertical(c, parent);
    }

    public void drawVertical(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the child's rounded translationY keeps the strip under the item while an
            // animation moves it.
            final int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
            final int bottom = top + dividerPx;
            dividerDrawable.setBounds(left, top, right, bottom);
            dividerDrawable.draw(canvas);
        }
    }
}
