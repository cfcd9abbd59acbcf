/*
 * Shows an overlapping row of avatars. setUrls clears the old views, then adds one square
 * ImageView per URL to this FrameLayout, each shifted by its index times a fixed step, and hands
 * the URL to the image loader. Views added later are drawn on top of earlier ones.
 */
package com.jaydenxiao.common.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;

import java.util.List;

/**
 * A row of round 25dp avatars, each overlapping the one before by 25px, later ones on top.
 */
public class FlowLayout extends FrameLayout {
    private static final int OVERLAP_PX = 25;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrls(List<String> urls) {
        removeAllViews();
        if (urls == null) {
            return;
        }
        int size = DensityUtils.dp2px(25);
        for (int i = 0; i < urls.size(); i++) {
            ImageView avatar = new ImageView(getContext());
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams lp = new LayoutParams(size, size);
            // The step is the 25dp size in pixels minus 25 px. At density 3, for example, the size
            // is 75 px and each avatar starts 50 px to the right of the one before.
            lp.leftMargin = i * (size - OVERLAP_PX);
            addView(avatar, lp);
            ImageLoader.displayAvatar(getContext(), avatar, urls.get(i));
        }
    }
}
