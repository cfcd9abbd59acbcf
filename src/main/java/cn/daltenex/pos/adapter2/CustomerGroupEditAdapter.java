/*
 * Lists customer groups as editable text fields, each with a delete icon. The adapter remembers
 * the last field that gained focus, so clearFocus and deletion can drop that focus before rows are
 * rebound. A name is written back to its CustomerGroup only when the keyboard's done, search or
 * enter action fires; typing alone leaves item.name unchanged.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.CustomerGroup;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.commonwidget.DeleteEditText;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class CustomerGroupEditAdapter extends BaseRecyclerAdapter<CustomerGroup> {

    /**
     * Holds the field that last gained focus. It is not reset when that field loses focus.
     */
    private View focusedView;

    public CustomerGroupEditAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public void clearFocus() {
        if(focusedView != null)
            focusedView.clearFocus();
    }

    private void onFocusChanged(View v, boolean hasFocus) {
        if(hasFocus){
            focusedView = v;
        }
    }

    /**
     * Focus is cleared and the soft keyboard hidden before the list changes and all rows are
     * rebound.
     */
    private void onDeleteClick(CustomerGroup item, View v) {
        if(focusedView != null)
            focusedView.clearFocus();
        KeyboardUtils.hideSoftInput(v);
        mDatas.remove(item);
        notifyDataSetChanged();
    }

    /**
     * The trimmed text is stored in item.name. Returning false leaves the event unconsumed, so the
     * field's default editor-action handling still runs.
     */
    private static boolean onEditorAction(CustomerGroup item, DeleteEditText etName, TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            item.name = TextViewUtils.getTrimmedText(etName);
            v.clearFocus();
            KeyboardUtils.hideSoftInput(v);
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, CustomerGroup item) {
        DeleteEditText etName = (DeleteEditText) holder.getView(R.id.et_group_name);
        TextViewUtils.setTextString(etName, item.name);
        // The divider is hidden only on the last row. For example, with 3 groups, position 2 has
        // no line.
        holder.setVisible(R.id.v_line, holder.getAdapterPosition() != mDatas.size()-1);
        holder.setOnClickListener(R.id.iv_action, v -> onDeleteClick(item, v));
        etName.setOnFocusChange((v, hasFocus) -> onFocusChanged(v, hasFocus));
        etName.setOnEditorActionListener((v, actionId, event) ->
                onEditorAction(item, etName, v, actionId, event));
    }

}
