/*
 * Lists labels with checkboxes and toggles a label when its row is tapped. It can also read or set
 * the checked state across all labels in mDatas.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.Label;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

public class LabelAdapter extends BaseRecyclerAdapter<Label> {
    public LabelAdapter(Context context, int layoutId) {
        super(context,layoutId);
    }


    @Override
    public void convert(viewholder.ViewHolder holder, final Label model) {
        final CheckBox cb = (CheckBox) holder.getView(R.id.checkbox);
        cb.setChecked(model.isCheck);
        holder.setText(R.id.tv_name,model.label_name);
        // A row tap flips the checkbox from its current state and calls toggleCheck on the model.
        holder.itemView.setOnClickListener((v)->onItemToggle(cb,model,v));
        // The divider shows only for adapter position 2.
        holder.setVisible(R.id.v_line,holder.getAdapterPosition() - 2 == 0);
    }

    private static void onItemToggle(CheckBox cb, Label model,View v) {
        cb.setChecked(!cb.isChecked());
        model.toggleCheck();
    }

    public String getCheckedIds(){
        StringBuilder sb = new StringBuilder();
        for(Label model : mDatas){
            if(model.isCheck){
                sb.append(model.label_id).append(",");
            }
        }
        // Drops the trailing comma: checked ids 3 and 7 give "3,7", and none checked gives an
        // empty string.
        if(sb.length() > 0){
            return sb.substring(0,sb.length() - 1);
        }
        return "";
    }

    public void setAllChecked(boolean checked){
        for(Label model : mDatas){
            model.isCheck = checked;
        }
        notifyDataSetChanged();
    }

}
