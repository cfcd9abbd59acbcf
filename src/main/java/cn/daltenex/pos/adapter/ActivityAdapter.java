/*
 * Binds each activity row from its ActivityBean and forwards taps on the row's edit button and
 * thumb image to two optional callbacks. Both callbacks are set together through setListeners and
 * are read only when a tap happens, so they can be installed or replaced after rows are bound;
 * until then taps do nothing. The status label takes its text, color and background from the bean.
 * The bean's own checks decide whether the goods name, the apply count and the edit button are
 * shown.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.ActivityBean;
import cn.daltenex.pos.common.inter.ResultCallback;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import viewholder.ViewHolder;

public class ActivityAdapter extends BaseRecyclerAdapter<ActivityBean> {
    /**
     * Receives the bean of the row whose edit button was tapped; a null value makes edit taps a
     * no-op.
     */
    private ResultCallback<ActivityBean> editListener;
    private ResultCallback<ActivityBean> thumbListener;

    public ActivityAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    private void onEditClick(ActivityBean bean, View v) {
        if (editListener != null) {
            editListener.onResult(bean);
        }
    }

    private void onThumbClick(ActivityBean bean, View v) {
        if (thumbListener != null) {
            thumbListener.onResult(bean);
        }
    }


    @Override
    public void convert(ViewHolder holder, ActivityBean bean) {
        holder.setText(R.id.tv_title, nonNullText(bean.name));
        holder.setText(R.id.tv_status, bean.getStatus());
        holder.setTextColor(R.id.tv_status, bean.labelColor);
        holder.setBackgroundRes(R.id.tv_status, bean.labelBgRes);
        holder.setText(R.id.tv_goods_name, nonNullText(bean.goods_name));
        holder.setVisible(R.id.tv_goods_name, !TextUtils.isEmpty(bean.goods_name));
        // Start and end are joined with a tilde even when one is missing, so a row with no end
        // still shows the start followed by "~".
        holder.setText(R.id.tv_act_time, nonNullText(bean.start) + "~" + nonNullText(bean.end));
        holder.setText(R.id.tv_create_person, nonNullText(bean.sys_name));
        holder.setText(R.id.tv_create_time, nonNullText(bean.add_time));
        holder.setText(R.id.tv_count, nonNullText(bean.joinCount) + "人");
        // The count text is set on every bind, even when showApplyCount() hides its container.
        holder.setVisible(R.id.rl_apply, bean.showApplyCount());

        //编辑按钮
        holder.setVisible(R.id.tv_edit, bean.showEdit());
        holder.getView(R.id.tv_edit);
        // Listeners are set again on each bind because a recycled holder would otherwise keep a
        // lambda that captured the previous row's bean.
        holder.setOnClickListener(R.id.tv_edit, v -> {
            onEditClick(bean, v);
        });

        holder.setOnClickListener(R.id.iv_thumb, v -> {
            onThumbClick(bean, v);
        });
    }

    /**
     * Both callbacks are replaced at once; passing null for one turns that tap off.
     */
    public void setListeners(ResultCallback<ActivityBean> editListener, ResultCallback<ActivityBean> thumbListener) {
        this.editListener = editListener;
        this.thumbListener = thumbListener;
    }
}
