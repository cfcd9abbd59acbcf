/*
 * Shows customers in two row layouts chosen by each bean's is_gray value. A reduced row shows only
 * avatar and nickname; a full row adds rank, status and source plus call and follow-up actions.
 * getItemViewType passes is_gray straight through as the view type, onCreateViewHolder picks the
 * layout from that type, and convert branches on isGray() to fill the matching views. Calls go
 * through PosCommonHelper, and follow-up opens a routed screen that carries the customer.
 */
package cn.daltenex.pos.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.CustomerBean;
import cn.daltenex.pos.common.PosCommonHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.commonutils.ToastUtils;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import viewholder.ViewHolder;

public class CustomerAdapter extends BaseRecyclerAdapter<CustomerBean> {


    public CustomerAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }


    @Override
    public int getItemViewType(int position) {
        // The raw is_gray value becomes the view type; only 1 selects the alternate layout, and
        // any other value gets the default one.
        return mDatas.get(position).is_gray;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mLayoutId is overwritten on each call, so this shared field holds the layout of the most
        // recently created holder.
        mLayoutId = viewType == 1 ? R.layout.item_access_log3_2 : R.layout.item_access_log3;
        ViewHolder holder = ViewHolder.createViewHolder(mContext, null, parent, mLayoutId, -1);
        setListener(parent, holder, viewType);
        return holder;
    }

    @Override
    public void convert(ViewHolder holder, CustomerBean customer) {
        // Gray rows get only avatar and name; no call or follow listeners are attached in this
        // branch.
        if (customer.isGray()) {
            holder.setHeadImageUrl(R.id.iv_head, nonNullText(customer.image));
            holder.setText(R.id.tv_name, nonNullText(customer.nickname));
        } else {
            holder.setHeadImageUrl(R.id.iv_head, nonNullText(customer.image));
            holder.setVisible(R.id.iv_star, customer.isStar());
            holder.setText(R.id.tv_name, nonNullText(customer.nickname));
            holder.setText(R.id.tv_rank, nonNullText(customer.rank));
            holder.setText(R.id.tv_sole, customer.getSoleText());
            holder.setText(R.id.tv_recent_add, nonNullText(customer.recent_add_time));
            holder.setText(R.id.tv_last_follow, nonNullText(customer.lastFollow));
            holder.setText(R.id.tv_status, nonNullText(customer.cus_status));
            holder.setText(R.id.tv_source_value, nonNullText(customer.souce_name));
            holder.setVisible(R.id.tv_call, !TextUtils.isEmpty(customer.phone));
            holder.setOnClickListener(R.id.tv_call, v -> callCustomer(customer, v));
            holder.setOnClickListener(R.id.tv_follow, v -> openFollowUp(customer, v));
        }

        // Hides the divider on the last data row. The layout position is offset by two: with 5
        // customers, the row at layout position 6 gives 6 - 2 = 4 = size - 1, so its line is
        // hidden.
        boolean showLine = holder.getLayoutPosition() - 2 != mDatas.size() - 1;
        holder.setVisible(R.id.h_line, showLine);
    }

    /**
     * Dials through the shared helper with request code 100; an empty phone shows a toast instead.
     * The cast requires the adapter to have been built with an Activity context.
     */
    private void callCustomer(CustomerBean customer, View v) {
        if (!TextUtils.isEmpty(customer.phone)) {
            PosCommonHelper.getInstance().handleCallPhone((Activity) mContext,
                    100, customer.phone, -1, "",null);
        } else {
            ToastUtils.showShort("手机号为空！");
        }
    }


    /**
     * Static because it needs no adapter state; ARouter's withObject passes the whole bean to the
     * follow-up screen under "mCustomer".
     */
    private static void openFollowUp(CustomerBean customer, View v) {
        ARouter.getInstance().build("/activity2/AddFollowUpActivity")
                .withObject("mCustomer", customer)
                .navigation();
    }
}
