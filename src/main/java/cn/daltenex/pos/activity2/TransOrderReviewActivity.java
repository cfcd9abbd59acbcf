/*
 * Screen for filing a reconsideration request on one transferred order. On start it requests the
 * order detail for the routed fundId and the reconsideration-type dictionary; the detail fills the
 * read-only fields and is kept in orderDetail, and the dictionary entries are kept in dictList.
 * Tapping the type row opens a picker over dictList whose choice sets applyType. Tapping OK sends
 * orderDetail's orderId, applyType and the current user id, then broadcasts success with fundId
 * and closes.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.Dict;
import cn.daltenex.pos.bean2.OrderDetail;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.mabeijianxi.smallvideorecord2.StringUtils;

import java.util.List;
import java.util.Map;

@Route(path = "/activity2/TransOrderReviewActivity")
public class TransOrderReviewActivity extends BaseActivity {
    /**
     * The dictionary name is used both to request the types and to pick their list out of the
     * returned map.
     */
    private static final String DICT_NAME = "order_reconsider_type";
    @BindView(R.id.tv_pro_name)
    TextView tv_pro_name;
    @BindView(R.id.tv_contract_no)
    TextView tv_contract_no;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_effective_date)
    TextView tv_effective_date;
    @BindView(R.id.tv_apply_type)
    TextView tv_apply_type;
    /**
     * Key of the chosen type, sent on submit; it stays null until the user picks one, and submit
     * refuses to send while it is null.
     */
    private String applyType;
    @Autowired
    String fundId;
    @Autowired
    String cid;
    @Autowired
    String proName;
    /**
     * Set only when a non-null detail arrives; submit will not send while it is null.
     */
    private OrderDetail orderDetail;
    private List<Dict> dictList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trans_order_review;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without an order id nothing can be loaded, so the screen shows an error and closes.
        if (!TextUtils.isEmpty(fundId)) {
            loadOrderDetail();
        } else {
            showToast("订单id异常");
            finish();
        }
        loadDictTypes();
    }

    private void loadOrderDetail() {
        rxManager.add(ApiClient.getApiService().getOrderDetail(fundId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<OrderDetail>>(context) {
                    @Override
                    protected void onSuccess(BaseResult<OrderDetail> baseResult) {
                        showOrderDetail(baseResult.data);
                    }
                }));
    }

    @Override
    public String getTitleText() {
        return "申请复议";
    }

    /**
     * A null payload leaves orderDetail unset, so a later submit retries the load instead of
     * sending. The product name comes from the routing extra, not from the detail.
     */
    private void showOrderDetail(OrderDetail data) {
        if (data == null) {
            return;
        }
        orderDetail = data;
        TextViewUtils.setTextString(tv_pro_name,safeText(proName));
        TextViewUtils.setTextString(tv_contract_no,safeText(data.orderNo));
        TextViewUtils.setTextString(tv_customer_name,safeText(data.investorName));
        TextViewUtils.setTextString(tv_amount,safeText(data.investorAmountStr));
        TextViewUtils.setTextString(tv_effective_date,safeText(data.validDate));
    }

    @OnClick({R.id.rl_apply_type,R.id.tv_ok})
    void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.rl_apply_type:
                showApplyTypePicker();
                break;
            case R.id.tv_ok:
                submitReview();
                break;
        }
    }

    private void showApplyTypePicker() {
        // If the types have not arrived yet, the tap only restarts the fetch, and the user has to
        // tap again once it lands.
        if (dictList==null) {
            loadDictTypes();
            showToast("数据列表加载...");
        } else {
            PosCommonHelper.getInstance().showPickerList(dictList, context, (index) -> {
                onApplyTypeSelected((int) index);
            });
        }
    }

    /**
     * The entry's value is the label shown, while its key is what gets submitted.
     */
    private void onApplyTypeSelected(int index) {
        Dict dict = dictList.get(index);
        TextViewUtils.setTextString(tv_apply_type,safeText(dict.getValue()));
        applyType= safeText(dict.getKey());
    }

    private void onDictLoaded(String newDictName, Map dicts) {
        // If the map has no entry for the name, dictList becomes null and the next picker tap
        // fetches again.
        dictList = (List<Dict>) dicts.get(newDictName);
    }

    private void loadDictTypes() {
        UserManager.getInstance().fetchDicts(rxManager,DICT_NAME, (dicts) -> {
            onDictLoaded(DICT_NAME, dicts);
        });
    }

    private void submitReview() {
        // A type must be chosen first, then the detail must be present; a missing detail also
        // starts a reload so the next tap can succeed.
        if (StringUtils.isEmpty(applyType)) {
            showToast("请选择申请复议类型");
            return;
        }
        if (orderDetail==null) {
            showToast("订单详情加载失败");
            loadOrderDetail();
            return;
        }
        String userId = UserManager.getInstance().getUserId();
        rxManager.add(ApiClient.getApiService().reviewOrder(orderDetail.orderId, applyType, userId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                    @Override
                    protected void onSuccess(BaseCode baseCode) {
                        // Listeners on this event receive the routed fundId, not the orderId that
                        // was submitted.
                        rxManager.post("submit_trans_order_review_success",fundId);
                        showToast("申请复议提交成功");
                        finish();
                    }
                }));
    }
}
