/*
 * Lists a task's materials page by page through a PageListLoader that ties together irc, a
 * plain-style adapter, pageBean and a reload callback. loadList reads the page number and page
 * size from pageBean and sends the query with listLoader as its result handler.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.TaskShareAdapter;
import cn.daltenex.pos.api2.RxApiService;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.inter.ResultCallback;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;

/**
 * 内容分享(素材列表)
 */
@Route(path = "/activity2/TaskShareListActivity")
public class TaskShareListActivity extends BaseActivity {
    @BindView(R.id.irc)
    IRecyclerView irc;

    /**
     * 任务id
     */
    @Autowired
    String taskId;

    private PageListLoader listLoader;

    private void setupList() {
        // The callback ignores its result and just runs loadList, which is the only path to a
        // request in this class.
        ResultCallback callback = (r) -> onReload(r);
        TaskShareAdapter adapter = new TaskShareAdapter(context, R.layout.item_task_share);
        adapter.setPlainStyle(true);
        listLoader = new PageListLoader(irc, adapter, pageBean, callback);

        UserManager.getInstance().setupRecycler(irc, context, adapter, listLoader);
    }

    private void loadList() {
        int currentPage = pageBean.getLoadPage();
        int rows = pageBean.getRows();
        String userId = UserManager.getInstance().getUserId();
        // The third argument is passed as null; the query is keyed by the current user id and
        // taskId.
        rxManager.add(RxApiService.getInstance()
                .queryOrderSummary(userId, taskId, null, currentPage, rows, listLoader));

    }

    private void onReload(Object result) {
        loadList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_padding_rounder_irc;
    }


    @Override
    public String getTitleText() {
        return "素材";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initView sends no request itself; loadList runs only when listLoader invokes the
        // callback.
        setupList();
    }
}
