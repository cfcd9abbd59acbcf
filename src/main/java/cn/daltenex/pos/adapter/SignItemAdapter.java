package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.SignItem;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.a_2;
import holder.ViewHolder;

/**
 * Rows showing a SignItem's icon, title and desc.
 */
public class SignItemAdapter extends a_2<SignItem> {
    public SignItemAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public void l(ViewHolder holder, SignItem model) {
        // The icon loads from a URL; title and desc fill the two text fields.
        holder.setImageUrl(R.id.iv_icon, p(model.icon));
        holder.setText(R.id.tv_name, p(model.title));
        holder.setText(R.id.tv_value, p(model.desc));
    }
}
