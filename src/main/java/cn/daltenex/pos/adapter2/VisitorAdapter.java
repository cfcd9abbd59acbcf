/*
 * Lists visitors as a checklist that allows at most three picks. Tapping a row runs toggleVisitor,
 * which asks canSelectMore before adding a pick and keeps the checkbox and the item's isCheck flag
 * in step. getSelectedIds and getSelectedVisitors read those flags back from the list.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.VisitorBean;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.tools.ToastUtil;

import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 访客adapter
 */
public class VisitorAdapter extends BaseRecyclerAdapter<VisitorBean> {
    public VisitorAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * 选择访客，这里做个判断，选择最多3个人
     */
    private void toggleVisitor(CheckBox checkBox, VisitorBean item, View view) {
        // The checkbox state before the tap sets the direction. Unchecked means a pick is being
        // added, which is refused with a toast when three are already chosen; unchecking is never
        // blocked.
        boolean isChecked = checkBox.isChecked();
        if (!isChecked && !canSelectMore()) {
            ToastUtil.showShort("陪访人最多选择三个");
            return;
        }
        checkBox.setChecked(!isChecked);
        item.isCheck = !isChecked;
    }

    /**
     * 判断是否还能选择陪访人，这里做个判断，选择最多3个人
     */
    private boolean canSelectMore(){
        int selectVisitorCount = 0;//计算已选择人数
        for (VisitorBean visitorBean : mDatas) {
            if (visitorBean.isCheck) {
                selectVisitorCount++;
            }
        }
        // Counts every checked visitor. With 2 checked this returns true; with 3 it returns false.
        return selectVisitorCount < 3;
    }

    public String getSelectedIds() {
        StringBuilder builder = new StringBuilder();
        for (VisitorBean bean : mDatas) {
            if (bean.isCheck) {
                builder.append(bean.id).append(",");
            }
        }
        // Each id is followed by a comma, so the last character is dropped. Ids a and b build
        // "a,b," and return "a,b"; no selection returns an empty string.
        return builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
    }

    /**
     * 获取选中的访客
     */
    public List<VisitorBean> getSelectedVisitors() {
        List<VisitorBean> selectedList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(mDatas)) {
            for (VisitorBean visitorBean : mDatas) {
                if (visitorBean.isCheck) {
                    selectedList.add(visitorBean);
                }
            }
        }
        return selectedList;
    }

    @Override
    public void convert(final ViewHolder holder, final VisitorBean item) {
        holder.setText(R.id.tv_name, nonNullText(item.realName));
        holder.setText(R.id.tv_mobile, nonNullText(item.phone));
        holder.setText(R.id.tv_entry_date, nonNullText(item.entryDate));
        holder.setText(R.id.tv_position, nonNullText(item.postName));
        final CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
        // The checkbox is set from the item on every bind, so a recycled row does not show the
        // previous visitor's state.
        checkBox.setChecked(item.isCheck);
        UserManager.getInstance().setCheckBoxDrawables(checkBox);
        // The listener sits on the whole row view and passes this row's checkbox, so toggleVisitor
        // can update it directly.
        holder.getConvertView().setOnClickListener(v -> toggleVisitor(checkBox, item, v));
    }
}
