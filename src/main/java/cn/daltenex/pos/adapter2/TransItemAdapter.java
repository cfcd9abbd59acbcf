/*
 * Binds payment entries for an editable form. Each row shows a pay type icon and labels, a
 * reference number field, an amount field and a date, plus a channel picker shown only for POS
 * payments. Read-only items disable editing, hide the delete icon and show their remark.
 * TextWatchers write field edits straight back into the TransItem; they are kept in each
 * EditText's tag and replaced on every bind so a recycled row never writes into another item.
 * Delete, date, channel and help taps go to a TransItemListener, which must be set before any row
 * is tapped.
 */
package cn.daltenex.pos.adapter2;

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
import cn.daltenex.pos.bean2.TransItem;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class TransItemAdapter extends BaseRecyclerAdapter<TransItem> {
    /**
     * Called without a null check by every click handler, so setListener must run before rows can
     * be tapped.
     */
    private TransItemListener listener;
    /**
     * Read by onDateClick: when true, date taps are handled even for read-only items.
     */
    private Boolean allowReadOnlyEdit;

    public TransItemAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void convert(ViewHolder holder, final TransItem item) {
        final EditText referNoEdit = (EditText) holder.getView(R.id.et_no);
        final EditText amountEdit = (EditText) holder.getView(R.id.et_amount);
        final TextView dateView = (TextView) holder.getView(R.id.tv_date);
        final TextView channelView = (TextView) holder.getView(R.id.tv_channel);
        UserManager.getInstance().tintRightDrawables(channelView);

        holder.setImageResource(R.id.iv_pay_type, item.getPayIcon());
        holder.setText(R.id.tv_pay_type, item.getPayStr());
        holder.setText(R.id.tv_no_label, item.getPayNoStr());
        holder.setText(R.id.tv_date, item.getPayDate());
        holder.setText(R.id.tv_channel, item.getPosChannelName());

        holder.setVisible(R.id.ll_channel, item.isPosPay());
        holder.setVisible(R.id.iv_del, !item.readOnly());

        holder.setVisible(R.id.tv_remark, item.readOnly());
        holder.setText(R.id.tv_remark, nonNullText(item.remark));

        referNoEdit.setHint(item.getPayHintStr());
        // Read-only rows get plain text input and an empty filter array, which removes any length
        // limit set by an earlier binding of this recycled view.
        if (item.readOnly()) {
            referNoEdit.setEnabled(false);
            amountEdit.setEnabled(false);
            dateView.setEnabled(false);
            referNoEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            referNoEdit.setFilters(new InputFilter[]{});
        } else {
            // The date view is enabled for every editable item, whatever its pay type.
            dateView.setEnabled(true);
            // Editable POS payments take a numeric reference of up to 12 characters; bank payments
            // take up to 4.
            if (item.isPosPay()) {
                referNoEdit.setEnabled(true);
                amountEdit.setEnabled(true);
                referNoEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                referNoEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
            } else if (item.isBankPay()) {
                referNoEdit.setEnabled(true);
                amountEdit.setEnabled(true);
                referNoEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                referNoEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            }
        }
        referNoEdit.clearFocus();
        amountEdit.clearFocus();
        // Detaches the watchers of whichever item this view showed last, before the text is set
        // below; otherwise they would copy this item's values into that item.
        referNoEdit.removeTextChangedListener((TextWatcher) referNoEdit.getTag());
        amountEdit.removeTextChangedListener((TextWatcher) amountEdit.getTag());
        TextViewUtils.setTextString(referNoEdit, item.getReferNo());
        TextViewUtils.setTextString(amountEdit, item.getAmount());

        final TextWatcher textWatcherNo = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The reference number is stored exactly as typed.
                item.setReferNo(editable.toString());
            }
        };

        referNoEdit.addTextChangedListener(textWatcherNo);
        referNoEdit.setTag(textWatcherNo);
        final TextWatcher textWatcherAmount = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String amount = editable.toString();
                // A trailing dot is dropped, so "8." is stored as "8". Unlike OrderListAdapter, an
                // emptied field is stored as an empty string, not "0".
                if (amount.endsWith(".")) {
                    amount = amount.substring(0, amount.length() - 1);
                }
                item.setAmount(amount);
            }
        };
        InputFilter[] filters = {(source, start, end, dest, dstart, dend) -> filterAmountInput(source, start, end, dest, dstart, dend)};
        amountEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The filters are reassigned on every bind, so the amount filter replaces whatever the
        // view had before.
        amountEdit.setFilters(filters);

        amountEdit.addTextChangedListener(textWatcherAmount);
        amountEdit.setTag(textWatcherAmount);

        // Handlers are registered again on every bind so the lambdas capture the item currently
        // shown.
        holder.setOnClickListener(R.id.iv_del, view -> onDeleteClick(item, view));
        holder.setOnClickListener(R.id.tv_date, view -> onDateClick(item, view));
        holder.setOnClickListener(R.id.tv_channel, view -> onChannelClick(item, view));
        holder.setOnClickListener(R.id.tv_help, view -> onHelpClick(view));
    }

    /**
     * Same rules as in OrderListAdapter: null accepts and "" rejects. Up to four integer digits,
     * no second dot, and nothing more once dest has two decimals. A leading dot becomes "0.".
     */
    private static CharSequence filterAmountInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        /* 整数部分最多四位，小数最多两位；空输入时的小数点补为"0." */
        if (source.equals(".") && dest.toString().length() == 0) {
            return "0.";
        }
        if (dest.toString().contains(".")) {
            int index = dest.toString().indexOf(".");
            String str = dest.toString().substring(index);
            // The substring keeps the dot, so a length of 3 means two decimals. For example, dest
            // "3.25" blocks further input while "3.2" still accepts one digit.
            if (str.length() == 3 || source.equals(".")) {
                return "";
            }
        } else {
            // With four integer digits and no dot, only a dot passes: "1234" plus "5" is rejected,
            // while "1234" plus "." is accepted.
            if (dest.toString().length() > 3 && !source.equals(".")) {
                return "";
            }
        }
        return null;
    }

    private void onDeleteClick(TransItem item, View v) {
        listener.onDelete(item);
    }

    private void onDateClick(TransItem item, View v) {
        // Read-only items reach the date picker only after setAllowReadOnlyEdit(true) has been
        // called.
        if (!item.readOnly() || allowReadOnlyEdit) {
            // The soft keyboard is hidden first, because the tap can come while the reference or
            // amount field has focus.
            KeyboardUtils.hideSoftInput(v);
            listener.onDateSelect(item);
        }
    }

    private void onChannelClick(TransItem item, View v) {
        KeyboardUtils.hideSoftInput(v);
        // The click is registered on tv_channel, so the cast hands the listener the channel label
        // itself.
        listener.onChannelSelect(item, (TextView) v);
    }

    private void onHelpClick(View v) {
        KeyboardUtils.hideSoftInput(v);
        listener.onHelp();
    }

    public void setListener(TransItemListener listener) {
        this.listener = listener;
    }

    public void setAllowReadOnlyEdit(boolean value) {
        allowReadOnlyEdit = value;
    }

    /**
     * onDelete has no read-only check of its own; read-only rows avoid it only because their
     * delete icon is hidden.
     */
    public interface TransItemListener {
        void onDelete(TransItem item);

        void onDateSelect(TransItem item);

        void onChannelSelect(TransItem item, TextView view);

        void onHelp();
    }
}
