/*
 * Binds customer groups into a recycler list, showing each group's name and customer count as HTML
 * text, and lets callers pull out the loaded groups whose editable() check passes.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.CustomerGroup;
import cn.daltenex.pos.common.tools.TextViewUtils;

import viewholder.ViewHolder;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户分组列表
 */

public class CustomerGroupAdapter2 extends BaseRecyclerAdapter<CustomerGroup> {
    public CustomerGroupAdapter2(Context context, int layoutId) {
        super(context, layoutId);

    }

    /**
     * 获取设置了可编辑的组信息
     */
    public List<CustomerGroup> getEditableGroups() {
        // Returns a new list in data order, which is empty when nothing is loaded or nothing is
        // editable.
        List<CustomerGroup> list = new ArrayList<>();
        for (CustomerGroup group : mDatas) {
            if (group.editable()) {
                list.add(group);
            }
        }
        return list;
    }

    @Override
    public void convert(ViewHolder holder, CustomerGroup item) {
        // The string resource is formatted with name then count, and the result is rendered as
        // HTML.
        String text = mContext.getString(R.string.contacts_group_count, item.name, item.customerCount);
        TextViewUtils.setHtml((TextView) holder.getView(R.id.tv_name), text);
    }
}
