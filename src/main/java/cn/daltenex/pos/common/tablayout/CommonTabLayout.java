/*
 * Builds its own tab views. setTabData rebuilds one vertical child per entity, weighted 1, with an
 * ImageView at index 0 and a TextView at index 1. updateTabs finds the views by those indices to
 * restyle them. currentTab is shared by clicks and setCurrentTab, and each change goes through
 * updateTabs so colours and icons follow.
 */
package cn.daltenex.pos.common.tablayout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.daltenex.pos.R;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar: one icon-over-title tab per entity, spread evenly. Icons come from the entity's
 * URLs when set, else from its drawable ids. A click on another tab selects it and reports
 * onTabSelect; a click on the current tab reports onTabReselect.
 */
public class CommonTabLayout extends LinearLayout {

    /**
     * Kept in the same order as the child views, so index i in both refers to the same tab.
     */
    private final List<CustomTabEntity> tabs = new ArrayList<>();
    private OnTabSelectListener listener;
    private int currentTab;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        tabs.clear();
        // The entities are copied into this list, so later adds or removes on the caller's list do
        // not change the tabs.
        tabs.addAll(tabEntities);
        removeAllViews();
        // Padding of 5 dp above and below and a 22 dp square icon, converted to pixels for this
        // screen.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                getResources().getDisplayMetrics());
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22,
                getResources().getDisplayMetrics());
        for (int i = 0; i < tabs.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams(iconSize, iconSize));
            TextView title = new TextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            title.setText(tabs.get(i).getTabTitle());
            tab.addView(title);
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            // Width 0 with weight 1 splits the bar evenly: four tabs on a 1080 px bar get 270 px
            // each.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // A selection beyond the new tab count would match no child, so it falls back to the first
        // tab.
        if (currentTab >= tabs.size()) {
            currentTab = 0;
        }
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        // Not range-checked: a position outside the tabs leaves every tab styled unselected, and
        // no listener is called.
        currentTab = position;
        updateTabs();
    }

    private void onTabClick(int position) {
        // A click on the tab already selected only reports a reselect; the styling stays as it is.
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        // Restyles before onTabSelect runs, so the listener sees the new selection already drawn.
        setCurrentTab(position);
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount() && i < tabs.size(); i++) {
            boolean selected = i == currentTab;
            CustomTabEntity entity = tabs.get(i);
            LinearLayout tab = (LinearLayout) getChildAt(i);
            ImageView icon = (ImageView) tab.getChildAt(0);
            TextView title = (TextView) tab.getChildAt(1);
            title.setTextColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.own_tab_text_selected : R.color.own_tab_text_unselected));
            String url = selected ? entity.getSelectedIconUrl() : entity.getUnselectedIconUrl();
            int res = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            // An icon URL takes priority over drawable ids; Glide loads it asynchronously into the
            // view.
            if (!TextUtils.isEmpty(url)) {
                Glide.with(icon).load(url).into(icon);
            } else if (res != 0) {
                icon.setImageResource(res);
            } else {
                icon.setVisibility(View.GONE);
            }
        }
    }
}
