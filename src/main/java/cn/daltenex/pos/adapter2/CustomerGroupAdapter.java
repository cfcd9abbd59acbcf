/*
 * Lists customer groups; tapping a name opens an input dialog to rename the group, and tapping the
 * action icon removes it. Both edits change the shared CustomerGroup objects or the adapter's list
 * in place, so callers read results from the data rather than from callbacks. setActivity must be
 * called before a rename, because the dialog is shown on that activity.
 */
package cn.daltenex.pos.adapter2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.CustomerGroup;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.dialog.InputCallback;
import cn.daltenex.pos.common.tools.TextViewUtils;
import cn.daltenex.pos.common.tools.ToastUtil;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class CustomerGroupAdapter extends BaseRecyclerAdapter<CustomerGroup> {

    private Activity activity;

    public CustomerGroupAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    private void onNameClick(TextView name, CustomerGroup item, View v) {
        showRenameDialog(name, item);
    }

    /**
     * The dialog is prefilled with the current name and limits input to 15 characters, and
     * onConfirm checks the length again. Empty input or input over 15 characters shows a toast and
     * keeps the old name. Otherwise the TextView and item.name are updated directly, without a
     * rebind.
     */
    private void showRenameDialog(TextView name, CustomerGroup item) {
        DialogHelper.getInstance().showInputDialog(activity, "修改分组名称", item.name,
                "输入分组名称，最多允许15个字", 15, new InputCallback<String>() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm(String string) {
                        if(TextUtils.isEmpty(string)){
                            ToastUtil.showShort("分组名称不能为空");
                        }else if(string.length() > 15){
                            ToastUtil.showShort("分组名称不能超过15个字");
                        }else{
                            TextViewUtils.setTextString(name, string);
                            item.name = string;
                        }
                    }
                });
    }

    /**
     * The group is removed by object equality and all rows are rebound, which also hides the
     * divider on the new last row.
     */
    private void onDeleteClick(CustomerGroup item, View v) {
        mDatas.remove(item);
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, CustomerGroup item) {
        TextView tvName = (TextView) holder.getView(R.id.et_group_name);
        TextViewUtils.setTextString(tvName, item.name);
        // The divider is hidden only on the last row. For example, with 4 groups, position 3 has
        // no line.
        holder.setVisible(R.id.v_line, holder.getAdapterPosition() != mDatas.size()-1);
        tvName.setOnClickListener(v -> onNameClick(tvName, item, v));
        holder.setOnClickListener(R.id.iv_action, v -> onDeleteClick(item, v));
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
