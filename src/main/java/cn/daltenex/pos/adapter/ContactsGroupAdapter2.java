/*
 * Shows contact groups as a single-choice checklist, leaving out the group whose id equals the one
 * given at construction. replaceAll filters incoming data into mDatas, and convert draws each
 * group's name and count beside a checkbox. A row click toggles that group and unchecks the rest,
 * so getSelectedId can return the one checked id or null.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.ContactsGroup2;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

import java.util.List;

public class ContactsGroupAdapter2 extends BaseRecyclerAdapter<ContactsGroup2> {

    /**
     * TextUtils.equals treats two nulls as equal, so when this is null any group with a null id is
     * also dropped.
     */
    private final String excludeId;

    public ContactsGroupAdapter2(Context context, int layoutId, String excludeId) {
        super(context, layoutId);
        this.excludeId = excludeId;
    }

    @Override
    public void replaceAll(List<ContactsGroup2> data) {
        if (mDatas.size() > 0) {
            mDatas.clear();
        }
        // The data is copied into mDatas item by item rather than replacing it, so mDatas stays
        // the same list object.
        for (ContactsGroup2 group : data) {
            if(!TextUtils.equals(group.id, excludeId)){
                mDatas.add(group);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, ContactsGroup2 item) {
        String contactGroupStr;
        // The count text comes from one of two string resources, chosen by isZxMode at bind time,
        // and is rendered as HTML.
        if(UserManager.getInstance().isZxMode()){
            contactGroupStr = mContext.getString(R.string.contacts_group_count_zx365, item.name, item.count);
        }else {
            contactGroupStr = mContext.getString(R.string.contacts_group_count, item.name, item.count);
        }
        TextView textView = holder.getView(R.id.tv_name);
        TextViewUtils.setHtml(textView, contactGroupStr);
        holder.setChecked(R.id.checkbox, item.isCheck);

        holder.setOnClickListener(R.id.cl_root, v -> onCheckClicked(item, v));
    }

    /**
     * After the toggle at most one group is checked. Clicking the checked group unchecks it and
     * leaves none selected.
     */
    private void onCheckClicked(ContactsGroup2 item, View v){
        item.isCheck = !item.isCheck;
        for (ContactsGroup2 data : mDatas) {
            if(data != item && data.isCheck){
                data.isCheck = false;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * 获取选中的分组id
     */
    public String getSelectedId(){
        // Returns the id of the first checked group; after onCheckClicked that is the only one.
        // Returns null when none is checked.
        for (ContactsGroup2 data : mDatas) {
            if(data.isCheck){
                return data.id;
            }
        }

        return null;
    }
}
