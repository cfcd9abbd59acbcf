/*
 * Binds repayment entries into rows showing the investor, product, repayment date, interest and a
 * labelled remark. Taps on the row and on the call icon go to the two callbacks given to
 * setListeners. Both callbacks must be set before the first tap, since the handlers call them
 * without a null check.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.view.View;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.RepayList;
import cn.daltenex.pos.common.inter.ResultCallback;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class RepayListAdapter extends BaseRecyclerAdapter<RepayList> {

    private ResultCallback<RepayList> callListener;
    private ResultCallback<RepayList> itemClickListener;

    public RepayListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final RepayList item) {
        holder.setText(R.id.tv_name, nonNullText(item.investor));
        holder.setText(R.id.tv_pro_name, nonNullText(item.proInnerName));
        holder.setText(R.id.tv_pay_date, nonNullText(item.repayDate));
        holder.setText(R.id.tv_money, nonNullText(item.interest));
        // The remark comes after a fixed label, and the label shows even when the remark is empty.
        holder.setText(R.id.tv_remark, "收益备注：" + nonNullText(item.repayRemark));

        holder.setOnClickListener(R.id.rl_item,
                v -> onItemClick(item, v));
        holder.setOnClickListener(R.id.iv_call,
                v -> onCallClick(item, v));
    }

    /**
     * The call listener comes first and the row click listener second; swapping them swaps which
     * tap reaches which callback.
     */
    public void setListeners(ResultCallback<RepayList> callListener,
                             ResultCallback<RepayList> itemClickListener) {
        this.callListener = callListener;
        this.itemClickListener = itemClickListener;
    }

    private void onItemClick(RepayList item, View v) {
        itemClickListener.onResult(item);
    }

    private void onCallClick(RepayList item, View v) {
        callListener.onResult(item);
    }
}
