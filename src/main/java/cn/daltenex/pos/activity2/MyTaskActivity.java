/*
 * Shows the signed-in user's task categories in a vertical list, above three figures for today's
 * finished tasks and coins. initView reads the user once, then starts two independent requests,
 * both registered with rxManager and delivered on the main thread: one fills the three text views,
 * the other fills the list. The adapter, layout manager and pull-to-refresh listener are created
 * on the first non-empty category result, and later results replace the items. Pull-to-refresh
 * reruns only the category request, so today's figures stay as first loaded.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.TaskCategoryAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.TaskCate;
import cn.daltenex.pos.bean2.TaskTodayFinish;
import cn.daltenex.pos.bean2.User;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;

import java.util.List;

@Route(path = "/activity2/MyTaskActivity")
public class MyTaskActivity extends BaseActivity {
    @BindView(R.id.irc)
    IRecyclerView irc;
    /**
     * Null until the first non-empty category result arrives; showTasks treats that null as the
     * sign to do its one-time list setup.
     */
    private TaskCategoryAdapter taskAdapter;
    @BindView(R.id.tv_today_number)
    TextView tv_today_number;
    @BindView(R.id.tv_today_coin)
    TextView tv_today_coin;
    @BindView(R.id.tv_total_coin)
    TextView tv_total_coin;

    /**
     * Set in initView before either request starts; both loaders read user.id, so they depend on
     * that order.
     */
    private User user;

    /**
     * Until this runs once, the list has no adapter and no refresh listener, so an empty or failed
     * first load leaves pull-to-refresh unattached.
     */
    private void showTasks(List<TaskCate> dataList) {
        if (taskAdapter == null) {
            taskAdapter = new TaskCategoryAdapter(context, R.layout.item_index_task_container);
            taskAdapter.setPending(false);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            irc.setLayoutManager(mLayoutManager);
            irc.setAdapter(taskAdapter);
            taskAdapter.addAll(dataList);
            // The whole category list comes in one response, so there is no further page to load.
            irc.setLoadMoreEnabled(false);
            irc.setOnRefreshListener(() -> refreshTasks());
        } else {
            taskAdapter.replaceAll(dataList);
        }
    }

    private void refreshTasks() {
        // The success and error paths of loadTaskCategories both turn this indicator off again.
        irc.setRefreshing(true);
        loadTaskCategories();
    }

    private void loadTaskCategories() {
        rxManager.add(ApiClient.getApiService().listUserTaskCates(user.id)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<List<TaskCate>>>() {

                    @Override
                    protected void onSuccess(BaseResult<List<TaskCate>> onlyResult) {
                        irc.setRefreshing(false);
                        // A null or empty result keeps whatever items are already shown instead of
                        // clearing them.
                        if (onlyResult.data != null && !CollectionUtils.isEmpty(onlyResult.data)) {
                            showTasks(onlyResult.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps the base subscriber's error handling before stopping the refresh
                        // indicator.
                        super.onError(e);
                        irc.setRefreshing(false);
                    }
                }));
    }

    /**
     * There is no error override here, so a failed request leaves the three figures as the layout
     * first shows them.
     */
    private void loadTodayFinish() {
        rxManager.add(ApiClient.getApiService().getTodayFinish(user.id)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<TaskTodayFinish>>() {

                    @Override
                    protected void onSuccess(BaseResult<TaskTodayFinish> onlyResult) {
                        if (onlyResult.data != null) {
                            showTodayFinish(onlyResult.data);
                        }
                    }
                }));
    }

    private void showTodayFinish(TaskTodayFinish data) {
        TextViewUtils.setTextString(tv_today_number, safeText(data.todayCount));
        TextViewUtils.setTextString(tv_today_coin, safeText(data.todayCoins));
        // The total and its unit are joined with no space, so 120 and a unit string show as 120
        // followed directly by the unit.
        TextViewUtils.setTextString(tv_total_coin, safeText(data.totalCoins) + safeText(data.totalCoinsUnit));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        user = UserManager.getInstance().getUser();
        loadTodayFinish();
        loadTaskCategories();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_task;
    }

    @Override
    public String getTitleText() {
        return "我的任务";
    }
}
