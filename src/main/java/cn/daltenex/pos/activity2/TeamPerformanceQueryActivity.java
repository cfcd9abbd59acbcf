/*
 * Shows group performance statistics in a pull-to-refresh list with a count line and a total line
 * above it. When opened for the product statistic type, tapping a row opens a ranking dialog for
 * that product. initView works out the product mode, then builds the list, which triggers the
 * first load, and then the date filter menu. The filter fields dateType, startDate and endDate are
 * shared state: the menu handler rewrites them and both loadStatistics and loadProductRank read
 * them, so a drill-down uses whatever period the main list was last filtered by. Each request is
 * registered with rxManager and delivers its result on the main thread through ioMain.
 */
package cn.daltenex.pos.activity2;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.PerformanceFilterAdapter;
import cn.daltenex.pos.adapter2.GroupStatAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.GroupStat;
import cn.daltenex.pos.bean2.GroupStatItem;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.filter.DropDownMenu;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity2/TeamPerformanceQueryActivity")
@Deprecated
public class TeamPerformanceQueryActivity extends BaseActivity {


    @Autowired
    String title;
    /**
     * Injected route extra, shown as the label of the header's second column.
     */
    @Autowired
    String columnTitle;
    /**
     * Injected route extra sent as the stat type of the main query; the value "product" turns on
     * row arrows and the drill-down dialog.
     */
    @Autowired
    String statType;
    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_sum)
    TextView tv_sum;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;


    private GroupStatAdapter adapter;
    /**
     * Period filter sent to the API. It starts as "1" with no range; a custom range sets it to
     * null and fills startDate and endDate instead, and picking the first menu entry clears the
     * range again.
     */
    private String dateType = "1";
    private boolean isProductType;
    private String startDate = null;
    private String endDate = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_performance_query;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must be set before initRecyclerView, which reads it for the arrow flag and inside the
        // click handler.
        isProductType = TextUtils.equals("product", statType);
        initRecyclerView();
        initDropDownMenu();
    }
    private void initDropDownMenu() {
        // The menu adapter gets a single preset label; positions other than 0 are treated as
        // custom ranges in onMenuItemSelected.
        final String[] firstTabItems = {"本月"};  //时间筛选条件
        dropDownMenu.setMenuAdapter(new PerformanceFilterAdapter(this, firstTabItems, (position, indicatorText, item) -> {
            onMenuItemSelected(position, indicatorText, item);
        }));
    }

    @Override
    public String getTitleText() {
        return "集团业绩";
    }

    private void initRecyclerView() {
        irc.setOnRefreshListener(() -> onRefresh());
        irc.setLoadMoreEnabled(false);

        // Inflated against the header container with attachToRoot false, so layout params come
        // from that container while addHeaderView does the attaching.
        View header = LayoutInflater.from(context).inflate(R.layout.item_group_stat_header,irc.getHeaderContainer(),false);
        TextViewUtils.setTextString(ButterKnife.findById(header,R.id.tv_col2),columnTitle);

        irc.addHeaderView(header);//设置header
        adapter = new GroupStatAdapter(context, R.layout.item_group_stat);
        // Arrows mark rows as tappable, and only product mode reacts to a click.
        adapter.setShowArrow(isProductType);
        adapter.setOnItemClickListener(new OnItemClickListener<GroupStatItem>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, GroupStatItem item, int position) {
                if (isProductType) {
                    loadProductRank(item.productId, item.officeName);
                }
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        irc.setLayoutManager(mLayoutManager);
        irc.setAdapter(adapter);
        // Issues the first request after the adapter is set, so the response has a list to fill.
        loadStatistics();
    }

    /*
     * 筛选选项点击事件
     * */
    private void onMenuItemSelected(int position, String indicatorText, String item) {
        LogUtils.logd("value: " + item);
        dropDownMenu.setCurrentIndicatorText(indicatorText);
        dropDownMenu.close();
        // Position 0 passes the preset value itself as dateType. Any other position carries a
        // range string such as "a.b~c.d", which becomes startDate "a-b" and endDate "c-d" with
        // dateType null, so the range is sent instead.
        if (position == 0) {//本月
            dateType = item;
            startDate = null;
            endDate = null;
        } else {//自定义
            try{
                String[] strings = item.split("~");
                dateType = null;
                startDate = strings[0].replace(".", "-");
                endDate = strings[1].replace(".", "-");
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        // Only shows the refresh indicator; loadStatistics is not called directly here.
        irc.setRefreshing(true);
    }

    /*
     * 下拉刷新
     * */
    private void onRefresh() {
        irc.setRefreshing(true);
        loadStatistics();
    }

    private void loadStatistics() {
        // The trailing null is the product id, so this asks for the statistics of statType without
        // narrowing to one product.
        rxManager.add(ApiClient.getService().getGroupStat(statType,dateType, startDate, endDate,null)
                .compose(com.jaydenxiao.common.baserx.RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseResult<GroupStat>>() {
                    @Override
                    protected void onSuccess(BaseResult<GroupStat> result) {
                        // Cleared first so the indicator stops even when data is null; in that
                        // case the totals and rows keep their previous values.
                        irc.setRefreshing(false);
                        GroupStat data = result.data;
                        if (data != null) {
                            String s = String.format("共 %s件",safeText(data.count));
                            // The unit, trimmed of surrounding spaces, is appended straight after
                            // the amount.
                            String a = String.format("总业绩 %s",safeText(data.amount) + safeText(data.unit).trim());
                            TextViewUtils.setTextString(tv_count,s);
                            TextViewUtils.setTextString(tv_sum,a);
                            // An empty officeResult clears the list.
                            adapter.replaceAll(CollectionUtils.isEmpty(data.officeResult)
                                    ? new ArrayList<GroupStatItem>() : data.officeResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops the spinner before handing over to the base subscriber's error
                        // handling.
                        irc.setRefreshing(false);
                        super.onError(e);
                    }
                }));
    }

    /**
     * 加载产品下级机构排名
     *
     * @param productId 产品 id
     */
    private void loadProductRank(String productId, String officeName) {
        // Queries the "company" stat type narrowed to one product under the current period filter.
        // There is no onError override here, so failures are left to BaseCodeSubscriber.
        rxManager.add(ApiClient.getService().getGroupStat("company", dateType, startDate, endDate, productId)
                .compose(com.jaydenxiao.common.baserx.RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseResult<GroupStat>>() {
                    @Override
                    protected void onSuccess(BaseResult<GroupStat> result) {
                        // With no data or no rows the message is shown and no dialog opens.
                        if (result.data == null || CollectionUtils.isEmpty(result.data.officeResult)) {
                            LogUtils.logd(result.getMsg());
                            return;
                        }
                        showRankDialog(officeName, result.data.officeResult);
                    }

                }));
    }

    /**
     * Builds a fresh adapter and dialog on each call. Rank and arrow are hidden and the inner list
     * can neither refresh nor load more, so it is a static view of officeResult titled with
     * officeName.
     */
    private void showRankDialog(String officeName, List<GroupStatItem> officeResult) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_product_top_list, null);
        ImageView iv_close = ButterKnife.findById(contentView,R.id.iv_close);
        TextView tv_title = ButterKnife.findById(contentView,R.id.tv_title);
        IRecyclerView recyclerView = ButterKnife.findById(contentView,R.id.irc);
        GroupStatAdapter itemAdapter = new GroupStatAdapter(context, R.layout.item_group_stat);
        itemAdapter.setShowArrow(false);
        itemAdapter.setShowRank(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.replaceAll(officeResult);
        TextViewUtils.setTextString(tv_title,officeName);
        //创建dialog
        Dialog dialog = new Dialog(this, R.style.MyDialog);
        // 90% of DensityUtils.getScreenWidth(). For example, 1080 gives 972.
        int marginWidth = (int) (DensityUtils.getScreenWidth() * 0.9);
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(marginWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // The close icon, the back key and a touch outside each dismiss the dialog.
        iv_close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
