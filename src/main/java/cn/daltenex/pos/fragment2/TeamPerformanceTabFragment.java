/*
 * Shows one time period of team performance statistics as a list fetched with getGroupStat. The
 * group type and period are chosen by index at creation. The first-period tab loads as soon as its
 * view is built; the others load on their first lazyLoad, which the parent calls when their page
 * is selected. Each successful load replaces the rows, toggles the empty view and passes the
 * GroupStat to the callback given at creation, which the parent uses to fill its header. For the
 * "product" group type, tapping a row fetches a company breakdown for that product and shows it in
 * a dialog.
 */
package cn.daltenex.pos.fragment2;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.GroupStatAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.GroupStat;
import cn.daltenex.pos.bean2.GroupStatItem;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baseapp.BaseApplication;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TeamPerformanceTabFragment extends BaseFragment {
    @BindView(R.id.tv_col2)
    TextView tv_col2;
    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.ll_empty_view)
    LinearLayout ll_empty_view;

    /**
     * groupType and queryPeriod are sent with every list request; groupTitle becomes the heading
     * of the second column.
     */
    private String groupType, groupTitle, queryPeriod;
    private GroupStatAdapter statAdapter;
    /**
     * Starts true only for period index 0. lazyLoad sets it to true after starting a later tab's
     * first fetch, so each tab fetches on its own at most once and afterwards reloads only on
     * pull.
     */
    private boolean isFirstPeriod;
    /**
     * Last successful result. It is null until the first load returns and is re-sent to the parent
     * on each lazyLoad.
     */
    private GroupStat groupStat;
    private ResultCallback<GroupStat> pageCallback;
    private boolean isProduct;

    /**
     * typeIndex selects from group_performance_type and group_performance_title, and periodIndex
     * selects from query_period; an index beyond any of them throws
     * ArrayIndexOutOfBoundsException. Resources come from the application context because the new
     * fragment is not yet attached. For example, periodIndex 0 makes isFirstPeriod true, so that
     * tab loads as soon as its view exists.
     */
    public static TeamPerformanceTabFragment newInstance(int typeIndex, int periodIndex, ResultCallback<GroupStat> onPageOffset) {
        TeamPerformanceTabFragment fragment = new TeamPerformanceTabFragment();
        String[] groupPerformanceType = BaseApplication.getAppContext().getResources().getStringArray(R.array.group_performance_type);
        String[] groupPerformanceTitle = BaseApplication.getAppContext().getResources().getStringArray(R.array.group_performance_title);
        String[] periodArray = BaseApplication.getAppContext().getResources().getStringArray(R.array.query_period);
        fragment.groupType = groupPerformanceType[typeIndex];
        fragment.groupTitle = groupPerformanceTitle[typeIndex];
        fragment.queryPeriod = periodArray[periodIndex];
        // Only the exact type "product" enables row arrows and the drill-down dialog.
        fragment.isProduct = TextUtils.equals(fragment.groupType, "product");
        fragment.isFirstPeriod = periodIndex == 0;
        fragment.pageCallback = onPageOffset;
        return fragment;
    }

    private void initRecycler() {
        TextViewUtils.setTextString(tv_col2, groupTitle);
        // Each request returns the whole list, so paging is off and only pull-to-refresh reloads.
        irc.setLoadMoreEnabled(false);
        irc.setOnRefreshListener(() -> reloadData());
        statAdapter = new GroupStatAdapter(context, R.layout.item_group_stat);
        statAdapter.setShowArrow(isProduct);

        statAdapter.setOnItemClickListener(new OnItemClickListener<GroupStatItem>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, GroupStatItem item, int position) {
                if (isProduct) {
                    loadProductTop(item.productId, item.officeName);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(layoutManager);
        irc.setAdapter(statAdapter);
        if (isFirstPeriod) {
            loadGroupStats();
        }
    }

    /**
     * Both the success and the error path of loadGroupStats turn this spinner off again.
     */
    private void reloadData() {
        irc.setRefreshing(true);
        loadGroupStats();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_tab_team_performance;
    }

    @Override
    protected void initView() {
        initRecycler();
    }

    @Override
    public void refresh() {
    }

    @Override
    public void setRefreshEnabled(boolean isEnabled) {
        // The parent calls this as its app bar moves. It reaches irc directly, so it must not run
        // before this tab's view is bound.
        irc.setRefreshEnabled(isEnabled);
    }

    private void loadGroupStats() {
        // The three null arguments are left unset for the plain list; loadProductTop passes a
        // product id in the last one instead. The subscription is held by rxManager.
        rxManager.add(ApiClient.getApiService().getGroupStat(groupType, queryPeriod, null, null, null)
                .compose(com.jaydenxiao.common.baserx.RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<GroupStat>>() {
                    @Override
                    protected void onSuccess(BaseResult<GroupStat> data) {
                        irc.setRefreshing(false);
                        // A response with null data leaves the rows, the empty view and the
                        // parent's header as they were, though the spinner has already stopped.
                        if (data.data != null) {
                            TeamPerformanceTabFragment.this.groupStat = data.data;
                            // An empty officeResult clears the rows already in the adapter and
                            // shows the empty view.
                            if (!CollectionUtils.isEmpty(groupStat.officeResult)) {
                                statAdapter.replaceAll(groupStat.officeResult);
                                TextViewUtils.setVisible(ll_empty_view, false);
                            } else {
                                statAdapter.replaceAll(new ArrayList<GroupStatItem>());
                                TextViewUtils.setVisible(ll_empty_view, true);
                            }
                            if (pageCallback != null) {
                                pageCallback.onResult(groupStat);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        irc.setRefreshing(false);
                        // The spinner is stopped before the base class handles the error, so a
                        // failed refresh does not leave it running.
                        super.onError(e);
                    }
                }));
    }

    /**
     * Requests the "company" breakdown of the tapped product over this tab's period; productName
     * serves only as the dialog title. A missing or empty result is only logged, so the tap shows
     * nothing, and errors go to the base subscriber.
     */
    private void loadProductTop(String productId, String productName) {
        rxManager.add(ApiClient.getApiService().getGroupStat("company", queryPeriod, null, null, productId)
                .compose(com.jaydenxiao.common.baserx.RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<GroupStat>>() {
                    @Override
                    protected void onSuccess(BaseResult<GroupStat> data) {
                        if (data.data == null || CollectionUtils.isEmpty(data.data.officeResult)) {
                            LogUtils.logd(data.getMsg());
                        } else {
                            showTopDialog(productName, data.data.officeResult);
                        }
                    }
                }));
    }

    /**
     * Each tap inflates a new dialog with its own adapter. The dialog's list has refresh and
     * paging turned off and shows neither rank nor arrows.
     */
    private void showTopDialog(String productName, List<GroupStatItem> itemList) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_product_top_list, null);
        ImageView ivClose = ButterKnife.findById(view, R.id.iv_close);
        TextView tv_title = ButterKnife.findById(view, R.id.tv_title);
        IRecyclerView recyclerView = ButterKnife.findById(view, R.id.irc);
        GroupStatAdapter topStatAdapter = new GroupStatAdapter(context, R.layout.item_group_stat);
        topStatAdapter.setShowArrow(false);
        topStatAdapter.setShowRank(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(topStatAdapter);
        topStatAdapter.replaceAll(itemList);
        TextViewUtils.setTextString(tv_title,productName);
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialog);
        // The dialog width is 95% of DensityUtils.getScreenWidth(), truncated; for example, 1080 gives 1026.
        dialog.setContentView(view, new ViewGroup.LayoutParams((int) (DensityUtils.getScreenWidth() * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // The close icon, a tap outside and the back button all dismiss the dialog.
        ivClose.setOnClickListener(v -> dismissDialog(dialog,v));
        dialog.show();
    }

    private static void dismissDialog(Dialog dialog,View v) {
        dialog.dismiss();
    }

    @Override
    public void lazyLoad() {
        // Tabs other than the first load their data the first time they become visible
        if (!isFirstPeriod) {
            // The flag is set as soon as the fetch starts, so later visits skip the fetch even if
            // this one fails.
            isFirstPeriod = true;
            loadGroupStats();
        }
        // The stored result is sent on every visit so the parent header matches this tab. On a
        // later tab's first visit it is still null, because the fetch above has not returned yet.
        if (pageCallback != null) {
            pageCallback.onResult(groupStat);
        }
    }
}
