/*
 * Binds each sign item into an icon loaded from its URL, a title and a description; no taps are
 * handled here.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.SignItem;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import viewholder.ViewHolder;

public class SignItemAdapter extends BaseRecyclerAdapter<SignItem> {
    public SignItemAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, SignItem model) {
        holder.setImageUrl(R.id.iv_icon, nonNullText(model.icon));
        holder.setText(R.id.tv_name, nonNullText(model.title));
        holder.setText(R.id.tv_value, nonNullText(model.desc));
    }
}
