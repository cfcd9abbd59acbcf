/*
 * Sizes each poster image so that three fit across the screen, then loads the poster's image URL
 * into it.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.Poster;

import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class PosterAdapter2 extends BaseRecyclerAdapter<Poster> {

    public PosterAdapter2(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Poster poster) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_poster);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        // Screen width minus four 10dp gaps, split into three. With a 1080px screen and dp2px(10)
        // returning 30, this gives (1080 - 120) / 3 = 320px.
        int w = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(10) * 4) / 3;
        // Height is the width times the fixed factor: 320 * 1.4453125 = 462.5, which the int cast
        // cuts to 462px.
        layoutParams.height = (int) (w * 1.4453125f);
        layoutParams.width = w;
        // Passing the params back is what makes the view lay out again at the new size.
        imageView.setLayoutParams(layoutParams);
        holder.setImageUrl(R.id.iv_poster, nonNullText(poster.image));
    }
}
