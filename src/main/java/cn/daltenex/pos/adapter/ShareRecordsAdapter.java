package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.ShareRecords;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

public class ShareRecordsAdapter extends BaseRecyclerAdapter<ShareRecords> {

    public ShareRecordsAdapter(Context context, int layoutId) {
        super(context,layoutId);
    }
    @Override
    public void convert(viewholder.ViewHolder holder, ShareRecords model) {
        holder.setBackgroundRes(R.id.tv_col2,model.getImgResId());
        holder.setText(R.id.tv_col2,nonNullText(model.getOriginType()));
        holder.setText(R.id.tv_title,nonNullText(model.title));
        holder.setText(R.id.tv_times_value,nonNullText(model.uidcount));
        holder.setText(R.id.tv_duration_value,nonNullText(model.timecount));
        holder.setText(R.id.tv_date,nonNullText(model.add_time));
        // The layout position minus 2 is compared with the last index of mDatas. For example, with mDatas of
        // size 4, only layout position 5 passes false for h_line.
        holder.setVisible(R.id.h_line,(holder.getLayoutPosition() - 2) != mDatas.size() - 1);
    }

}
