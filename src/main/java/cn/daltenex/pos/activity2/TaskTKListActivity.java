/*
 * Shows the paged list of reward records for the task whose id comes from the "id" extra. initList
 * builds a plain-style RewardRecordAdapter and a PageListLoader over irc and the shared pageBean.
 * Each time the loader's callback fires, loadPage requests the page number and row count that
 * pageBean holds at that moment and hands listLoader to the request.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.RewardRecordAdapter;
import cn.daltenex.pos.api2.RxApiService;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.inter.ResultCallback;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;

@Route(path = "/activity2/TaskTKListActivity")
public class TaskTKListActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.common_padding_rounder_irc;
    }

    @Override
    public String getTitleText() {
        return "拓客记录";
    }

    @BindView(R.id.irc)
    IRecyclerView irc;
    @Autowired
    String taskId;
    private PageListLoader listLoader;

    private void initList() {
        // The callback ignores its argument and always triggers loadPage.
        ResultCallback callback = data -> onReload(data);
        RewardRecordAdapter adapter = new RewardRecordAdapter(context, R.layout.item_task_tk);
        adapter.setPlainStyle(true);
        listLoader = new PageListLoader(this.irc, adapter, this.pageBean, callback);
        UserManager.getInstance().setupRecycler(this.irc, context, adapter, listLoader);
    }

    private void loadPage() {
        int loadPage = pageBean.getLoadPage();
        int rows = pageBean.getRows();

        String userId = UserManager.getInstance().getUserId();
        rxManager.add(RxApiService.getInstance().queryOrderSummary(userId, taskId, null, loadPage, rows, listLoader));
    }

    private void onReload(Object data) {
        loadPage();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initList makes no request itself; loading starts only when listLoader or setupRecycler
        // invokes the callback.
        initList();
    }
}
