/*
 * Binds a list of bank cards into swipeable rows, each showing the bank name, a card-number
 * description and an optional action button. Card data comes in through the base adapter, and taps
 * go out through three callbacks registered with setListeners; the adapter itself only sets text,
 * visibility and swipe state. readOnly is fixed at construction and hides the action button and
 * turns off swiping. showDelete can be changed later and rebinds every row.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.BankCardList;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.ResultCallback;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.swipemenu.SwipeMenuLayout;

import viewholder.ViewHolder;

public class BankCardAdapter extends BaseRecyclerAdapter<BankCardList> {

    /**
     * The click handlers call these callbacks without null checks, so setListeners must be called
     * before any row can be tapped.
     */
    private ResultCallback<BankCardList> deleteListener;
    private ResultCallback<BankCardList> contentClickListener;
    private ResultCallback<BankCardList> fillBankListener;
    private boolean readOnly;
    private boolean showDelete;

    public BankCardAdapter(Context context, int layoutId, boolean readOnly) {
        super(context, layoutId);
        this.readOnly = readOnly;
    }

    /**
     * Every row is rebound because the delete icon's visibility is applied only in convert.
     */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        notifyDataSetChanged();
    }


    public void setListeners(ResultCallback<BankCardList> deleteListener,
                             ResultCallback<BankCardList> contentClickListener,
                             ResultCallback<BankCardList> fillBankListener) {
        this.deleteListener = deleteListener;
        this.contentClickListener = contentClickListener;
        this.fillBankListener = fillBankListener;
    }

    /**
     * The delete icon removes nothing itself; it only opens the swipe menu so that the real delete
     * button, tv_del, can be reached.
     */
    private static void onDeleteIconClick(SwipeMenuLayout swipeMenuLayout, View v) {
        swipeMenuLayout.smoothExpand();
    }

    private void onContentClick(BankCardList item, View v) {
        contentClickListener.onResult(item);
    }

    private void onFillBankClick(BankCardList item, View view) {
        fillBankListener.onResult(item);
    }

    /**
     * The swipe menu is closed first, and then the card is passed to the delete callback.
     */
    private void onDeleteClick(SwipeMenuLayout swipeMenuLayout, BankCardList item, View v) {
        swipeMenuLayout.smoothClose();
        deleteListener.onResult(item);
    }

    @Override
    public void convert(ViewHolder holder, BankCardList item) {
        holder.setVisible(R.id.iv_del, showDelete);
        RelativeLayout rlBg = (RelativeLayout) holder.getView(R.id.rl_bg);
        UserManager.getInstance().setBackgroundDrawable(rlBg, R.mipmap.icon_bank_card_bg_zx365,
                R.mipmap.icon_bank_card_bg);
        holder.setText(R.id.tv_bank_name, nonNullText(item.openBankName));
        // In read-only mode the action button is always hidden. Otherwise it shows when the card
        // needs a number filled in or a bank name chosen, and its label comes from getBtnText.
        if(readOnly){
            holder.setVisible(R.id.tv_fill_bank_name, false);
        }else{
            holder.setVisible(R.id.tv_fill_bank_name, item.showFillBankNo() || item.needChooseBankName());
            holder.setText(R.id.tv_fill_bank_name, item.getBtnText());
        }
        holder.setText(R.id.tv_card_no, nonNullText(item.bankNoDes));
        holder.setOnClickListener(R.id.content, (v) -> onContentClick(item, v));
        SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) holder.getView(R.id.swipe_layout);
        // With swiping off in read-only mode, the delete button in the swipe menu cannot be
        // reached by a swipe.
        swipeMenuLayout.setSwipeEnable(!readOnly);
        // Listeners are set again on every bind because rows are recycled and each lambda captures
        // this bind's item and swipe layout.
        holder.getView(R.id.iv_del).setOnClickListener(v -> onDeleteIconClick(swipeMenuLayout, v));
        holder.setOnClickListener(R.id.tv_del, (v) -> onDeleteClick(swipeMenuLayout, item, v));
        holder.setOnClickListener(R.id.tv_fill_bank_name, (v) -> onFillBankClick(item, v));

    }

}
