/*
 * Binds a visitor's avatar, nickname, time and content name into each message row, passing text
 * fields through nonNullText, and hides the bottom line on a single adapter position.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.MessageAccess;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

public class MessageAccessAdapter extends BaseRecyclerAdapter<MessageAccess>
{
    public MessageAccessAdapter(Context context, int layoutId)
    {
        super(context, layoutId);
    }

    @Override
    public void convert(viewholder.ViewHolder holder, MessageAccess model)
    {
        // The image URL also goes through nonNullText, so a null URL reaches setImageUrl as empty
        // text.
        holder.setImageUrl(R.id.iv_head, nonNullText(model.image));
        holder.setText(R.id.tv_name, nonNullText(model.nickname));
        holder.setText(R.id.tv_time, nonNullText(model.add_time));
        holder.setText(R.id.tv_content, nonNullText(model.name));
        // Adapter position minus 1 is compared with mDatas.size(). With c of size 5, only adapter
        // position 6 passes false for h_line.
        holder.setVisible(R.id.h_line, (holder.getAdapterPosition() - 1) != mDatas.size());
    }
}
