/*
 * Drives a contact picker for sharing. Tapping a row flips its mChecked flag, and
 * notifyCheckedCountChanged then reports two things to the optional callbacks: how many rows are
 * checked and whether any row is checked. setAllChecked sets the flag on every row and reports the
 * same way. getCheckedContacts turns the checked rows into new ContactBean objects.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.view.View;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.ContactBean;
import cn.daltenex.pos.bean.ShareContactsBean;
import cn.daltenex.pos.common.inter.ResultCallback;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享-联系人列表适配器
 */
public class ShareContactsAdapter extends BaseRecyclerAdapter<ShareContactsBean> {
    /**
     * countListener gets the checked count and checkedListener gets whether at least one row is
     * checked. Either may be null.
     */
    private ResultCallback<Integer> countListener;
    private ResultCallback<Boolean> checkedListener;

    public ShareContactsAdapter(Context context, int layoutResId, List<ShareContactsBean> datas) {
        super(context, layoutResId, datas);
    }

    public void setListeners(ResultCallback<Integer> countListener, ResultCallback<Boolean>
            checkedListener) {
        this.countListener = countListener;
        this.checkedListener = checkedListener;
    }

    public List<ContactBean> getCheckedContacts() {
        List<ContactBean> temp = new ArrayList<>();
        for (ShareContactsBean data : mDatas) {
            if (data.mChecked) {
                // Builds new ContactBean objects from name and phone, in list order; the result is
                // empty when nothing is checked.
                temp.add(new ContactBean(data.getName(), data.getPhone()));
            }
        }
        return temp;
    }

    public void setContacts(List<ShareContactsBean> datas) {
        mDatas = datas;
        // Replacing the list does not call the callbacks, so the totals from the old list stay
        // reported until the next toggle or setAllChecked.
        notifyDataSetChanged();
    }

    public void notifyCheckedCountChanged() {
        if (countListener != null) {
            // Each callback scans mDatas on its own pass. An empty list reports 0 and false.
            int count = 0;
            for (ShareContactsBean data : mDatas) {
                if (data.mChecked) {
                    count++;
                }
            }
            countListener.onResult(count);
        }
        if (checkedListener != null) {
            boolean haveChecked = false;
            for (ShareContactsBean data : mDatas) {
                if (data.mChecked) {
                    haveChecked = true;
                }
            }
            checkedListener.onResult(haveChecked);
        }
    }

    public void setAllChecked(boolean check) {
        for (ShareContactsBean data : mDatas) {
            data.mChecked = check;
        }
        // Refreshes the rows first so the checkboxes match, then reports the new totals.
        notifyDataSetChanged();
        notifyCheckedCountChanged();
    }

    @Override
    public void convert(final ViewHolder holder, final ShareContactsBean item) {
        holder.setText(R.id.tv_name, nonNullText(item.getName()));
        holder.setText(R.id.tv_number, nonNullText(item.getPhone()));
        holder.setChecked(R.id.checkbox, item.mChecked);
        holder.getConvertView().setOnClickListener(v -> toggleItem(item, holder, v));
    }

    private void toggleItem(ShareContactsBean item, ViewHolder holder, View v) {
        // The flag is flipped and the checkbox set in one step without refreshing the adapter,
        // since only this row changes.
        holder.setChecked(R.id.checkbox, (item.mChecked = !item.mChecked));
        notifyCheckedCountChanged();
    }
}
