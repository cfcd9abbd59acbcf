/*
 * Binds file application messages in one of two modes set by setSelectionMode. In selectable mode
 * each row shows a checkbox, and a tap on the row toggles the item's isChecked flag and reports
 * the new selected count. In the other mode each row shows either a handle button or a status
 * label, plus agree and reject buttons that call the ActionListener. The checked state is stored
 * on the items, so getSelectedCount, getSelectedIds and selectAll read or write mDatas directly.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.MessageFileApply;
import cn.daltenex.pos.common.inter.ResultCallback;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class MessageFileApplyAdapter extends BaseRecyclerAdapter<MessageFileApply> {

    /**
     * Read on each bind; true shows checkboxes and makes a tap on the whole row toggle selection.
     */
    private boolean selectable;
    /**
     * Receives the number of checked items after each toggle and each selectAll call.
     */
    private ResultCallback<Integer> selectionListener;
    private ItemClickListener<MessageFileApply> viewClickListener;
    private ActionListener<MessageFileApply> actionListener;

    public MessageFileApplyAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final MessageFileApply item) {
        holder.setText(R.id.tv_content, nonNullText(item.content));
        holder.setText(R.id.tv_time, nonNullText(item.createTime));
        holder.setVisible(R.id.ll_actions, false);
        // The handle and status views start hidden on every bind and are shown again below only in
        // the non-selectable mode, so a recycled row does not keep them.
        holder.setVisible(R.id.tv_handle, false);
        holder.setVisible(R.id.tv_status, false);
        holder.setVisible(R.id.checkbox, selectable);
        CheckBox cb = (CheckBox) holder.getView(R.id.checkbox);
        // The checkbox follows the item's stored flag, so a recycled row shows this item's state.
        cb.setChecked(item.isChecked);
        if (selectable) {
            // The click is set on the whole row view, so a tap anywhere on it toggles the item.
            holder.getConvertView().setOnClickListener(v -> onCheckBoxClick(item, cb, v));
        } else {
            holder.getView(R.id.ll_actions);
            holder.getView(R.id.tv_handle)
                    .setOnClickListener(v -> onViewClick(item, v));
            // Exactly one of the handle button and the status label is visible, chosen by
            // showStatus().
            holder.setVisible(R.id.tv_handle, !item.showStatus());
            holder.setVisible(R.id.tv_status, item.showStatus());
            holder.setText(R.id.tv_status, nonNullText(item.statusName));
            holder.setTextColor(R.id.tv_status,
                    ContextCompat.getColor(mContext, item.getStatusTextColor()));
            holder.getView(R.id.iv_agree)
                    .setOnClickListener(v -> onAgreeClick(item, v));
            holder.getView(R.id.iv_reject)
                    .setOnClickListener(v -> onRejectClick(item, v));
        }
    }

    private void onViewClick(MessageFileApply item, View v) {
        viewClickListener.onClick(item, v);
    }

    /**
     * Flips the stored flag first, sets the checkbox to match, then reports a fresh count taken
     * over all items.
     */
    private void onCheckBoxClick(MessageFileApply item, CheckBox cb, View v) {
        item.isChecked = !item.isChecked;
        cb.setChecked(item.isChecked);
        if (selectionListener != null) {
            selectionListener.onResult(getSelectedCount());
        }
    }

    private void onAgreeClick(MessageFileApply bean, View v) {
        actionListener.onAgree(bean);
    }

    private void onRejectClick(MessageFileApply bean, View v) {
        actionListener.onReject(bean);
    }

    /**
     * Counts the checked items in mDatas; an empty list gives 0.
     */
    public int getSelectedCount() {
        int count = 0;
        for (MessageFileApply item : mDatas) {
            if (item.isChecked) {
                count++;
            }
        }
        return count;
    }

    /**
     * Joins the ids of checked items with commas and cuts the final comma, e.g. ids 4, 7 and 9
     * give "4,7,9". With nothing checked the builder is empty and so is the result.
     */
    public String getSelectedIds() {
        StringBuilder sb = new StringBuilder();
        for (MessageFileApply item : mDatas) {
            if (item.isChecked) {
                sb.append(item.id)
                        .append(",");
            }
        }
        return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : sb.toString();
    }

    /**
     * Sets every item's flag, rebinds all rows so the checkboxes update, and then reports a count
     * taken from the list size without counting again.
     */
    public void selectAll(boolean check) {
        for (MessageFileApply item : mDatas) {
            item.isChecked = check;
        }
        notifyDataSetChanged();
        if (selectionListener != null) {
            // When checking, every item is counted, so the count equals mDatas.size().
            int count = check ? mDatas.size() : 0;
            selectionListener.onResult(count);
        }
    }

    /**
     * Sets the action listener and the mode together; setActionListener calls this with selectable
     * set to false.
     */
    public void setSelectionMode(ActionListener<MessageFileApply> actionListener, boolean selectable) {
        this.actionListener = actionListener;
        this.selectable = selectable;
    }

    public void setSelectionListener(ResultCallback<Integer> selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Also switches the adapter to the non-selectable mode, not only storing the listener.
     */
    public void setActionListener(ActionListener<MessageFileApply> actionListener) {
        setSelectionMode(actionListener, false);
    }

    public void setViewClickListener(ItemClickListener<MessageFileApply> viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public interface ActionListener<T> {

        void onReject(T bean);

        void onAgree(T bean);
    }

    public interface ItemClickListener<T> {

        void onClick(T bean, View v);
    }

}
