/*
 * Builds one banner page as a LinearLayout holding a stretched ImageView with 10dp side margins,
 * then fills that image from a BannerBean through Glide. createView() must run before updateUI(),
 * because updateUI() draws into the ImageView saved by the latest createView() call.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.daltenex.pos.bean2.BannerBean;

import com.bumptech.glide.Glide;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.convenientbanner.Holder;

/**
 * banner图片轮播的图片加载器
 */

public class BannerImageHolder implements Holder<BannerBean> {
    /**
     * Keeps only the view from the latest createView() call, and updateUI() always loads into that view. So one
     * instance must serve one page.
     */
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Both margins are converted from dp to pixels, so the inset stays the same on any screen
        // density.
        layoutParams.rightMargin = DensityUtils.dp2px(10.0F);
        layoutParams.leftMargin = DensityUtils.dp2px(10.0F);
        linearLayout.addView(mImageView, layoutParams);
        return linearLayout;
    }

    @Override
    public void updateUI(Context context, int position, BannerBean bean) {
        // A null bean starts no load, so the page keeps whatever image it showed before.
        if (bean != null)
            Glide.with(context).load(bean.image).into(mImageView);
    }
}
