/*
 * Shows a paged list of the current user's performance records, with count and total figures,
 * filtered by a date choice from a drop-down menu. The filter lives in three fields, either
 * dateRange or a startDate/endDate pair, and every query reads them, so a menu pick rewrites them
 * and then reloads the totals. A PageListLoader drives the list: it calls onRefresh for each page
 * and passes the list response to showSummary, while loadStatSummary fetches the totals on its
 * own. Both paths write the same two text views, so the later response decides what is shown. A
 * separate check adds a title-bar action when the user still has records to confirm, and a bus
 * event reruns everything after confirmation.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.PerformanceFilterAdapter;
import cn.daltenex.pos.adapter2.PerformanceAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.api2.RxApiService;
import cn.daltenex.pos.bean2.PerformanceItem;
import cn.daltenex.pos.bean2.StatSummary;
import cn.daltenex.pos.bean2.UserConfirm;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseList;
import com.jaydenxiao.common.basebean2.BaseListResult;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.filter.DropDownMenu;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

/**
 * 业绩查询
 */
@Deprecated
@Route(path = "/activity2/PerformanceQueryActivity")
public class PerformanceQueryActivity extends BaseActivity {

    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.tv_count)
    TextView tv_count;

    @BindView(R.id.tv_sum)
    TextView tv_sum;
    /**
     * Created in initRecyclerView; it pages through the inherited pageBean and is passed as the
     * result handler of queryAccountPage.
     */
    private PageListLoader pageLoader;
    /**
     * Filled from the user id in initView and sent as the first argument of both the list and the
     * totals queries.
     */
    private String token;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * When dateRange is set, both dates are null; when a custom span is chosen, dateRange is null
     * and both dates hold the parsed bounds. It starts at "1" with no dates, which is what every
     * query sends until the menu is used.
     */
    private String dateRange = "1";
    private String startDate = null;
    private String endDate = null;

    /**
     * The menu opens with one title, and each selection is forwarded to onMenuSelected with its
     * index, label and value.
     */
    private void initDropDownMenu() {
        String[] titles = {"本月"};
        dropDownMenu.setMenuAdapter(new PerformanceFilterAdapter(this, titles, (index, text, value) -> {
            onMenuSelected(index, text, value);
        }));
    }

    private void initRecyclerView() {
        // Given to the loader as its load callback, so each page request ends in
        // loadPerformanceList with the current filter.
        ResultCallback loadCallback = (Object it) -> {
            onRefresh(it);
        };
        // Receives the list response so the count and total can be shown from the same data as the
        // page.
        ResultCallback<BaseListResult> summaryHandler = (BaseListResult result) -> {
            showSummary(result);
        };
        BaseRecyclerAdapter<PerformanceItem> adapter = new PerformanceAdapter(context, R.layout.item_performance_stat3);
        // pageBean is shared with loadPerformanceList, which reads the page number and row count
        // from it, so both must use the same instance.
        pageLoader = new PageListLoader(irc, adapter, pageBean, loadCallback, summaryHandler);
        UserManager.getInstance().setupRecycler(irc, context, adapter, pageLoader);
        adapter.setOnItemClickListener(new OnItemClickListener<PerformanceItem>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, PerformanceItem item, int position) {
                // Tapping a row opens the order detail screen and passes the row's id under the
                // key "fundId".
                ARouter.getInstance()
                        .build("/activity2/OrderDetailActivity")
                        .withString("fundId", item.id)
                        .navigation();
            }
        });
    }

    /**
     * Index 0 carries a range code in value; any other index carries a span written as "start~end"
     * with dots as separators. Example: value "a.b~c.d" gives startDate "a-b" and endDate "c-d"
     * and clears dateRange.
     */
    private void onMenuSelected(int i, String text, String value) {
        LogUtils.logd("value: " + value);
        dropDownMenu.setCurrentIndicatorText(text);
        dropDownMenu.close();
        if (i == 0) {
            dateRange = value;
            startDate = null;
            endDate = null;
        } else {
            try {
                // Both bounds are computed before any field is written. If value has no "~",
                // split[1] throws and is caught, the previous filter stays as it was, and the
                // reload below still runs.
                String[] split = value.split("~");
                String start = split[0].replace(".", "-");
                String end = split[1].replace(".", "-");
                dateRange = null;
                startDate = start;
                endDate = end;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Puts the list into its refreshing state, then the totals are fetched again for the new
        // filter.
        irc.setRefreshing(true);
        loadStatSummary();
    }

    /**
     * Does nothing when the response has no data, which leaves the previous figures on screen;
     * safeText is applied to the count and total before formatting.
     */
    private void showSummary(BaseListResult result) {
        BaseList data = result.data;
        if (data != null) {
            String countText = String.format("共 %s 件", safeText(data.count));
            String sumText = String.format("总业绩 %s 万元", safeText(result.data.totalAmount));
            TextViewUtils.setTextString(this.tv_count, countText);
            TextViewUtils.setTextString(this.tv_sum, sumText);
        }
    }

    /**
     * Runs after the confirmation screen reports success: the title-bar action is checked again,
     * and both the totals and the current page are reloaded.
     */
    private void onConfirmSuccess(String extra) {
        checkUserConfirm();
        loadStatSummary();
        loadPerformanceList();
    }

    private void loadPerformanceList() {
        rxManager.add(RxApiService.getInstance().queryAccountPage(
                token,
                dateRange,
                startDate,
                endDate,
                pageBean.getLoadPage(),
                pageBean.getRows(),
                pageLoader
        ));
    }

    /**
     * Totals request with the same filter as the list; the last argument is always null here.
     * Results arrive on the main thread through ioMain and, when data is present, replace whatever
     * showSummary last wrote.
     */
    private void loadStatSummary() {
        rxManager.add(ApiClient.getApiService()
                .queryPerformanceStat(token,
                        dateRange,
                        startDate,
                        endDate,
                        null)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<StatSummary>>(context) {
                    @Override
                    protected void onSuccess(BaseResult<StatSummary> result) {
                        if (result.data != null) {
                            String countText = String.format("共 %s", safeText(result.data.count));
                            String sumText = String.format("总业绩 %s", safeText(result.data.totalAmount));
                            TextViewUtils.setTextString(tv_count, countText);
                            TextViewUtils.setTextString(tv_sum, sumText);
                        }
                    }
                }));
    }

    /**
     * Asks whether the user still has performance to confirm. If so, the right title text becomes
     * a red warning that opens the confirmation screen; otherwise the right title is hidden. A
     * response with no data changes nothing.
     */
    private void checkUserConfirm() {
        String userId = UserManager.getInstance().getUserId();
        rxManager.add(ApiClient.getApiService()
                .getUserConfirm(userId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<UserConfirm>>(context) {
                    @Override
                    protected void onSuccess(BaseResult<UserConfirm> result) {
                        if (result.data != null) {
                            boolean needConfirm = result.data.needConfirm();
                            if (needConfirm) {
                                TextView rightText = titleBar.getRightText();
                                setRightText("业绩未确认");
                                rightText.setTextColor(ContextCompat.getColor(PerformanceQueryActivity.this.context, R.color.col_FF2A2A));
                                setRightClickListener((View view) -> {
                                    ARouter.getInstance().build("/activity2/PerformanceConfirmNewActivity").navigation();
                                });
                            } else {
                                setRightVisible(false);
                            }
                        }
                    }
                }));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        token = UserManager.getInstance().getUserId();
        // initRecyclerView runs first so that pageLoader exists before any menu selection or
        // confirmation event can trigger a reload.
        initRecyclerView();
        initDropDownMenu();
        registerEvents();
        checkUserConfirm();
    }

    private void registerEvents() {
        // The string payload is passed on, but onConfirmSuccess does not use it.
        rxManager.on("confirm_performance_success", (String obj) -> {
            onConfirmSuccess(obj);
        });
    }

    /**
     * The loader's argument is ignored; the page to load is taken from pageBean inside
     * loadPerformanceList.
     */
    private void onRefresh(Object it) {
        loadPerformanceList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_performance_query;
    }

    @Override
    public String getTitleText() {
        return "个人业绩";
    }
}
