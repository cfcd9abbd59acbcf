/*
 * Binds ContactVisitLog entries into rows showing a head image, name, title and access time, and
 * hides the divider on the row matched by the offset check at the end.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.ContactVisitLog;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class ContactVisitLogAdapter2 extends BaseRecyclerAdapter<ContactVisitLog> {

    public ContactVisitLogAdapter2(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ContactVisitLog item) {
        holder.setHeadImageUrl(R.id.iv_head, nonNullText(item.headimg));
        holder.setText(R.id.tv_name, nonNullText(item.name));
        holder.setText(R.id.tv_title, nonNullText(item.title));
        // When isVisiable() is true, the time text joins add_time and browse_time through the
        // date_and_time format; otherwise add_time alone is shown.
        if (item.isVisiable()) {
            String accessTime = mContext.getString(R.string.date_and_time, nonNullText(item.add_time), nonNullText(item.browse_time));
            holder.setText(R.id.tv_access_time, nonNullText(accessTime));
        } else {
            holder.setText(R.id.tv_access_time, nonNullText(item.add_time));
        }

        // Layout position is offset by 2 against mDatas. With 3 items, layout position 4 gives 2 ==
        // 2, so that row hides its divider.
        holder.setVisible(R.id.h_line, holder.getLayoutPosition() - 2 != mDatas.size() - 1);
    }
}
