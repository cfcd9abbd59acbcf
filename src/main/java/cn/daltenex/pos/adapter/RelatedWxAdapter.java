/*
 * Binds RelatedWX rows with icon, label and count, and shows either an action button or an arrow
 * depending on the bean.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.RelatedWX;
import cn.daltenex.pos.common.UserManager;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class RelatedWxAdapter extends BaseRecyclerAdapter<RelatedWX> {
    @Override
    public void convert(ViewHolder holder, RelatedWX bean) {
        holder.setImageUrl(R.id.iv_icon,nonNullText(bean.image));
        holder.setText(R.id.tv_label,nonNullText(bean.title));
        holder.setText(R.id.tv_value,nonNullText(bean.count));
        // showButton() drives both views, so exactly one of the button and the arrow is visible.
        holder.setVisible(R.id.tv_button,bean.showButton());
        holder.setVisible(R.id.tv_arrow,!bean.showButton());
        TextView textView = (TextView)holder.getView(R.id.tv_button);
        // The button is styled through UserManager on every bind, even when it is hidden.
        UserManager.getInstance().styleButton(textView);
    }

    public RelatedWxAdapter(Context mContext, int layoutResId) {
        super(mContext, layoutResId);
    }
}
