/*
 * Binds title, content and time for every message, then applies extra rules chosen by the
 * messageType given at construction. Type "1" adds a shared flag and a period, "12" shows
 * tv_detail only when proType is "1", and "13" colors the part of the content that ends at 元.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.Message;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.tools.SpannableHelper;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

public class MessageAdapter extends BaseRecyclerAdapter<Message>
{
    private final String messageType;

    public MessageAdapter(Context context, int layoutId, String messageType)
    {
        super(context, layoutId);
        this.messageType = messageType;
    }

    @Override
    public void convert(viewholder.ViewHolder holder, Message model)
    {
        holder.setText(R.id.tv_title, nonNullText(model.title));
        holder.setText(R.id.tv_content, nonNullText(model.content));
        holder.setText(R.id.tv_time, nonNullText(model.createDate));
        if (TextUtils.equals(messageType, "1"))
        {
            holder.setVisible(R.id.tv_shared, model.shared());
            holder.setText(R.id.tv_period, nonNullText(model.conYear));
        }
        if (TextUtils.equals(messageType, "12"))
        {
            holder.setVisible(R.id.tv_detail, TextUtils.equals(model.proType, "1"));
        }
        if (TextUtils.equals(messageType, "13"))
        {
            holder.setVisible(R.id.tv_detail, false);
            // Empty content keeps the plain text already set above.
            if (TextUtils.isEmpty(model.content)) {
                return;
            }

            // Both indexes point just past their marker, and a missing marker gives 0 from
            // indexOf's -1. For "ab：10元cd", indexLeft is 3 and indexRight is 6, giving s1 "ab：",
            // s2 "10元" and s3 "cd".
            int indexLeft = model.content.indexOf("：") + 1;
            int indexRight = model.content.indexOf("元") + 1;
            // If there is no colon, or 元 is missing or does not come after the colon, the content
            // stays plain.
            if (indexLeft <= 0 || indexRight <= indexLeft)
            {
                return;
            }
            String s1 = model.content.substring(0, indexLeft);
            String s2 = model.content.substring(indexLeft, indexRight);
            String s3 = model.content.substring(indexRight);
            TextView tvContent = (TextView) holder.getView(R.id.tv_content);
            SpannableHelper.of(s1).append(s2).foregroundColor(UserManager.getInstance().getThemeColorInt()).append(s3).into(tvContent);
        }
    }
}
