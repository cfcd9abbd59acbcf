/*
 * A single-choice list of Dict values in which each item's temp field holds "1" for checked and
 * "0" otherwise. A tap on a row clears every other item, flips the tapped one and redraws the
 * list. getSelected() returns the last tapped item only while its temp is still "1".
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.Dict;
import cn.daltenex.pos.common.UserManager;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

import java.util.List;

/**
 * <ul>
 * <li>通用字典单选列表适配器</li>
 * </ul>
 */
public class SingleSelectDictAdapter extends BaseRecyclerAdapter<Dict> {

    // 当前选中项
    private Dict selected;

    public SingleSelectDictAdapter(Context context, int layoutId, List<Dict> dicts) {
        super(context, layoutId, dicts);
    }

    /**
     * 切换选中状态
     */
    private void toggleSelection(Dict temDict, View view) {
        // Set even when this tap unchecks the item; getSelected() then returns null because temp
        // is "0".
        selected = temDict;
        for (Dict dict : mDatas) {
            if (temDict != dict) {
                // 取消其他项选中
                dict.setTemp("0");
            }
        }
        // 反转当前选中状态
        temDict.setTemp(TextUtils.equals("1", temDict.getTemp()) ? "0" : "1");
        // A full redraw is needed because any other row may have just been unchecked.
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, Dict dict) {
        holder.setText(R.id.tv_name, nonNullText(dict.getValue()));

        // 从 Temp 字段读取是否选中
        holder.setChecked(R.id.cb_id_type, TextUtils.equals(dict.getTemp(), "1"));

        CheckBox cb = (CheckBox) holder.getView(R.id.cb_id_type);
        UserManager.getInstance().setCheckBoxDrawables(cb);

        // The listener captures this row's Dict and is replaced each time the view is rebound.
        holder.itemView.setOnClickListener(v -> toggleSelection(dict, v));
    }

    /**
     * 获取当前选中的项
     */
    public Dict getSelected() {
        // 通过获取 Temp 状态返回选中的对象
        return selected != null && TextUtils.equals(selected.getTemp(), "1")
                ? selected
                : null;
    }
}
