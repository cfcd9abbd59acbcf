/*
 * Shows a pull-to-refresh list of bank card change applications for one order, fetched by orderId.
 * initView sets up the list, loads it and subscribes to three events, each of which reloads it.
 * Each successful load replaces the adapter's rows and shows or hides a top-right menu; tapping
 * that menu opens a new application carrying fundId. Tapping a row either fetches that record's
 * details and reopens them for editing, or opens its detail page.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.BankCardRecordsAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.BankApplyList;
import cn.daltenex.pos.bean2.BankCardRecords;
import cn.daltenex.pos.bean2.ChangeCardDetail;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

@Route(path = "/activity2/BankCardApplyListActivity")
public class BankCardApplyListActivity extends BaseActivity {

    /**
     * orderId is the key for every list request; fundId is only forwarded to the new-application
     * screen. Both stay null unless injected from intent extras.
     */
    @Autowired String orderId;
    @Autowired String fundId;

    @BindView(R.id.irc) IRecyclerView irc;
    private BankCardRecordsAdapter adapter;
    /**
     * The latest non-null response. The row click handler reads it to decide whether the detail
     * page shows its redo option.
     */
    private BankApplyList applyList;

    @Override public int getLayoutId() { return R.layout.common_irecycleview; }

    @Override public String getTitleText() { return "\u56de\u6b3e\u8d26\u6237\u53d8\u66f4"; }

    @Override public void initView(Bundle savedInstanceState) {
        initRecyclerView();
        bindEvents();
    }

    private void initRecyclerView() {
        // The whole list arrives in one request, so paging is off and only pull-to-refresh reloads
        // it.
        irc.setLoadMoreEnabled(false);
        irc.setOnRefreshListener(this::refresh);
        adapter = new BankCardRecordsAdapter(context, R.layout.item_bank_card_change);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(llm);
        irc.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener<BankCardRecords>() {
            @Override public void onItemClick(ViewGroup parent, View view, BankCardRecords item, int position) {
                if (item.isWaitSubmit()) {
                    // unsubmitted applications are reopened for editing with their current details
                    rxManager.add(ApiClient.getApiService().getChangeCardDetail(item.id)
                            .compose(RxSchedulers.ioMain())
                            .subscribe(new BaseCodeSubscriber<BaseResult<ChangeCardDetail>>(context) {
                                // A null payload ends the flow silently and nothing is opened.
                                @Override protected void onSuccess(BaseResult<ChangeCardDetail> result) {
                                    if (result.data != null) ARouter.getInstance().build("/activity2/BankCardChangeApplyActivity")
                                            .withObject("mChangeCardDetail", result.data).withBoolean("isEdit", true).navigation();
                                }
                            }));
                } else {
                    // showRedo reflects the flag from the most recent successful load, not from
                    // the tapped record.
                    ARouter.getInstance().build("/activity2/BankCardChangeDetailActivity")
                            .withString("id", item.id).withBoolean("showRedo", applyList.showChangeBank()).navigation();
                }
            }
        });
        // The first load starts only after the adapter is attached, so replaceAll always has an
        // adapter to fill.
        loadApplyList();
    }

    private void bindEvents() {
        // Each handler reloads only when the message is neither null nor empty.
        rxManager.on("bank_card_change_apply_success", (String msg) -> onCardApplySuccess(msg));
        rxManager.on("cancel_bank_number_success", (String msg) -> onCancelNumberSuccess(msg));
        rxManager.on("sign_success", (String msg) -> onSignSuccess(msg));
    }

    private void onCardApplySuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) refresh();
    }

    private void onCancelNumberSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) refresh();
    }

    private void onSignSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) refresh();
    }

    /**
     * Takes a View only to match the click listener shape. It opens the application form with
     * fundId and isNewAdd set, so the form starts blank rather than from an existing record.
     */
    private void openNewApply(View v) {
        ARouter.getInstance().build("/activity2/BankCardChangeApplyActivity").withString("fundId", fundId).withBoolean("isNewAdd", true).navigation();
    }

    @Override public void refresh() {
        loadApplyList();
    }

    private void loadApplyList() {
        // The spinner is shown before the request, and both the success and error paths hide it,
        // so it never stays stuck on.
        irc.setRefreshing(true);
        rxManager.add(ApiClient.getApiService().getBankApplyList(orderId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<BankApplyList>>() {
                    @Override protected void onSuccess(BaseResult<BankApplyList> result) {
                        irc.setRefreshing(false);
                        // A null payload leaves the previous rows, menu and applyList untouched.
                        if (result.data != null) {
                            applyList = result.data;
                            setupMenu(applyList.showChangeBank());
                            // A null or empty records list becomes a fresh empty list, so the
                            // adapter clears its old rows instead of keeping them.
                            adapter.replaceAll(CollectionUtils.isEmpty(applyList.records) ? new ArrayList<BankCardRecords>() : applyList.records);
                        }
                    }

                    @Override public void onError(Throwable e) {
                        irc.setRefreshing(false);
                        // The spinner is stopped before the base subscriber's own error handling
                        // runs.
                        super.onError(e);
                    }
                }));
    }

    private void setupMenu(boolean show) {
        // The icon and listener are reapplied on every load; only the visibility depends on the
        // latest response.
        setRightIcon(R.mipmap.icon_more);
        setRightVisible(show);
        setRightClickListener(this::openNewApply);
    }
}
