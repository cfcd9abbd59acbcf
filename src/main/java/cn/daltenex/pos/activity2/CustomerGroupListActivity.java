/*
 * Shows one customer group's members through an embedded CustomerFragment and lets the user select
 * members to move to another group. initView hides the menu group, adds the fragment, sets the
 * right Edit button and subscribes to the assign-success event. The right button toggles edit
 * mode, which shows the menu and switches the fragment into select mode. The fragment reports
 * check state back through two callbacks, and the action button opens CustomerMoveGroupActivity
 * with the selected ids; when that screen posts success, this one closes.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.tools.TextViewUtils;
import cn.daltenex.pos.fragment2.CustomerFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;

/**
 * 客户分组列表
 */
@Route(path = "/activity2/CustomerGroupListActivity")
public class CustomerGroupListActivity extends BaseActivity {
    @BindView(R.id.group_menu)
    Group group_menu;
    @BindView(R.id.check_all)
    CheckBox check_all;
    @BindView(R.id.tv_action)
    TextView tv_action;
    @Autowired
    String title;
    @Autowired
    String count;
    @Autowired
    String groupId;

    private boolean editMode;
    private CustomerFragment customerFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contacts_group_list2;
    }

    @Override
    public String getTitleText() {
        // The title joins the group name and member count, e.g. title "VIP" and count "12" give
        // "VIP(12)"; a missing extra prints as "null".
        return title + "(" + count + ")";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // editMode starts false, so the menu group stays hidden until the user taps Edit.
        TextViewUtils.setVisible(group_menu, editMode);
        addCustomerFragment();
        initRightButton();
        registerEvents();
    }

    private void addCustomerFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        customerFragment = CustomerFragment.newInstance(true, groupId);
        transaction.add(R.id.fl_container, customerFragment, "Contacts2Fragment");
        // commitAllowingStateLoss avoids an exception if the activity state was already saved, at
        // the cost of possibly losing the transaction.
        transaction.commitAllowingStateLoss();
        customerFragment.setCheckCallbacks(this::setCheckAllChecked, this::setActionEnabled);
    }

    private void initRightButton() {
        setRightText(R.string.edit);
        setRightClickListener(this::onRightButtonClick);
    }

    private void onAssignSuccess(Boolean b) {
        if (b) {
            finish();
        }
    }

    @OnClick({R.id.tv_action, R.id.check_all})
    void click(View view) {
        switch (view.getId()) {
            case R.id.check_all:
                // The check-all box drives both the fragment's checkable state and the action
                // button, so unchecking it also disables moving.
                boolean checked = check_all.isChecked();
                customerFragment.setCheckable(checked);
                tv_action.setEnabled(checked);
                break;
            case R.id.tv_action:
                String selectedIds = customerFragment.getSelectedIds();
                // Sends the fragment's selected ids string and the current group id to the move
                // screen, which reports back through the assign_group_customer_success event.
                ARouter.getInstance().build("/activity2/CustomerMoveGroupActivity")
                        .withString("ids", selectedIds)
                        .withString("groupId", groupId)
                        .navigation();
                break;
        }
    }

    private void setCheckAllChecked(Boolean b) {
        check_all.setChecked(b);
    }

    private void setActionEnabled(Boolean b) {
        tv_action.setEnabled(b);
    }

    private void toggleEditMode() {
        editMode = !editMode;
        TextViewUtils.setVisible(group_menu, editMode);
        setRightText(editMode ? R.string.cancel : R.string.edit);
        customerFragment.setSelectMode(editMode);
    }

    private void onRightButtonClick(View view) {
        toggleEditMode();
    }

    @Override
    public void initTheme() {
        super.initTheme();
    }

    public void registerEvents() {
        rxManager.on("assign_group_customer_success", (Boolean b) -> onAssignSuccess(b));
    }
}
