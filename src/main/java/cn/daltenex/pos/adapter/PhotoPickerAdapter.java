/*
 * Shows picked images in a row list with an optional trailing add tile. Cells get no computed
 * size, only a 10dp right margin outside preview. Outside preview, the item count includes an
 * extra add tile after the images until maxCount is reached. onBindViewHolder passes null as the
 * item for that tile, and delete clicks remove the item and refresh the list. setPreview and
 * setMaxCount refresh the list themselves.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import viewholder.ViewHolder;

/**
 * 图片列表适配器
 */
public class PhotoPickerAdapter extends BaseRecyclerAdapter<LocalMedia> {
    public static final int TYPE_ITEM = 100;
    public static final int TYPE_ADD = 101;

    private int maxCount;
    /**
     * Receives the tapped item with its adapter position. The item is null for the add tile.
     */
    private cn.daltenex.pos.common.inter.ProgressListener<LocalMedia> onItemClickListener;
    private boolean preview = false;
    private @DrawableRes
    int addIconResId;
    private @DrawableRes
    int deleteIconResId = R.mipmap.icon_delete;

    public void setDeleteIconResId(int deleteIconResId) {
        this.deleteIconResId = deleteIconResId;
    }

    public void setOnItemClickListener(cn.daltenex.pos.common.inter.ProgressListener<LocalMedia> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PhotoPickerAdapter(Context context, boolean preview) {
        super(context, R.layout.section_item_type2);
        this.maxCount = 9;
        this.addIconResId = R.mipmap.icon_pick_photo;
        this.preview = preview;
    }

    /**
     * @param maxCount   最大数量
     * @param addIconRes 添加按钮图标资源
     */
    public PhotoPickerAdapter(Context context, boolean preview, int maxCount, int addIconRes) {
        this(context, preview);
        this.maxCount = maxCount;
        this.addIconResId = addIconRes;
    }

    public PhotoPickerAdapter(Context context, boolean preview, int maxCount) {
        this(context, preview);
        this.maxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        if (preview) {
            return mDatas.size();
        }
        // With maxCount 9, two images give 3 cells, the last one being the add tile. Nine or more
        // images give exactly 9 cells.
        return mDatas.size() >= maxCount ? maxCount : mDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Outside preview, any position at or past mDatas.size() is the add tile.
        if (preview || position < mDatas.size()) {
            return TYPE_ITEM;
        }
        return TYPE_ADD;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.updatePosition(position);
        bindCommon(holder);
        // Passing null keeps the add tile's position, which equals mDatas.size(), away from
        // mDatas.get.
        LocalMedia bean = null;
        if (holder.getItemViewType() == TYPE_ITEM) {
            bean = mDatas.get(position);
        }
        convert(holder, bean);
    }

    @Override
    public void convert(final ViewHolder holder, final LocalMedia item) {
        final View itemView = holder.getView(R.id.photo_item);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Preview cells sit flush, while editing cells keep a 10dp gap on the right. Params are
        // reset on each bind because cells are recycled.
        int marginRight = preview ? 0 : DensityUtils.dp2px(10.0F);
        layoutParams.setMargins(0, 0, marginRight, 0);
        itemView.setLayoutParams(layoutParams);
        itemView.setOnClickListener(v -> onPhotoClick(item, holder, v));
        ImageView ivDelete = (ImageView) holder.getView(R.id.iv_del);
        ivDelete.setImageResource(deleteIconResId);
        // Bound on both view types; the add tile hides the button in the switch below.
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
            // The position is read at tap time, so it stays correct after earlier deletes.
            onItemClickListener.onProgress(item, holder.getAdapterPosition());
        }
    }

    /**
     * item删除点击监听
     */
    private void onDeleteClick(LocalMedia item, View v) {
        mDatas.remove(item);
        // A full refresh is needed because the add tile can reappear and every later position
        // shifts.
        notifyDataSetChanged();
    }

    public int getRemainingCount() {
        return this.maxCount - getSize();
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
        // Refreshing here changes the item count at once, dropping or restoring the add tile.
        notifyDataSetChanged();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        // If maxCount falls below the current image count, the visible cells are capped at
        // maxCount and the extra images stay in mDatas.
        notifyDataSetChanged();
    }
}
