package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.CustomerListBean;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.a_2;

/**
 * Binds only name and phone. This adapter sets no click handlers.
 */
public class CustomerInfoAdapter extends a_2<CustomerListBean> {

    public CustomerInfoAdapter(Context context, int layoutId) {
        super(context,layoutId);
    }

    @Override
    public void l(h1.b_2 holder, final CustomerListBean model) {
        holder.D(R.id.tv_name,p(model.name));
        holder.D(R.id.tv_mobile,p(model.phone));
    }

}
