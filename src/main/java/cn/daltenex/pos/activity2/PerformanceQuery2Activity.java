/*
 * Shows the current user's performance list for a date range, with an order count and a total
 * amount in 万元, and marks the title bar when some performance still needs confirming. The range is
 * either a preset dateType of "1", "3" or "12", picked in rg_date with startDate and endDate null,
 * or a custom pair from the start and end pickers with dateType null. requestList sends whichever
 * is set. The filter panel ll_filter opens and closes through toggleFilter, which also flips the
 * arrow on tv_date. When PerformanceConfirmNewActivity posts "confirm_performance_success", both
 * the confirm flag and the list are reloaded.
 */
package cn.daltenex.pos.activity2;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.PerformanceAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.api2.RxApiService;
import cn.daltenex.pos.bean2.PerformanceItem;
import cn.daltenex.pos.bean2.UserConfirm;
import cn.daltenex.pos.common.PosCommonHelper;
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
import com.jaydenxiao.common.commonutils.DateUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

import java.util.Date;

/**
 * 个人业绩
 */
@Route(path = "/activity2/PerformanceQuery2Activity")
public class PerformanceQuery2Activity extends BaseActivity {
    /**
     * Cached in initView for list requests, while checkConfirmStatus reads the id again each time.
     */
    private String userId;
    @BindView(R.id.irc)
    IRecyclerView irc;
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

    private PageListLoader listHelper;

    /**
     * The default preset matches rb_month, so the first load sends dateType "1" with no explicit
     * dates.
     */
    private String dateType="1";
    /**
     * These stay null under a preset and are set only by tv_ok, as "yyyy-MM-dd" text or null when
     * the field is empty.
     */
    private String startDate=null;
    private String endDate=null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_performance_query2;
    }

    @Override
    public String getTitleText() {
        return "个人业绩";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        userId=UserManager.getInstance().getUserId();
        initList();
        bindListeners();
        checkConfirmStatus();
        // Only fills the picker fields; requests keep dateType "1" until the user presses tv_ok.
        initDefaultDates();
    }

    @OnClick({R.id.tv_date,R.id.ll_filter,R.id.tv_date_start,R.id.tv_date_end,R.id.tv_ok})
    void onClick(View v){
        int id=v.getId();
        switch (id) {
            case R.id.ll_filter:
            case R.id.tv_date:
                // Tapping either the date label or the panel itself flips the panel open or
                // closed.
                toggleFilter();
                break;
            case R.id.tv_date_start:
                pickDate(tv_date_start);
                break;
            case R.id.tv_date_end:
                pickDate(tv_date_end);
                break;
            case R.id.tv_ok:
                // Switching to a custom range clears dateType so that requestList sends only the
                // entered dates, converting the shown "yyyy.MM.dd" text to "yyyy-MM-dd"; an empty
                // field sends null for that end.
                toggleFilter();
                TextViewUtils.setTextString(tv_date,"自定义");
                dateType = null;
                String start=TextViewUtils.getTrimmedText(tv_date_start);
                String end=TextViewUtils.getTrimmedText(tv_date_end);
                startDate= TextUtils.isEmpty(start)?null:start.replace(".","-");
                endDate= TextUtils.isEmpty(end)?null:end.replace(".","-");
                refresh();
        }
    }

    @Override
    public void refresh() {
        // Unlike the confirm screen, this sends the request directly instead of waiting on the
        // loader.
        irc.setRefreshing(true);
        requestList();
    }

    private void initList(){
        ResultCallback<Object> callback = this::onRetryLoad;
        ResultCallback<BaseListResult> callback2 = this::updateSummary;
        BaseRecyclerAdapter<PerformanceItem> adapter=new PerformanceAdapter(context,R.layout.item_performance_stat3);
        // The adapter is a local here, so later code reaches it only through the loader and the
        // recycler.
        listHelper=new PageListLoader(irc,adapter,pageBean,callback,callback2);
        UserManager.getInstance().setupRecycler(irc,context,adapter,listHelper);

        adapter.setOnItemClickListener(new OnItemClickListener<PerformanceItem>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, PerformanceItem item, int position) {
                ARouter.getInstance().build("/activity2/OrderDetailActivity")
                        .withString("fundId",item.id).navigation();
            }
        });
    }

    private void bindListeners(){
        // The event's argument is ignored; onConfirmChanged only reloads.
        rxManager.on("confirm_performance_success",this::onConfirmChanged);
        rg_date.setOnCheckedChangeListener(this::onDateTypeChanged);
    }

    ////////////////start  刷新完毕后，  修改总业绩、总订单数//////////////////////
    private void updateSummary(BaseListResult result){
        // If data is null, both texts keep their previous values; otherwise count goes into "共 %s
        // 件" and totalAmount gets a "万元" suffix, each after passing through safeText.
        BaseList list = result.data;
        if(list!=null){
            String countStr = String.format("共 %s 件", safeText(list.count));
            String sumStr = safeText(result.data.totalAmount)+"万元";
            TextViewUtils.setTextString(tv_count,countStr);
            TextViewUtils.setTextString(tv_sum,sumStr);
        }
    }
    ////////////////end//////////////////////

    ////////////////start  请求列表//////////////////////
    private void requestList(){
        // Every list request carries the current filter fields and the page from pageBean, and
        // listHelper is passed so that the response reaches the loader.
        rxManager.add(RxApiService.getInstance().queryAccountPage(userId,dateType,startDate,endDate,pageBean.getLoadPage(),pageBean.getRows(),listHelper));
    }
    ////////////////end//////////////////////

    ////////////////start 选择日期//////////////////////
    private void onConfirmChanged(String position){
        // Re-queries the flag so that the title marker can change after confirmation, then reloads
        // the list without setting the refreshing state.
        checkConfirmStatus();
        requestList();
    }

    private void onDateTypeChanged(RadioGroup group, int checkedId) {
        // Picking a preset also flips the filter panel and its arrow.
        toggleFilter();
        RadioButton button= ButterKnife.findById(group,checkedId);
        String text=button.getText().toString();
        TextViewUtils.setTextString(tv_date,text);
        // Any other id leaves dateType as it was.
        switch (checkedId){
            case R.id.rb_month://一月内
                dateType = "1";
                break;
            case R.id.rb_season://三月内
                dateType = "3";
                break;
            case R.id.rb_year://一年内
                dateType = "12";
                break;
        }
        // Clearing the custom dates makes the preset the only range that is sent.
        startDate=null;
        endDate=null;
        refresh();
    }

    private void initDefaultDates(){
        Date end = new Date();
        String endStr = DateUtils.formatDate(end,"yyyy.MM.dd");
        // setDate changes the same Date object, so start becomes the first day of the current
        // month while end stays today; that is why end is formatted first.
        end.setDate(1);
        String startStr = DateUtils.formatDate(end,"yyyy.MM.dd");
        TextViewUtils.setTextString(tv_date_start,startStr);
        TextViewUtils.setTextString(tv_date_end,endStr);
    }

    private void pickDate(TextView target){
        // The picker writes its result only into the given field; the filter fields change when
        // tv_ok is pressed.
        PosCommonHelper.getInstance().buildDatePicker(context, date -> setDateText(target,date),false,null).show();
    }

    private static void setDateText(TextView target,Date date) {
        String date2s= DateUtils.formatDate(date,"yyyy.MM.dd");
        TextViewUtils.setTextString(target,date2s);
    }

    private void toggleFilter(){
        // Visibility is the only state: a visible panel is hidden with the arrow down, and a
        // hidden or gone panel is shown with the arrow up.
        boolean isShow=ll_filter.getVisibility()==View.VISIBLE;
        setFilterArrow(!isShow);
        TextViewUtils.setVisible(ll_filter,!isShow);
    }

    private void checkConfirmStatus(){
        String userId=UserManager.getInstance().getUserId();
        rxManager.add(ApiClient.getApiService().getUserConfirm(userId).compose(RxSchedulers.<BaseResult<UserConfirm>>ioMain()).subscribe(new BaseCodeSubscriber<BaseResult<UserConfirm>>(context) {
            @Override
            protected void onSuccess(BaseResult<UserConfirm> item) {
                UserConfirm confirm=item.data;
                if(confirm!=null){
                    // When confirmation is needed, the right title text becomes a red "业绩未确认" link
                    // to the confirm screen; otherwise it is hidden. Null data leaves the title
                    // bar as it was.
                    if(confirm.needConfirm()){
                        TextView right=titleBar.getRightText();
                        setRightText("业绩未确认");
                        right.setTextColor(ContextCompat.getColor(context,R.color.col_FF2A2A));
                        setRightClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                openConfirmPage(v);
                            }
                        });
                    }else {
                        setRightVisible(false);
                    }
                }
            }
        }));
    }

    private static void openConfirmPage(View v){
        ARouter.getInstance().build("/activity2/PerformanceConfirmNewActivity").navigation();
    }

    ////////////////////////////设置箭头的方向的
    private void setFilterArrow(boolean isArrowUp){
        Drawable[] ds = tv_date.getCompoundDrawables();
        // Index 2 is the right-hand drawable, so tv_date must have one; level 1 is set when the
        // panel opens and level 0 when it closes.
        ds[2].setLevel(isArrowUp?1:0);
    }

    ///////////////////////////////////////回调//////////////////////////////////////////////

    private void onRetryLoad(Object pageNumber){
        requestList();
    }

}
