/*
 * Grid of square media cells, followed by a trailing add cell unless it is hidden. getItemCount
 * and getItemViewType decide whether a position is a picture or the add cell. onBindViewHolder
 * uses that type to pass either the data item or null into convert. convert sizes the cell, loads
 * either the image or the add icon, and sends taps to a single OnItemClickListener. The cell size
 * is fixed from the screen width at construction.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.MediaInfo;

import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import viewholder.ViewHolder;

public class MediaGridAdapter extends BaseRecyclerAdapter<MediaInfo> {
    /**
     * Cap on cells while the add cell is enabled: once 8 items exist the add cell disappears, and
     * at most 8 cells are shown.
     */
    public static final int MAX_PIC_COUNT = 8;
    public static final int TYPE_PIC = 100;
    public static final int TYPE_ADD = 101;
    public static final int TYPE_VIDEO = 102;
    public static final int TYPE_UNKNOWN = 103;
    public static final int SPAN_COUNT = 4;
    public static final float HORIZONTAL_SPACING_DP = 2.5f;
    public static final float VERTICAL_SPACING_DP = 2.5f;
    public static final float ITEM_RADIUS_DP = 7.5f;

    private OnItemClickListener listener;
    private int itemWidth;
    private int itemHeight;
    private int marginH;
    private int marginV;
    private boolean hideAddButton;


    public MediaGridAdapter(Context context, int itemLayoutId, boolean hideAddButton, OnItemClickListener listener) {
        super(context, itemLayoutId);
        this.listener = listener;
        this.hideAddButton = hideAddButton;
        int len = DensityUtils.dp2px(17.5f * 2);
        // 17.5dp is removed from each side and the rest is split into four equal square cells. On
        // a 1080px screen at 3x density, (1080 - 105) / 4 = 243px after integer division.
        itemHeight = (DensityUtils.getScreenWidth() - len) / SPAN_COUNT;
        itemWidth = itemHeight;
        // These margins are applied on every side of each cell, so a cell occupies its width plus
        // 2 * marginH across.
        marginH = DensityUtils.dp2px(HORIZONTAL_SPACING_DP);
        marginV = DensityUtils.dp2px(VERTICAL_SPACING_DP);
    }


    private void dispatchItemClick(MediaInfo info, ViewHolder holder, View v) {
        if (listener != null) {
            listener.onItemClick(info, holder.getAdapterPosition());
        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        // Replaces the base binding so the item can be chosen by view type before convert runs.
        holder.updatePosition(pos);
        bindCommon(holder);
        int type = holder.getItemViewType();
        // Only picture cells read mDatas; the add cell sits at pos >= mDatas.size(), and get() would be out
        // of range there.
        MediaInfo info = type == TYPE_PIC ? mDatas.get(pos) : null;
        convert(holder, info);
    }





    @Override
    public void convert(ViewHolder holder, MediaInfo info) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        params.height = itemHeight;
        params.width = itemWidth;
        params.setMargins(marginH, marginV, marginH, marginV);
        holder.itemView.setLayoutParams(params);
        int type = holder.getItemViewType();
        switch (type) {
            case TYPE_PIC:
                String path;
                // info is non-null here because onBindViewHolder passes the data item for
                // TYPE_PIC. Videos show picurl and everything else shows thumb.
                if (info.getType() == TYPE_VIDEO) {
                    path = info.getPicurl();
                } else {
                    path = info.getThumb();
                }
                holder.setImageUrl(R.id.iv_img, path);
                break;
            case TYPE_ADD:
                ImageView ivImg = holder.getView(R.id.iv_img);
                ivImg.setImageResource(R.mipmap.icon_add_photo);
                break;
        }

        // Add-cell taps report null info with that cell's position, which equals the item count (3
        // items give position 3), so listeners must handle null.
        holder.itemView.setOnClickListener(v -> {
            dispatchItemClick(info, holder, v);
        });
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // With the add cell hidden the count is the data size. Otherwise 3 items give 4 cells, and
        // 8 or more items give 8 cells with no add cell.
        return hideAddButton ? mDatas.size() : (mDatas.size() < MAX_PIC_COUNT ? mDatas.size() + 1 : MAX_PIC_COUNT);
    }

    @Override
    public int getItemViewType(int position) {
        // With the add cell enabled, positions at or beyond the data size are the add cell; with 3
        // items that is position 3.
        if (!hideAddButton && position >= mDatas.size()) {
            return TYPE_ADD;
        } else {
            return TYPE_PIC;
        }
    }

    /**
     * info is null when the add cell was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(MediaInfo info, int pos);
    }
}
