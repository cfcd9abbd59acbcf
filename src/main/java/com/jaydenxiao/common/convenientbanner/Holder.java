package com.jaydenxiao.common.convenientbanner;

import android.content.Context;
import android.view.View;

/**
 * One page of a ConvenientBanner: creates its view, then shows an item in it.
 */
public interface Holder<T> {
    View createView(Context context);

    void updateUI(Context context, int position, T data);
}
