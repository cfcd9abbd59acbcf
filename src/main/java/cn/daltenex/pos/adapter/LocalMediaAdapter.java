package cn.daltenex.pos.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.commonutils.g_2;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.a_2;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import holder.ViewHolder;

/**
 * Two-column media tiles with a fixed 155:105 aspect ratio.
 */
public class LocalMediaAdapter extends a_2<LocalMedia> {
    private int itemWidth;
    private int itemHeight;

    public LocalMediaAdapter(Context context, int itemLayoutId, List<LocalMedia> data) {
        super(context, itemLayoutId, data);
        int len = g_2.b(15 * 2);
        itemWidth = (g_2.d() - len) / 2;
        // Multiply before dividing keeps precision: width 500 gives height 52500 / 155 = 338.
        itemHeight = itemWidth * 105 / 155;
    }


    @Override
    public void l(ViewHolder holder, LocalMedia model) {
        View imageView = holder.getView(R.id.iv_img);
        // The cast requires iv_img's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        params.height = itemHeight;
        params.width = itemWidth;
        imageView.setLayoutParams(params);

        holder.setImageUrl(R.id.iv_img, p(model.getPath()));
        holder.setText(R.id.tv_desc, p(model.getCutPath()));
    }

}
