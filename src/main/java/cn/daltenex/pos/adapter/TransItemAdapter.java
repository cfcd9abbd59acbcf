/*
 * Edits a list of TransItem payment entries, each with a reference number, an amount and a date.
 * convert sets each row's look from the item's pay kind: wallet rows are read-only and have no
 * delete, while POS and bank rows take digits capped at 12 and 4 characters. Text watchers write
 * edits straight back into the item, and each watcher is kept in its field's tag so it can be
 * detached when the view is bound to another item. Delete and date clicks go to the
 * TransItemListener.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.TransItem;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class TransItemAdapter extends BaseRecyclerAdapter<TransItem> {

    /**
     * Called with no null check in both click handlers, so setListener has to run before any
     * delete click or enabled date click.
     */
    private TransItemListener listener;

    public TransItemAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, TransItem item) {
        EditText et = holder.getView(R.id.et_no);
        EditText etAmount = holder.getView(R.id.et_amount);
        TextView tvDate = holder.getView(R.id.tv_date);
        holder.setImageResource(R.id.iv_pay_type, item.getPayIcon());
        holder.setText(R.id.tv_pay_type, item.getPayStr());
        holder.setText(R.id.tv_no_label, item.getPayNoStr());
        holder.setText(R.id.tv_date, item.getPayDate());
        holder.setVisible(R.id.iv_del, !item.isWalletPay());
        et.setHint(item.getPayHintStr());
        // Amount and date are re-enabled first because a recycled view may come from a wallet row
        // that disabled them.
        etAmount.setEnabled(true);
        tvDate.setEnabled(true);
        if(item.isWalletPay()){
            et.setEnabled(false);
            et.setInputType(InputType.TYPE_CLASS_TEXT);
            // The empty filter array drops any length limit left by a recycled POS or bank row.
            et.setFilters(new InputFilter[0]);
            etAmount.setEnabled(false);
            tvDate.setEnabled(false);
        }else if(item.isPosPay()){
            et.setEnabled(true);
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
            et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        }else if(item.isBankPay()){
            et.setEnabled(true);
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
            et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        }

        et.clearFocus();
        etAmount.clearFocus();

        // Old watchers must be removed before the text is set; otherwise setting this item's
        // values would fire the previous item's watchers and overwrite that item's data.
        TextWatcher watcher = (TextWatcher) et.getTag();
        et.removeTextChangedListener(watcher);
        watcher = (TextWatcher) etAmount.getTag();
        etAmount.removeTextChangedListener(watcher);

        TextViewUtils.setTextString(et, item.getReferNo());
        TextViewUtils.setTextString(etAmount, item.getAmount());

        // Added only after the text is set, so binding itself does not call setReferNo.
        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                item.setReferNo(editable.toString());
            }
        };
        et.addTextChangedListener(watcher);
        et.setTag(watcher);

        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String amountStr = editable.toString();
                // A trailing point is dropped from the stored value, so typing "12." saves "12"
                // while the field still shows "12.".
                if(amountStr.endsWith(".")){
                    amountStr = amountStr.substring(0, amountStr.length() - 1);
                }
                item.setAmount(amountStr);
            }
        };

        // Set on every bind, replacing whatever filters a recycled view had.
        InputFilter[] filters = new InputFilter[]{(InputFilter) (source, start, end, dest, dstart, dend) -> amountFilter(source, start, end, dest, dstart, dend)} ;

        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etAmount.setFilters(filters);
        etAmount.addTextChangedListener(watcher);
        etAmount.setTag(watcher);

        holder.setOnClickListener(R.id.iv_del, v -> onDeleteClick(item, v));
        holder.setOnClickListener(R.id.tv_date, v -> onPayClick(item, v));
    }

    /**
     * Returns null to accept input and "" to reject it. A point typed into an empty field becomes
     * "0.". Once a point exists, a second point is rejected, and so is input when two decimals
     * follow it, as in "5.25". Without a point, a field of 4 digits such as "1234" accepts only ".".
     */
    private static CharSequence amountFilter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.equals(".") && dest.toString().length() == 0) {
            return "0.";
        } else if (dest.toString().contains(".")) {
            int index = dest.toString().indexOf(".");
            String subString = dest.toString().substring(index);
            // A substring of length 3 is the point plus two digits, such as ".25". Returning ""
            // for a deletion still removes the text, because a deletion's source is already empty.
            if (subString.length() == 3 || source.equals(".")) {
                return "";
            }
        } else if (dest.toString().length() > 3 && !source.equals(".")) {
            return "";
        }

        return null;
    }

    private void onDeleteClick(TransItem item, View view){
        listener.onDelete(item);
    }

    private void onPayClick(TransItem item, View view){
        // Wallet rows have no date to choose. For other rows the keyboard is hidden before the
        // listener is told.
        if(item.isWalletPay()){
            return;
        }

        KeyboardUtils.hideSoftInput(view);
        listener.onPay(item);
    }

    public void setListener(TransItemListener listener) {
        this.listener = listener;
    }

    public interface TransItemListener{
        /**
         * 删除交易方式
         */
        void onDelete(TransItem outPayment);

        /**
         * 选择交易日期，商户钱包交易不需要选择
         */
        void onPay(TransItem outPayment);
    }
}
