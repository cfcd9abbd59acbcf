/*
 * Lets each row pick its own layout: getItemViewType asks the MultiItemTypeSupport for the type of
 * the item at a position, and RecyclerView passes that type to onCreateViewHolder, which asks the
 * same support for the layout id. Binding, click routing and list changes come from
 * BaseRecyclerAdapter.
 */
package com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import viewholder.ViewHolder;

/**
 * Adapter whose rows take the layout of their type, as the MultiItemTypeSupport says.
 */
public abstract class MultiItemRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {
    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

    public MultiItemRecyclerAdapter(Context context, MultiItemTypeSupport<T> multiItemTypeSupport) {
        // The layout id -1 is never inflated, since onCreateViewHolder picks a layout per type;
        // the item list starts empty.
        super(context, -1);
        this.mMultiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        return mMultiItemTypeSupport.getItemViewType(position, mDatas.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = mMultiItemTypeSupport.getLayoutId(viewType);
        ViewHolder holder = ViewHolder.createViewHolder(mContext, null, parent, layoutId, -1);
        setListener(parent, holder, viewType);
        return holder;
    }
}
