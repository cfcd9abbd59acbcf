package cn.daltenex.pos.adapter;

import android.content.Context;
import android.view.View;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.MessageBook;
import cn.daltenex.pos.common.tools.CallSmsHelper;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.a_2;

import viewholder.ViewHolder;

/**
 * Binds a message-book row with a call button that dials the row's phone.
 */
public class MessageBookAdapter extends a_2<MessageBook> {
    @Override
    public void l(ViewHolder holder, MessageBook bean) {
        // Name and phone are joined before p, so the title reads as name directly followed by
        // phone.
        holder.setText(R.id.tv_title,p(bean.name+bean.phone));
        holder.setText(R.id.tv_content,p(bean.goods_name));
        holder.setText(R.id.tv_time,p(bean.add_time));
        // Uses the adapter position here; with c.size() at 5 the divider hides only at position 6.
        holder.setVisible(R.id.h_line,holder.getAdapterPosition() - 1 != c.size());
        holder.setOnClickListener(R.id.iv_call,v1 ->{
            onCallClick(bean,v1);
        });
    }

    private void onCallClick(MessageBook bean, View v1) {
        CallSmsHelper.call(a,p(bean.phone));
    }

    public MessageBookAdapter(Context mContext, int layoutResId) {
        super(mContext, layoutResId);
    }
}
