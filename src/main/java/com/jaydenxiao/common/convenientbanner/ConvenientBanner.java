/*
 * Pages through a list with a ViewPager, building each page with a holder from the creator given
 * to setPages. When looping is on and there are two or more items, the adapter reports
 * Integer.MAX_VALUE pages and starts near the middle at a multiple of the item count. Because
 * position % count maps every pager position to an item, swiping seems endless in both directions.
 * A Runnable reposts itself on the view's handler to advance one page per interval while turning
 * is on; attaching and detaching the view restart or remove it. Page changes and adapter resets
 * keep a row of dot indicators in step with the current item.
 */
package com.jaydenxiao.common.convenientbanner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jaydenxiao.common.commonutils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Auto-paging banner: a ViewPager over the pages, optionally looping, with dot indicators and a
 * click listener that gets the page's index.
 */
public class ConvenientBanner<T> extends FrameLayout {
    public enum Transformer {
        DefaultTransformer
    }

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final List<ImageView> indicators = new ArrayList<>();
    /**
     * Never null, because setPages turns null into an empty list. Its size is the real page count
     * behind every modulo here.
     */
    private List<T> datas = new ArrayList<>();
    private CBViewHolderCreator<T> holderCreator;
    private boolean canLoop = true;
    /**
     * Whether auto-turning was requested. It survives detach, so onAttachedToWindow can restart
     * the chain.
     */
    private boolean turning;
    private long turningTime;
    /**
     * Drawable ids in the order {unselected, selected}. They are kept so a reset adapter can
     * rebuild the dots.
     */
    private int[] indicatorIds;
    private OnItemClickListener onItemClickListener;

    private final Runnable turningTask = new Runnable() {
        @Override
        public void run() {
            // The chain stops rescheduling once turning is off or fewer than two items remain.
            if (turning && getRealCount() > 1) {
                // In loop mode the pager position is huge, so one step plus the modulo at
                // selection gives the next item.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                postDelayed(this, turningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = DensityUtils.dp2px(8);
        addView(indicatorLayout, lp);
        // Every selection, whether from a swipe or from the turning task, refreshes the dots.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
            }
        });
    }

    private int getRealCount() {
        return datas.size();
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator<T> holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        // The caller's list object itself is stored; a null list becomes a new empty one.
        this.datas = datas == null ? new ArrayList<>() : datas;
        resetAdapter();
        return this;
    }

    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        resetAdapter();
        return this;
    }

    private void resetAdapter() {
        // Nothing can be built before setPages supplies a holder creator, so a setCanLoop called
        // first only stores the flag.
        if (holderCreator == null) {
            return;
        }
        // A new adapter each time makes the pager drop every page built for the old data.
        viewPager.setAdapter(new BannerAdapter());
        int start = 0;
        if (canLoop && getRealCount() > 1) {
            // Example: middle is 1073741823. With 5 items, 1073741823 % 5 is 3, so start is
            // 1073741820, which maps to item 0 and leaves about a billion pages to swipe back
            // through.
            int middle = Integer.MAX_VALUE / 2;
            start = middle - middle % getRealCount();
        }
        viewPager.setCurrentItem(start, false);
        // The dots are rebuilt only if setPageIndicator ran before, so their count follows the new
        // data.
        if (indicatorIds != null) {
            setPageIndicator(indicatorIds);
        }
    }

    /** The page transformer; DefaultTransformer slides the pages. */
    public ConvenientBanner<T> setPageTransformer(Transformer transformer) {
        viewPager.setPageTransformer(true, null);
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /** Dots under the pages: drawable ids {not selected, selected}. */
    public ConvenientBanner<T> setPageIndicator(int[] pageIndicatorIds) {
        this.indicatorIds = pageIndicatorIds;
        indicatorLayout.removeAllViews();
        indicators.clear();
        int margin = DensityUtils.dp2px(3);
        // One dot is made per real item, not per pager position.
        for (int i = 0; i < getRealCount(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            indicatorLayout.addView(dot, lp);
            indicators.add(dot);
        }
        // Marks the dot of the item shown right now.
        updateIndicators(viewPager.getCurrentItem());
        return this;
    }

    private void updateIndicators(int position) {
        // Both ids are needed. With no items, the modulo below would divide by zero.
        if (indicatorIds == null || indicatorIds.length < 2 || getRealCount() == 0) {
            return;
        }
        // Example with 5 items: pager position 1073741822 gives item 2.
        int current = position % getRealCount();
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setImageResource(i == current ? indicatorIds[1] : indicatorIds[0]);
        }
    }

    /** Advances one page every autoTurningTime ms. */
    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        // Any pending step is removed first, so calling this twice never runs two chains.
        stopTurning();
        turning = true;
        turningTime = autoTurningTime;
        // The first page change comes one full interval after this call, not at once.
        postDelayed(turningTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turningTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pending steps are removed before reposting, so reattaching the view never doubles the
        // chain.
        if (turning) {
            removeCallbacks(turningTask);
            postDelayed(turningTask, turningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending steps are dropped on detach, but turning stays true, so the next attach resumes
        // turning.
        removeCallbacks(turningTask);
        super.onDetachedFromWindow();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // A looping banner with two or more items reports Integer.MAX_VALUE pages; otherwise
            // the count is exactly the number of items.
            return canLoop && getRealCount() > 1 ? Integer.MAX_VALUE : getRealCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Maps the pager position to an item index. Every page gets a new holder and view;
            // nothing is reused.
            int realPosition = position % getRealCount();
            Holder<T> holder = holderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.updateUI(getContext(), realPosition, datas.get(realPosition));
            // The listener is read when the click happens, so setting it after the pages exist
            // still works. It receives the item index, not the pager position.
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(realPosition);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // A destroyed page's view is removed from the pager, and its holder is not kept.
            container.removeView((View) object);
        }
    }
}
