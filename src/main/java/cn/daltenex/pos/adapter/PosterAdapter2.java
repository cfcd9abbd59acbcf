package cn.daltenex.pos.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.Poster;

import com.jaydenxiao.common.commonutils.g_2;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.a_2;

import viewholder.ViewHolder;

public class PosterAdapter2 extends a_2<Poster> {

    public PosterAdapter2(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void l(ViewHolder holder, Poster poster) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_poster);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        int w = (g_2.d() - g_2.b(10) * 4) / 3;
        layoutParams.height = (int) (w * 1.4453125f);
        layoutParams.width = w;
        imageView.setLayoutParams(layoutParams);
        holder.setImageUrl(R.id.iv_poster, p(poster.image));
    }
}
