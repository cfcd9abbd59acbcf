package com.jaydenxiao.common.pagetransformer;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Hands the wrapped transformer the page position measured from the ViewPager's padded content
 * area, so pages of a ViewPager with side padding (several pages in view) are placed right.
 */
public class PageTransformerWrapper implements ViewPager.PageTransformer {
    private final ViewPager.PageTransformer transformer;

    public PageTransformerWrapper(ViewPager.PageTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (page.getParent() instanceof ViewPager) {
            ViewPager pager = (ViewPager) page.getParent();
            int clientWidth = pager.getMeasuredWidth() - pager.getPaddingLeft() - pager.getPaddingRight();
            if (clientWidth > 0) {
                position = (float) (page.getLeft() - pager.getScrollX() - pager.getPaddingLeft()) / clientWidth;
            }
        }
        transformer.transformPage(page, position);
    }
}
