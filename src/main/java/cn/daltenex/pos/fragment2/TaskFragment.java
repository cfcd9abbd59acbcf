/*
 * Shows a list of task items in one of two modes, chosen in initView by whether a TaskCate was
 * supplied. With a TaskCate, the rows come from that object. Pull-to-refresh only posts a
 * "load_task_list_start" event through rxManager, and the spinner stops when a
 * "load_task_list_complete" event arrives, so the actual reload happens in whichever subscriber
 * handles those events. Without a TaskCate, the list is built around a PageListLoader, whose
 * callbacks route action events and set needRefresh. In the TaskCate mode, item clicks route by
 * task type to an ARouter activity or to a web view.
 */
package cn.daltenex.pos.fragment2;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.TaskItemAdapter;
import cn.daltenex.pos.bean2.TaskCate;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.PageListLoader;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.jaydenxiao.common.irecyclerview.widget.LoadMoreFooterView;

public class TaskFragment extends BaseFragment {
    @BindView(R.id.irc)
    IRecyclerView irc;
    private TaskCate taskCate;
    private TaskItemAdapter adapter;
    private PageListLoader listHelper;
    private String taskTypeCode;
    private boolean needRefresh;

    /**
     * Builds a fragment in the TaskCate mode. The rows are read from taskCate.items when the view
     * is created, so the object passed here is the list's only data source.
     */
    public static TaskFragment createWithCate(TaskCate taskCate) {
        TaskFragment taskFragment = new TaskFragment();
        taskFragment.taskCate = taskCate;
        return taskFragment;
    }

    /**
     * Builds a fragment in the paged mode: taskCate stays null, so initView goes to setupAdapter,
     * where needRefresh is handed to setupLinearRecycler.
     */
    public static TaskFragment createWithType(String taskType, boolean needRefresh) {
        TaskFragment taskFragment = new TaskFragment();
        taskFragment.taskTypeCode = taskType;
        taskFragment.needRefresh = needRefresh;
        return taskFragment;
    }


    private void setupAdapter() {
        adapter = new TaskItemAdapter(context, R.layout.item_index_task);
        // The loader takes pageBean from BaseFragment and two callbacks: the fourth argument leads
        // to onActionClicked and the fifth sets needRefresh to true.
        listHelper = new PageListLoader(irc, adapter, pageBean, this::onActionClicked, this::markNeedRefresh);
        UserManager.getInstance().setupLinearRecycler(irc, context, adapter, listHelper, needRefresh);

        adapter.setOnItemClickListener(new OnItemClickListener<TaskCate.ItemsBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, TaskCate.ItemsBean itemsBean, int position) {
            }
        });
    }

    private void setupList() {
        // The empty-state text and icon are set first. Then the footer's noDataView is resized to
        // DensityUtils.dp2px(280.0F).
        irc.setEmptyHint("暂无可执行的任务~", R.mipmap.icon_empty_task);
        View noDataView = irc.getLoadMoreFooterView().findViewById(R.id.noDataView);
        ViewGroup.LayoutParams lp = noDataView.getLayoutParams();
        lp.height = DensityUtils.dp2px(280.0F);
        noDataView.setLayoutParams(lp);
        adapter = new TaskItemAdapter(context, R.layout.item_index_task);
        // No PageListLoader is passed here, so the rows are filled only by showItems from
        // taskCate.items.
        UserManager.getInstance().setupLinearRecycler(irc, context, adapter, null, false);

        // The listener reloads nothing itself. The spinner stays on until onLoadComplete receives
        // the matching completion event.
        irc.setOnRefreshListener(() -> postLoadStart());
        adapter.setOnItemClickListener(new OnItemClickListener<TaskCate.ItemsBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, TaskCate.ItemsBean itemsBean, int position) {
                // Items where safeText(taskType) is empty do nothing on click. Type ids are compared as
                // strings.
                if (!TextUtils.isEmpty(TaskFragment.this.safeText(itemsBean.taskType))) {
                    switch (TaskFragment.this.safeText(itemsBean.taskType)) {
                        case "1522811535577636864":
                            ARouter.getInstance().build("/activity2/TaskTK2Activity")
                                    .withString("id", itemsBean.id)
                                    .navigation();
                            break;
                        case "1522811535577636875":
                            ARouter.getInstance().build("/activity2/TaskShare2Activity")
                                    .withString("id", itemsBean.id)
                                    .navigation();
                            break;
                        // These two type ids open the same screen, which also receives typeFlag as
                        // its title.
                        case "1564163719839006721":
                        case "1561948999463620610":
                            ARouter.getInstance().build("/activity2/TaskContent2ShareActivity")
                                    .withString("id", itemsBean.id)
                                    .withString("title", itemsBean.typeFlag)
                                    .navigation();
                            break;
                        default:
                            // Any other task type opens its index page in a web view
                            PosCommonHelper.getInstance().openWebViewWithOptions("", TaskFragment.this.safeText(itemsBean.taskIndexUrl), -1, true, true);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Relies on taskCate being non-null, which initView ensures by calling this only in the
     * TaskCate mode. An empty items list clears the adapter and shows the NO_DATA footer.
     * Otherwise the rows are replaced and the footer reads THE_END, because there is no further
     * page.
     */
    private void showItems() {
        if (CollectionUtils.isEmpty(taskCate.items)) {
            adapter.clear();
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.NO_DATA);
        } else {
            adapter.replaceAll(taskCate.items);
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    /**
     * The mode is fixed by the factory that created the fragment. In the TaskCate mode, the
     * completion subscription is registered before the rows are shown.
     */
    @Override
    protected void initView() {
        if (taskCate == null) {
            setupAdapter();
            return;
        }
        setupList();
        subscribeLoadComplete();
        showItems();
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void refresh() {
        // irc is null until the view is bound and again after unbind, so refresh may arrive when
        // there is no list to show a spinner on.
        if (irc != null) {
            irc.setRefreshing(true);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_irecycleview;
    }

    /**
     * The handler only stops the refresh spinner; the rows themselves are not touched.
     */
    private void subscribeLoadComplete() {
        rxManager.on("load_task_list_complete", this::onLoadComplete);
    }

    private void onActionClicked(Object event) {
        onTaskAction();
    }

    private void onTaskAction() {
    }

    /**
     * needRefresh is read only in setupAdapter when the view is created, so setting it later does
     * not reconfigure the list that is already built.
     */
    private void markNeedRefresh(Object event) {
        this.needRefresh = true;
    }

    private void postLoadStart() {
        rxManager.post("load_task_list_start", "load_task_list_start");
    }

    private void onLoadComplete(String event) {
        irc.setRefreshing(false);
    }
}
