/*
 * Binds customer entries into swipeable rows. Each row shows a card status badge, an order count,
 * and a description that joins the customer name with the mobile number and an ID line. Taps on
 * the row, on the order count and on the swipe menu's delete button go to three callbacks set
 * through setListeners. Those callbacks must be set before the first tap, because the handlers do
 * not check them for null. When hideDrawables is set, the status text's compound drawables are
 * removed on the binds that follow.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.CustomerList;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.tools.SpannableHelper;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.swipemenu.SwipeMenuLayout;

import viewholder.ViewHolder;

public class CustomerListAdapter extends BaseRecyclerAdapter<CustomerList> {

    /**
     * Read only in convert; setHideDrawables does not rebind, so rows already on screen change
     * only on their next bind.
     */
    private boolean hideDrawables;
    private ResultCallback<CustomerList> deleteListener;
    private ResultCallback<CustomerList> contentListener;
    private ResultCallback<CustomerList> orderNumListener;

    public CustomerListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final CustomerList item) {
        // The status badge is hidden when getCardStatus() returns null or an empty string.
        holder.setVisible(R.id.tv_order_status, !TextUtils.isEmpty(item.getCardStatus()));
        holder.setText(R.id.tv_order_status, nonNullText(item.getCardStatus()));
        holder.setVisible(R.id.tv_order_num, item.showOrderNum());
        // The order count is followed by a fixed suffix character.
        holder.setText(R.id.tv_order_num, nonNullText(item.orderCount) + "单");

        if (hideDrawables) {
            TextView tvOrderStatus = (TextView) holder.getView(R.id.tv_order_status);
            // Passing null for all four positions removes every compound drawable from the status
            // text.
            tvOrderStatus.setCompoundDrawables(null, null, null, null);
        }
        //desc
        TextView tvDesc = (TextView) holder.getView(R.id.tv_desc);
        // The leading line break puts the mobile number and the ID line on their own lines below
        // the name.
        String desc = "\n" + nonNullText(item.mobile) + "\n证件号码：" + item.getCardNoDes();
        // The calls before append carry size 1.3 and color_333, and the call after append carries
        // color_999. The built text goes into tvDesc.
        SpannableHelper.of(item.customerName)
                .relativeSize(1.3f)
                .foregroundColor(mContext.getResources().getColor(R.color.color_333))
                .append(desc)
                .foregroundColor(mContext.getResources().getColor(R.color.color_999))
                .into(tvDesc);
        //swipe
        final SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) holder.getView(R.id.swipe_layout);
        // The row's swipe layout is handed to the delete handler, so the menu of this row can be
        // closed after the item is reported.
        holder.setOnClickListener(R.id.tv_del,
                v -> onDeleteClick(item, swipeMenuLayout, v));
        holder.setOnClickListener(R.id.content,
                v -> onContentClick(item, v));
        holder.setOnClickListener(R.id.tv_order_num,
                v -> onOrderNumClick(item, v));
    }

    public void setHideDrawables(boolean hideDrawables) {
        this.hideDrawables = hideDrawables;
    }

    public void setListeners(ResultCallback<CustomerList> deleteListener,
                             ResultCallback<CustomerList> contentListener,
                             ResultCallback<CustomerList> orderNumListener) {
        this.deleteListener = deleteListener;
        this.contentListener = contentListener;
        this.orderNumListener = orderNumListener;
    }

    private void onContentClick(CustomerList item, View v) {
        contentListener.onResult(item);
    }

    private void onDeleteClick(CustomerList item, SwipeMenuLayout swipeMenuLayout, View v) {
        // The listener is told before smoothClose() runs, which is the reverse of BankCardAdapter.
        deleteListener.onResult(item);
        swipeMenuLayout.smoothClose();
    }

    private void onOrderNumClick(CustomerList item, View v) {
        orderNumListener.onResult(item);
    }
}
