/*
 * Single-choice customer picker. Rows show the name and mobileDes, and tapping a row toggles its
 * check only when the customer is followed. Each toggle clears every other item, so at most one
 * stays checked. The checked flag lives on the items in mDatas, and getCheckedCustomer scans them
 * to return the selection.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.ShareFileCustomer;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class CustomerSelectAdapter extends BaseRecyclerAdapter<ShareFileCustomer> {
    public CustomerSelectAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void convert(ViewHolder holder, final ShareFileCustomer item) {
        holder.setText(R.id.tv_name, nonNullText(item.customerName));
        holder.setText(R.id.tv_mobile, nonNullText(item.mobileDes));

        final CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
        // Customers that are not followed get a disabled checkbox and a visible description from
        // isFollowMsg; followed ones hide the description and bind it to empty text.
        checkBox.setEnabled(item.isFollow());
        checkBox.setChecked(item.checked);
        holder.setVisible(R.id.tv_desc, !item.isFollow());
        holder.setText(R.id.tv_desc, item.isFollow() ? "" : nonNullText(item.isFollowMsg));
        holder.getConvertView().setOnClickListener(view -> toggleCheck(item, checkBox, view));
    }

    private void toggleCheck(ShareFileCustomer item, CheckBox checkBox, View view) {
        if (!item.isFollow()) {
            return;
        }

        boolean currentState = checkBox.isChecked();
        checkBox.setChecked(!currentState);
        // The current state is read before clearing, so the tapped item can be set to its inverse;
        // notifyDataSetChanged then rebinds every row so the other checkboxes show their cleared
        // flags.
        clearChecked();
        item.checked = !currentState;
        notifyDataSetChanged();
    }

    private void clearChecked() {
        for (ShareFileCustomer item : mDatas) {
            item.checked = false;
        }
    }

    public ShareFileCustomer getCheckedCustomer() {
        for (ShareFileCustomer item : mDatas) {
            if (item.checked) {
                return item;
            }
        }
        // Returns null when nothing is checked, which includes an empty list.
        return null;
    }
}
