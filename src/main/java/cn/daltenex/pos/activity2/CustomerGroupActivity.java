/*
 * Lists the customer groups of the user returned by UserManager, in a pull-to-refresh list with a
 * header that shows the group count and an edit link. initView reads the user id before building
 * the list, because initRecyclerView starts the first load and every request uses that id.
 * Pull-to-refresh, group creation and the group-change events from other screens all call refresh,
 * which reloads the whole list and replaces the adapter's contents. Tapping a group opens its
 * member list. The title bar's more icon opens a dialog that checks the name before creating a
 * group.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.CustomerGroupAdapter2;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.CustomerGroup;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.dialog.InputCallback;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.OnRefreshListener;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

import java.util.List;

@Route(path = "/activity2/CustomerGroupActivity")
public class CustomerGroupActivity extends BaseActivity {
    private CustomerGroupAdapter2 adapter;
    @BindView(R.id.irc)
    IRecyclerView irc;
    /**
     * Count label inside the list header; found once in initRecyclerView and rewritten after each
     * load.
     */
    private TextView groupCountView;
    /**
     * Captured once in initView; all group requests use it.
     */
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.common_irecycleview;
    }

    @Override
    public String getTitleText() {
        return "客户分组";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        userId = UserManager.getInstance().getUserId();
        initTitleBar();
        initRecyclerView();
        registerEventListeners();
    }

    private void initTitleBar() {
        setRightIcon(R.mipmap.icon_more);
        setRightIconClickListener(this::onMoreClick);
    }

    private void initRecyclerView() {
        // Groups arrive as one full list, so there is no paging.
        irc.setLoadMoreEnabled(false);
        irc.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Shows the spinner and reloads; both the success and error paths of loadGroups
                // turn it off.
                irc.setRefreshing(true);
                refresh();
            }
        });

        // The header is inflated without a parent and then added to the list above all group rows.
        View header = LayoutInflater.from(context).inflate(R.layout.item_contacts_group_header2, null);
        irc.addHeaderView(header);

        groupCountView = ButterKnife.findById(header, R.id.tv_group_number);

        //我的分组的编辑按钮
        TextView editView = ButterKnife.findById(header, R.id.tv_edit);
        TextViewUtils.setOnClick(editView, this::onEditGroupsClick);

        adapter = new CustomerGroupAdapter2(context, R.layout.item_contacts_group);
        adapter.setOnItemClickListener(new OnItemClickListener<CustomerGroup>() {
            // Passes the group's id, customer count and name as strings to the group member list.
            @Override
            public void onItemClick(ViewGroup parent, View view, CustomerGroup customerGroup, int position) {
                //点击跳转客户分组列表
                ARouter.getInstance().build("/activity2/CustomerGroupListActivity")
                        .withString("groupId", customerGroup.id)
                        .withString("count", customerGroup.customerCount)
                        .withString("title", customerGroup.name)
                        .navigation();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(layoutManager);

        irc.setAdapter(adapter);
        // The first load starts here, after the adapter is attached, so the result has an adapter
        // to fill.
        loadGroups();
    }

    /**
     * Each group event triggers a full reload only when its Boolean payload is true.
     */
    public void registerEventListeners() {
        rxManager.on("save_contacts_group_success", this::onSaveContactsGroupSuccess);
        rxManager.on("delete_group_customer_success", this::onDeleteGroupCustomerSuccess);
        rxManager.on("add_group_customer_success", this::onAddGroupCustomerSuccess);
        rxManager.on("assign_group_customer_success", this::onAssignGroupCustomerSuccess);
        rxManager.on("add_new_group_success", this::onAddNewGroupSuccess);
    }

    /**
     * Nothing opens while the list is empty; otherwise the current groups are passed whole to the
     * edit screen.
     */
    private void onEditGroupsClick(View v) {
        List<CustomerGroup> groups = adapter.getAll();
        int len = groups.size();
        if (len > 0) {
            ARouter.getInstance().build("/activity2/EditCustomerGroupActivity")
                    .withObject("groups", groups)
                    .navigation();
        }
    }

    private void onSaveContactsGroupSuccess(Boolean success) {
        if (success) {
            refresh();
        }
    }

    private void onDeleteGroupCustomerSuccess(Boolean success) {
        if (success) {
            refresh();
        }
    }

    private void onAddGroupCustomerSuccess(Boolean success) {
        if (success) {
            refresh();
        }
    }

    /**
     * The payload has a different name, but it is handled like the others: true means reload.
     */
    private void onAssignGroupCustomerSuccess(Boolean autoDeleteCustomer) {
        if (autoDeleteCustomer) {
            refresh();
        }
    }

    private void onAddNewGroupSuccess(Boolean success) {
        if (success) {
            refresh();
        }
    }

    private void onMoreClick(View v) {
        showCreateGroupDialog();
    }

    /**
     * Replaces the adapter's whole list with the response and updates the header count. An error
     * only stops the spinner before being passed on to BaseCodeSubscriber.
     */
    private void loadGroups() {
        rxManager.add(ApiClient.getApiService().getCustomerGroups(userId).compose(com.jaydenxiao.common.baserx.RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<List<CustomerGroup>>>() {
                    @Override
                    protected void onSuccess(BaseResult<List<CustomerGroup>> groupResult) {
                        irc.setRefreshing(false);
                        updateGroupCountText(groupResult.data);
                        adapter.replaceAll(groupResult.data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        irc.setRefreshing(false);
                        super.onError(t);
                    }
                }));
    }

    /**
     * Shows the server's message and reloads, so the new group and the updated count appear.
     */
    private void createGroup(String name) {
        rxManager.add(ApiClient.getApiService().submitUserGroup(userId, name).compose(com.jaydenxiao.common.baserx.RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>() {
                    @Override
                    protected void onSuccess(BaseCode baseCode) {
                        showToast(baseCode.getMsg());
                        refresh();
                    }
                }));
    }

    private void showCreateGroupDialog() {
        DialogHelper.getInstance().showInputDialog(this, "添加分组",
                "输入分组名称，最多允许15个字", new InputCallback<String>() {
                    @Override
                    public void onConfirm(String input) {
                        // Rejects empty and over-long names. For example, a 16-character name
                        // shows the length toast and nothing is sent, while a 15-character name is
                        // accepted.
                        if (TextUtils.isEmpty(input)) {
                            showToast("分组名称不能为空");
                        } else if (input.length() > 15) {
                            showToast("分组名称不能超过15个字");
                        } else {
                            createGroup(input);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Also called by every event handler and by group creation; it always reloads from the server.
     */
    @Override
    public void refresh() {
        loadGroups();
    }

    /**
     * 更新客户分组数字
     */
    private void updateGroupCountText(List<CustomerGroup> groups) {
        // Formats R.string.contacts_group_number with the number of groups, for example 3 for a
        // three-item response.
        String groupsString = getString(R.string.contacts_group_number, groups.size());
        TextViewUtils.setTextString(groupCountView, groupsString);
    }

}
