/*
 * Binds visit records. The title joins the sequence number and visit target with "、", and the row
 * also shows the visit time and the signed-contract and introducer counts, each passed through
 * nonNullText.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.VisitRecord;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

/**
 * 内容: 拜访记录Item
 */
public class VisitRecordAdapter extends BaseRecyclerAdapter<VisitRecord> {

    public VisitRecordAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void convert(ViewHolder holder, final VisitRecord item) {
        // A null sqNo or visitTargetName is shown as empty text in the title.
        holder.setText(R.id.tv_title, nonNullText(item.sqNo) + "、" + nonNullText(item.visitTargetName));
        holder.setText(R.id.tv_date, nonNullText(item.visitTimeStr));
        // Both counts come from getter methods on VisitRecord, not from fields read directly.
        holder.setText(R.id.tv_signed_count, nonNullText(item.getContractNum()));
        holder.setText(R.id.tv_referral_count, nonNullText(item.getIntroducerNum()));

    }
}
