/*
 * Lists project-document access requests in a selectable, paged list and lets the user approve or
 * reject the selected ones in one request. initRecyclerView builds the adapter and a
 * PageListLoader that calls onRefresh to load and reports results to updateGroupMenu; onRefresh
 * queries each page with status "1" using the inherited pageBean. Selection changes flow from the
 * adapter into the counter text and the select-all box. The agree and reject buttons send the
 * selected ids with their status code, and after success broadcast an event and close the screen.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.MessageFileApplyAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.api2.RxApiService;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseList;
import com.jaydenxiao.common.basebean2.BaseListResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.widget.LoadMoreFooterView;

@Route(path = "/activity2/ProFileBatchHandleActivity")
public class ProFileBatchHandleActivity extends BaseActivity {
    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.check_all)
    CheckBox check_all;
    @BindView(R.id.tv_check_num)
    TextView tv_check_num;
    @BindView(R.id.group_menu)
    Group group_menu;

    /**
     * Created in initRecyclerView and handed to queryOverviewStat in loadRecords, so it must exist
     * before the first load.
     */
    private PageListLoader listLoader;
    private MessageFileApplyAdapter adapter;

    @OnClick({R.id.check_all, R.id.iv_agree, R.id.iv_reject})
    void click(View v) {
        switch (v.getId()) {
            case R.id.check_all:
                // A checkbox toggles itself before its click listener runs, so isChecked already
                // holds the new state that selectAll applies.
                boolean checked = check_all.isChecked();
                adapter.selectAll(checked);
                break;
            // Reject sends status "1" and agree sends "2"; the first argument is only the verb
            // shown in the confirmation text.
            case R.id.iv_reject:
                batchAudit("拒绝", "1");
                break;
            case R.id.iv_agree:
                batchAudit("同意", "2");
                break;
        }
    }

    private void batchAudit(String action, String status) {
        // The ids are read when the button is tapped, so the request sends that selection even if
        // the list changes before the dialog is confirmed.
        final String ids = adapter.getSelectedIds();
        if (TextUtils.isEmpty(ids)) {
            showToast("请选择需要批量处理的申请");
            return;
        }
        String text = "确定批量" + action + "项目资料查阅授权";

        DialogHelper.getInstance().showCommonDialogMessage(this, text, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                rxManager.add(ApiClient.getApiService().auditFileApply(ids, status).compose(RxSchedulers.ioMain())
                        .subscribe(new BaseCodeSubscriber<BaseCode>() {
                            @Override
                            protected void onSuccess(BaseCode baseCode) {
                                ProFileBatchHandleActivity.this.showToast(baseCode.getMsg());
                                // Screens listening for this event learn that records were
                                // audited; this page then closes rather than reloading its list.
                                ProFileBatchHandleActivity.this.rxManager.post("pro_files_apply_record_audit_success", "0");
                                ProFileBatchHandleActivity.this.finish();
                            }
                        }));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pro_file_batch_handle;
    }

    @Override
    public String getTitleText() {
        return "项目资料查阅授权";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRecyclerView();
    }

    private void initRecyclerView() {
        ((LoadMoreFooterView) irc.getLoadMoreFooterView()).setNoDataText("暂无数据");

        // The action menu starts hidden and is shown only by updateGroupMenu once a page returns
        // records; nothing here hides it again.
        TextViewUtils.setVisible(group_menu, false);

        ResultCallback loadListener = this::onRefresh;
        adapter = new MessageFileApplyAdapter(context, R.layout.item_message15);
        adapter.setSelectionMode(null, true);
        adapter.setSelectionListener(this::onSelectionChanged);

        ResultCallback<BaseListResult> resultListener = this::updateGroupMenu;
        listLoader = new PageListLoader(irc, adapter, pageBean, loadListener, resultListener);
        UserManager.getInstance().setupRecycler(irc, context, adapter, listLoader);
    }

    private void updateGroupMenu(BaseListResult result) {
        BaseList data = result.data;
        if (data == null || CollectionUtils.isEmpty(data.records)) {
            return;
        }

        TextViewUtils.setVisible(group_menu, true);
    }

    private void loadRecords() {
        // Page number and size come from the inherited pageBean; the status "1" is fixed, so only
        // records with that status are listed.
        int pageNo = pageBean.getLoadPage();
        int pageSize = pageBean.getRows();

        String status = "1";
        rxManager.add(RxApiService.getInstance().queryOverviewStat(status, pageNo, pageSize, listLoader));
    }

    /*选择监听*/
    private void onSelectionChanged(Integer selectedCount) {
        updateCheckNum(selectedCount + "");
    }

    private void updateCheckNum(String num) {
        tv_check_num.setText(getString(R.string.selected_number, num));

        // Select-all is ticked only when at least one item exists and every item is selected: 3 of
        // 3 ticks it, 2 of 3 clears it, and 0 of 0 stays clear. setChecked does not fire the click
        // listener, so this never calls selectAll back.
        int selectedCount = adapter.getSelectedCount();
        int itemCount = adapter.getSize();
        check_all.setChecked(selectedCount > 0 && itemCount == selectedCount);
    }

    private void onRefresh(Object index) {
        loadRecords();
    }
}
