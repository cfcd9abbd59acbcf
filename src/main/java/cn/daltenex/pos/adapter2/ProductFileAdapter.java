/*
 * Lists product files with a preview icon and, in mode 0, a share button that opens the customer
 * picker for that file. Mode and the fund-product flag are fixed at construction, while the lock
 * flag can be changed later.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.ProductList;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

/**
 * 产品文件列表
 */

public class ProductFileAdapter extends BaseRecyclerAdapter<ProductList.FileBean> {
    private final int mode;
    private boolean locked;
    private boolean funPro;

    public ProductFileAdapter(Context context, int layoutId, int mode, boolean funPro) {
        super(context, layoutId);
        this.mode = mode;
        this.funPro = funPro;
    }

    private void shareFile(ProductList.FileBean item, View view) {
        ARouter.getInstance().build("/activity2/SelectShareFileCustomerActivity")
                .withString("productFileId", item.id)
                .withBoolean("isFunPro", funPro)
                .navigation();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void convert(ViewHolder holder, ProductList.FileBean item) {
        holder.setText(R.id.tv_name, nonNullText(item.fileName));
        // The row whose adapter position minus one equals the data size gets the rounded-bottom
        // background; with 3 files that is position 4, and all other rows are plain white.
        boolean isLast = holder.getAdapterPosition() - 1 == mDatas.size();
        holder.getConvertView().setBackgroundResource(isLast ? R.drawable.shape_left_right_bottom_corner_bg : R.color.white);
        final ImageView ivView = (ImageView) holder.getView(R.id.iv_view);
        // The locked preview icon appears only in a non-zero mode while the lock flag is set.
        ivView.setImageResource(mode != 0 && locked ? R.mipmap.icon_preview_lock : R.mipmap.icon_preview);
        // Share is hidden by default and is shown, together with its click handler, only in mode
        // 0.
        holder.setVisible(R.id.tv_share, false);
        ImageView tvShare = (ImageView) holder.getView(R.id.tv_share);
        tvShare.setImageResource(R.mipmap.icon_share_file);
        if (mode == 0) {
            holder.setVisible(R.id.tv_share, true);
            holder.setOnClickListener(R.id.tv_share, v -> shareFile(item, v));
        }
    }
}
