/*
 * Binds sign items into rows with an icon loaded from the item's icon value, a title and a
 * description value, with no click handling or state of its own.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.SignItem;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class SignItemAdapter extends BaseRecyclerAdapter<SignItem> {

    public SignItemAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, SignItem item) {
        // The icon field is passed to the holder as an image URL to load.
        holder.setImageUrl(R.id.iv_icon, nonNullText(item.icon));
        holder.setText(R.id.tv_name, nonNullText(item.title));
        holder.setText(R.id.tv_value, nonNullText(item.desc));
    }

}
