/*
 * Binds a chain of origin entries, each an avatar and a nickname, in one of two layouts picked by
 * the displayMode fixed at construction. In mode 5, positions 0 and 4 show their entry and every
 * other position shows only an omit marker. In any other mode every entry is shown, with an arrow
 * after each one but the last.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.OriginInfo;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

import java.util.List;

public class OriginInfoAdapter extends BaseRecyclerAdapter<OriginInfo> {

    private int displayMode;

    public OriginInfoAdapter(Context context, int layoutId, List<OriginInfo> datas, int displayMode) {
        super(context, layoutId, datas);
        this.displayMode = displayMode;
    }

    @Override
    public void convert(ViewHolder holder, final OriginInfo item) {
        int adapterPosition = holder.getAdapterPosition();
        // True only for the final position, e.g. position 2 of three items; other modes use it to
        // drop the trailing arrow.
        boolean last = adapterPosition == mDatas.size() - 1;
        // In mode 5 only the first and fifth entries are shown, the rest are collapsed
        if (displayMode == 5) {
            // Positions 1, 2, 3 and any past 4 hide the avatar and name and show only the omit
            // marker.
            if (adapterPosition != 0 && adapterPosition != 4) {
                holder.setVisible(R.id.iv_head, false);
                holder.setVisible(R.id.tv_nick, false);
                holder.setVisible(R.id.iv_omit, true);
                holder.setVisible(R.id.iv_arrow, false);
            } else {
                holder.setHeadImageUrl(R.id.iv_head, nonNullText(item.image));
                holder.setText(R.id.tv_nick, nonNullText(item.nickname));
                holder.setVisible(R.id.iv_head, true);
                holder.setVisible(R.id.tv_nick, true);
                holder.setVisible(R.id.iv_omit, false);
                // Arrows stay hidden for every position in mode 5.
                holder.setVisible(R.id.iv_arrow, false);
            }
        } else {
            holder.setVisible(R.id.iv_omit, false);
            // With four entries, positions 0 to 2 get an arrow and position 3 does not.
            holder.setVisible(R.id.iv_arrow, !last);
            holder.setHeadImageUrl(R.id.iv_head, nonNullText(item.image));
            holder.setText(R.id.tv_nick, nonNullText(item.nickname));
        }
    }
}
