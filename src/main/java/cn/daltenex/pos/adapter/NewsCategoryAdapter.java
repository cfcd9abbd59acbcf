/*
 * Renders a category list that mixes group headers and category rows, with view type 0 marking
 * rows. Rows show an add or delete icon based on model.added and send icon taps to
 * onActionListener. Headers show the group name and a sort hint. mDatas is indexed directly by
 * adapter position, with no header offset.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.view.View;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.NewsCategory;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.ResultCallback;

import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.MultiItemRecyclerAdapter;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;

public class NewsCategoryAdapter extends MultiItemRecyclerAdapter<NewsCategory>{
    public ResultCallback<NewsCategory> onActionListener;
    public NewsCategoryAdapter(Context context, MultiItemTypeSupport<NewsCategory> multiItemTypeSupport) {
        super(context, multiItemTypeSupport);
    }

    @Override
    public void convert(viewholder.ViewHolder holder, NewsCategory model) {
        int viewType = holder.getItemViewType();
        if(viewType == 0){
            holder.setOnClickListener(R.id.iv_action,(v)->onActionClick(model,v));
            // Rows that are not added pick their add icon by isZxMode; added rows always use the
            // delete icon.
            int addRes = UserManager.getInstance().isZxMode() ? R.mipmap.icon_cate_add_zx365:R.mipmap.icon_cate_add;
            holder.setImageResource(R.id.iv_action,model.added ? R.mipmap.icon_cate_del : addRes);
            holder.setText(R.id.tv_cate_name,nonNullText(model.name));



            // Only added rows show the drag handle.
            holder.setVisible(R.id.iv_drag,model.added);
            holder.setVisible(R.id.v_line,true);


            //最后一条或下一条属于其他分组时隐藏分割线
            int position = holder.getAdapterPosition();
            // The last row, or a row followed by any item whose groupType is not 0, hides its
            // divider.
            if(position == mDatas.size() - 1){
                holder.setVisible(R.id.v_line,false);
            }else {
                NewsCategory nextModel = mDatas.get(position + 1);
                if(nextModel.groupType != 0)
                {
                    holder.setVisible(R.id.v_line,false);
                }
            }
        }else{
            // Headers show the sort hint only for groupType 1.
            holder.setVisible(R.id.tv_dray_sort,model.groupType == 1);
            holder.setText(R.id.tv_group_name,model.getGroupName());
        }

    }

    private void onActionClick(NewsCategory model, View v) {
        // With a null listener, icon taps do nothing.
        if(onActionListener != null){
            onActionListener.onResult(model);
        }
    }

    /*********************
     *
     * 回调区域
     *
     *******************/

    public void setOnActionListener(ResultCallback<NewsCategory> onActionListener) {
        this.onActionListener = onActionListener;
    }
}
