/*
 * Spaces cells in a grid of spanCount columns and paints the gaps. getItemOffsets reserves
 * dividerPx to the right of and below each cell. It drops the right gap in the last column, the
 * bottom gap in the last row, and both for the final item. onDraw fills strips to the right of and
 * below every laid-out child in one fixed colour. The colour drawable is static and shared by all
 * instances, and its bounds are reset before each draw.
 */
package com.tk.mediapicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import util.DensityUtils;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    public static final int DIVIDER_DP = 2;
    private static final ColorDrawable dividerDrawable = new ColorDrawable(0xFF191919);

    private int spanCount;
    private int dividerPx;

    public GridDividerDecoration(Context context, int spanCount) {
        this.spanCount = spanCount;
        dividerPx = DensityUtils.toPx(context, DIVIDER_DP);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The checks go in this order, so the final item wins over the others and a last-column
        // cell wins over the last-row rule. With spanCount 3 and 8 items, position 7 gets no
        // offset, 5 only a bottom gap, 6 only a right gap, and 4 both.
        if (isLastItem(parent, position)) { // 最后一项
            outRect.set(0, 0, 0, 0);
        } else if (isLastColumn(position)) { // 每行最后一项
            outRect.set(0, 0, 0, dividerPx);
        } else if (isInLastRow(parent, position)) { // 最后一行
            outRect.set(0, 0, dividerPx, 0);
        } else {
            outRect.set(0, 0, dividerPx, dividerPx);
        }
    }

    private boolean isInLastRow(RecyclerView parent, int position) {
        int itemCount = parent.getAdapter().getItemCount();
        // Index of the first cell in the last row: for 8 items and 3 columns, 7 / 3 * 3 = 6.
        int lastLineIndex = (itemCount - 1) / spanCount * spanCount;
        return position < lastLineIndex ? false : true;
    }

    private boolean isLastColumn(int position) {
        return (position + 1) % spanCount == 0;
    }

    private boolean isLastItem(RecyclerView parent, int position) {
        int itemCount = parent.getAdapter().getItemCount();
        return position == (itemCount - 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // The strip below a child is stretched dividerPx to the right so it also fills the
            // corner where it meets the vertical strip.
            final int right = child.getRight() + params.rightMargin + dividerPx;
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerPx;
            dividerDrawable.setBounds(left, top, right, bottom);
            dividerDrawable.draw(c);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerPx;
            dividerDrawable.setBounds(left, top, right, bottom);
            dividerDrawable.draw(c);
        }
    }
}
