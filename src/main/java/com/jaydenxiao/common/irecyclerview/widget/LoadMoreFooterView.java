/*
 * Footer row that shows one of four child views (loading, error, the end or empty) according to a
 * Status, or none of them for GONE. The owner drives it with setStatus and checks canLoadMore
 * before starting a load. A tap on the error view only calls the OnRetryListener and leaves the
 * status for the owner to change. The empty-state text, icon and minimum height are set separately
 * and survive status changes.
 */
package com.jaydenxiao.common.irecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaydenxiao.common.R;

/**
 * The list's last row: loading, error (tap to retry), the end, or the empty state
 * (R.id.noDataView), as its status says.
 */
public class LoadMoreFooterView extends FrameLayout {
    public enum Status {
        GONE, LOADING, ERROR, THE_END, NO_DATA
    }

    /**
     * Starts as GONE; the setStatus call in the constructor also hides all four child views to
     * match.
     */
    private Status status = Status.GONE;
    private final View loadingView;
    private final View errorView;
    private final View theEndView;
    private final View noDataView;
    private final TextView noDataText;
    private final ImageView noDataIcon;
    private OnRetryListener onRetryListener;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the inflated layout to this FrameLayout so the findViewById calls below find
        // its children; they must run before setStatus, which touches each of them.
        LayoutInflater.from(context).inflate(R.layout.jaydenxiao_layout_load_more_footer, this, true);
        loadingView = findViewById(R.id.loadingView);
        errorView = findViewById(R.id.errorView);
        theEndView = findViewById(R.id.theEndView);
        noDataView = findViewById(R.id.noDataView);
        noDataText = findViewById(R.id.tv_no_data);
        noDataIcon = findViewById(R.id.iv_no_data);
        errorView.setOnClickListener(v -> {
            if (onRetryListener != null) {
                onRetryListener.onRetry(this);
            }
        });
        setStatus(Status.GONE);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        this.onRetryListener = listener;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
        // Each child is shown only for its own status, so at most one is visible; for GONE all
        // four are hidden, while the footer keeps its own visibility.
        loadingView.setVisibility(status == Status.LOADING ? VISIBLE : GONE);
        errorView.setVisibility(status == Status.ERROR ? VISIBLE : GONE);
        theEndView.setVisibility(status == Status.THE_END ? VISIBLE : GONE);
        noDataView.setVisibility(status == Status.NO_DATA ? VISIBLE : GONE);
    }

    /** Loading more may start: nothing is loading and the end is not reached. */
    public boolean canLoadMore() {
        return status == Status.GONE || status == Status.ERROR;
    }

    public void setNoDataText(String text) {
        // Changes only the text; the icon keeps whatever setNoData last chose.
        noDataText.setText(text);
    }

    /** Text and icon of the empty state; iconRes 0 shows no icon. */
    public void setNoData(String text, int iconRes) {
        noDataText.setText(text);
        if (iconRes != 0) {
            noDataIcon.setImageResource(iconRes);
            noDataIcon.setVisibility(VISIBLE);
        } else {
            noDataIcon.setVisibility(GONE);
        }
    }

    /** Lets the empty state fill at least the given height. */
    public void setNoDataMinHeight(int height) {
        noDataView.setMinimumHeight(height);
    }

    public interface OnRetryListener {
        void onRetry(LoadMoreFooterView view);
    }
}
