package com.jaydenxiao.common.xmarqueeview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of an XMarqueeView: creates a row view and fills it for a position.
 */
public abstract class XMarqueeViewAdapter<T> {
    protected List<T> mDatas;
    private Runnable onDataChanged;

    public XMarqueeViewAdapter(List<T> datas) {
        this.mDatas = datas == null ? new ArrayList<>() : datas;
    }

    public abstract View onCreateView(XMarqueeView parent);

    public abstract void onBindView(View parent, View view, int position);

    public int getItemCount() {
        return mDatas.size();
    }

    /** Replaces the items; the marquee shows them from the start. */
    public void setData(List<T> datas) {
        this.mDatas = datas == null ? new ArrayList<>() : datas;
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }
}
