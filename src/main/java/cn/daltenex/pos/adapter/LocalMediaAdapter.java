/*
 * Shows local media in a two-column grid. Each image is sized from the screen width once at
 * construction, the media path becomes the image source and the cut path becomes the caption.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import viewholder.ViewHolder;

public class LocalMediaAdapter extends BaseRecyclerAdapter<LocalMedia> {
    private int itemWidth;
    private int itemHeight;

    public LocalMediaAdapter(Context context, int itemLayoutId, List<LocalMedia> data) {
        super(context, itemLayoutId, data);
        // 15dp is removed from each side before halving, and the height keeps a 155:105 ratio. On
        // a 1080px screen at 3x density, (1080 - 90) / 2 = 495 wide, and 495 * 105 / 155 = 335
        // high after integer division.
        int len = DensityUtils.dp2px(15 * 2);
        itemWidth = (DensityUtils.getScreenWidth() - len) / 2;
        itemHeight = itemWidth * 105 / 155;
    }


    @Override
    public void convert(ViewHolder holder, LocalMedia model) {
        View imageView = holder.getView(R.id.iv_img);
        // The cast requires the parent of iv_img in the item layout to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        params.height = itemHeight;
        params.width = itemWidth;
        imageView.setLayoutParams(params);

        holder.setImageUrl(R.id.iv_img, nonNullText(model.getPath()));
        holder.setText(R.id.tv_desc, nonNullText(model.getCutPath()));
    }

}
