/*
 * Binds one bank-card change record per row. Each row shows the creation date, a status icon and a
 * status label coloured per record, then the old card number and branch above the new card number
 * and branch. Every text field goes through nonNullText before display.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.BankCardRecords;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

/**
 * 换卡记录列表适配器
 */
public class BankCardRecordAdapter extends BaseRecyclerAdapter<BankCardRecords> {
    public BankCardRecordAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void convert(ViewHolder holder, BankCardRecords item) {
        holder.setText(R.id.tv_date, nonNullText(item.createDate));
        holder.setImageResource(R.id.iv_status, item.getStatusResId());
        holder.setText(R.id.tv_status, nonNullText(item.auditStatus));
        // getStatusTextColor must return a colour resource id, because ContextCompat.getColor
        // resolves it against mContext. A raw colour int would fail that lookup.
        holder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, item.getStatusTextColor()));
        holder.setText(R.id.tv_old_bank_card_value, nonNullText(item.oldBankNumber));
        holder.setText(R.id.tv_old_bank_name, nonNullText(item.oldBranchName));
        holder.setText(R.id.tv_new_bank_card_value, nonNullText(item.bankNumber));
        holder.setText(R.id.tv_new_bank_name, nonNullText(item.branchName));
    }
}
