/*
 * Lets an upward fling in a RecyclerView carry on into expanding the AppBarLayout once the list
 * reaches its top. onNestedPreScroll records the scroll direction, and on a pre-fling from a
 * RecyclerView the behavior attaches one shared scroll listener and copies the fling parameters
 * into it. onNestedFling makes the velocity's sign match the recorded direction and, for a
 * negative velocity, refreshes those parameters and zeroes the tracked distance. The listener adds
 * up scrolled dy; when the list goes idle at its first item it replays a scaled fling through
 * superOnNestedFling, then detaches itself and clears its state.
 */
package cn.daltenex.pos.common.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 给AppBarLayout添加Behavior，在RecyclerView中使用时，是RecyclerView和Toolbar（头部View）一起滚动
 */

public final class FlingBehavior extends AppBarLayout.Behavior {

    private boolean isScrollingDown;

    /**
     * One listener is reused for every fling: the behavior writes its fields, and the listener
     * reads them when scrolling stops.
     */
    FlingScrollListener flingListener;

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        flingListener = new FlingScrollListener(context);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, float velocityX, float velocityY, boolean consumed) {

        // Forces the sign of velocityY to follow the last pre-scroll: positive when scrolling
        // down, negative otherwise. For example, 3000 with isScrollingDown false becomes -3000,
        // and a velocity of 0 is left unchanged.
        if ((velocityY > 0 && (!isScrollingDown))
                ||
                (velocityY < 0 && (isScrollingDown))) {
            velocityY *= -1;
        }
        // Only a negative velocity, after the sign correction, refreshes the stored fling and
        // restarts distance counting from 0.
        if (target instanceof RecyclerView && velocityY < 0) {
            flingListener.coordinatorLayout = coordinatorLayout;
            flingListener.appBarLayout = abl;
            flingListener.target = target;
            flingListener.velocityX = velocityX;
            flingListener.velocityY = velocityY;
            flingListener.consumed = consumed;
            flingListener.scrolledDistance = 0;
        }
        return super.onNestedFling(coordinatorLayout, abl, target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY) {
        if (target instanceof RecyclerView) {
            final RecyclerView recyclerView = (RecyclerView) target;
            // Removing before adding keeps the listener registered only once, even though every
            // pre-fling adds it again.
            recyclerView.removeOnScrollListener(flingListener);
            recyclerView.addOnScrollListener(flingListener);

            flingListener.coordinatorLayout = coordinatorLayout;
            flingListener.appBarLayout = child;
            flingListener.target = target;
            flingListener.velocityX = velocityX;
            flingListener.velocityY = velocityY;
            flingListener.consumed = false;
        }

        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed);
        // A dy of 0 counts as not scrolling down.
        isScrollingDown = dy > 0 ? true : false;
    }

    public class FlingScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Sum of every dy reported since the last reset; it is negative when the list has moved
         * toward its start.
         */
        int scrolledDistance = 0;
        AppBarLayout appBarLayout;
        View target;
        CoordinatorLayout coordinatorLayout;
        float velocityX;
        float velocityY;
        boolean consumed;

        /**
         * Clearing the references makes the null check in onScrollStateChanged skip the replay
         * until a new pre-fling fills them in again.
         */
        public void reset() {
            scrolledDistance = 0;
            appBarLayout = null;
            target = null;
            coordinatorLayout = null;
            velocityX = 0;
            velocityY = 0;
            consumed = false;
        }

        public FlingScrollListener(Context context) {
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (appBarLayout != null && target != null && coordinatorLayout != null && target instanceof RecyclerView) {
                    final RecyclerView rv = (RecyclerView) target;
                    View firstView = recyclerView.getChildAt(0);
                    int firstPos = recyclerView.getChildAdapterPosition(firstView);
                    // The replay happens only when adapter position 0 is the first child and its
                    // top sits at y 0, meaning the list is fully at its start.
                    if (firstPos == 0 && firstView.getY() == 0) {
                        // 按已滚动距离折算剩余速度，继续展开AppBarLayout
                        int newVelocityY = (int) (velocityY / (appBarLayout.getMeasuredHeight() + Math.abs(scrolledDistance)) * appBarLayout.getMeasuredHeight());
                        // Calls the base fling directly, so the sign flip and parameter capture in
                        // this class's onNestedFling do not run a second time.
                        FlingBehavior.this.superOnNestedFling(coordinatorLayout, appBarLayout, target, velocityX, newVelocityY, false);
                    }
                    rv.removeOnScrollListener(this);
                }
                // Runs on every idle state, whether or not a fling was replayed.
                reset();
            }
        }

        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            super.onScrolled(rv, dx, dy);
            scrolledDistance += dy;
        }
    }

    /**
     * Exposes the base onNestedFling to the inner listener, which cannot reach it through super.
     */
    public boolean superOnNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, float velocityX, float velocityY, boolean consumed) {
        return super.onNestedFling(coordinatorLayout, abl, target, velocityX, velocityY, consumed);
    }
}
