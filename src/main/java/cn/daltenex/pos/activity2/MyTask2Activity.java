/*
 * Task screen with a header for today's completion count and coins, plus one tab per task
 * category, each backed by a TaskFragment. initView fetches today's summary and the category list
 * separately, then subscribes to two bus events that both reload the categories. The loading flag
 * stops an event-driven reload from starting while another is pending. Every reply, success or
 * error, clears the flag and posts "load_task_list_complete". currentIndex picks the selected tab
 * and its title format, and each page change rewrites all the titles.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.FragmentStateTabAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.TaskCate;
import cn.daltenex.pos.bean2.TaskTodayFinish;
import cn.daltenex.pos.bean2.User;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;
import cn.daltenex.pos.common.widget.SlidingTabLayout2;
import cn.daltenex.pos.fragment2.TaskFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.Loadable;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的任务
 */
@Route(path = "/activity2/MyTask2Activity")
public class MyTask2Activity extends BaseActivity {

    /**
     * Index of the selected tab. It is set from the intent, then updated on every page change.
     */
    @Autowired
    int currentIndex;

    @BindView(R.id.tv_today_number)
    TextView tv_today_number;
    @BindView(R.id.tv_today_coin)
    TextView tv_today_coin;
    @BindView(R.id.tv_total_coin)
    TextView tv_total_coin;
    @BindView(R.id.tv_task_title)
    TextView tv_task_title;

    @BindView(R.id.tabLayout)
    SlidingTabLayout2 tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;

    /**
     * Categories behind the current tabs, kept so the titles can be rebuilt when the selection
     * moves.
     */
    private List<TaskCate> taskCates;
    private FragmentStateTabAdapter pagerAdapter;
    /**
     * The same list instance goes to each new adapter; setupTabs clears it and refills it on every
     * reload.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept so the next setupTabs call can remove it before adding a new one; otherwise every
     * reload would stack another listener.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Only the event handlers set this flag. loadTaskList does not set it, so the first load from
     * initView does not block events.
     */
    private boolean loading;
    private User user;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_task3;
    }

    @Override
    public String getTitleText() {
        return "我的任务";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        user = UserManager.getInstance().getUser();
        //今日完成情况
        loadTodayFinish();
        //列表
        loadTaskList();
        //事件监听
        registerEventListeners();
    }

    /**
     * Bus handler. It is skipped while a reload is pending, and the message itself is not used.
     */
    private void onLoadTaskListStart(String msg) {
        if(!loading){
            loading = true;
            loadTaskList();
        }
    }

    /**
     * Every fragment in the list must implement Loadable, or this cast fails.
     */
    private void refreshFragment(int position) {
        Loadable fragment = (Loadable) fragments.get(position);
        fragment.lazyLoad();
    }

    /**
     * Same guard as onLoadTaskListStart, so a task submitted during a reload does not start a
     * second reload.
     */
    private void onSubmitTaskSuccess(String msg) {
        if(!loading){
            loading = true;
            loadTaskList();
        }
    }


    @OnClick(R.id.rl_go2list)
    void onClick(View view) {
        if (view.getId() == R.id.rl_go2list) {
            //跳转到完成列表
            ARouter.getInstance().build("/activity2/MyTaskCompleteListActivity").navigation();
        }
    }

    private void registerEventListeners() {
        //监听加载任务列表
        rxManager.on("load_task_list_start", (String s) -> onLoadTaskListStart(s));
        //监听任务提交成功
        rxManager.on("submit_task_success",(String s)->onSubmitTaskSuccess(s));
    }

    private void loadTaskList() {
        rxManager.add(ApiClient.getApiService().listUserTaskCates(user.id)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<List<TaskCate>>>() {
                    @Override
                    protected void onSuccess(BaseResult<List<TaskCate>> result) {
                        // The flag is cleared and the completion event posted before the empty
                        // check, so listeners hear back even when no categories arrive.
                        loading = false;
                        rxManager.post("load_task_list_complete","load_task_list_complete");
                        List<TaskCate> taskCates = result.data;
                        // A null or empty list leaves the existing tabs in place.
                        if (taskCates != null && !CollectionUtils.isEmpty(taskCates)) {
                            setupTabs(result.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loading = false;
                        // The error path mirrors success, so a failed request does not leave the
                        // flag set.
                        rxManager.post("load_task_list_complete","load_task_list_complete");
                    }
                }));
    }

    /**
     * 加载今日完成情况
     */
    private void loadTodayFinish() {
        rxManager.add(ApiClient.getApiService().getTodayFinish(user.id)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<TaskTodayFinish>>() {
                    @Override
                    protected void onSuccess(BaseResult<TaskTodayFinish> result) {
                        TaskTodayFinish taskTodayFinish = result.data;
                        // A missing summary leaves the header as it was.
                        if(taskTodayFinish!=null){
                            showTodayFinish(taskTodayFinish);
                        }
                    }
                }));
    }

    /**
     * Total coins are shown with their unit appended directly, e.g. "120" and "pts" give "120pts".
     */
    private void showTodayFinish(TaskTodayFinish taskTodayFinish) {
        //今日完成数
        TextViewUtils.setTextString(tv_today_number, safeText(taskTodayFinish.todayCount));
        //今日金币
        TextViewUtils.setTextString(tv_today_coin, safeText(taskTodayFinish.todayCoins));
        //累计金币
        TextViewUtils.setTextString(tv_total_coin, safeText(taskTodayFinish.totalCoins)+safeText(taskTodayFinish.totalCoinsUnit));
    }

    private void setupTabs(List<TaskCate> mTaskCates) {
        this.taskCates = mTaskCates;
        //创建Fragments
        fragments.clear();
        int pagerCount = mTaskCates.size();
        String[] titles = new String[pagerCount];
        for (int i=0;i<mTaskCates.size();i++) {
            TaskCate cate = mTaskCates.get(i);
            // The tab at currentIndex uses the tab_title format and every other tab uses
            // tab_title2. Both formats are filled with the category title and count.
            String title = getString(currentIndex == i? R.string.tab_title:R.string.tab_title2,safeText(cate.title), safeText(cate.count));
            titles[i] = title;
            fragments.add(TaskFragment.createWithCate(cate));
        }

        //创建PagerAdapter
        pagerAdapter = new FragmentStateTabAdapter(getSupportFragmentManager(), fragments, Arrays.asList(titles));
        // Keeps every page alive: with 4 categories the limit is 3, so all 4 fragments stay
        // created.
        viewPager.setOffscreenPageLimit(pagerCount - 1);
        viewPager.setAdapter(pagerAdapter);

        viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Updated before refreshTabTitles so the newly selected tab gets the tab_title
                // format.
                currentIndex = position;
                //刷新Tab
                refreshTabTitles();
                tabLayout.setCurrentTab(position);
                // Page 0 is not reloaded when it is selected. Every other page calls lazyLoad each
                // time it is shown.
                if(position!=0)refreshFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        tabLayout.setViewPager(viewPager);
        tabLayout.notifyDataSetChanged();
        // Guards against an intent index the new category list cannot hold. For example, index 5
        // with 3 categories keeps the default tab.
        if(currentIndex>=0&&currentIndex<taskCates.size()){
            tabLayout.setCurrentTab(currentIndex);
        }
    }

    private void refreshTabTitles() {
        // Rebuilds every title with the same formats as setupTabs. It needs pagerAdapter, which
        // setupTabs creates in the same call that fills taskCates.
        if(!CollectionUtils.isEmpty(taskCates)){
            String[] titles = new String[taskCates.size()];
            for (int i=0;i<taskCates.size();i++) {
                TaskCate cate = taskCates.get(i);
                String title = getString(currentIndex == i? R.string.tab_title:R.string.tab_title2,safeText(cate.title), safeText(cate.count));
                titles[i] = title;
            }
            pagerAdapter.setTitles(Arrays.asList(titles));
            tabLayout.notifyDataSetChanged();
        }
    }

}
