/*
 * Single-choice list. Tapping a row clears every option's check flag, checks that option, redraws
 * all rows and reports it to an optional callback. The check state lives on the Option objects, so
 * it survives rebinding and is visible to whoever holds the list.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.Option;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.ResultCallback;

import java.util.List;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import viewholder.ViewHolder;

public class OptionAdapter2 extends BaseRecyclerAdapter<Option> {
    private ResultCallback<Option> listener;


    public OptionAdapter2(Context context, int itemLayoutId, List<Option> data) {
        super(context, itemLayoutId, data);
    }

    /**
     * notifyDataSetChanged redraws every row because the previously checked row can be anywhere in
     * the list.
     */
    private void selectOption(Option option, View v) {
        for (Option op : mDatas) {
            op.setCheck(false);
        }
        option.setCheck(true);
        notifyDataSetChanged();
        if (listener != null)
            listener.onResult(option);
    }

    @Override
    public void convert(ViewHolder holder, Option option) {
        // The divider is hidden only on the first row.
        holder.setVisible(R.id.h_line, holder.getAdapterPosition() != 0);
        holder.setText(R.id.tv_name, nonNullText(option.getValue()));
        holder.setVisible(R.id.iv_check, option.isCheck());
        ImageView iv = holder.getView(R.id.iv_check);
        // UserManager's tint is applied to the check icon on every bind.
        UserManager.getInstance().tintImageViews(iv);

        holder.getConvertView().setOnClickListener(v -> {
            selectOption(option, v);
        });
    }

    public void setListener(ResultCallback<Option> listener) {
        this.listener = listener;
    }
}
