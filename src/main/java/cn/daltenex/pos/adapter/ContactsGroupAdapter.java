/*
 * Renders each contact group as one HTML-formatted line, built from a string resource that takes
 * the group name and count, and reports which loaded groups are editable. The user's isZxMode flag
 * picks which resource is used.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.ContactsGroup2;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.tools.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import viewholder.ViewHolder;

public class ContactsGroupAdapter extends BaseRecyclerAdapter<ContactsGroup2> {

    public ContactsGroupAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }


    @Override
    public void convert(ViewHolder holder, ContactsGroup2 model) {
        // The mode is read on every bind, so rows bound after the flag changes use the other
        // template.
        int resId = UserManager.getInstance().isZxMode() ? R.string.contacts_group_count_zx365 : R.string.contacts_group_count;
        String text = mContext.getString(resId, model.name, model.count);
        TextView tv = holder.getView(R.id.tv_name);
        // The text is applied through TextViewUtils.setHtml, so markup in the resource takes
        // effect rather than showing as text.
        TextViewUtils.setHtml(tv, text);
    }


    /**
     * Builds a new list, in adapter order, of only the groups whose editable() is true; it is
     * empty when none qualify, and adding to or removing from it leaves the adapter's data as it
     * is.
     */
    public List<ContactsGroup2> getEditableGroups() {
        List<ContactsGroup2> groups = new ArrayList<>();
        for (ContactsGroup2 group : mDatas) {
            if (group.editable()) {
                groups.add(group);
            }
        }
        return groups;
    }


}
