package cn.daltenex.pos.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.AccessInfo;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.a_2;

public class AccessInfoAdapter extends a_2<AccessInfo> {

    public AccessInfoAdapter(Context context, int layoutId) {
        super(context,layoutId);
    }
    @Override
    public void l(h1.b_2 holder, AccessInfo model) {
        holder.D(R.id.tv_date,p(model.date));
        holder.D(R.id.tv_time,p(model.times));
        holder.D(R.id.tv_duration,"访问"+ p(model.browse_time));
        holder.H(R.id.v_line,true);

        // Adapter position minus 2 indexes c. The first entry keeps its date and gets false for
        // v_line. Later entries with the same date as the previous one also get false and a blank
        // date.
        int position = holder.getAdapterPosition() - 2;
        if(position == 0){
            holder.H(R.id.v_line,false);
        }else{
            //当前item和上一个item时间相同，不显示时间，否则显示
            AccessInfo lastModel = c.get(position - 1);
            if(TextUtils.equals(lastModel.date,model.date))
            {
                holder.H(R.id.v_line,false);
                holder.D(R.id.tv_date,""); //清空日期
            }
        }
    }
}
