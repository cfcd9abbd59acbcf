/*
 * Binds user-access entries with avatar, nickname, the visited item as type name plus title, and
 * the visit time with its duration. The arrow is shown only when the bean reports isOpen().
 */
package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.UserAccessBean;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class UserAccessAdapter extends BaseRecyclerAdapter<UserAccessBean> {
    @Override
    public void convert(ViewHolder holder, UserAccessBean bean) {
        holder.setVisible(R.id.iv_arrow,bean.isOpen());
        holder.setHeadImageUrl(R.id.iv_head,nonNullText(bean.image));
        holder.setText(R.id.tv_name,nonNullText(bean.nickname));
        // Type name and title follow a fixed label, separated by single spaces, so empty values
        // leave extra spaces in the text.
        holder.setText(R.id.tv_title,"访问了 "+nonNullText(bean.type_name)+" "+nonNullText(bean.title));
        holder.setText(R.id.tv_access_time,""+nonNullText(bean.add_time)+"　访问："+nonNullText(bean.time));
        // With mDatas.size() at 5, the divider hides only at layout position 6.
        holder.setVisible(R.id.h_line,(holder.getLayoutPosition() - 1) != mDatas.size());
    }

    public UserAccessAdapter(Context mContext, int layoutResId) {
        super(mContext, layoutResId);
    }
}
