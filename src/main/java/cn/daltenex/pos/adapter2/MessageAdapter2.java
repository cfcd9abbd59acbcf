/*
 * Binds message rows whose extra fields, amount highlighting and detail link depend on the type
 * string given at construction. convert fills the common text, applies the tweaks for each type
 * and then picks the detail label. It ends with hideDetailIfNeeded, so types 13, 14 and 22 always
 * finish with the detail view hidden.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.Message;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.tools.SpannableHelper;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class MessageAdapter2 extends BaseRecyclerAdapter<Message> {
    /**
     * Message category code, compared against fixed values. A type that matches none of them gets
     * only the common fields and the detail label.
     */
    private final String type;

    public MessageAdapter2(Context context, int layoutId, String type) {
        super(context, layoutId);
        this.type = type;
    }

    private void hideDetailIfNeeded(final ViewHolder holder) {
        //处理查看方式
        if (TextUtils.equals(type, "14") || TextUtils.equals(type, "13") || TextUtils.equals(type, "22")) {
            holder.setVisible(R.id.tv_detail, false);
        }
    }

    @Override
    public void convert(final ViewHolder holder, final Message item) {
        holder.setText(R.id.tv_title, nonNullText(item.title));
        holder.setText(R.id.tv_content, nonNullText(item.content));
        holder.setText(R.id.tv_time, nonNullText(item.createDate));
        //处理分享按钮
        if (TextUtils.equals(type, "1")) {
            holder.setVisible(R.id.tv_shared, item.shared());
            holder.setText(R.id.tv_period, nonNullText(item.conYear));
        }
        if (TextUtils.equals(type, "12")) {
            holder.setVisible(R.id.tv_detail, TextUtils.equals(item.proType, "1"));
        }
        //冒号之后到“元”为止的金额部分用主题色显示
        if (TextUtils.equals(type, "13") && !TextUtils.isEmpty(item.content)) {
            // Example: in "收到佣金：100元，请查收" the colon is at 4 and 元 is at 8, so startIndex 5 and
            // endIndex 9 split the text into "收到佣金：", "100元" and "，请查收". A missing colon gives
            // startIndex 0, and a 元 before the colon fails endIndex > startIndex; in both cases
            // the plain text set above stays.
            int startIndex = item.content.indexOf("：") + 1;
            int endIndex = item.content.indexOf("元") + 1;
            if (startIndex > 0 && endIndex > startIndex) {
                String sub1 = item.content.substring(0, startIndex);
                String sub2 = item.content.substring(startIndex, endIndex);
                String sub3 = item.content.substring(endIndex);
                TextView tv_content = (TextView) holder.getView(R.id.tv_content);
                SpannableHelper.of(sub1).append(sub2)
                        .foregroundColor(UserManager.getInstance().getThemeColorInt())
                        .append(sub3).into(tv_content);
            }
        }
        if (TextUtils.equals(type, "16")) {
            //查看榜单
            holder.setText(R.id.tv_detail, "查看榜单");
        }
        // The detail label is chosen here. It is empty for transaction-order messages; otherwise
        // it is "查看详情", except type 16, which keeps the "查看榜单" set just above.
        if (item.isTransOrderMsg()) {
            //有交易单消息的时候，不显示查看详情
            holder.setText(R.id.tv_detail, "");
        } else if (!TextUtils.equals(type, "16")) {
            holder.setText(R.id.tv_detail, "查看详情");
        }
        hideDetailIfNeeded(holder);
    }
}
