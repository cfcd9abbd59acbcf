package cn.daltenex.pos.adapter;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.ShareRecords;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.a_2;

public class ShareRecordsAdapter extends a_2<ShareRecords> {

    public ShareRecordsAdapter(Context context, int layoutId) {
        super(context,layoutId);
    }
    @Override
    public void l(h1.b_2 holder, ShareRecords model) {
        holder.h(R.id.tv_col2,model.getImgResId());
        holder.D(R.id.tv_col2,p(model.getOriginType()));
        holder.D(R.id.tv_title,p(model.title));
        holder.D(R.id.tv_times_value,p(model.uidcount));
        holder.D(R.id.tv_duration_value,p(model.timecount));
        holder.D(R.id.tv_date,p(model.add_time));
        // The layout position minus 2 is compared with the last index of c. For example, with c of
        // size 4, only layout position 5 passes false for h_line.
        holder.H(R.id.h_line,(holder.getLayoutPosition() - 2) != c.size() - 1);
    }

}
