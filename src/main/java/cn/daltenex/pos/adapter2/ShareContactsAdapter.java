/*
 * Lets the user pick contacts to share with by tapping rows, and the mChecked flag on each bean
 * holds the choice. Every change, from a row tap or from selectAll, runs notifySelection, which
 * reports the checked count and whether any contact is checked to two optional callbacks.
 * getSelectedContacts turns the checked beans into ContactBean pairs of name and phone.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.view.View;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.ShareContactsBean;
import cn.daltenex.pos.bean2.ContactBean;
import cn.daltenex.pos.common.inter.ResultCallback;

import viewholder.ViewHolder;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择共享联系人
 */

public class ShareContactsAdapter extends BaseRecyclerAdapter<ShareContactsBean> {
    private ResultCallback<Integer> countCallback;
    private ResultCallback<Boolean> checkedCallback;

    public ShareContactsAdapter(Context context, int layoutId, List<ShareContactsBean> mList) {
        super(context, layoutId, mList);

    }

    @Override
    public void convert(ViewHolder holder, final ShareContactsBean item) {
        holder.setText(R.id.tv_name, nonNullText(item.getName()));
        holder.setText(R.id.tv_number, nonNullText(item.getPhone()));
        holder.setChecked(R.id.checkbox, item.mChecked);
        holder.getConvertView().setOnClickListener(v -> toggleContact(item, holder, v));
    }

    private void toggleContact(ShareContactsBean item, ViewHolder holder, View v) {
        // The flag is flipped and its new value is set on the checkbox directly, so no rebind is
        // needed before the callbacks fire.
        holder.setChecked(R.id.checkbox, item.mChecked = !item.mChecked);
        notifySelection();
    }

    public List<ContactBean> getSelectedContacts() {
        List<ContactBean> contacts = new ArrayList<>();
        for (ShareContactsBean bean : mDatas) {
            if (bean.mChecked) {
                contacts.add(new ContactBean(bean.getName(), bean.getPhone()));
            }
        }
        return contacts;
    }

    public void setCallbacks(ResultCallback<Integer> countCallback, ResultCallback<Boolean> checkedCallback) {
        this.countCallback = countCallback;
        this.checkedCallback = checkedCallback;
    }

    public void setData(List<ShareContactsBean> contacts) {
        // The given list becomes the backing data by reference, and any selection flags already on
        // its beans are kept.
        this.mDatas = contacts;
        notifyDataSetChanged();
    }

    public void notifySelection() {
        // Each callback is skipped when unset, and each loop runs only for a callback that exists.
        boolean hasChecked = false;
        if (countCallback != null) {
            int count = 0;
            for (ShareContactsBean bean : mDatas) {
                if (bean.mChecked) {
                    count++;
                }
            }
            countCallback.onResult(count);
        }
        if (checkedCallback != null) {
            for (ShareContactsBean bean : mDatas) {
                if (bean.mChecked) {
                    hasChecked = true;
                }
            }
            checkedCallback.onResult(hasChecked);
        }
    }

    public void selectAll(boolean checked) {
        for (ShareContactsBean bean : mDatas) {
            bean.mChecked = checked;
        }
        // The rows are redrawn before listeners are told, so the checkboxes already match the new
        // state.
        notifyDataSetChanged();
        notifySelection();
    }
}
