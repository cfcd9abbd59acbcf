/*
 * Binds customer rows inside a swipe menu: a status tag, an order count, a styled name-phone-ID
 * block and three click actions. Each click passes the row's model to one of the three callbacks
 * stored by setListeners, so setListeners is called before rows are tapped.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.CustomerListBean;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.tools.SpannableHelper;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.swipemenu.SwipeMenuLayout;

public class CustomerSwipeAdapter extends BaseRecyclerAdapter<CustomerListBean> {
    private ResultCallback<CustomerListBean> onDeleteListener,onContentClickListener,onOrderClickListener;

    public CustomerSwipeAdapter(Context context, int layoutId) {
        super(context,layoutId);
    }

    @Override
    public void convert(viewholder.ViewHolder holder, final CustomerListBean model) {

        boolean idCompleteness = model.IDComplete();
        // The status tag shows only when IDComplete reports false; its text is set either way.
        holder.setVisible(R.id.tv_order_status,!idCompleteness);
        holder.setText(R.id.tv_order_status,nonNullText(model.customerCardStatusStr));

        holder.setVisible(R.id.tv_order_num,model.showOrderNum());
        // The count text is always set with its suffix; showOrderNum alone decides whether it is
        // shown.
        holder.setText(R.id.tv_order_num,nonNullText(model.orderCount)+ "单");

        //证件类型为8或姓名超过4个字符时需要换行
        boolean longerNameNeedWrap = TextUtils.equals(model.idCardType, "8") || nonNullText(model.name).length() > 4;

        // A null model.name is treated as empty when its length is read to decide wrapping.
        TextView tvDesc = (TextView) holder.getView(R.id.tv_desc);

        String id = TextUtils.isEmpty(model.idCardNoSecret) ? "--" : nonNullText(model.idCardNoSecret);
        // With wrapping, the text reads name, newline, phone, newline, then the ID label.
        // Otherwise two spaces separate name and phone, and a blank line comes before the ID
        // label. A missing masked ID becomes "--".
        String desc = (longerNameNeedWrap ? "\n" : "  ") + nonNullText(model.phone)+ (longerNameNeedWrap ? "\n" : "\n\n")+"证件号码："+id;
        // The name is drawn at 1.3 times size in color_333, and the appended description in
        // color_999.
        SpannableHelper.of(nonNullText(model.name)).relativeSize(1.3f).foregroundColor(mContext.getResources().getColor(R.color.color_333))
                .append(desc).foregroundColor(mContext.getResources().getColor(R.color.color_999)).into(tvDesc);



        SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) holder.getView(R.id.swipe_layout);
        // Deleting hands the model to the delete callback first, then slides the menu closed.
        holder.setOnClickListener(R.id.tv_del, (v) -> {
            onDeleteListener.onResult(model);
            swipeMenuLayout.smoothClose();
        });
        holder.setOnClickListener(R.id.content,(v)->{
            onContentClickListener.onResult(model);
        });
        holder.setOnClickListener(R.id.tv_order_num,(v)->{
            onOrderClickListener.onResult(model);
        });
    }

    public void setListeners(ResultCallback<CustomerListBean> onDeleteListener, ResultCallback<CustomerListBean> onContentClickListener,
                               ResultCallback<CustomerListBean> onOrderClickListener) {
        this.onDeleteListener = onDeleteListener;
        this.onContentClickListener = onContentClickListener;
        this.onOrderClickListener = onOrderClickListener;
    }

}
