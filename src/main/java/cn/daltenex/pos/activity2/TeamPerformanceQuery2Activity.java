/*
 * Shows one group statistic as a total count, a total amount and a per-office list, for a period
 * chosen either with a radio group or as a custom start–end range. For products, tapping a row
 * opens a pop-up list of offices for that product. statType and title2 come from the launch
 * intent; initView derives isProduct, builds the list and its header, runs the first load, then
 * wires the period radio group and fills the range fields. dateType, startDate and endDate are the
 * shared query state: a radio choice sets dateType and clears both dates, while confirming a
 * custom range sets dateType to null and sets the dates. Every change goes through refresh, which
 * calls loadStat to re-query and redraw the totals and the list.
 */
package cn.daltenex.pos.activity2;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.GroupStatAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.GroupStat;
import cn.daltenex.pos.bean2.GroupStatItem;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.DateUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 业绩查询
 */
@Route(path = "/activity2/TeamPerformanceQueryActivity")
public class TeamPerformanceQuery2Activity extends BaseActivity {

    @BindView(R.id.irc)
    IRecyclerView irc;


    private GroupStatAdapter adapter;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_sum)
    TextView tv_sum;


    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;

    @BindView(R.id.rg_date)
    RadioGroup rg_date;

    @BindView(R.id.tv_date_start)
    TextView tv_date_start;

    @BindView(R.id.tv_date_end)
    TextView tv_date_end;

    @Autowired
    String title;
    @Autowired
    String title2;
    @Autowired
    String statType;

    /**
     * Starts at "1", the same value the month radio button sets, and becomes null once a custom
     * range is confirmed.
     */
    private String dateType = "1";
    /**
     * Null until a custom range is confirmed; a radio choice resets both dates to null.
     */
    private String startDate = null;
    private String endDate = null;
    /**
     * True only when statType equals "product"; list rows then show an arrow, and tapping a row
     * loads that product's office list.
     */
    private boolean isProduct;

    @Override
    public int getLayoutId() {
        return R.layout.activity_performance_query2;
    }


    @Override
    public String getTitleText() {
        return "集团业绩";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Computed before initRecycler because the adapter's arrow flag and the row click handler
        // both read it; statType must already be set from the intent at this point.
        isProduct = TextUtils.equals("product", statType);
        initRecycler();
        initDateTypeListener();
        // Only fills the range text fields; the first query, sent from initRecycler, uses dateType
        // "1" with null dates.
        initDefaultDates();
    }

    @OnClick({R.id.tv_date, R.id.tv_ok, R.id.ll_filter, R.id.tv_date_start, R.id.tv_date_end})
    void onClick(View view) {
        // tv_date and ll_filter both toggle the filter panel; the start and end fields each open a
        // date picker that writes back into that field.
        switch (view.getId()) {
            case R.id.tv_ok:
                onConfirmCustomDate();
                break;

            case R.id.ll_filter:
            case R.id.tv_date:
                toggleFilter();
                break;


            case R.id.tv_date_start: {
                pickDate(tv_date_start);
                break;
            }
            case R.id.tv_date_end: {
                pickDate(tv_date_end);
                break;
            }
            default:
                break;
        }
    }

    private void onConfirmCustomDate() {
        // Assumes the panel is open when OK is pressed, so this toggle closes it.
        toggleFilter();
        TextViewUtils.setTextString(tv_date, "自定义");
        dateType = null;

        String startText = TextViewUtils.getTrimmedText(tv_date_start);
        String endText = TextViewUtils.getTrimmedText(tv_date_end);
        // Field text uses dots, so "yyyy.MM.dd" becomes "yyyy-MM-dd" for the query; an empty field
        // sends null for that bound.
        startDate = TextUtils.isEmpty(startText) ? null : startText.replace(".", "-");
        endDate = TextUtils.isEmpty(endText) ? null : endText.replace(".", "-");

        refresh();
    }

    private void initDefaultDates() {
        Date date_today = new Date();
        String today = DateUtils.formatDate(date_today, "yyyy.MM.dd");
        // Moving the same Date to day 1 gives the first of the current month, so the default range
        // runs from the 1st to today, for example from the 1st to the 17th.
        date_today.setDate(1);
        String firstDate = DateUtils.formatDate(date_today, "yyyy.MM.dd");
        TextViewUtils.setTextString(tv_date_start, firstDate);
        TextViewUtils.setTextString(tv_date_end, today);
    }

    private void initRecycler() {
        irc.setOnRefreshListener(this::onRefreshData);
        irc.setLoadMoreEnabled(false);
        View headerView = LayoutInflater.from(context).inflate(R.layout.item_group_stat_header, irc.getHeaderContainer(), false);
        // The header's second column takes title2 from the intent.
        TextViewUtils.setTextString((TextView) ButterKnife.findById(headerView, R.id.tv_col2), title2);
        irc.addHeaderView(headerView);

        adapter = new GroupStatAdapter(context, R.layout.item_group_stat);
        adapter.setShowArrow(isProduct);
        adapter.setOnItemClickListener(new OnItemClickListener<GroupStatItem>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, GroupStatItem item, int position) {
                if (isProduct) {
                    loadOfficeTopList(item.productId, item.officeName);
                }
            }

        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        irc.setLayoutManager(layoutManager);
        irc.setAdapter(adapter);

        // The initial query runs here, before initDateTypeListener and initDefaultDates.
        loadStat();

    }


    private void onRefreshData() {
        irc.setRefreshing(true);
        loadStat();
    }

    @Override
    public void refresh() {
        irc.setRefreshing(true);
        loadStat();
    }

    private void initDateTypeListener() {
        rg_date.setOnCheckedChangeListener(this::onDateTypeChanged);
    }

    private void onDateTypeChanged(RadioGroup group, int checkedId) {
        toggleFilter();
        // The checked button's own label becomes the summary text on tv_date, so the text shown
        // matches the choice.
        String text = ((RadioButton) ButterKnife.findById(group, checkedId)).getText().toString();
        TextViewUtils.setTextString(tv_date, text);
        switch (checkedId) {
            case R.id.rb_month:
                dateType = "1";
                break;
            case R.id.rb_season:
                dateType = "3";
                break;
            case R.id.rb_year:
                dateType = "12";
                break;
            // An unknown id leaves dateType as it was, but the dates are still cleared and the
            // data reloaded.
            default:
                break;
        }
        startDate = null;
        endDate = null;
        refresh();
    }

    private static void setDateText(TextView tv, Date date) {
        TextViewUtils.setTextString(tv, DateUtils.formatDate(date, "yyyy.MM.dd"));
    }

    private void loadStat() {
        rxManager.add(ApiClient.getApi().getGroupStat(statType, dateType, startDate, endDate, null)
                .compose(com.jaydenxiao.common.baserx.RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<GroupStat>>() {

                    @Override
                    protected void onSuccess(BaseResult<GroupStat> result) {
                        irc.setRefreshing(false);
                        // When data is null, the previous totals and rows stay on screen; only the
                        // refresh indicator is stopped.
                        if (result.data != null) {
                            GroupStat groupStat = result.data;
                            String count = String.format("共 %s 件", safeText(groupStat.count));
                            String amount = safeText(groupStat.amount) + "万元";
                            TextViewUtils.setTextString(tv_count, count);
                            TextViewUtils.setTextString(tv_sum, amount);
                            // An empty or missing officeResult replaces the list with an empty
                            // one, so rows from the last period do not linger.
                            if (!CollectionUtils.isEmpty(groupStat.officeResult)) {
                                adapter.replaceAll(groupStat.officeResult);
                            } else {
                                adapter.replaceAll(new ArrayList<>());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops the spinner before the base subscriber handles the error, so a
                        // failed load does not leave the list stuck refreshing.
                        irc.setRefreshing(false);
                        super.onError(e);
                    }

                }));
    }


    private void loadOfficeTopList(String productId, String officeName) {
        // Uses the same period filters as the main list, but with statType "company" and the
        // tapped row's productId, giving that product's offices.
        rxManager.add(ApiClient.getApi().getGroupStat("company", dateType, startDate, endDate, productId)
                .compose(com.jaydenxiao.common.baserx.RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<GroupStat>>() {

                    @Override
                    protected void onSuccess(BaseResult<GroupStat> result) {
                        // No dialog opens for an empty result; only the server message is logged.
                        if(result.data == null || CollectionUtils.isEmpty(result.data.officeResult)){
                            LogUtils.logd(result.getMsg());
                        }else{
                            showTopListDialog(officeName, result.data.officeResult);
                        }
                    }

                }));
    }

    private void showTopListDialog(String title, List<GroupStatItem> list) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_product_top_list, null);
        ImageView iv_close = ButterKnife.findById(view, R.id.iv_close);
        TextView tv_title = ButterKnife.findById(view, R.id.tv_title);
        // The local irc and adapter shadow the fields, so the pop-up list gets its own adapter and
        // the main list is untouched.
        IRecyclerView irc = ButterKnife.findById(view, R.id.irc);

        GroupStatAdapter adapter = new GroupStatAdapter(context, R.layout.item_group_stat);
        adapter.setShowArrow(false);
        // Arrow and rank are off in the pop-up, and refresh and load-more are disabled below, so
        // it only shows the given list.
        adapter.setShowRank(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setRefreshEnabled(false);
        irc.setLoadMoreEnabled(false);

        irc.setLayoutManager(layoutManager);
        irc.setAdapter(adapter);

        adapter.replaceAll(list);
        TextViewUtils.setTextString(tv_title, title);

        final Dialog rebackDialog = new Dialog(this, R.style.MyDialog);
        // Width is 0.95 × DensityUtils.getScreenWidth(), e.g. 1080 → 1026; height wraps the content.
        rebackDialog.setContentView(view, new ViewGroup.LayoutParams((int) (DensityUtils.getScreenWidth() * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT));
        rebackDialog.setCanceledOnTouchOutside(true);
        rebackDialog.setCancelable(true);
        iv_close.setOnClickListener((View v) -> dismissDialog(rebackDialog, v));
        rebackDialog.show();
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void toggleFilter() {
        // show holds the current visibility, so both the panel and the arrow are set to the
        // opposite state.
        boolean show = ll_filter.getVisibility() == View.VISIBLE;
        setFilterArrow(!show);
        TextViewUtils.setVisible(ll_filter, !show);
    }

    private void setFilterArrow(boolean show) {
        // Index 2 of getCompoundDrawables is the right-hand drawable; its level is 1 while the
        // panel is open and 0 while it is closed.
        tv_date.getCompoundDrawables()[2].setLevel(show ? 1 : 0);
    }


    private void pickDate(TextView tv) {
        // The picked date is written back in "yyyy.MM.dd" form, the same form onConfirmCustomDate
        // converts.
        PosCommonHelper.getInstance().buildDatePicker(context, date -> setDateText(tv, date), false, null).show();
    }


}
