/*
 * Shows customer groups as a single-choice checklist whose rows carry a checkbox and an HTML
 * name-and-count label. replaceAll loads the groups, leaving out the one whose id equals
 * excludedId. Tapping a row runs toggleCheck, which flips that group and unchecks the rest.
 * getSelectedId reads the choice back from the same isCheck flags.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.CustomerGroup;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

import java.util.List;

/**
 * 客户分组adapter
 */
public class CustomerGroupAdapter3 extends BaseRecyclerAdapter<CustomerGroup> {
    /**
     * Id of the group that replaceAll leaves out. TextUtils.equals treats two nulls as equal, so a
     * null here drops any group whose id is null.
     */
    private final String excludedId;

    public CustomerGroupAdapter3(Context context, int layoutId, String excludedId) {
        super(context, layoutId);
        this.excludedId = excludedId;
    }

    /**
     * The clicked item is flipped before the others are cleared, so at most one group ends up
     * checked. Tapping the checked group again leaves none checked.
     */
    private void toggleCheck(CustomerGroup item, View v) {
        //该item反选
        item.isCheck = !item.isCheck;
        //其余item全取消选择
        for (int i = 0; i < mDatas.size(); i++) {
            CustomerGroup group = mDatas.get(i);
            if (group != item && group.isCheck) {
                group.isCheck = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void replaceAll(List<CustomerGroup> datas) {
        if (mDatas.size() > 0) {
            mDatas.clear();
        }
        for (CustomerGroup group : datas) {
            if (!TextUtils.equals(group.id, excludedId)) {
                //自身分组排除
                mDatas.add(group);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final CustomerGroup item) {
        final CheckBox checkBox1 = (CheckBox) holder.getView(R.id.checkbox);
        UserManager.getInstance().setCheckBoxDrawables(checkBox1);
        // Either string resource takes the group name and the customer count as its two format
        // arguments, and the result is rendered as HTML.
        int formatId = UserManager.getInstance().isZxMode() ? R.string.contacts_group_count_zx365 : R.string.contacts_group_count;
        String content = mContext.getString(formatId, item.name, item.customerCount);
        TextViewUtils.setHtml((TextView) holder.getView(R.id.tv_name), content);
        holder.setChecked(R.id.checkbox, item.isCheck);
        holder.setOnClickListener(R.id.cl_root, v -> toggleCheck(item, v));
    }

    /**
     * Returns the id of the first checked group in list order, or null when none is checked.
     */
    public String getSelectedId() {
        for (CustomerGroup o : mDatas) {
            if (o.isCheck) {
                return o.id;
            }
        }
        return null;
    }
}
