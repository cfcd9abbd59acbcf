package com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {
    /** position is the item's index in the adapter's data. */
    void onItemClick(ViewGroup parent, View view, T t, int position);
}
