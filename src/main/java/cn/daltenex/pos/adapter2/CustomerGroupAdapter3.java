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

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.a_2;

import h1.b_2;

import java.util.List;

/**
 * 客户分组adapter
 */
public class CustomerGroupAdapter3 extends a_2<CustomerGroup> {
    private final String excludedId;

    public CustomerGroupAdapter3(Context context, int layoutId, String excludedId) {
        super(context, layoutId);
        this.excludedId = excludedId;
    }

    /**
     * Single choice: clicking the checked group unchecks it and leaves none selected. Clicking
     * another clears all the rest. The full refresh redraws every checkbox.
     */
    private void toggleCheck(CustomerGroup item, View v) {
        //该item反选
        item.isCheck = !item.isCheck;
        //其余item全取消选择
        for (int i = 0; i < c.size(); i++) {
            CustomerGroup group = c.get(i);
            if (group != item && group.isCheck) {
                group.isCheck = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void c(List<CustomerGroup> datas) {
        if (c.size() > 0) {
            c.clear();
        }
        for (CustomerGroup group : datas) {
            if (!TextUtils.equals(group.id, excludedId)) {
                //自身分组排除
                c.add(group);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void l(b_2 holder, final CustomerGroup item) {
        final CheckBox checkBox1 = (CheckBox) holder.d(R.id.checkbox);
        UserManager.getInstance().setCheckBoxDrawables(checkBox1);
        int formatId = UserManager.getInstance().isZxMode() ? R.string.contacts_group_count_zx365 : R.string.contacts_group_count;
        String content = a.getString(formatId, item.name, item.customerCount);
        TextViewUtils.setHtml((TextView) holder.d(R.id.tv_name), content);
        holder.j(R.id.checkbox, item.isCheck);
        holder.t(R.id.cl_root, v -> toggleCheck(item, v));
    }

    /**
     * Returns null when nothing is checked. toggleCheck keeps at most one checked.
     */
    public String getSelectedId() {
        for (CustomerGroup o : c) {
            if (o.isCheck) {
                return o.id;
            }
        }
        return null;
    }
}
