/*
 * Binds invite records into rows showing a numbered result title and a time. The visit purpose and
 * visit time sections are visible only when inviteSuccess() is true.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.InviteRecord;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class InviteRecordAdapter extends BaseRecyclerAdapter<InviteRecord> {

    public InviteRecordAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final InviteRecord item) {
        // sqNo is joined to the result name with an enumeration comma, e.g. 3 and a result name
        // give "3、" followed by that name.
        holder.setText(R.id.tv_title, item.sqNo + "、" + nonNullText(item.inviteResultName));
        holder.setText(R.id.tv_date, nonNullText(item.inviteShowTime));
        holder.setVisible(R.id.ll_visit_purpose, item.inviteSuccess());
        holder.setVisible(R.id.ll_visit_time, item.inviteSuccess());
        // The visit fields are filled even while hidden, so a recycled row never keeps an earlier
        // item's text.
        holder.setText(R.id.tv_visit_purpose, nonNullText(item.visitTargetName));
        holder.setText(R.id.tv_visit_time, nonNullText(item.visitShowTime));
    }

}
