/*
 * Lists contact groups as editable name fields, each with a delete action. A name is written back
 * into its group only when the keyboard's done, search or enter key is pressed. focusedView
 * remembers the last field that gained focus, so a delete or clearFocusedView can drop that focus.
 * Deleting removes the group from mDatas and redraws the list.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.ContactsGroup2;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.commonwidget.DeleteEditText;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

public class ContactsGroupEditAdapter extends BaseRecyclerAdapter<ContactsGroup2> {

    /**
     * Set when a field gains focus and not reset when it loses focus, so it holds the field that
     * most recently gained focus.
     */
    private View focusedView;

    public ContactsGroupEditAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ContactsGroup2 item) {
        DeleteEditText etName = holder.getView(R.id.et_group_name);
        TextViewUtils.setTextString(etName, item.name);
        // No position offset is applied here, so the divider hides where the adapter position
        // equals the last index of mDatas.
        holder.setVisible(R.id.v_line, holder.getAdapterPosition() != mDatas.size() - 1);

        holder.setOnClickListener(R.id.iv_action, v -> onDeleteClick(item, v));

        etName.setOnFocusChange((v, hasFocus) -> onFocusChanged(v, hasFocus));
        etName.setOnEditorActionListener((v, actionId, event) -> onEditorAction(item, etName, v, actionId, event));
    }

    private static boolean onEditorAction(ContactsGroup2 item, DeleteEditText etName, TextView v, int actionId, KeyEvent event) {
        // Typed text stays only in the field until one of these actions; other edits are not
        // copied into item.name.
        if(actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
            item.name = TextViewUtils.getTrimmedText(etName);
            v.clearFocus();
            KeyboardUtils.hideSoftInput(v);
        }
        // Returning false lets the default editor-action handling run as well.
        return false;
    }

    /**
     * Focus is cleared and the keyboard hidden before the item is removed, so no field keeps focus
     * while the rows are redrawn.
     */
    private void onDeleteClick(ContactsGroup2 item, View view){
        if(focusedView != null){
            focusedView.clearFocus();
        }
        KeyboardUtils.hideSoftInput(view);
        mDatas.remove(item);
        notifyDataSetChanged();
    }

    private void onFocusChanged(View v, boolean hasFocus){
        if(hasFocus){
            focusedView = v;
        }
    }

    /**
     * Only clears focus; text not confirmed by an editor action is not saved to its group.
     */
    public void clearFocusedView(){
        if(focusedView != null){
            focusedView.clearFocus();
        }
    }
}
