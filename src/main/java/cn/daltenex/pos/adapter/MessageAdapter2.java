/*
 * Lists message categories with icon, title, latest content, time and an unread badge. Tapping the
 * category area hides the badge and passes the Message to the listener.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.view.View;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.Message;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.inter.ResultCallback;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import java.util.HashMap;

import viewholder.ViewHolder;

public class MessageAdapter2 extends BaseRecyclerAdapter<Message> {
    private String type;
    private ResultCallback<Message> listener;
    /**
     * Message type settings, loaded once from PosCommonHelper when the adapter is built.
     */
    private HashMap<String,String> settings;
    public MessageAdapter2(Context mContext, int layoutResId, String type, ResultCallback<Message> listener) {
        super(mContext, layoutResId);
        this.type = type;
        this.listener = listener;
        settings = PosCommonHelper.getInstance().getMsgTypes();
    }


    private void onUnreadClick(ViewHolder holder, Message bean, View v1) {
        // The badge is hidden at once, before the listener runs, and the bean's notReadCount is
        // left unchanged. A later rebind shows the badge again if the count is still above zero.
        holder.setVisible(R.id.tv_unread_count,false);
        if(listener != null){
            listener.onResult(bean);
        }
    }

    @Override
    public void convert(ViewHolder holder, Message bean) {
        holder.setImageUrl(R.id.iv_left,nonNullText(bean.icon));
        holder.setText(R.id.tv_title,nonNullText(bean.title));
        holder.setText(R.id.tv_content,bean.content);
        holder.setText(R.id.tv_time,bean.createDate);
        int count = bean.notReadCount;
        String display;
        // Counts above 99 display as 99+, so 150 shows 99+ and 42 shows 42. A count of zero or
        // less hides the badge.
        if(count > 99){
            display = "99+";
        }else{
            display = String.valueOf(count);
        }
        holder.setVisible(R.id.tv_unread_count,bean.notReadCount>0);
        holder.setText(R.id.tv_unread_count,display);
        holder.setOnClickListener(R.id.rl_msg_type,v1 -> onUnreadClick(holder,bean,v1));
        // With mDatas.size() at 5, the line hides only at adapter position 6.
        holder.setVisible(R.id.v_line,mDatas.size() != (holder.getAdapterPosition() - 1));
    }
}
