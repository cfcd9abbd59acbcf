/*
 * Binds bank card items into swipeable rows. The card number is masked to its last four digits.
 * Taps on the row, on the delete button and on the fill-bank-name label go to three callbacks set
 * through setListeners. The delete icon's visibility comes from the showDelete flag, which all
 * rows share. Tapping the icon opens the swipe menu instead of deleting, and the delete button
 * inside that menu closes the menu and reports the card. setListeners must run before the first
 * tap, because the click handlers call the callbacks without a null check.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.BankCardItem;
import cn.daltenex.pos.common.inter.ResultCallback;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.swipemenu.SwipeMenuLayout;

import viewholder.ViewHolder;

public class BankCardAdapter extends BaseRecyclerAdapter<BankCardItem> {

    /**
     * Shared by all rows and changed only through setShowDelete, which rebinds every row.
     */
    private boolean showDelete;
    /**
     * Fixed in the constructor; when true, convert turns swiping off on each row it binds.
     */
    private boolean swipeLocked;
    private ResultCallback<BankCardItem> deleteListener;
    private ResultCallback<BankCardItem> contentListener;
    private ResultCallback<BankCardItem> fillBankNameListener;

    public BankCardAdapter(Context context, int layoutId, boolean swipeLocked) {
        super(context, layoutId);
        this.swipeLocked = swipeLocked;
    }

    @Override
    public void convert(ViewHolder holder, final BankCardItem item) {
        holder.setVisible(R.id.iv_del, showDelete);
        holder.setText(R.id.tv_bank_name, nonNullText(item.branchName));
        holder.setVisible(R.id.tv_fill_bank_name, item.needChooseBankName());
        String cardNo = item.bankCardNo;
        // Only numbers of four or more characters are masked, e.g. "1234567890" becomes "**** ****
        // **** 7890"; shorter or empty numbers pass through unmasked.
        if (!TextUtils.isEmpty(cardNo) && cardNo.length() >= 4) {
            cardNo = "**** **** **** " +
                    cardNo.substring(cardNo.length() - 4);
        }
        holder.setText(R.id.tv_card_no, nonNullText(cardNo));
        holder.setOnClickListener(R.id.content,
                v -> onContentClick(item, v));
        // Each bind looks up this row's swipe layout, so the two delete handlers can open or close
        // the menu of this row.
        final SwipeMenuLayout swipeLayout = (SwipeMenuLayout) holder.getView(R.id.swipe_layout);
        swipeLayout.setSwipeEnable(!swipeLocked);
        holder.getView(R.id.iv_del)
                .setOnClickListener(v -> onSwipeDeleteClick(swipeLayout, v));
        holder.setOnClickListener(R.id.tv_del,
                v -> onDeleteClick(swipeLayout, item, v));
        holder.setOnClickListener(R.id.tv_fill_bank_name,
                v -> onFillBankNameClick(item, v));
    }

    /**
     * notifyDataSetChanged makes every visible row rebind, so the delete icon shows or hides at
     * once.
     */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        notifyDataSetChanged();
    }

    public void setListeners(ResultCallback<BankCardItem> deleteListener,
                             ResultCallback<BankCardItem> contentListener,
                             ResultCallback<BankCardItem> fillBankNameListener) {
        this.deleteListener = deleteListener;
        this.contentListener = contentListener;
        this.fillBankNameListener = fillBankNameListener;
    }

    /**
     * Only expands the swipe menu so the user can confirm with the tv_del button; nothing is
     * reported to a listener here.
     */
    private static void onSwipeDeleteClick(SwipeMenuLayout swipeLayout, View v) {
        swipeLayout.smoothExpand();
    }

    private void onDeleteClick(SwipeMenuLayout swipeLayout, BankCardItem item, View v) {
        // Here smoothClose() runs before the listener is told. CustomerListAdapter does these two steps in
        // the opposite order.
        swipeLayout.smoothClose();
        deleteListener.onResult(item);
    }

    private void onContentClick(BankCardItem item, View v) {
        contentListener.onResult(item);
    }

    private void onFillBankNameClick(BankCardItem item, View v) {
        fillBankNameListener.onResult(item);
    }
}
