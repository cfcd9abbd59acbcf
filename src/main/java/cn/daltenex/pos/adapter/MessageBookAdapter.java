package cn.daltenex.pos.adapter;

import android.content.Context;
import android.view.View;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.MessageBook;
import cn.daltenex.pos.common.tools.CallSmsHelper;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

/**
 * Binds a message-book row with a call button that dials the row's phone.
 */
public class MessageBookAdapter extends BaseRecyclerAdapter<MessageBook> {
    @Override
    public void convert(ViewHolder holder, MessageBook bean) {
        // Name and phone are each guarded, then joined, so the title reads as name directly followed by
        // phone.
        holder.setText(R.id.tv_title,nonNullText(bean.name)+nonNullText(bean.phone));
        holder.setText(R.id.tv_content,nonNullText(bean.goods_name));
        holder.setText(R.id.tv_time,nonNullText(bean.add_time));
        // Uses the adapter position here; with mDatas.size() at 5 the divider hides only at position 6.
        holder.setVisible(R.id.h_line,holder.getAdapterPosition() - 1 != mDatas.size());
        holder.setOnClickListener(R.id.iv_call,v1 ->{
            onCallClick(bean,v1);
        });
    }

    private void onCallClick(MessageBook bean, View v1) {
        CallSmsHelper.call(mContext,nonNullText(bean.phone));
    }

    public MessageBookAdapter(Context mContext, int layoutResId) {
        super(mContext, layoutResId);
    }
}
