/*
 * Binds a list of items to rows of one layout, with subclasses filling each row through convert
 * while the base class owns the list, row creation and click routing. Each holder gets its click
 * listener when created and again on every bind, and that listener looks up the item by the
 * holder's data position when the click happens. The add, remove, replace and clear methods change
 * the list in place and then call notifyDataSetChanged.
 */
package com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import viewholder.ViewHolder;

/**
 * Adapter over a list of items, one layout per row; subclasses fill a row in convert. A click on
 * a row reaches the OnItemClickListener with the row's item and its index.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    /**
     * When a list is given, the adapter holds that list itself, not a copy, so the adapter's
     * changes show in the caller's list and the caller's changes reach the rows once notified;
     * getAll returns this same list.
     */
    protected List<T> mDatas;
    private OnItemClickListener<T> mOnItemClickListener;

    public BaseRecyclerAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mDatas = datas == null ? new ArrayList<>() : datas;
    }

    public abstract void convert(ViewHolder holder, T t);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = ViewHolder.createViewHolder(mContext, null, parent, mLayoutId, -1);
        // setListener is the hook subclasses can override to attach per-type listeners; the base
        // version only wires the row click.
        setListener(parent, holder, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Gives the holder this row's index before the click wiring and convert run; the click
        // listener reads it back through getDataPosition.
        holder.updatePosition(position);
        bindCommon(holder);
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /** Sends clicks on the row to the item click listener. */
    protected void setListener(ViewGroup parent, ViewHolder holder, int viewType) {
        bindCommon(holder);
    }

    /** Sends clicks on the row to the item click listener (for subclasses that bind rows themselves). */
    protected void bindCommon(ViewHolder holder) {
        holder.getConvertView().setOnClickListener(v -> {
            int position = holder.getDataPosition();
            // The index is read at click time and checked against the current list size, so a
            // click is ignored when the index is negative or when the item at that index has since
            // been removed.
            if (mOnItemClickListener != null && position >= 0 && position < mDatas.size()) {
                // The parent passed on is the clicked view's parent when that is a ViewGroup,
                // otherwise null.
                ViewGroup parent = v.getParent() instanceof ViewGroup ? (ViewGroup) v.getParent() : null;
                mOnItemClickListener.onItemClick(parent, v, mDatas.get(position), position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /** "" for null. */
    protected String nonNullText(String text) {
        return text == null ? "" : text;
    }

    public Context getContext() {
        return mContext;
    }

    public List<T> getAll() {
        return mDatas;
    }

    public int getSize() {
        return mDatas.size();
    }

    public void replaceAll(List<T> elements) {
        // Skipped when the same list is passed back, because clearing it first would also empty
        // the source; the rows are still refreshed, so replaceAll(getAll()) after editing that
        // list only redraws.
        if (elements != mDatas) {
            mDatas.clear();
            if (elements != null) {
                mDatas.addAll(elements);
            }
        }
        notifyDataSetChanged();
    }

    public void addAll(List<T> elements) {
        if (elements != null) {
            mDatas.addAll(elements);
        }
        notifyDataSetChanged();
    }

    public void add(T element) {
        mDatas.add(element);
        notifyDataSetChanged();
    }

    public void remove(T element) {
        // Removes the first element equal to the given one; if none matches, nothing changes, but
        // notifyDataSetChanged still runs.
        mDatas.remove(element);
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }
}
