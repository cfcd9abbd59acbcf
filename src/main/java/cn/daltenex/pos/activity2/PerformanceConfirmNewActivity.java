/*
 * Lists the current user's performance items that await confirmation, lets the user check some or
 * all of them, and submits the checked ids for confirmation. Pages are fetched by requestList,
 * which hands listHelper to the API call, and onListLoaded shows the bottom bar once a page has
 * records. Every check change goes through refreshSummary, which keeps the select-all box, the
 * confirm button and the count-and-amount text in step with the adapter. Confirming goes through a
 * dialog and then submitConfirm, which posts "confirm_performance_success" and closes the screen.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.PerformanceAdapter2;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.api2.RxApiService;
import cn.daltenex.pos.bean2.PerformanceItem;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseListResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 待确认业绩
 */
@Route(path = "/activity2/PerformanceConfirmNewActivity")
public class PerformanceConfirmNewActivity extends BaseActivity {
    @BindView(R.id.irc)
    IRecyclerView irc;
    /**
     * Holds the check state of every item; refreshSummary, showConfirmDialog and calcCheckedAmount
     * read only from it, through getCheckedCount, getCheckedIds and getAll.
     */
    private PerformanceAdapter2 adapter;
    private PageListLoader listHelper;
    @BindView(R.id.check_all)
    CheckBox check_all;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_info)
    TextView tv_info;

    @Override
    public int getLayoutId() {
        return R.layout.activity_performance_confirm_new;
    }

    @Override
    public String getTitleText() {
        return "待确认业绩";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The bottom bar stays hidden until onListLoaded sees records, and confirming stays
        // disabled until refreshSummary counts a checked item.
        TextViewUtils.setVisible(rl_bottom,false);
        tv_confirm.setEnabled(false);
        initList();
    }

    @Override
    public void refresh() {
        // Only marks the list as refreshing; unlike PerformanceQuery2Activity.refresh, it does not
        // call requestList itself.
        if(irc!=null){
            irc.setRefreshing(true);
        }
    }

    private void initList(){
        // Both callbacks go to the loader: onLoadRequested as the page-load hook and onListLoaded
        // as the result hook, while requestList passes the loader on to queryAppPage.
        ResultCallback<Object> callback = this::onLoadRequested;
        ResultCallback<BaseListResult> callback2 = this::onListLoaded;
        adapter=new PerformanceAdapter2(context, R.layout.item_performance_stat4);
        // Every item check toggle reruns refreshSummary through onItemChecked.
        adapter.setCallback(this::onItemChecked);
        listHelper=new PageListLoader(irc,adapter,pageBean, callback, callback2);
        UserManager.getInstance().setupRecycler(irc,context,adapter,listHelper);

        adapter.setOnItemClickListener(new OnItemClickListener<PerformanceItem>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, PerformanceItem item, int position) {
                ARouter.getInstance().build("/activity2/OrderDetailActivity")
                        .withString("fundId",item.fundId).navigation();
            }
        });
    }

    private void onListLoaded(BaseListResult result){
        // Nothing in this class hides the bar again, so once any page has records it stays visible
        // for the life of the screen.
        List<PerformanceItem> list=result.data.records;
        if(list!=null && list.size()>0){
            TextViewUtils.setVisible(rl_bottom,true);
        }
    }
    private void requestList() {
        String userId= UserManager.getInstance().getUserId();
        // The subscription is kept in rxManager, and pageBean supplies both the page and the row
        // count.
        rxManager.add(RxApiService.getInstance()
                .queryAppPage(userId,pageBean.getLoadPage(),pageBean.getRows(),listHelper));
    }

    private void refreshSummary(){
        int count=adapter.getCheckedCount();
        // For example, 3 of 3 checked ticks select-all and 2 of 3 clears it; an empty list (0 of
        // 0) leaves it clear because count must be above zero.
        check_all.setChecked(count>0 && count==adapter.getAll().size());

        String money=calcCheckedAmount();
        tv_confirm.setEnabled(count>0);
        String info=getString(R.string.select_count_money,""+count,money);
        // The formatted resource string is rendered as HTML, and the text is blank when nothing is
        // checked.
        tv_info.setText(count>0?Html.fromHtml(info):"");
    }

    @OnClick({R.id.tv_confirm,R.id.check_all})
    void click(View v){
        int id=v.getId();
        switch (id){
            case R.id.check_all:
                // A CheckBox flips its own state before its click listener runs, so this value is
                // the new state, and it is applied to every item.
                boolean isChecked=check_all.isChecked();
                adapter.setAllChecked(isChecked);
                refreshSummary();
                break;
            case R.id.tv_confirm:
                showConfirmDialog();
                break;
        }
    }

    private void showConfirmDialog(){
        // The ids are read once here and captured by the dialog callback, so the request sends the
        // selection as it stood when the dialog opened.
        String ids=adapter.getCheckedIds();
        // An empty id string means nothing is checked, so the user gets a toast instead of a
        // dialog.
        if(TextUtils.isEmpty(ids)){
            showToast("请选择需要确认的订单");
            return;
        }
        int count=adapter.getCheckedCount();
        String money=calcCheckedAmount();
        String info=getString(R.string.performance_result_alert3, count+"",money);
        DialogHelper.getInstance().showCommonDialogFull(this, "业绩确认",info,"取消","确认", false, true, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                submitConfirm(ids);
            }
        },false);
    }

    private void submitConfirm(String ids){
        String userId= UserManager.getInstance().getUserId();
        rxManager.add(ApiClient.getApiService().confirmPerformance(userId,ids)
                .compose(RxSchedulers.<BaseCode>ioMain()).subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                    @Override
                    protected void onSuccess(BaseCode item) {
                        // Posts the event that PerformanceQuery2Activity registers for in
                        // bindListeners, so it can re-check the confirm status and reload before
                        // this screen closes.
                        rxManager.post("confirm_performance_success","0");
                        showToast(item.getMsg());
                        PerformanceConfirmNewActivity.this.finish();
                    }
                }));
    }

    /**
     * Sums orderAmount over the checked items. For example, "1200.5" and "99.5" give "1300.00".
     * Each amount must parse as a double, or Double.parseDouble throws.
     */
    private String calcCheckedAmount(){
        double sum=0;
        List<PerformanceItem> list=adapter.getAll();
        for (PerformanceItem item:list){
            if(item.isChecked){
                double amount=Double.parseDouble(item.orderAmount);
                sum+=amount;
            }
        }
        // Zero is returned as "0" rather than "0.00".
        if(sum==0){
            return "0";
        }
        DecimalFormat df=new DecimalFormat("0.00");
        return df.format(sum);
    }
    ///////////////////////////////////////回调//////////////////////////////////////////////
    private void onLoadRequested(Object pageNumber){
        requestList();
    }

    private void onItemChecked(PerformanceItem item){
        refreshSummary();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
