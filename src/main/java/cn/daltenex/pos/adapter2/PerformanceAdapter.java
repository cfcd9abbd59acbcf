/*
 * Binds performance records into rows that show the investor, the amount with a unit suffix, the
 * product name and the pay date. A row number is derived from the adapter position. hideExtras
 * hides the number, the divider and the confirmed-status icon together.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.PerformanceItem;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class PerformanceAdapter extends BaseRecyclerAdapter<PerformanceItem> {

    private boolean hideExtras;

    public PerformanceAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, PerformanceItem item) {
        // Positions are shifted back by one, and numbers below 10 get a leading zero. For example,
        // position 3 gives index 2, shown as 02, and position 11 gives 10.
        int index = holder.getAdapterPosition()-1;
        holder.setText(R.id.tv_no, index < 10 ? ("0"+index) : (""+index));
        holder.setVisible(R.id.tv_no, !hideExtras);
        holder.setVisible(R.id.v_line, !hideExtras);
        holder.setText(R.id.tv_name, nonNullText(item.investor));
        holder.setText(R.id.tv_amount, nonNullText(item.investorAmount)+"万元");
        holder.setText(R.id.tv_pro_name, nonNullText(item.proInnerName));
        holder.setText(R.id.tv_sign_date, nonNullText(item.payDate));
        holder.setVisible(R.id.iv_status, !hideExtras && item.isConfirm());
    }

    /**
     * Nothing is rebound here, so the change applies only to rows bound afterwards.
     */
    public void setHideExtras(boolean hideExtras) {
        this.hideExtras = hideExtras;
    }
}
