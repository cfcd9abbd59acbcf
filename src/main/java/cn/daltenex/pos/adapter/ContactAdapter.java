/*
 * Shows a checkable contact list and keeps each Contact's checked flag in step with its CheckBox.
 * Tapping a row flips the box and the flag, then scans mDatas and reports through the callback
 * whether every selectable contact is checked. Replacing or appending data reports false. checkAll
 * sets every selectable contact at once, and getCheckedIds joins the checked ids. In mode 2,
 * contacts whose isIn() is true get a grey box, appear checked and cannot be toggled.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.Contact;
import cn.daltenex.pos.common.inter.ResultCallback;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import java.util.List;

import viewholder.ViewHolder;

public class ContactAdapter extends BaseRecyclerAdapter<Contact> {
    /**
     * Receives the all-selected state. It is used without a null check, so setCallback must run
     * before any row tap, replaceAll or addAll.
     */
    private ResultCallback<Boolean> callback;
    /**
     * A value of 1 lets every contact toggle; any other value locks contacts whose isIn() is true.
     */
    private int mode;
    public ContactAdapter(Context mContext, int layoutResId,int mode) {
        super(mContext, layoutResId);
        this.mode = mode;
    }
    private void onItemClick(CheckBox checkBox, Contact bean, View v1) {
        if(mode == 1){
            boolean check = checkBox.isChecked();
            checkBox.setChecked(!check);
            bean.checked = !check;
        }else{
            if(!bean.isIn()){
                boolean check = checkBox.isChecked();
                checkBox.setChecked(!check);
                bean.checked = !check;
            }
        }
        // Starts true and turns false at the first selectable contact that is unchecked. Outside
        // mode 1, isIn() contacts are skipped, so a list made only of isIn() contacts reports
        // true.
        boolean isAllSelect = true;
        for(Contact bean1:mDatas){
            if(mode == 1){
                if(!bean1.checked){
                    isAllSelect = false;
                }
            }else{
                if(!bean1.isIn() && !bean1.checked){
                    isAllSelect = false;
                }
            }
        }
        callback.onResult(isAllSelect);
    }

    /**
     * Joins checked ids with commas and drops the trailing comma: checked ids 3 and 7 give "3,7",
     * and no checked ids gives an empty string.
     */
    public String getCheckedIds(){
        StringBuilder builder = new StringBuilder();
        for(Contact bean:mDatas){
            if(bean.checked){
                builder.append(bean.id).append(",");
            }
        }
        if(builder.length()>0){
            return builder.substring(0,builder.length() -1);
        }else{
            return "";
        }
    }

    @Override
    public void replaceAll(List<Contact> elem) {
        super.replaceAll(elem);
        // Reports false after new data, whatever checked flags the new contacts carry.
        callback.onResult(false);
    }

    @Override
    public void addAll(List<Contact> elem) {
        super.addAll(elem);
        callback.onResult(false);
    }

    /**
     * Skips isIn() contacts in every mode, then redraws all rows so the boxes follow the new
     * flags. No callback fires here.
     */
    public void checkAll(boolean check) {
        for(Contact bean:mDatas){
            if(!bean.isIn()){
                bean.checked =check;
            }

        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, Contact bean) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
        if(mode == 2){
            Drawable drawable;
            if(bean.isIn()){
                drawable= ContextCompat.getDrawable(mContext,R.drawable.selector_checkbox_gray);
            }else{
                drawable= ContextCompat.getDrawable(mContext,R.drawable.selector_checkbox);
            }
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first.
            drawable.setBounds(0,0,  drawable.getMinimumWidth(),  drawable.getMinimumHeight());
            checkBox.setCompoundDrawables(drawable, null, null, null);
        }
        // isIn() contacts appear checked even when their checked flag is false.
        holder.setChecked(R.id.checkbox,bean.isIn() || bean.checked);

        holder.setHeadImageUrl(R.id.iv_head,nonNullText(bean.image));
        holder.setVisible(R.id.iv_star,bean.isStar());
        holder.setText(R.id.tv_times,nonNullText(mContext.getString(R.string.access_times,nonNullText(bean.visit))));
        holder.setText(R.id.tv_name,nonNullText(bean.nickname));
        holder.setText(R.id.tv_label,nonNullText(bean.souce_name));
        holder.setText(R.id.tv_time,nonNullText(mContext.getResources().getString(R.string.date_and_time,nonNullText(bean.recent_add_time),nonNullText(bean.length))));
        // The listener captures this bind's CheckBox and bean, so a tap anywhere on the row
        // toggles the box.
        holder.itemView.setOnClickListener(v1 -> onItemClick(checkBox,bean,v1));
    }

    public void setCallback(ResultCallback<Boolean> callback) {
        this.callback = callback;
    }
}
