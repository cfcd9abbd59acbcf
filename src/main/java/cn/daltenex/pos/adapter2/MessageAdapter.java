/*
 * Binds message categories into rows with an icon, title, content, time and an unread badge, and
 * hides the divider under the last row. Tapping a category hides its badge at once and then tells
 * the optional listener given to the constructor.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.view.View;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.Message;
import cn.daltenex.pos.common.inter.ResultCallback;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class MessageAdapter extends BaseRecyclerAdapter<Message> {

    private ResultCallback<Message> listener;

    public MessageAdapter(Context context, int layoutId, ResultCallback<Message> listener) {
        super(context, layoutId);
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, final Message item) {
        holder.setImageUrl(R.id.iv_left, nonNullText(item.icon));
        holder.setText(R.id.tv_title, nonNullText(item.title));
        holder.setText(R.id.tv_content, item.content);
        holder.setText(R.id.tv_time, item.createDate);
        int unreadCount = item.notReadCount;
        String unreadCountText = String.valueOf(unreadCount);
        // Counts above 99 are capped in the text, e.g. 150 shows "99+" while 99 shows "99".
        if (unreadCount > 99) {
            unreadCountText = "99+";
        }
        // The badge shows only for a positive count; zero or a negative count hides it.
        holder.setVisible(R.id.tv_unread_count, item.notReadCount > 0);
        holder.setText(R.id.tv_unread_count, unreadCountText);
        holder.setOnClickListener(R.id.rl_msg_type,
                v -> onMsgTypeClick(holder, item, v));
        // The divider is hidden on the last item
        holder.setVisible(R.id.v_line, holder.getAdapterPosition() != mDatas.size() - 1);
    }

    private void onMsgTypeClick(ViewHolder holder, Message item, View v) {
        // Only the view is hidden; the item's notReadCount is left unchanged, so a later rebind
        // shows the badge again.
        holder.setVisible(R.id.tv_unread_count, false);
        if (listener != null) {
            listener.onResult(item);
        }
    }
}
