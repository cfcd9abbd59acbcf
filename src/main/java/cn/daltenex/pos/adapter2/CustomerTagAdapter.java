/*
 * Shows selectable customer tags with one checkbox each. The checked flag lives on each
 * CustomerTag, so selections survive view recycling, can be set all at once, and are read back as
 * a comma-joined id string.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.widget.CheckBox;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.CustomerTag;
import cn.daltenex.pos.common.UserManager;

import viewholder.ViewHolder;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

/**
 * 客户标签选择
 */

public class CustomerTagAdapter extends BaseRecyclerAdapter<CustomerTag> {

    public CustomerTagAdapter(Context context, int layoutId) {
        super(context, layoutId);

    }

    /**
     * 获取选择的标签id，以逗号分隔
     */
    public String getCheckedIds() {
        // Each checked id gets a trailing comma, which is cut off at the end: ids 3 and 7 checked
        // give "3,7", and none checked gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (CustomerTag item : mDatas) {
            if (item.isChecked()) {
                builder.append(item.id)
                        .append(",");
            }
        }
        if (builder.length() > 0) {
            return builder.substring(0, builder.length() - 1);
        } else {
            return "";
        }
    }

    public void setAllChecked(boolean checked) {
        for (CustomerTag item : mDatas) {
            item.setCheck(checked);
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final CustomerTag item) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
        UserManager.getInstance().setCheckBoxDrawables(checkBox);
        checkBox.setChecked(item.isChecked());

        holder.setText(R.id.tv_name, item.markName);
        //点击整个item选中
        holder.itemView.setOnClickListener(v -> {
            checkBox.setChecked(!checkBox.isChecked());
            item.toggle();
        });
        int position = holder.getAdapterPosition();
        // The divider shows only for the row at adapter position 2.
        holder.setVisible(R.id.v_line, position - 2 == 0);
    }
}
