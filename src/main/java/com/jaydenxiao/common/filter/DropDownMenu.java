/*
 * A vertical layout with a row of tabs on top and, below it, a hidden host that holds a dark mask
 * and a frame of panels. setMenuAdapter builds one equal-width tab per menu and, where the adapter
 * returns one, a panel. toggle shows only the tapped panel and reveals the host; close hides the
 * host again. currentPosition is -1 while closed, and lastPosition remembers the tab opened last
 * so its title can still be set after closing.
 */
package com.jaydenxiao.common.filter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.filter.adapter.MenuAdapter;

/**
 * Filter bar: a row of tabs; tapping a tab opens its panel over a dimmed area, tapping it again
 * or the dimmed area closes it.
 */
public class DropDownMenu extends LinearLayout {
    private final LinearLayout tabBar;
    private final FrameLayout panelHost;
    private final FrameLayout container;
    /**
     * -1 means no panel is open.
     */
    private int currentPosition = -1;
    /**
     * Starts at 0, so before any tab is opened setCurrentIndicatorText writes to the first tab.
     */
    private int lastPosition;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setBackgroundColor(Color.WHITE);
        addView(tabBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(44)));

        panelHost = new FrameLayout(context);
        View mask = new View(context);
        mask.setBackgroundColor(0x88000000);
        // Tapping the dimmed area outside the panel closes the menu.
        mask.setOnClickListener(v -> close());
        panelHost.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container = new FrameLayout(context);
        // The panel frame is added after the mask, so it is drawn over it; the mask shows wherever
        // the panel leaves space.
        panelHost.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        panelHost.setVisibility(GONE);
        addView(panelHost, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setMenuAdapter(MenuAdapter adapter) {
        // Closing first resets currentPosition, so an open index from the old adapter does not
        // carry over.
        close();
        tabBar.removeAllViews();
        container.removeAllViews();
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(0xFF333333);
            tab.setText(adapter.getMenuTitle(i));
            tab.setOnClickListener(v -> toggle(position));
            // Zero width with weight 1 gives every tab an equal share of the row.
            tabBar.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

            // The adapter gets the frame holding the panels made so far and may return one that is
            // already inside it. Only a view without a parent is added, at index i.
            View panel = adapter.getView(i, container);
            if (panel != null && panel.getParent() == null) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The bottom margin leaves that many pixels of dimmed mask visible under the
                // panel.
                lp.bottomMargin = adapter.getBottomMargin(i);
                container.addView(panel, i, lp);
            }
            if (panel != null) {
                // Every panel starts hidden, including one the adapter had already placed.
                panel.setVisibility(GONE);
            }
        }
    }

    private void toggle(int position) {
        if (currentPosition == position) {
            close();
            return;
        }
        for (int i = 0; i < container.getChildCount(); i++) {
            // Panels are matched to tabs by child index: tapping tab i shows child i and hides all
            // the others.
            container.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        currentPosition = position;
        lastPosition = position;
        panelHost.setVisibility(VISIBLE);
    }

    /** Sets the title of the open tab (or of the one open last). */
    public void setCurrentIndicatorText(String text) {
        // While the menu is closed, the text goes to the tab opened last.
        int position = currentPosition >= 0 ? currentPosition : lastPosition;
        if (position < tabBar.getChildCount()) {
            ((TextView) tabBar.getChildAt(position)).setText(text);
        }
    }

    public void close() {
        currentPosition = -1;
        panelHost.setVisibility(GONE);
    }
}
