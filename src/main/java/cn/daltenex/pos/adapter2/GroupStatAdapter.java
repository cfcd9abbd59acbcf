/*
 * Lists performance ranking rows with office name, count and amount. Two flags, set before
 * binding, choose whether the top three rows get medal icons and whether a trailing arrow appears.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.GroupStatItem;

import viewholder.ViewHolder;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

/**
 * 业绩统计排名
 */

public class GroupStatAdapter extends BaseRecyclerAdapter<GroupStatItem> {
    private boolean showArrow;
    /**
     * Ranking icons are on unless setShowRank(false) is called.
     */
    private boolean showRank = true;

    public GroupStatAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, GroupStatItem item) {
        int i = holder.getAdapterPosition() - 2;
        holder.setVisible(R.id.v_line, i != 0);
        // Rank index i is the adapter position minus 2. Indexes 0 to 2 swap the number text for
        // the rank1 to rank3 images, while later rows, or every row when ranking is off, show the
        // plain number.
        if (i < 3 && showRank) {
            holder.setVisible(R.id.tv_no, false);
            holder.setVisible(R.id.iv_icon, true);
            switch (i) {

                case 0:
                    holder.setImageResource(R.id.iv_icon, R.mipmap.icon_rank1);
                    break;
                case 1:
                    holder.setImageResource(R.id.iv_icon, R.mipmap.icon_rank2);
                    break;
                case 2:
                    holder.setImageResource(R.id.iv_icon, R.mipmap.icon_rank3);
                    break;
            }
        } else {
            holder.setVisible(R.id.tv_no, true);
            holder.setVisible(R.id.iv_icon, false);
        }
        // The number is set on every bind, even while it is hidden, so index 4 always reads "5".
        holder.setText(R.id.tv_no, String.valueOf(i + 1));
        holder.setText(R.id.tv_company_name, nonNullText(item.officeName));
        holder.setText(R.id.tv_count, nonNullText(item.count));
        holder.setText(R.id.tv_amount, nonNullText(item.amount));
        holder.setVisible(R.id.iv_arrow, showArrow);
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }

    public void setShowRank(boolean showRank) {
        this.showRank = showRank;
    }
}
