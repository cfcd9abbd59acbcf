/*
 * Shows a grid of icons, each with a name, an image URL and a tip dot. When a positive column
 * count is given, each cell's width is fixed to an equal share of the screen width less a margin.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.Icon;

import viewholder.ViewHolder;

import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import java.util.List;

/**
 * 图标列表
 * <p>
 * 列数大于0时按列数平分宽度
 */

public class IconAdapter extends BaseRecyclerAdapter<Icon> {
    private final int columns;
    private int itemWidth;

    public IconAdapter(Context context, int layoutId, List<Icon> mList, int columns) {
        this(context, layoutId, mList, columns, 20);
    }

    public IconAdapter(Context context, int layoutId, List<Icon> mList, int columns, int margin) {
        super(context, layoutId, mList);
        this.columns = columns;
        if (columns != 0) {
            // Width is computed once, at construction. For example, a 1080-pixel screen, a margin
            // that converts to 60 pixels and 4 columns give (1080 - 60) / 4 = 255 pixels per cell.
            // Zero columns leave itemWidth at 0.
            itemWidth = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(margin)) / columns;
        }
    }

    @Override
    public void convert(ViewHolder holder, Icon item) {
        holder.setVisible(R.id.v_dot, item.showTip);
        holder.setImageUrl(R.id.iv_icon, nonNullText(item.checkedFile));
        holder.setText(R.id.tv_icon, nonNullText(item.iconName));
        // The tv_msg view is optional in the layout, so it is hidden only when present.
        if (holder.getView(R.id.tv_msg) != null) {
            holder.setVisible(R.id.tv_msg, false);
        }
        // Cells at adapter positions from columns onward get an 8dp top margin, and earlier ones
        // get none.
        if (columns > 0 && itemWidth > 0) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.getConvertView().getLayoutParams();
            if (holder.getAdapterPosition() >= columns) {
                layoutParams.topMargin = DensityUtils.dp2px(8);
            } else {
                layoutParams.topMargin = 0;
            }
            layoutParams.width = itemWidth;
            holder.getConvertView().setLayoutParams(layoutParams);
        }
    }
}
