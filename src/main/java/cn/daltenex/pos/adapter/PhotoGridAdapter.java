/*
 * Shows picked images as a square grid with an optional trailing add tile. calculateItemSize
 * derives cell size and margins from the screen width, column count, spacing and padding, and must
 * run again whenever any of those change. getItemCount and getItemViewType decide whether the add
 * tile exists, and onBindViewHolder passes null as the item for it. convert then sizes each cell
 * and binds either the image with its delete button or the add icon. Clicks reach the optional
 * listener with the live adapter position, and a delete removes the item from mDatas and refreshes
 * the grid.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import viewholder.ViewHolder;

/**
 * 九宫格图片适配器
 */
public class PhotoGridAdapter extends BaseRecyclerAdapter<LocalMedia> {
    /**
     * View type for a cell backed by mDatas; TYPE_ADD marks the extra add tile after the last
     * image.
     */
    public static final int TYPE_ITEM = 100;
    public static final int TYPE_ADD = 101;

    private int maxCount;
    private int columnCount;// 列数目
    private float verticalSpacingDp;// 纵向间距dp
    private float horizontalSpacingDp;// 横向间距dp
    private float paddingDp;// 边距dp
    /**
     * Receives the tapped item and its adapter position. The item is null for the add tile.
     */
    private cn.daltenex.pos.common.inter.ProgressListener<LocalMedia> onItemClickListener;
    private boolean preview = false;
    private @DrawableRes
    int addIconResId;
    private @DrawableRes
    int deleteIconResId = R.mipmap.icon_delete2;
    private int itemWidth;
    private int itemHeight;
    private int horizontalMarginPx;
    private int verticalMarginPx;

    public void setPaddingDp(float paddingDp) {
        this.paddingDp = paddingDp;
        // 重算item大小
        calculateItemSize();
    }

    private void calculateItemSize() {
        // 子项大小
        int paddingPx = DensityUtils.dp2px(paddingDp * 2 + horizontalSpacingDp * columnCount * 2);
        // Cells are square. On a 1080px-wide screen where 40dp is 120px, each cell is (1080 - 120)
        // / 4 = 240px. A columnCount of 0 throws ArithmeticException here.
        this.itemWidth = this.itemHeight = (DensityUtils.getScreenWidth() - paddingPx) / columnCount;
        // 边距
        horizontalMarginPx = DensityUtils.dp2px(horizontalSpacingDp);
        verticalMarginPx = DensityUtils.dp2px(verticalSpacingDp);
    }

    public void setDeleteIconResId(int deleteIconResId) {
        this.deleteIconResId = deleteIconResId;
    }

    public void setOnItemClickListener(cn.daltenex.pos.common.inter.ProgressListener<LocalMedia> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PhotoGridAdapter(Context context, boolean preview) {
        super(context, R.layout.section_item_type1);
        this.maxCount = 9;
        this.columnCount = 4;
        this.verticalSpacingDp = 2.5F;
        this.horizontalSpacingDp = 2.5F;
        this.paddingDp = 10.0F;
        this.addIconResId = R.mipmap.icon_add_photo;
        this.preview = preview;
        calculateItemSize();
    }

    /**
     * @param maxCount            最大数量
     * @param columnCount         列数目
     * @param verticalSpacingDp   纵向间距dp
     * @param horizontalSpacingDp 横向间距dp
     * @param paddingDp           边距dp
     * @param addIconRes          添加按钮图标资源
     */
    public PhotoGridAdapter(Context context, boolean preview, int maxCount, int columnCount,
                            float verticalSpacingDp, float horizontalSpacingDp, float paddingDp,
                            int addIconRes) {
        // The defaults constructor has already computed sizes from the default values, so the
        // overridden values need the second calculateItemSize call below.
        this(context, preview);
        this.maxCount = maxCount;
        this.columnCount = columnCount;
        this.verticalSpacingDp = verticalSpacingDp;
        this.horizontalSpacingDp = horizontalSpacingDp;
        this.paddingDp = paddingDp;
        this.addIconResId = addIconRes;
        calculateItemSize();
    }

    public PhotoGridAdapter(Context context, boolean preview, int maxCount) {
        this(context, preview);
        this.maxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        int count;
        if (preview) {
            count = mDatas.size();
        } else {
            // In editing mode the add tile is appended until the limit is reached. With maxCount
            // 9, three images give 4 cells, while nine or more images give 9 cells and no add
            // tile.
            count = mDatas.size() >= maxCount ? maxCount : mDatas.size() + 1;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // In preview every position is an image. Otherwise the position equal to mDatas.size() is
        // the add tile.
        if (preview || position < mDatas.size()) {
            return TYPE_ITEM;
        }
        return TYPE_ADD;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.updatePosition(position);
        bindCommon(holder);
        // The add tile's position is past the end of mDatas, so it is bound with a null item
        // instead of calling get.
        LocalMedia bean = null;
        if (holder.getItemViewType() == TYPE_ITEM) {
            bean = mDatas.get(position);
        }
        convert(holder, bean);
    }

    @Override
    public void convert(final ViewHolder holder, final LocalMedia item) {
        final View itemView = holder.getView(R.id.photo_item);
        // Layout params are reset on every bind because cells are recycled between image cells and
        // the add tile.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        layoutParams.height = itemHeight;
        layoutParams.width = itemWidth;
        layoutParams.setMargins(horizontalMarginPx, verticalMarginPx, horizontalMarginPx, verticalMarginPx);
        itemView.setLayoutParams(layoutParams);
        itemView.setOnClickListener(v -> onPhotoClick(item, holder, v));
        // 预览时不用图片间距
        if (preview) {
            View ivImg = holder.getView(R.id.iv_img);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivImg.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            ivImg.setLayoutParams(lp);
        }

        ImageView ivDelete = (ImageView) holder.getView(R.id.iv_del);
        ivDelete.setImageResource(deleteIconResId);
        // The delete listener is bound for both view types, but the button is only visible on
        // image cells outside preview.
        holder.setOnClickListener(R.id.iv_del, v -> onDeleteClick(item, v));
        switch (holder.getItemViewType()) {
            case TYPE_ITEM:
                holder.setVisible(R.id.iv_del, !preview);
                holder.setImageUrl(R.id.iv_img, item.getPath());
                break;
            case TYPE_ADD:
                holder.setVisible(R.id.iv_del, false);
                holder.setImageResource(R.id.iv_img, addIconResId);
                break;
        }
    }

    /**
     * item点击监听
     */
    private void onPhotoClick(LocalMedia item, ViewHolder holder, View v) {
        if (null != onItemClickListener) {
            // getAdapterPosition is read at click time, so it reflects removals made after the
            // bind.
            onItemClickListener.onProgress(item, holder.getAdapterPosition());
        }
    }

    /**
     * item删除点击监听
     */
    private void onDeleteClick(LocalMedia item, View v) {
        mDatas.remove(item);
        // A full refresh is used because removing one item shifts every later cell and can bring
        // back the add tile.
        notifyDataSetChanged();
    }

    public int getRemainingCount() {
        return this.maxCount - getSize();
    }

    public void setPreview(boolean preview) {
        // Does not notify observers, so the new mode shows only after the adapter is next
        // refreshed.
        this.preview = preview;
    }
}
