/*
 * Binds orders that have an editable transfer amount. Each row shows the product, order number,
 * valid date and a coloured investment amount, plus an EditText filled with amounTransfer. A
 * TextWatcher writes edits back to the item, and an InputFilter limits the field to four integer
 * digits and two decimals. Rows are recycled, so the current watcher is kept in the EditText's tag
 * and removed before new text is set; otherwise a rebind would write into the item the row showed
 * before.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.OrderList;
import cn.daltenex.pos.common.tools.SpannableHelper;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

import java.text.DecimalFormat;

public class OrderListAdapter extends BaseRecyclerAdapter<OrderList> {

    public OrderListAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void convert(ViewHolder holder, final OrderList item) {
        final EditText etAmount = (EditText) holder.getView(R.id.et_amount);
        holder.setText(R.id.tv_pro_name, nonNullText(item.productName));
        holder.setText(R.id.tv_left1, "订单编号：" + nonNullText(item.orderNo));
        holder.setText(R.id.tv_left3, "生效日期：" + nonNullText(item.validDate));

        TextView textView2 = (TextView) holder.getView(R.id.tv_left2);
        SpannableHelper.of("投资金额：").append(nonNullText(item.investorAmountStr)).foregroundColor(ContextCompat.getColor(mContext, R.color.col_85490E)).into(textView2);

        // Clears focus left over from the item this recycled field showed before.
        etAmount.clearFocus();
        // The old watcher must come off before the text is set below, or setting it would fire
        // that watcher and overwrite the previous item's amount. On the first bind the tag is
        // null.
        etAmount.removeTextChangedListener((TextWatcher) etAmount.getTag());

        // Pattern "#" formats with no decimal places. For example, amounTransfer "12.6" parses to
        // 12.6 and is shown as "13".
        TextViewUtils.setTextString(etAmount, nonNullText(new DecimalFormat("#").format(Float.parseFloat(item.amounTransfer))));

        final TextWatcher textWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String amount = editable.toString();
                // A trailing dot is dropped, so "12." is stored as "12"; an emptied field is
                // stored as "0".
                if (amount.endsWith(".")) {
                    amount = amount.substring(0, amount.length() - 1);
                }
                item.setAmount(TextUtils.isEmpty(amount) ? "0" : amount);
            }

        };
        InputFilter[] filters = {(source, start, end, dest, dstart, dend) -> filterDecimalInput(source, start, end, dest, dstart, dend)};
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etAmount.setFilters(filters);
        etAmount.addTextChangedListener(textWatcher);
        // The tag holds this watcher so the next convert call for this view can remove it.
        etAmount.setTag(textWatcher);
    }

    /**
     * Returning null accepts the input and "" rejects it. Example: dest "12.34" has ".34", so
     * further typing is refused, and so is a second dot. Dest "1234" accepts only ".". A dot typed
     * into an empty field becomes "0.".
     */
    private static CharSequence filterDecimalInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        /* 整数部分最多四位，小数最多两位；空输入时的小数点补为"0." */
        if (source.equals(".") && dest.toString().length() == 0) {
            return "0.";
        }
        if (dest.toString().contains(".")) {
            int index = dest.toString().indexOf(".");
            String str = dest.toString().substring(index);
            // str starts at the dot, so a length of 3 means two decimals are already there. For
            // example, dest "5.0" gives ".0" (length 2) and still accepts one more digit.
            if (str.length() == 3 || source.equals(".")) {
                return "";
            }
        } else {
            // With no dot in dest, a length above 3 means four integer digits are present, so only
            // a dot may follow.
            if (dest.toString().length() > 3) {
                if (!source.equals(".")) {
                    return "";
                }
            }
        }
        return null;
    }
}
