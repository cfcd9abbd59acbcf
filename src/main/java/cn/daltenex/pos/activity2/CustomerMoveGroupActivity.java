/*
 * Lets the user pick a target group and move the selected customers into it. initView reads the
 * shop id from UserManager before initRecycler loads the groups, since loadGroups and addGroup
 * both send shopId. The adapter is given the current groupId and reports the chosen one. The
 * action button sends ids and that choice to assignGroup, posts assign_group_customer_success and
 * closes. The right icon opens a dialog to create a group, after which the list reloads.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.CustomerGroupAdapter3;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.CustomerGroup;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.dialog.InputCallback;
import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;

import java.util.List;

/**
 * 选择分组
 */
@Route(path = "/activity2/CustomerMoveGroupActivity")
public class CustomerMoveGroupActivity extends BaseActivity {
    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.tv_action)
    TextView tv_action;

    @Autowired
    String ids;
    @Autowired
    String groupId;

    private String shopId;
    private CustomerGroupAdapter3 groupAdapter;

    private PageListLoader listHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contacts_group_select2;
    }

    @Override
    public String getTitleText() {
        return "选择分组";
    }

    @Override
    public void initTheme() {
        super.initTheme();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        shopId = UserManager.getInstance().getUserId();
        initRightButton();
        initRecycler();
    }

    @OnClick(R.id.tv_action)
    void onclick() {
        // An empty or null selection is rejected with a toast, and nothing is sent.
        if (TextUtils.isEmpty(groupAdapter.getSelectedId())) {
            showToast("请选择分组！");
        } else {
            assignToGroup(groupAdapter.getSelectedId(), ids);
        }
    }

    /**
     * The groupId parameter shadows the field: it is the target group chosen in the adapter, not
     * the group the customers come from.
     */
    private void assignToGroup(String groupId, String ids) {
        rxManager.add(ApiClient.getApiService().assignGroup(ids, groupId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>() {
                    @Override
                    protected void onSuccess(BaseCode baseCode) {
                        // CustomerGroupListActivity finishes itself when it receives this event
                        // with true, so both screens close.
                        rxManager.post("assign_group_customer_success", true);
                        finish();
                    }
                }));
    }

    private void initRecycler() {
        // Groups come in one request, so load-more is off and pull-to-refresh reloads the whole
        // list.
        irc.setLoadMoreEnabled(false);
        irc.setOnRefreshListener(() -> loadGroups());
        groupAdapter = new CustomerGroupAdapter3(context, R.layout.item_contacts_group_checkable, groupId);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(mLinearLayoutManager);
        irc.setAdapter(groupAdapter);
        loadGroups();
    }

    private void initRightButton() {
        setRightIcon(R.mipmap.icon_more);
        setRightIconClickListener(this::onRightButtonClick);
    }

    private void loadGroups() {
        // The spinner is cleared in both onSuccess and onError, so a failed request does not leave
        // it spinning.
        irc.setRefreshing(true);
        rxManager.add(ApiClient.getApiService().getCustomerGroups(shopId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<List<CustomerGroup>>>() {
                    @Override
                    protected void onSuccess(BaseResult<List<CustomerGroup>> result) {
                        irc.setRefreshing(false);
                        // replaceAll swaps the whole list for result.data.
                        groupAdapter.replaceAll(result.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        irc.setRefreshing(false);
                        // super.onError keeps the base subscriber's error handling after the
                        // spinner is stopped.
                        super.onError(e);
                    }
                }));
    }

    private void addGroup(String name) {
        rxManager.add(ApiClient.getApiService().submitUserGroup(shopId, name)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                    @Override
                    protected void onSuccess(BaseCode mBaseCode) {
                        // Posts add_new_group_success with true, then reloads so the new group
                        // appears.
                        rxManager.post("add_new_group_success", true);
                        loadGroups();
                    }
                }));
    }

    private void showAddGroupDialog() {
        DialogHelper.getInstance().showInputDialog(this,
                "添加分组", "输入分组名称，最多允许15个字",
                new InputCallback<String>() {
                    @Override
                    public void onConfirm(String s) {
                        // An empty name only shows a toast; any other text is submitted as is.
                        if (TextUtils.isEmpty(s)) {
                            showToast("分组名称不能为空");
                        } else {
                            addGroup(s);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void onRightButtonClick(View view) {
        showAddGroupDialog();
    }
}
