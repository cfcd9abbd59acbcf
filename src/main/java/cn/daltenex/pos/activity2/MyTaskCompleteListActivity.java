/*
 * Shows the user's completion records as a paged list. initList builds a TaskRecordAdapter and a
 * PageListLoader tied to the shared pageBean, then hands both to UserManager to set up the list.
 * The loader is given two callbacks. The first makes loadCurrentPage request the page that
 * pageBean points at, with the loader itself receiving the reply. The second switches the list
 * background depending on whether any records exist.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.TaskRecordAdapter;
import cn.daltenex.pos.api2.RxApiService;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.inter.ResultCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseListResult;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;

@Route(path = "/activity2/MyTaskCompleteListActivity")
public class MyTaskCompleteListActivity extends BaseActivity {

    @BindView(R.id.irc)
    IRecyclerView irc;

    private PageListLoader listLoader;
    private TaskRecordAdapter adapter;

    private void initList() {
        irc.setNoDataText("暂无数据");
        // The object passed in is ignored; every call simply requests whichever page pageBean
        // currently names.
        ResultCallback callback = new ResultCallback<Object>() {
            @Override
            public void onResult(Object data) {
                onDataLoaded(data);
            }
        };
        adapter = new TaskRecordAdapter(context, R.layout.item_task_finish);
        ResultCallback backgroundCallback = new ResultCallback<BaseListResult>() {
            @Override
            public void onResult(BaseListResult data) {
                updateBackground(data);
            }
        };
        // The loader and loadCurrentPage read the same pageBean, so the page number and row count
        // requested match what the loader tracks.
        listLoader = new PageListLoader(irc, adapter, pageBean, callback, backgroundCallback);
        UserManager.getInstance().setupRecycler(irc, context, adapter, listLoader);
    }

    private void updateBackground(BaseListResult result) {
        // Null data or a total of zero gives a transparent background behind the no-data text; any
        // nonzero total gets the rounded white card.
        if (result.data == null || result.data.total == 0) {
            irc.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            irc.setBackgroundResource(R.drawable.shape_corner5_white_bg);
        }
    }

    private void loadCurrentPage() {
        int loadPage = pageBean.getLoadPage();
        int rows = pageBean.getRows();
        String userId = UserManager.getInstance().getUserId();
        // listLoader is passed as the receiver, so the page result goes back to the loader rather
        // than to this activity.
        rxManager.add(RxApiService.getInstance().queryProductPage(userId, loadPage, rows, listLoader));
    }

    private void onDataLoaded(Object obj) {
        loadCurrentPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_padding_rounder_irc;
    }

    @Override
    public String getTitleText() {
        return "完成记录";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initList();
    }
}
