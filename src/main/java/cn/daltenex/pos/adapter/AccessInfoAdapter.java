package cn.daltenex.pos.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.AccessInfo;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

public class AccessInfoAdapter extends BaseRecyclerAdapter<AccessInfo> {

    public AccessInfoAdapter(Context context, int layoutId) {
        super(context,layoutId);
    }
    @Override
    public void convert(viewholder.ViewHolder holder, AccessInfo model) {
        holder.setText(R.id.tv_date,nonNullText(model.date));
        holder.setText(R.id.tv_time,nonNullText(model.times));
        holder.setText(R.id.tv_duration,"访问"+ nonNullText(model.browse_time));
        holder.setVisible(R.id.v_line,true);

        // Adapter position minus 2 indexes mDatas. The first entry keeps its date and gets false for
        // v_line. Later entries with the same date as the previous one also get false and a blank
        // date.
        int position = holder.getAdapterPosition() - 2;
        if(position == 0){
            holder.setVisible(R.id.v_line,false);
        }else{
            //当前item和上一个item时间相同，不显示时间，否则显示
            AccessInfo lastModel = mDatas.get(position - 1);
            if(TextUtils.equals(lastModel.date,model.date))
            {
                holder.setVisible(R.id.v_line,false);
                holder.setText(R.id.tv_date,""); //清空日期
            }
        }
    }
}
