/*
 * Shows poster images in cells sized from the screen width, loading each item's imgFile URL into
 * iv_poster.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.Poster2;

import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

/**
 * 海报图适配器
 */
public class PosterTwoAdapter extends BaseRecyclerAdapter<Poster2> {

    public PosterTwoAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void convert(ViewHolder holder, Poster2 item) {
        ImageView ivPoster = (ImageView) holder.getView(R.id.iv_poster);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivPoster.getLayoutParams();
        // Three columns with four 10dp gaps. On a 1080px screen where 10dp is 30px, each column is
        // (1080 - 120) / 3 = 320px.
        int columnWidth = (DensityUtils.getScreenWidth() - 4 * DensityUtils.dp2px(10.0F)) / 3;
        // Height scales with width by a fixed factor: 320 * 1.7910448 is about 573.13, which the
        // int cast truncates to 573px.
        layoutParams.height = (int) (columnWidth * 1.7910448F);
        layoutParams.width = columnWidth;
        ivPoster.setLayoutParams(layoutParams);
        holder.setImageUrl(R.id.iv_poster, nonNullText(item.imgFile));
    }
}
