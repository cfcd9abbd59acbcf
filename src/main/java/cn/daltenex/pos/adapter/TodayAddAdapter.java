/*
 * Lists members added today, with avatar, nickname and the sum_time value for each row.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.TodayAddBean;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

/**
 * 今日增员列表适配器
 */
public class TodayAddAdapter extends BaseRecyclerAdapter<TodayAddBean> {
    public TodayAddAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void convert(ViewHolder holder, TodayAddBean item) {
        // 头像
        holder.setHeadImageUrl(R.id.iv_head, nonNullText(item.image));
        holder.setText(R.id.tv_name, nonNullText(item.nickname));
        holder.setText(R.id.tv_duration_value, nonNullText(item.sum_time));
        // 底部分割线
        holder.setVisible(R.id.h_line, holder.getLayoutPosition() - 2 != mDatas.size() - 1);
    }
}
