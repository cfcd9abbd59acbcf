/*
 * Binds customer rows in a RecyclerView and turns taps into callbacks. In select mode, a tap on
 * the row content flips that item's isCheck flag and its checkbox, then reports whether all items
 * and whether any items are checked. Outside select mode, the same tap goes to the item-click
 * callback. The call and delete buttons report the row's customer, and delete also closes the
 * row's swipe menu. The isCheck flags on the items in mDatas hold the selection: setAllChecked()
 * writes them and getCheckedIds() reads them.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.CustomerList;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.ResultCallback;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.swipemenu.SwipeMenuLayout;

import viewholder.ViewHolder;

/**
 * <ul>
 * <li>客户列表适配器</li>
 * <li>根据 selectMode 进行操作</li>
 * <li>支持 选择模式 与 删除</li>
 * </ul>
 */
public class CustomerListAdapter3 extends BaseRecyclerAdapter<CustomerList> {
    /**
     * Every callback is optional and is checked for null before use, so an unset one simply drops
     * its event.
     */
    private ResultCallback<CustomerList> onDeleteListener;
    private ResultCallback<CustomerList> onItemClickListener;

    private ResultCallback<CustomerList> onCallListener;
    private ResultCallback<Boolean> onAllCheckedListener;
    private ResultCallback<Boolean> onAnyCheckedListener;
    /**
     * When false, checkboxes are hidden and a tap on a row is a plain item click.
     */
    private boolean selectMode;

    public CustomerListAdapter3(Context context, int mLayoutId) {
        super(context, mLayoutId);
    }

    public void setOnDeleteListener(ResultCallback<CustomerList> onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public void setOnItemClickListener(ResultCallback<CustomerList> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnCallListener(ResultCallback<CustomerList> onCallListener) {
        this.onCallListener = onCallListener;
    }

    /**
     * 拨打电话
     */
    private void callCustomer(CustomerList customerList, View view) {
        // Only forwards the customer; any actual dialing happens in whoever set onCallListener.
        if (onCallListener != null) {
            onCallListener.onResult(customerList);
        }
    }

    /**
     * 点击item选中/取消（如果是选择模式），否则回调点击事件
     */
    private void onItemCheckClick(CheckBox mCheckbox, CustomerList customerList, View view) {
        if (selectMode) {
            // The checkbox's current state decides the new value, and both the view and the item's
            // isCheck get its inverse, so they stay in step.
            boolean isChecked = mCheckbox.isChecked();
            mCheckbox.setChecked(!isChecked);
            customerList.isCheck = !isChecked;
            // After each toggle both callbacks get a fresh scan of mDatas. Each scan stops at the first
            // item that decides the answer.
            boolean allChecked = true;
            for (CustomerList datum : mDatas) {
                if (!datum.isCheck) {
                    allChecked = false;
                    break;
                }
            }
            if (onAllCheckedListener != null) {
                onAllCheckedListener.onResult(allChecked);
            }


            boolean anyChecked = false;
            for (CustomerList datum : mDatas) {
                if (datum.isCheck) {
                    anyChecked = true;
                    break;
                }
            }
            if (onAnyCheckedListener != null) {
                onAnyCheckedListener.onResult(anyChecked);
            }
        } else {
            if (onItemClickListener != null) {
                onItemClickListener.onResult(customerList);
            }
        }
    }

    /**
     * 删除当前客户并关闭侧滑菜单
     */
    private void onDeleteClick(CustomerList customerList, SwipeMenuLayout swipeMenuLayout, View view) {
        if (onDeleteListener != null) {
            onDeleteListener.onResult(customerList);
        }
        // The swipe menu closes even when no delete listener is set.
        swipeMenuLayout.smoothClose();
    }

    /**
     * 全选
     */
    public void setAllChecked(boolean isAllChecked) {
        // Changes only the data flags and then redraws the checkboxes; the all-checked and
        // any-checked callbacks are not fired here.
        for (CustomerList datum : mDatas) {
            datum.isCheck = isAllChecked;
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, CustomerList customerList) {
        CheckBox mCheckbox = (CheckBox) holder.getView(R.id.checkbox);
        // Visibility follows selectMode on every bind, so setSelectMode() and its redraw show or
        // hide all checkboxes at once.
        holder.setVisible(R.id.checkbox, selectMode);
        // The checked state comes from the item on every bind, because a recycled view still shows
        // the previous row's checkbox state.
        holder.setChecked(R.id.checkbox, customerList.isCheck);

        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        UserManager.getInstance().setCheckBoxDrawables(mCheckbox);

        //   customername
        holder.setText(R.id.tv_name, nonNullText(customerList.customerName));
        //   ordercount
        holder.setText(R.id.tv_order_count, nonNullText(customerList.orderCount) + "单");
        //   investments
        holder.setText(R.id.tv_amount, nonNullText(customerList.invAmount) + "万");
        //   risK
        holder.setText(R.id.tv_level, nonNullText(customerList.riskTypeName));
        //   recentADD
        holder.setText(R.id.tv_recent_add, nonNullText(customerList.bindTime));
        //   source
        holder.setText(R.id.tv_source, nonNullText(customerList.sourceTypeName));
        // Fetched so the delete click can close this row's own menu after it reports the customer.
        SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) holder.getView(R.id.swipe_layout);
        // 默认禁用侧滑
        swipeMenuLayout.setSwipeEnable(false);
        // 拨打电话
        holder.setOnClickListener(R.id.iv_call, v -> this.callCustomer(customerList, v));
        // 选中当前item
        holder.setOnClickListener(R.id.content, v -> this.onItemCheckClick(mCheckbox, customerList, v));
        // 删除当前item客户
        holder.setOnClickListener(R.id.tv_del, v -> this.onDeleteClick(customerList, swipeMenuLayout, v));

    }

    /**
     * 获取所有选中客户 IDs
     */
    public String getCheckedIds() {
        // Collects the ids of checked items in mDatas order, with a comma after each one.
        StringBuilder ids = new StringBuilder();
        for (CustomerList customerList : mDatas) {
            if (customerList.isCheck) {
                ids.append(customerList.id).append(",");
            }
        }
        // The trailing comma is cut off. For example, checked ids 12 and 40 give "12,40", and no
        // checked items give "".
        return ids.length() > 0 ? ids.substring(0, ids.length() - 1) : "";
    }

    /**
     * Either listener may be null; a null one is skipped after each toggle.
     */
    public void setCheckListeners(ResultCallback<Boolean> onAllCheckedListener, ResultCallback<Boolean> onAnyCheckedListener) {
        this.onAllCheckedListener = onAllCheckedListener;
        this.onAnyCheckedListener = onAnyCheckedListener;
    }

    /**
     * Redraws every row so checkboxes appear or disappear. The items' isCheck flags are kept
     * across mode switches.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }
}
