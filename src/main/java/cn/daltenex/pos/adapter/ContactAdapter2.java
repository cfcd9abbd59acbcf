/*
 * Shows a contact list where each row has the name and phone number of a ContactBean, with the
 * list supplied at construction.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.ContactBean;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

import java.util.List;

/**
 * 通讯录列表适配器2
 */
public class ContactAdapter2 extends BaseRecyclerAdapter<ContactBean> {

    public ContactAdapter2(Context context, int layoutResId, List<ContactBean> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    public void convert(final ViewHolder holder, final ContactBean item) {
        holder.setText(R.id.tv_name, nonNullText(item.name));
        holder.setText(R.id.tv_number, nonNullText(item.phone));
        // The row layout has a checkbox, but it is hidden on every bind, so rows in this list
        // cannot be ticked.
        holder.setVisible(R.id.checkbox, false);
    }
}
