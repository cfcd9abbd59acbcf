/*
 * Shows a share task's detail in fixed views bound from activity_task_share, with the finished
 * items in a list below and a more row that leads to the full material list. initView starts
 * loadDetail at once, with no check on taskId. Each successful response goes through bindDetail
 * into showList, which sets up the recycler and fills it. Tapping the more row opens
 * TaskShareListActivity with the same id once the adapter holds rows.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.TaskShareAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.TaskDetail;
import cn.daltenex.pos.bean2.TaskItem;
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
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;

import java.util.List;

/**
 * 内容分享(任务详情)
 */
@Deprecated
@Route(path = "/activity2/TaskShareActivity")
public class TaskShareActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_task_time_value)
    TextView tv_task_time_value;
    @BindView(R.id.tv_task_rule_value)
    TextView tv_task_rule_value;
    @BindView(R.id.tv_task_award_value)
    TextView tv_task_award_value;
    @BindView(R.id.tv_task_desc_value)
    TextView tv_task_desc_value;

    @BindView(R.id.tv_records)
    TextView tv_records;

    @BindView(R.id.irc)
    IRecyclerView irc;

    @BindView(R.id.rl_more)
    RelativeLayout rl_more;
    @BindView(R.id.tv_more)
    TextView tv_more;


    /**
     * 任务id
     */
    @Autowired
    String taskId;

    /**
     * Assigned only in showList and replaced by a fresh adapter on every successful load.
     */
    private TaskShareAdapter adapter;

    private void bindDetail(TaskDetail detail) {
        TextViewUtils.setTextString(tv_title, TextViewUtils.orNotSet(detail.taskName));
        TextViewUtils.setTextString(tv_task_time_value, TextViewUtils.orNotSet(detail.taskEffectiveTime));
        TextViewUtils.setTextString(tv_task_rule_value, TextViewUtils.orNotSet(detail.completeStandard));
        // Range and type name are joined with nothing between them: "5-10" and "B" give "5-10B".
        TextViewUtils.setTextString(tv_task_award_value, TextViewUtils.orNotSet(detail.rewardRange) + TextViewUtils.orNotSet(detail.rewardTypeName));
        TextViewUtils.setTextString(tv_task_desc_value, TextViewUtils.orNotSet(detail.taskDescription));

        TextViewUtils.setTextString(tv_records, "素材");

        showList(detail.finishedList, detail.isMoreFlag);
    }

    /**
     * Rebuilds the recycler on each call: load-more and refresh are turned off, and a new adapter
     * and layout manager replace any earlier ones before rows are filled.
     */
    private void showList(List<TaskItem> finishedList, boolean isMoreFlag) {
        LogUtils.logd("isMoreFlag = " + isMoreFlag);
        irc.setLoadMoreEnabled(false);
        irc.setRefreshEnabled(false);
        adapter = new TaskShareAdapter(context, R.layout.item_task_share);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(layoutManager);
        irc.setAdapter(adapter);
        // For an empty list the more row shows the empty-state text with setArrowRight false;
        // onClick then ignores taps because the new adapter is empty.
        if (CollectionUtils.isEmpty(finishedList)) {
            TextViewUtils.setVisible(rl_more, true);
            TextViewUtils.setTextString(tv_more, "暂无素材");
            UserManager.getInstance().setArrowRight(tv_more, false);
        } else {
            // With rows, the more row appears only when isMoreFlag is true, and tv_more keeps the
            // text it has from the layout.
            TextViewUtils.setVisible(rl_more, isMoreFlag);
            adapter.replaceAll(finishedList);
        }
    }

    private void loadDetail() {
        String userId = UserManager.getInstance().getUserId();
        // Only onSuccess is overridden, so a failure goes to BaseCodeSubscriber's own handling and
        // leaves the screen unchanged; a response with null data is ignored as well.
        rxManager.add(ApiClient.getApiService().getTaskDetail(userId, taskId).compose(RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseResult<TaskDetail>>() {
            @Override
            protected void onSuccess(BaseResult<TaskDetail> t) {
                if (t.data != null) {
                    bindDetail(t.data);
                }
            }
        }));
    }

    /**
     * TaskShareActivity_ViewBinding routes rl_more clicks here, and the switch handles only that
     * id.
     */
    @OnClick({R.id.rl_more})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_more:
                // Returns early while the current adapter has no rows.
                if (CollectionUtils.isEmpty(adapter.getAll())) {
                    return;
                }
                ARouter.getInstance().build("/activity2/TaskShareListActivity").withString("id", taskId).navigation();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_task_share;
    }


    @Override
    public String getTitleText() {
        return "内容分享";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // taskId is sent as it is, with no empty check before the request.
        loadDetail();
    }
}
