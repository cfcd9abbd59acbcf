/*
 * Shows each sub-branch as a single row containing only its name passed through nonNullText; this
 * adapter adds no click handling or per-row state of its own.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.SubBranch;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class SubBranchAdapter extends BaseRecyclerAdapter<SubBranch> {
    public SubBranchAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void convert(ViewHolder holder, final SubBranch item) {
        holder.setText(R.id.tv_name, nonNullText(item.name));
    }
}
