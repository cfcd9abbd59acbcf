package cn.daltenex.pos.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.AccessAnalyze;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

public class AccessAnalyzeAdapter extends BaseRecyclerAdapter<AccessAnalyze> {

    public AccessAnalyzeAdapter(Context context, int layoutId) {
        super(context,layoutId);
    }
    @Override
    public void convert(viewholder.ViewHolder holder, AccessAnalyze model) {
        holder.setText(R.id.tv_date,nonNullText(model.date));
        holder.setText(R.id.tv_time,nonNullText(model.times));
        holder.setText(R.id.tv_duration,nonNullText(model.timecount));
        holder.setImageUrl(R.id.iv_head,nonNullText(model.headimg));
        holder.setText(R.id.tv_name,nonNullText(model.nickname));
        holder.setText(R.id.tv_title,nonNullText(model.title));

        // Adapter position minus 2 indexes mDatas. For dates [A, A, B]: index 0 shows its date with a
        // line, index 1 hides its date with no line, and index 2 shows its date with no line.
        int position = holder.getAdapterPosition() - 2;

        // The first entry always shows its date. When it is the only entry, v_line gets false.
        if(position == 0)
        {
            holder.setVisible(R.id.tv_date,true);
            if(mDatas.size() > 1)
            {
                AccessAnalyze nextModel = mDatas.get(position + 1);
                holder.setVisible(R.id.v_line, TextUtils.equals(nextModel.date,model.date));
            }else {
                holder.setVisible(R.id.v_line,false);
            }
        }else{
            //当前item和上一个item时间相同，不显示时间，否则显示
            AccessAnalyze lastModel = mDatas.get(position - 1);
            holder.setVisible(R.id.tv_date, !TextUtils.equals(lastModel.date,model.date));
            // Look-ahead stays inside mDatas. v_line is true only while the next entry has the same
            // date.
            if(position < mDatas.size() - 1)
            {
                AccessAnalyze nextModel = mDatas.get(position + 1);
                holder.setVisible(R.id.v_line, TextUtils.equals(nextModel.date,model.date));
            }else {
                //最后一个隐藏横线
                holder.setVisible(R.id.v_line,false);
            }

        }
    }

}
