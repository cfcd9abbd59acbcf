/*
 * Binds one bank card change record to each list row. A row shows the creation date, an audit
 * status icon, the status name in its own colour, and the old and new card numbers with their bank
 * names. Every text field goes through nonNullText before it is set.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.BankCardRecords;
import cn.daltenex.pos.common.UserManager;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class BankCardRecordsAdapter extends BaseRecyclerAdapter<BankCardRecords> {
    public BankCardRecordsAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void convert(ViewHolder holder, BankCardRecords item) {
        holder.setText(R.id.tv_date, nonNullText(item.createTime));
        TextView dateView = (TextView) holder.getView(R.id.tv_date);
        // The date view is fetched as a TextView after its text is set, so UserManager can then
        // apply its text colours to it.
        UserManager.getInstance().setTextColors(dateView);
        holder.setImageResource(R.id.iv_status, item.getStatusResId());
        holder.setText(R.id.tv_status, nonNullText(item.auditStatusAppName));
        // getStatusTextColor returns a colour resource id, so ContextCompat turns it into a colour
        // value with the adapter's context before it is applied.
        holder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, item.getStatusTextColor()));
        holder.setText(R.id.tv_old_bank_card_value, nonNullText(item.orgBankNo));
        holder.setText(R.id.tv_old_bank_name, nonNullText(item.oldOpenBankName));
        holder.setText(R.id.tv_new_bank_card_value, nonNullText(item.bankNo));
        holder.setText(R.id.tv_new_bank_name, nonNullText(item.openBankName));

    }
}
