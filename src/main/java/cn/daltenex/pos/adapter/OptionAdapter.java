/*
 * Lists option values in one shared text color and shows a marker for options whose temp value is
 * "1".
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.Option;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class OptionAdapter extends BaseRecyclerAdapter<Option> {
    /**
     * Applied to every row in convert; a new color reaches existing rows only when they are bound
     * again.
     */
    private int textColor = Color.parseColor("#666666");

    public OptionAdapter(Context context, int layoutId, List<Option> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(viewholder.ViewHolder holder, Option model) {
        // Adapter position 0 hides the bottom line; all other positions show it.
        holder.setVisible(R.id.bottom_line, holder.getAdapterPosition() != 0);
        holder.setText(R.id.tv_item,model.getValue());
        holder.setTextColor(R.id.tv_item,textColor);
        holder.setVisible(R.id.v_msg,TextUtils.equals("1",model.getTemp()));
    }

    public void setTextColor(int textColor) {
        // -1 leaves the current color, which starts as #666666.
        if (textColor != -1) {
            this.textColor = textColor;
        }
    }
}
