/*
 * Binds ranking rows. The first three rows show medal images and the rest show a number; when
 * ranking is turned off, every row shows a number. Each row also shows name, count, amount and an
 * optional arrow.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.GroupStatItem;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import viewholder.ViewHolder;

public class RankAdapter extends BaseRecyclerAdapter<GroupStatItem> {
    private boolean showArrow;
    /**
     * Defaults to true; when false every row shows its number instead of an icon.
     */
    private boolean showRank = true;


    public RankAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, GroupStatItem bean) {
        // Adapter positions are shifted by two, so the first data row at position 2 becomes pos 0
        // and is numbered 1; position 4 gives pos 2 and the third medal.
        int pos = holder.getAdapterPosition() - 2;
        if (pos >= 3 || !showRank) {
            holder.setVisible(R.id.tv_no, true);
            holder.setVisible(R.id.iv_icon, false);
        } else {
            holder.setVisible(R.id.tv_no, false);
            holder.setVisible(R.id.iv_icon, true);
            switch (pos) {
                case 0:
                    holder.setBackgroundRes(R.id.iv_icon, R.mipmap.icon_rank1);
                    break;
                case 1:
                    holder.setBackgroundRes(R.id.iv_icon, R.mipmap.icon_rank2);
                    break;
                case 2:
                    holder.setBackgroundRes(R.id.iv_icon, R.mipmap.icon_rank3);
                    break;
            }
        }

        // The number text is set even when the medal hides it, so toggling showRank only needs a
        // rebind.
        holder.setText(R.id.tv_no, String.valueOf(pos + 1));
        holder.setText(R.id.tv_company_name, nonNullText(bean.officeName));
        holder.setText(R.id.tv_count, nonNullText(bean.count));
        holder.setText(R.id.tv_amount, nonNullText(bean.amount));
        holder.setVisible(R.id.iv_arrow, showArrow);
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }

    public void setShowRank(boolean showRank) {
        this.showRank = showRank;
    }
}
