// Shared part of the FlycoTabLayout stand-ins (CommonTabLayout, SlidingTabLayout,
// SegmentTabLayout): a row of tab titles, the selected one coloured and underlined by an indicator.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

abstract class TabStrip extends HorizontalScrollView {
    protected final LinearLayout tabsContainer;
    protected int currentTab;
    protected OnTabSelectListener listener;
    private int textSelectColor = 0xFF333333;
    private int textUnselectColor = 0xFF999999;
    private int indicatorColor = 0xFF333333;
    private float indicatorWidthDp = -1;
    private final boolean equalWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Only HorizontalScrollView sees the layout attributes: none of FlycoTabLayout's tl_
     * attributes are read, so colours, indicator and text size start at fixed values, while the
     * library takes them from XML.
     */
    TabStrip(Context context, AttributeSet attrs, boolean equalWidth) {
        super(context, attrs);
        this.equalWidth = equalWidth;
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected TextView addTab(String title, int iconRes) {
        TextView tab = new TextView(getContext());
        int pad = dp(equalWidth ? 4 : 12);
        tab.setPadding(pad, dp(6), pad, dp(6));
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(14);
        tab.setSingleLine();
        tab.setText(title);
        if (iconRes != 0) tab.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        int position = tabsContainer.getChildCount();
        tab.setOnClickListener(v -> onTabClick(position));
        tabsContainer.addView(tab, equalWidth
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return tab;
    }

    protected void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) listener.onTabReselect(position);
        } else {
            setCurrentTab(position);
            if (listener != null) listener.onTabSelect(position);
        }
    }

    public abstract void setCurrentTab(int position);

    public TextView getTitleView(int position) {
        return (TextView) tabsContainer.getChildAt(position);
    }

    /** Marks a tab selected and redraws the row. */
    protected void select(int position) {
        currentTab = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == position ? textSelectColor : textUnselectColor);
            updateTab(i, tab, i == position);
        }
        View selected = tabsContainer.getChildAt(position);
        if (selected != null && !equalWidth) {
            smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
        }
        invalidate();
    }

    /** Lets a strip restyle a tab beyond its text colour (icons). */
    protected void updateTab(int position, TextView tab, boolean selected) {
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setIndicatorWidth(float widthDp) {
        indicatorWidthDp = widthDp;
        invalidate();
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        select(currentTab);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) return;
        float left = tab.getLeft();
        float right = tab.getRight();
        if (indicatorWidthDp > 0) {
            float center = (left + right) / 2;
            left = center - dp(indicatorWidthDp) / 2f;
            right = center + dp(indicatorWidthDp) / 2f;
        }
        paint.setColor(indicatorColor);
        // The indicator is always a flat 2dp bar here; the library also offers indicator height,
        // corner radius, gravity and triangle or block styles.
        canvas.drawRect(left, getHeight() - dp(2), right, getHeight(), paint);
    }

    protected int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
