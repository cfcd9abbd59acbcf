/*
 * Binds share tasks. Each row shows the title, the reward with its type name, the completed count
 * and the total reward, plus a share button. When the task has avatars, it also shows a share
 * records row with an avatar strip sized to fit them. The share button passes the article to
 * UserManager, and tapping the records row uses ARouter to open a share detail screen with a
 * ShareLogBean built from the task. Row backgrounds follow the same position rule as
 * RewardRecordAdapter unless plainStyle is set.
 */
package cn.daltenex.pos.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.ShareLogBean;
import cn.daltenex.pos.bean2.TaskItem;
import cn.daltenex.pos.common.UserManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.flowlayout.FlowLayout;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;

import viewholder.ViewHolder;

import java.util.Arrays;

//分享任务 适配器
public class TaskShareAdapter extends BaseRecyclerAdapter<TaskItem> {
    private boolean plainStyle;

    public TaskShareAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public void setPlainStyle(boolean value) {
        plainStyle = value;
    }

    @Override
    public void convert(ViewHolder holder, final TaskItem item) {
        int layoutPosition = holder.getLayoutPosition();
        // The data index is layout position minus 2. The last data item gets the rounded-bottom
        // background, except when the list has exactly 10 items.
        int i = layoutPosition - 2;
        boolean isLast = i == mDatas.size() - 1;

        if (!plainStyle) {
            View view = holder.getConvertView();
            if (mDatas.size() == 10) {
                view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                if (isLast) {
                    view.setBackgroundResource(R.drawable.shape_left_right_bottom_corner_bg);
                } else {
                    view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                }
            }
        }


        holder.getView(R.id.tv_share).setOnClickListener(view -> shareArticle(item, view));
        holder.setText(R.id.tv_title, nonNullText(item.title));
        holder.setText(R.id.tv_award, nonNullText(item.reward) + nonNullText(item.rewardTypeName));
        //点击任务记录进入分享详情
        holder.setOnClickListener(R.id.rl_share_records, view -> shareToDetail(item, view));
        // Hidden by default and shown again below only when avatars exist, so a recycled row does
        // not keep the visibility from its previous task.
        holder.setVisible(R.id.rl_share_records, false);
        FlowLayout headerLayout = (FlowLayout) holder.getView(R.id.fl_headers);
        // Old avatars are cleared on every bind, so a recycled row does not show them even when
        // this task has none.
        headerLayout.removeAllViews();
        if (!CollectionUtils.isEmpty(item.avatarList)) {
            holder.setVisible(R.id.rl_share_records, true);
            String[] ss = item.avatarList.toArray(new String[item.avatarList.size()]);
            headerLayout.setUrls(Arrays.asList(ss));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerLayout.getLayoutParams();
            // Width is n times 25dp, minus 25 px for each of the n-1 gaps, plus 10dp. For example,
            // 3 avatars at density 2 give 150 - 50 + 20 = 120 px.
            int width = DensityUtils.dp2px(25) * ss.length - (ss.length - 1) * 25 + DensityUtils.dp2px(10);
            layoutParams.width = width;
            headerLayout.setLayoutParams(layoutParams);
        }
        holder.setText(R.id.tv_complete_num, nonNullText(item.finishedCount));
        holder.setText(R.id.tv_total_award, nonNullText(item.finishedAmount));

    }

    private static void shareArticle(TaskItem item, View v) {
        UserManager.getInstance().openArticleItem(item.articleId, item.title, item.thumb, item.shareBrief);
    }

    //进入分享详情
    private static void shareToDetail(TaskItem item, View v) {
        ShareLogBean bean = new ShareLogBean();
        // The type fields are fixed values; num carries the finished count and id carries the
        // task's shareId.
        bean.type = "4";
        bean.type_name = "资讯";
        bean.num = item.finishedCount;
        bean.id = item.shareId;
        bean.title = item.title;
        ARouter.getInstance().build("/activity/ShareDetail2Activity").withParcelable("mShareLogBean", bean).navigation();
    }
}
