/*
 * Shows one share task: its detail sits in a recycler header, its finished items fill the rows,
 * and a footer leads to the full material list. initView rejects an empty taskId, then setupViews
 * builds the header, footer and adapter before loadDetail runs, because bindDetail writes into
 * those views. loadDetail fetches the detail for the current user and task, and pull-to-refresh
 * reaches the same request through refreshData. Tapping the footer opens TaskShareListActivity
 * with the same id, but only once the adapter holds rows.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.TaskShareAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.TaskDetail;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;

/**
 * 内容分享(任务详情)
 */
@Route(path = "/activity2/TaskShare2Activity")
public class TaskShare2Activity extends BaseActivity {
    @BindView(R.id.irc)
    IRecyclerView irc;
    // header
    private View headerView;
    /**
     * Inflated with attachToRoot true, so inflate returns irc's footer container rather than the
     * inflated layout; footerView and its visibility toggles therefore cover the whole container,
     * while tv_more is still found inside it.
     */
    private View footerView;
    private TextView titleView;
    private TextView taskTimeView;
    private TextView ruleView;
    private TextView awardView;
    private TextView descView;
    private TextView recordsView;
    private TextView moreView;

    /**
     * 任务id
     */
    @Autowired
    String taskId;

    /**
     * Created once in setupViews and reused by every load; bindDetail replaces its contents
     * instead of creating a new adapter.
     */
    private TaskShareAdapter adapter;

    /**
     * Fills the header from the detail and settles the footer. Every header field goes through
     * orNotSet. An empty list clears rows from an earlier load.
     */
    private void bindDetail(TaskDetail detail) {
        // header
        TextViewUtils.setTextString(titleView, TextViewUtils.orNotSet(detail.taskName));
        TextViewUtils.setTextString(taskTimeView, TextViewUtils.orNotSet(detail.taskEffectiveTime));
        TextViewUtils.setTextString(ruleView, TextViewUtils.orNotSet(detail.completeStandard));
        // The award line joins range, the fixed coin word and the type name: rewardRange "5-10"
        // with rewardTypeName "B" gives "5-10金币B".
        TextViewUtils.setTextString(awardView, TextViewUtils.orNotSet(detail.rewardRange) + "金币" + TextViewUtils.orNotSet(detail.rewardTypeName));
        TextViewUtils.setTextString(descView, TextViewUtils.orNotSet(detail.taskDescription));
        // The records label is fixed text and does not depend on the detail.
        TextViewUtils.setTextString(recordsView, "素材");

        // footer
        if (CollectionUtils.isEmpty(detail.finishedList)) {
            TextViewUtils.setVisible(footerView, true);
            TextViewUtils.setTextString(moreView, "暂无数据");
            UserManager.getInstance().setArrowRight(moreView, false);
            adapter.replaceAll(new ArrayList<>());
        } else {
            // With rows, the footer shows only when isMoreFlag is true, so a list with no further
            // items hides it.
            TextViewUtils.setVisible(footerView, detail.isMoreFlag);
            TextViewUtils.setTextString(moreView, "查看全部");
            UserManager.getInstance().setArrowRight(moreView, true);
            adapter.replaceAll(detail.finishedList);
        }
    }

    private void setupViews() {
        // The same pixel value from dp2px(10.0F) goes into all four margins. irc's layout params
        // are cast to FrameLayout.LayoutParams, so irc must sit directly in a FrameLayout in
        // common_irecycleview or the cast throws ClassCastException.
        int padding = DensityUtils.dp2px(10.0F);
        // 主容器的边距
        final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) irc.getLayoutParams();
        lp.leftMargin = padding;
        lp.rightMargin = padding;
        lp.bottomMargin = padding;
        lp.topMargin = padding;
        irc.setLayoutParams(lp);
        // 添加header
        headerView = LayoutInflater.from(context).inflate(R.layout.header_task_share, null);
        // 添加footer
        footerView = LayoutInflater.from(context).inflate(R.layout.footer_task_list, irc.getFooterContainer(), true);
        // header
        titleView = headerView.findViewById(R.id.tv_title);
        taskTimeView = headerView.findViewById(R.id.tv_task_time_value);
        ruleView = headerView.findViewById(R.id.tv_task_rule_value);
        awardView = headerView.findViewById(R.id.tv_task_award_value);
        descView = headerView.findViewById(R.id.tv_task_desc_value);
        recordsView = headerView.findViewById(R.id.tv_records);
        // footer
        moreView = footerView.findViewById(R.id.tv_more);

        // The header was inflated with a null parent, so its root's XML layout params were not
        // applied at inflation; it joins the list only here.
        irc.addHeaderView(headerView);
        // The footer starts hidden until bindDetail decides its visibility from the loaded list.
        TextViewUtils.setVisible(footerView, false);
        adapter = new TaskShareAdapter(context, R.layout.item_task_share);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(layoutManager);
        irc.setAdapter(adapter);
        // 设置禁止加载
        irc.setLoadMoreEnabled(false);
        // Load-more is disabled just above, so pull-to-refresh is the only way to request the
        // detail again.
        irc.setOnRefreshListener(() -> refreshData());

        footerView.setOnClickListener((v) -> onFooterClick(v));
    }

    /**
     * Turns the refresh indicator on and reruns loadDetail; both of loadDetail's callbacks turn it
     * off again.
     */
    private void refreshData() {
        irc.setRefreshing(true);
        loadDetail();
    }

    /**
     * Does nothing while the adapter has no rows, which covers both the empty-state footer and any
     * tap before the first load completes.
     */
    private void onFooterClick(View v) {
        if (CollectionUtils.isEmpty(adapter.getAll())) {
            return;
        }
        ARouter.getInstance().build("/activity2/TaskShareListActivity").withString("id", taskId).navigation();
    }

    /**
     * Requests the detail with the current user id and taskId and adds the subscription to
     * rxManager. Each call is independent, so overlapping refreshes each bind their own result
     * when it arrives.
     */
    private void loadDetail() {
        String userId = UserManager.getInstance().getUserId();
        rxManager.add(ApiClient.getApiService().getTaskDetail(userId, taskId).compose(RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseResult<TaskDetail>>() {
            @Override
            protected void onSuccess(BaseResult<TaskDetail> t) {
                // The indicator is cleared before the null check, so a response without data stops
                // the spinner and leaves the previous contents on screen.
                irc.setRefreshing(false);
                if (t.data != null) {
                    bindDetail(t.data);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The failure path clears the indicator too; without this a failed refresh would
                // leave it spinning.
                super.onError(e);
                irc.setRefreshing(false);
            }
        }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_irecycleview;
    }


    @Override
    public String getTitleText() {
        return "内容分享";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // An empty or null taskId shows a toast and closes the screen before any view is built or
        // request sent, so taskId must already hold the "id" extra here.
        if (TextUtils.isEmpty(taskId)) {
            showToast("id不能为空");
            finish();
            return;
        }
        setupViews();
        loadDetail();
    }
}
