package cn.daltenex.pos.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.AccessAnalyze;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.a_2;

public class AccessAnalyzeAdapter extends a_2<AccessAnalyze> {

    public AccessAnalyzeAdapter(Context context, int layoutId) {
        super(context,layoutId);
    }
    @Override
    public void l(h1.b_2 holder, AccessAnalyze model) {
        holder.D(R.id.tv_date,p(model.date));
        holder.D(R.id.tv_time,p(model.times));
        holder.D(R.id.tv_duration,p(model.timecount));
        holder.p(R.id.iv_head,p(model.headimg));
        holder.D(R.id.tv_name,p(model.nickname));
        holder.D(R.id.tv_title,p(model.title));

        // Adapter position minus 2 indexes c. For dates [A, A, B]: index 0 shows its date with a
        // line, index 1 hides its date with no line, and index 2 shows its date with no line.
        int position = holder.getAdapterPosition() - 2;

        // The first entry always shows its date. When it is the only entry, v_line gets false.
        if(position == 0)
        {
            holder.H(R.id.tv_date,true);
            if(c.size() > 1)
            {
                AccessAnalyze nextModel = c.get(position + 1);
                holder.H(R.id.v_line, TextUtils.equals(nextModel.date,model.date));
            }else {
                holder.H(R.id.v_line,false);
            }
        }else{
            //当前item和上一个item时间相同，不显示时间，否则显示
            AccessAnalyze lastModel = c.get(position - 1);
            holder.H(R.id.tv_date, !TextUtils.equals(lastModel.date,model.date));
            // Look-ahead stays inside c. v_line is true only while the next entry has the same
            // date.
            if(position < c.size() - 1)
            {
                AccessAnalyze nextModel = c.get(position + 1);
                holder.H(R.id.v_line, TextUtils.equals(nextModel.date,model.date));
            }else {
                //最后一个隐藏横线
                holder.H(R.id.v_line,false);
            }

        }
    }

}
