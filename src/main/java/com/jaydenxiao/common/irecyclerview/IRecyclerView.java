/*
 * Wraps every adapter it is given in WrapperAdapter, which adds four rows of its own and forwards
 * the rest to the wrapped adapter shifted by two. Pulling down at the top grows the refresh header
 * by half the finger distance, and releasing past refreshHeight calls setRefreshing(true), which
 * shows the header and posts onRefresh. A scroll listener calls loadMore whenever the list cannot
 * scroll further down. The load-more footer's status, set by the caller, gates further requests
 * and shows the end or empty state.
 */
package com.jaydenxiao.common.irecyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.irecyclerview.widget.LoadMoreFooterView;

/**
 * RecyclerView with pull-to-refresh, a load-more footer, header and footer containers and an
 * empty state. The rows are: refresh header, header container, the adapter's items, footer
 * container, load-more footer; so an item sits two positions after its index.
 */
public class IRecyclerView extends RecyclerView {
    private static boolean isJf;

    private final FrameLayout refreshHeader;
    private final LinearLayout headerContainer;
    private final LinearLayout footerContainer;
    private final LoadMoreFooterView loadMoreFooterView;
    /**
     * 50dp in pixels: both the pull needed to trigger a refresh and the header height while
     * refreshing.
     */
    private final int refreshHeight;

    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean noDataFullScreen = true;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * -1 means no touch is in progress; the next move then measures from its own position.
     */
    private float lastY = -1;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeight = DensityUtils.dp2px(50);
        refreshHeader = new FrameLayout(context);
        // The header starts at height 0, so its row is invisible until pulled or refreshing.
        refreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        ProgressBar progressBar = new ProgressBar(context);
        int size = DensityUtils.dp2px(24);
        refreshHeader.addView(progressBar, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        headerContainer = newContainer(context);
        footerContainer = newContainer(context);
        loadMoreFooterView = new LoadMoreFooterView(context);
        loadMoreFooterView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Retry first resets the footer to GONE, then runs the same checks a scroll to the bottom
        // would.
        loadMoreFooterView.setOnRetryListener(view -> {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            loadMore();
        });
        // A default linear layout manager lets the list work without the caller setting one; this
        // call already goes through the override below.
        setLayoutManager(new LinearLayoutManager(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Both the idle check and each downward scroll step that reaches the end call
                // loadMore, so one gesture may call it more than once; loadMore's own checks
                // decide whether the listener runs.
                if (newState == SCROLL_STATE_IDLE && !canScrollVertically(1)) {
                    loadMore();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    private static LinearLayout newContainer(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /** Brand flag of the list widgets. */
    public static void setIsJf(boolean jf) {
        isJf = jf;
    }

    /* ---------- adapter ---------- */

    @Override
    public void setAdapter(Adapter adapter) {
        // Every adapter is wrapped, so getAdapter returns the WrapperAdapter, not the caller's
        // adapter; null clears it.
        super.setAdapter(adapter == null ? null : new WrapperAdapter(adapter));
    }

    /** A GridLayoutManager gives the header, footer and refresh rows the full width. */
    @Override
    public void setLayoutManager(LayoutManager layout) {
        if (layout instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layout;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            // The previous lookup is kept and asked about item indexes, so a caller's span sizes
            // still refer to the wrapped adapter's positions.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    Adapter adapter = getAdapter();
                    if (adapter instanceof WrapperAdapter
                            && ((WrapperAdapter) adapter).isSpecial(adapter.getItemViewType(position))) {
                        return grid.getSpanCount();
                    }
                    // Example: list position 5 is passed to the caller's lookup as item 3.
                    return lookup.getSpanSize(position - 2);
                }
            });
        }
        super.setLayoutManager(layout);
    }

    public LinearLayout getHeaderContainer() {
        return headerContainer;
    }

    public LinearLayout getFooterContainer() {
        return footerContainer;
    }

    public void addHeaderView(View view) {
        // All headers share one row, so adding more of them never shifts item positions.
        headerContainer.addView(view);
    }

    public void addFooterView(View view) {
        footerContainer.addView(view);
    }

    /* ---------- refresh ---------- */

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    /** true shows the refresh header and then calls the refresh listener; false hides it. */
    public void setRefreshing(boolean refreshing) {
        // A second true while already refreshing does nothing, so onRefresh runs once per refresh.
        if (refreshing && !this.refreshing) {
            this.refreshing = true;
            setRefreshHeaderHeight(refreshHeight);
            // Scrolls to the top so the header is seen.
            scrollToPosition(0);
            // onRefresh is posted to run after the layout change, and it is skipped if
            // setRefreshing(false) came first.
            post(() -> {
                if (this.refreshing && onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                }
            });
        } else if (!refreshing) {
            // false always hides the header, even if no refresh was running.
            this.refreshing = false;
            setRefreshHeaderHeight(0);
        }
    }

    private void setRefreshHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = refreshHeader.getLayoutParams();
        // Negative heights, such as those from dragging back up past zero, are clamped to 0.
        lp.height = Math.max(0, height);
        refreshHeader.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // With refresh off or a refresh running, touches only scroll the list and the header
        // cannot be pulled.
        if (!refreshEnabled || refreshing) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no down seen here starts measuring from this move.
                if (lastY < 0) {
                    lastY = e.getRawY();
                }
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                int height = refreshHeader.getLayoutParams().height;
                // This applies only at the very top. Pulling down grows the header, and while it
                // is open, moving up shrinks it before the list scrolls. Returning true keeps
                // RecyclerView from scrolling on this move.
                if (!canScrollVertically(-1) && (dy > 0 || height > 0)) {
                    // The header grows by half the finger distance: a 100 px drag adds 50 px, so a
                    // refresh needs a pull of twice refreshHeight.
                    setRefreshHeaderHeight(height + (int) (dy / 2));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                // Past the threshold, setRefreshing brings the header back to refreshHeight and
                // starts the refresh; below it, the header collapses and nothing is called.
                if (refreshHeader.getLayoutParams().height >= refreshHeight) {
                    setRefreshHeaderHeight(0);
                    setRefreshing(true);
                } else {
                    setRefreshHeaderHeight(0);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    /* ---------- load more ---------- */

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        if (!enabled) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public View getLoadMoreFooterView() {
        return loadMoreFooterView;
    }

    public void setLoadMoreStatus(LoadMoreFooterView.Status status) {
        loadMoreFooterView.setStatus(status);
        if (status == LoadMoreFooterView.Status.NO_DATA && noDataFullScreen) {
            // The empty state is stretched to the list height minus the header container's height,
            // so it fills the space below the headers.
            loadMoreFooterView.setNoDataMinHeight(getHeight() - headerContainer.getHeight());
        }
    }

    /** Loading more is on and the footer is neither loading nor at the end. */
    public boolean canLoadMore() {
        return loadMoreEnabled && loadMoreFooterView.canLoadMore();
    }

    private void loadMore() {
        // All five conditions must hold, so an empty list or a running refresh never asks for
        // more. The listener gets the footer so it can set the footer's status.
        if (loadMoreEnabled && !refreshing && onLoadMoreListener != null && getAdapter() != null
                && ((WrapperAdapter) getAdapter()).adapter.getItemCount() > 0 && loadMoreFooterView.canLoadMore()) {
            onLoadMoreListener.onLoadMore(loadMoreFooterView);
        }
    }

    /* ---------- empty state ---------- */

    public void setNoDataText(String text) {
        loadMoreFooterView.setNoDataText(text);
    }

    /** Text and icon of the empty state. */
    public void setEmptyHint(String text, int iconRes) {
        loadMoreFooterView.setNoData(text, iconRes);
    }

    /** Whether the empty state fills the list's height (the default) or only wraps its content. */
    public void setNoDataViewFullScreen(boolean fullScreen) {
        this.noDataFullScreen = fullScreen;
        if (!fullScreen) {
            // Turning full screen off drops any stretched height at once; turning it on only takes
            // effect at the next NO_DATA status.
            loadMoreFooterView.setNoDataMinHeight(0);
        }
    }

    /**
     * Puts the refresh header, the header and footer containers and the load-more footer around
     * the adapter's items.
     */
    private class WrapperAdapter extends Adapter<ViewHolder> {
        /**
         * These four view types sit at the bottom of the int range, and a wrapped adapter must not
         * use them.
         */
        private static final int REFRESH_HEADER = Integer.MIN_VALUE;
        private static final int HEADER = Integer.MIN_VALUE + 1;
        private static final int FOOTER = Integer.MIN_VALUE + 2;
        private static final int LOAD_MORE_FOOTER = Integer.MIN_VALUE + 3;

        final Adapter adapter;

        @SuppressWarnings("unchecked")
        WrapperAdapter(Adapter adapter) {
            this.adapter = adapter;
            // Each range event is shifted by two so it lands on the right list rows; a move is
            // reported as a full data change.
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + 2, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + 2, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + 2, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + 2, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        private boolean isSpecial(int viewType) {
            // The range test works because the four types are consecutive, starting at
            // Integer.MIN_VALUE.
            return viewType >= REFRESH_HEADER && viewType <= LOAD_MORE_FOOTER;
        }

        @Override
        public int getItemCount() {
            // The four extra rows stay even when the wrapped adapter is empty; with 0 items, the
            // footer container is position 2 and the load-more footer position 3.
            return adapter.getItemCount() + 4;
        }

        @Override
        public int getItemViewType(int position) {
            int count = adapter.getItemCount();
            if (position == 0) {
                return REFRESH_HEADER;
            } else if (position == 1) {
                return HEADER;
            } else if (position == count + 2) {
                return FOOTER;
            } else if (position == count + 3) {
                return LOAD_MORE_FOOTER;
            }
            // Every other position is an item, asked for its own type at index position - 2.
            return adapter.getItemViewType(position - 2);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View special;
            switch (viewType) {
                case REFRESH_HEADER:
                    special = refreshHeader;
                    break;
                case HEADER:
                    special = headerContainer;
                    break;
                case FOOTER:
                    special = footerContainer;
                    break;
                case LOAD_MORE_FOOTER:
                    special = loadMoreFooterView;
                    break;
                default:
                    return adapter.onCreateViewHolder(parent, viewType);
            }
            // The same view objects serve every time a holder is made, so each is detached from
            // its old parent before a new holder wraps it.
            if (special.getParent() instanceof ViewGroup) {
                ((ViewGroup) special.getParent()).removeView(special);
            }
            // ViewHolder is abstract, so an empty anonymous subclass is created.
            return new ViewHolder(special) {
            };
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Special rows are never bound; this view manages their contents directly.
            if (!isSpecial(holder.getItemViewType())) {
                adapter.onBindViewHolder(holder, position - 2);
            }
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // In a staggered grid, the special rows span every column.
            if (isSpecial(holder.getItemViewType()) && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }
}
