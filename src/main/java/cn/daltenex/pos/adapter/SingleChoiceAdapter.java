/*
 * Keeps a single-selection list of ListBean rows. A check icon shows on the checked row, and
 * getSelectedId returns its id.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.ListBean;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

/**
 * 通用适配器 - 单选
 */
public class SingleChoiceAdapter extends BaseRecyclerAdapter<ListBean> {

    public SingleChoiceAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public void selectItem(ListBean item) {
        for (ListBean data : mDatas) {
            data.checked = false;
        }
        // Every flag is cleared first so that at most one row stays checked, and then all rows are
        // refreshed.
        item.checked = true;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        for (ListBean data : mDatas) {
            data.checked = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, ListBean item) {
        holder.setText(R.id.cb_text, nonNullText(item.title));
        holder.setVisible(R.id.iv_check, item.checked);
    }

    /**
     * 获取选中项id
     */
    public String getSelectedId() {
        // Returns the first checked row's id, or null when nothing is checked or the list is
        // empty.
        for (ListBean data : mDatas) {
            if (data.checked) {
                return data.id;
            }
        }
        return null;
    }

}
