/*
 * Presents performance orders for multi-selection, with one checkbox per row. Each item's
 * isChecked flag is the selection state, read back as a comma-joined id string or as a count, and
 * a callback hears each tap.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.widget.CheckBox;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.PerformanceItem;
import cn.daltenex.pos.common.inter.ResultCallback;

import viewholder.ViewHolder;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

/**
 * 业绩订单选择
 */

public class PerformanceAdapter2 extends BaseRecyclerAdapter<PerformanceItem> {
    public PerformanceAdapter2(Context context, int layoutId) {
        super(context, layoutId);

    }

    /**
     * Optional; notified with the tapped item after its checked flag has flipped.
     */
    private ResultCallback<PerformanceItem> callback;

    /**
     * 获取选择的订单id，以逗号分隔
     */
    public String getCheckedIds() {
        // Ids 12 and 15 checked give "12,15"; with none checked, the empty builder's text is
        // returned.
        StringBuilder builder = new StringBuilder();
        for (PerformanceItem item : mDatas) {
            if (item.isChecked) {
                builder.append(item.id)
                        .append(",");
            }
        }
        if (builder.length() > 0) {
            return builder.substring(0, builder.length() - 1);
        } else {
            return builder.toString();
        }
    }

    public int getCheckedCount() {
        int count = 0;
        for (PerformanceItem item : mDatas) {
            if (item.isChecked) {
                count++;
            }
        }
        return count;
    }

    public void setAllChecked(boolean checked) {
        for (PerformanceItem item : mDatas) {
            item.isChecked = checked;
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final PerformanceItem item) {
        // A padded number is computed (adapter position 6 gives "05"), but tv_no, the divider and
        // the status icon are all hidden here.
        int position = holder.getAdapterPosition() - 1;
        holder.setText(R.id.tv_no, position < 10 ? "0" + position : String.valueOf(position));
        holder.setVisible(R.id.tv_no, false);
        holder.setVisible(R.id.v_line, false);
        holder.setText(R.id.tv_name, nonNullText(item.investor));
        holder.setText(R.id.tv_amount, nonNullText(item.orderAmount) + "万元");
        holder.setText(R.id.tv_pro_name, nonNullText(item.productName));
        holder.setText(R.id.tv_sign_date, nonNullText(item.validDate));
        holder.setVisible(R.id.iv_status, false);
        CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
        checkBox.setChecked(item.isChecked);
        // Only the rl_head area toggles selection. The flag is flipped first and its new value
        // drives the checkbox, so model and view agree before the callback runs.
        holder.setOnClickListener(R.id.rl_head, v -> {
            checkBox.setChecked(item.isChecked = !item.isChecked);
            if (callback != null) {
                callback.onResult(item);
            }
        });
    }

    public void setCallback(ResultCallback<PerformanceItem> callback) {
        this.callback = callback;
    }

}
