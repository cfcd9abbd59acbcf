/*
 * Binds each customer's name and phone into a list row, showing null fields as empty text through
 * nonNullText.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.CustomerListBean;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

public class CustomerInfoAdapter extends BaseRecyclerAdapter<CustomerListBean> {

    public CustomerInfoAdapter(Context context, int layoutId) {
        super(context,layoutId);
    }

    @Override
    public void convert(viewholder.ViewHolder holder, final CustomerListBean model) {
        holder.setText(R.id.tv_name,nonNullText(model.name));
        holder.setText(R.id.tv_mobile,nonNullText(model.phone));
    }

}
