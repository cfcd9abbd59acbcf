/*
 * Lets the user find a sub-branch by keyword or type one in by hand. The choice is posted through
 * rxManager under select_sub_bank_result and the screen finishes. A keyboard search checks the
 * keyword, hides the keyboard and calls refresh, which starts the recycler refresh. The
 * PageListLoader then calls loadBanks for a page and passes each list result to onBanksLoaded,
 * which switches between the list and the no-result view. Tapping a row posts that SubBranch; the
 * confirm button posts a new one built from the typed name.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.SubBranchAdapter;
import cn.daltenex.pos.api2.RxApiService;
import cn.daltenex.pos.bean2.SubBranch;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseListResult;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

@Route(path = "/activity2/SelectSubBankActivity")
public class SelectSubBankActivity extends BaseActivity {

    @Autowired
    String selectedIds;

    @BindView(R.id.irc) IRecyclerView irc;
    @BindView(R.id.et_search) EditText et_search;
    @BindView(R.id.et_bank_name) EditText et_bank_name;
    @BindView(R.id.rl_no_result) RelativeLayout rl_no_result;
    @BindView(R.id.tv_result) TextView tv_result;
    @BindView(R.id.tv_ok) TextView tv_ok;

    private PageListLoader listHelper;
    private SubBranchAdapter adapter;

    @OnClick({R.id.tv_ok})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                submitBank();
                break;
        }
    }

    /**
     * An empty name stops here with a toast and the screen stays open. Otherwise a SubBranch with
     * a null first argument and the flag true is posted under the same event name as a tapped row,
     * so one listener receives both kinds.
     */
    private void submitBank() {
        String bankName = TextViewUtils.getTrimmedText(et_bank_name);
        if (TextUtils.isEmpty(bankName)) {
            showToast("请输入支行信息");
            return;
        }
        SubBranch bank = new SubBranch(null, bankName,true);
        rxManager.post("select_sub_bank_result", bank);
        finish();
    }

    @Override
    public void initTheme() {
        // super.initTheme() runs first, then the confirm button is styled.
        super.initTheme();
        UserManager.getInstance().styleButton(tv_ok);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_sub_bank;
    }

    @Override
    public String getTitleText() {
        return "支行信息";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The result label stays hidden until the first list result reaches onBanksLoaded.
        setResultVisible(false);
        initList();
        bindSearchAction();
    }

    @Override
    public void refresh() {
        // An empty keyword never starts a refresh from here, so no empty search is triggered by
        // this path.
        if(TextUtils.isEmpty(TextViewUtils.getTrimmedText(et_search))) {
            showToast("请输入支行信息");
            return;
        }
        if (irc != null) {
            irc.setRefreshing(true);
        }
    }

    private void initList() {
        ResultCallback callback = o -> onSearchCallback(o);
        adapter = new SubBranchAdapter(context, R.layout.item_sub_bank);
        ResultCallback<BaseListResult> listCallback = result -> onBanksLoaded(result);
        // This loader also takes listCallback, which receives each BaseListResult so the screen
        // can switch its empty state.
        listHelper = new PageListLoader(irc, adapter, pageBean, callback, listCallback);
        UserManager.getInstance().setupLinearRecycler(irc, context, adapter, listHelper, false);
        adapter.setOnItemClickListener(new OnItemClickListener<SubBranch>() {
            @Override public void onItemClick(ViewGroup parent, View view, SubBranch model, int position) {
                rxManager.post("select_sub_bank_result", model);
                finish();
            }
        });
    }

    private void bindSearchAction() {
        et_search.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    private void onSearchCallback(Object o) {
        loadBanks();
    }

    private void onBanksLoaded(BaseListResult result) {
        setResultVisible(true);
        boolean success = result.success();
        // hasData is false when the call failed, data is null, or records fails the CollectionUtils.isEmpty check.
        // In that case rl_no_result replaces the list.
        boolean hasData = !(!success || result.data == null || CollectionUtils.isEmpty(result.data.records));
        // Example: a success with an empty records list gives hasData false, so rl_no_result shows
        // and irc is hidden. A success with one record does the opposite.
        TextViewUtils.setVisible(rl_no_result,!hasData);
        TextViewUtils.setVisible(irc,hasData);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            searchBanks();
            return true;
        }
        return false;
    }

    private void loadBanks() {
        String keyword = TextViewUtils.getTrimmedText(et_search);
        if (TextUtils.isEmpty(keyword)) {
            keyword = null;
        }
        // This check also catches a refresh started another way, such as a pull, while the box is
        // blank. setRefreshing(false) ends the refresh state on irc so the list is not left
        // refreshing.
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入支行信息");
            irc.setRefreshing(false);
            return;
        }
        // Only keyword, page and rows are sent; unlike the customer list, no user id is passed.
        rxManager.add(RxApiService.getInstance().searchSubBranches(keyword, pageBean.getLoadPage(), pageBean.getRows(), listHelper));
    }

    private void searchBanks() {
        String keyword = TextViewUtils.getTrimmedText(et_search);
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入支行信息");
            return;
        }
        // The keyboard is hidden only after the keyword passes the check, so an empty search
        // leaves it open for typing.
        KeyboardUtils.hideSoftInput(et_search);
        refresh();
    }

    private void setResultVisible(boolean v) {
        TextViewUtils.setVisible(tv_result,v);
    }
}
