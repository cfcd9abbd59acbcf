package com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview;

/**
 * Row types of a MultiItemRecyclerAdapter: the type of each item and the layout of each type.
 */
public interface MultiItemTypeSupport<T> {
    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);
}
