/*
 * Shows a paged list of RepayList entries for the signed-in user, optionally filtered by a
 * customer name typed into the search box. Every load reads the box at request time, so
 * pull-to-refresh and search both apply whatever text is there; empty text queries without a name.
 * Each row can call the customer's mobile or open the order detail by fundId. Events for ID card,
 * mobile and bank-card saves reload the list.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.RepayListAdapter;
import cn.daltenex.pos.api2.RxApiService2;
import cn.daltenex.pos.bean2.RepayList;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.tools.CallSmsHelper;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;

@Route(path = "/activity2/MonthAlarmActivity")
public class MonthAlarmActivity extends BaseActivity {
    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * User id from UserManager, read once in initView and sent with every query.
     */
    private String userToken;
    private PageListLoader listPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_repay_list;
    }

    @Override
    public String getTitleText() {
        return "当月收益提醒";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        userToken = UserManager.getInstance().getUserId();
        initList();
        initListeners();
    }

    private void initList() {
        ResultCallback loadCallback = result -> onRefreshRequest(result);
        RepayListAdapter adapter = new RepayListAdapter(context,
                R.layout.item_alarm_month);
        listPresenter = new PageListLoader(irc, adapter, pageBean, loadCallback);
        UserManager.getInstance().setupRecycler(irc, context, adapter, listPresenter);
        // The first listener handles the call action and the second opens the order detail.
        adapter.setListeners(item -> showCallDialog(item),
                item -> openOrderDetail(item));
    }

    private void initListeners() {
        et_search.setOnEditorActionListener((textView, actionID, keyEvent) -> onSearchAction(textView, actionID, keyEvent));

        rxManager.on("save_id_card_success", (String s) -> onIdCardSaved(s));
        rxManager.on("save_mobile_success", (String s) -> onMobileSaved(s));
        rxManager.on("save_bank_card_success", (String s) -> onBankCardSaved(s));
    }

    private boolean onSearchAction(TextView textView, int actionID, KeyEvent keyEvent) {
        // Done or Search IME actions, or any key event with the Enter key code, start a search and
        // consume the event. Anything else returns false so the default handling continues.
        if (actionID == EditorInfo.IME_ACTION_DONE ||
                actionID == EditorInfo.IME_ACTION_SEARCH ||
                (null != keyEvent && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode())) {
            searchByName();
            return true;
        }
        return false;
    }

    /**
     * Only a non-empty payload triggers a reload; the two handlers below follow the same rule.
     */
    private void onIdCardSaved(String s) {
        if (!TextUtils.isEmpty(s))
            irc.setRefreshing(true);
    }

    private void onMobileSaved(String s) {
        if (!TextUtils.isEmpty(s))
            irc.setRefreshing(true);
    }

    private void onBankCardSaved(String s) {
        if (!TextUtils.isEmpty(s))
            irc.setRefreshing(true);
    }

    private void loadRepayList() {
        String trimmedName = TextViewUtils.getTrimmedText(et_search);
        // Empty trimmed text becomes null, so the query runs without a name filter.
        String realName = TextUtils.isEmpty(trimmedName) ? null : trimmedName;
        rxManager.add(RxApiService2.getInstance()
                .queryDetailReport(userToken, realName, pageBean.getLoadPage(), pageBean.getRows(),
                        listPresenter));
    }

    private void onRefreshRequest(Object param) {
        loadRepayList();
    }

    private void searchByName() {
        String trimmedName = TextViewUtils.getTrimmedText(et_search);
        // An empty name only shows a prompt and does not reload. To clear the filter the user
        // empties the box and pulls to refresh, since loadRepayList reads the box itself.
        if (TextUtils.isEmpty(trimmedName))
            showToast("请输入客户姓名");
        else {
            // The keyboard is hidden before the list is put into its refreshing state.
            KeyboardUtils.hideSoftInput(et_search);
            irc.setRefreshing(true);
        }
    }

    private void showCallDialog(RepayList item) {
        String mobile = item.mobile;
        // An item without a mobile number gets no dialog; confirming the dialog dials that number.
        if (!TextUtils.isEmpty(mobile)) {
            DialogHelper.getInstance().showCommonDialogFull(this, "",
                    mobile, "取消", "拨打", false, true, new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            CallSmsHelper.call(MonthAlarmActivity.this.context, mobile);
                        }
                    }, false);

        }
    }

    private void openOrderDetail(RepayList item) {
        // The detail screen receives the item's fundId as its "fundId" extra.
        ARouter.getInstance().build("/activity2/OrderDetailActivity")
                .withString("fundId", item.fundId)
                .navigation();
    }
}
