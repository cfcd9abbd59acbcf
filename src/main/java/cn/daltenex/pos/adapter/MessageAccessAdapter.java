package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.MessageAccess;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.a_2;

public class MessageAccessAdapter extends a_2<MessageAccess>
{
    public MessageAccessAdapter(Context context, int layoutId)
    {
        super(context, layoutId);
    }

    @Override
    public void l(h1.b_2 holder, MessageAccess model)
    {
        holder.p(R.id.iv_head, p(model.image));
        holder.D(R.id.tv_name, p(model.nickname));
        holder.D(R.id.tv_time, p(model.add_time));
        holder.D(R.id.tv_content, p(model.name));
        // Adapter position minus 1 is compared with c.size(). With c of size 5, only adapter
        // position 6 passes false for h_line.
        holder.H(R.id.h_line, (holder.getAdapterPosition() - 1) != c.size());
    }
}
