/*
 * Lets the user set a transfer amount for each of a customer's orders and hands the list back to
 * the caller. The orders come ready-made in selectList from the route or, when that is null, from
 * getTransferOrders for customerId; in that case each amount is prefilled from the order's
 * investment amount. Events on rxManager for a saved ID card, mobile number or bank card restart
 * that load. On the next button checkTransferAmounts validates the amounts. Only if they pass is
 * the whole adapter list posted as "select_order_old_multiple" and the screen closed.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.OrderListAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.OrderList;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import rx.Observable;

@Route(path = "/activity2/SelectTransferOrderActivity")
public class SelectTransferOrderActivity extends BaseActivity {
    /**
     * Filled by the route injector and used as the only query parameter in loadOrders.
     */
    @Autowired
    String customerId;

    @BindView(R.id.irc)
    IRecyclerView irc;

    /**
     * When non-null, initRecycler shows this list instead of requesting orders from the server.
     */
    @Autowired
    List<OrderList> selectList;

    OrderListAdapter adapter;

    /**
     * Walks every adapter row and counts the rows with a positive transfer amount; rows whose
     * amount is empty or not above zero are skipped and not counted. The first row whose amount
     * exceeds its investment amount opens a tip dialog naming the order and ends the check. A row
     * where either value cannot be parsed ends it with a toast giving its 1-based position. For
     * example, amounts 500, 0 and 300 against 1000, 1000 and 200 fail on the third row, while
     * against 1000, 1000 and 400 they pass with two counted.
     */
    private boolean checkTransferAmounts(){
        List<OrderList> orderLists = adapter.getAll();
        int selectNum = 0;
        if(!CollectionUtils.isEmpty(orderLists)){
            for(int i=0;i<orderLists.size();i++){
                OrderList item = orderLists.get(i);
                if(!TextUtils.isEmpty(item.getAmount())){
                    try {
                        float transferAmount = Float.parseFloat(item.getAmount());
                        // The investment amount is parsed before the zero check below, so an
                        // unparsable investment amount rejects the row even when its transfer
                        // amount is 0.
                        float investorAmount = Float.parseFloat(item.investorAmount);
                        if(transferAmount<=0) continue;//跳过转投金额不大于0的

                        selectNum++;
                        if(transferAmount>investorAmount){
                            String message = "订单"+item.orderNo+"<br/>转投金额不得大于投资金额";
                            DialogHelper.getInstance().showTipWithOptions(
                                    SelectTransferOrderActivity.this,null,message,"好的",false,null);
                            return false;
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                        showToast("第"+(i+1)+"条,金额输入不正确");
                        return false;
                    }
                }
            }
        }
        // Fewer than two positive amounts, including an empty list, blocks confirmation.
        if(selectNum<2){
            showToast("您需要至少选择2个订单");
            return false;
        }
        return true;
    }

    private void initRecycler(){
        irc.setLoadMoreEnabled(false);
        irc.setRefreshEnabled(false);
        // Refresh is disabled as a gesture, but this listener is what leads to loadOrders, so
        // calling setRefreshing(true) in code is how a load is started.
        irc.setOnRefreshListener(()->loadOrders());

        adapter = new OrderListAdapter(context, R.layout.item_app_batch_switch_order);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(linearLayoutManager);
        irc.setAdapter(adapter);
        // A list passed in by the route is shown as is, without a server request; otherwise the
        // refresh indicator is started to fetch the orders.
        if(selectList!=null){
            adapter.replaceAll(selectList);
        }else{
            irc.setRefreshing(true);
        }
    }

    private void registerEvents(){
        // Each of these events reloads the order list only when it carries a non-empty value;
        // empty or null values are ignored.
        rxManager.on("save_id_card_success",(String id)->onSaveIdCardSuccess(id));
        rxManager.on("save_mobile_success",(String mobile)->onSaveMobileSuccess(mobile));
        rxManager.on("save_bank_card_success",(String bankCardId)->onSaveBankCardSuccess(bankCardId));
    }

    private void onSaveIdCardSuccess(String id){
        if(!TextUtils.isEmpty(id)){
            irc.setRefreshing(true);
        }
    }
    private void onSaveMobileSuccess(String mobile){
        if(!TextUtils.isEmpty(mobile)){
            irc.setRefreshing(true);
        }
    }
    private void onSaveBankCardSuccess(String bankCardId){
        if(!TextUtils.isEmpty(bankCardId)){
            irc.setRefreshing(true);
        }
    }

    private void loadOrders(){
        Observable<BaseResult<List<OrderList>>> ob = ApiClient.getApiService().getTransferOrders(customerId)
                .compose(RxSchedulers.ioMain());
        rxManager.add(ob.subscribe(new BaseCodeSubscriber<BaseResult<List<OrderList>>>() {
            @Override
            protected void onSuccess(BaseResult<List<OrderList>> result) {
                irc.setRefreshing(false);
                if(!CollectionUtils.isEmpty(result.data)){
                    // The "#" pattern keeps no fraction digits and rounds to the nearest whole
                    // number, so an investment amount of "1250.7" prefills the amount as "1251".
                    // An empty or null result leaves the current rows on screen.
                    NumberFormat numberFormat = new DecimalFormat("#");
                    for(int i=0;i<result.data.size();i++){
                        float amount = Float.parseFloat(result.data.get(i).investorAmount);
                        result.data.get(i).setAmount(numberFormat.format(amount));
                    }
                    adapter.replaceAll(result.data);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base subscriber handles the error first, then the indicator is stopped so
                // the list does not stay in the refreshing state.
                super.onError(e);
                irc.setRefreshing(false);
            }
        }));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRecycler();
        registerEvents();
    }

    @OnClick({R.id.tv_next})
    void onClick(View view){
        // The keyboard is hidden before validation, so it is down whether the check shows a
        // message or the screen closes.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()){
            case R.id.tv_next:
                if(checkTransferAmounts()){
                    // The posted list holds every row, including those with empty or zero amounts
                    // that the check skipped, so receivers must filter them.
                    List<OrderList> list = adapter.getAll();
                    rxManager.post("select_order_old_multiple", list);
                    finish();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_transfer_order;
    }

    @Override
    public String getTitleText() {
        return "选择订单";
    }
}
