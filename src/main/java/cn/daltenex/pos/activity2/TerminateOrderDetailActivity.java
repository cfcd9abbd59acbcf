/*
 * Shows the details of one termination request and lets the user go on to edit it. mOrderListAT
 * comes from the intent, and initView closes the screen when it is null. Otherwise loadOrderDetail
 * requests the detail by the item's id and transferType and stores the result in mOrderDetail.
 * fillViews then copies that detail into the text fields and two image grids. tv_next forwards
 * mOrderDetail to the edit screen, and an "order_save_success" event triggers the same load again
 * so the saved changes appear.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.PhotoGridAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.OrderDetailAT;
import cn.daltenex.pos.bean2.OrderListAT;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

@Route(path = "/activity2/TerminateOrderDetailActivity")
public class TerminateOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_org_contract_no)
    TextView tv_org_contract_no;
    @BindView(R.id.tv_pro_name)
    TextView tv_pro_name;
    @BindView(R.id.tv_org_amount)
    TextView tv_org_amount;
    @BindView(R.id.tv_org_deadline)
    TextView tv_org_deadline;
    @BindView(R.id.tv_org_annualized)
    TextView tv_org_annualized;
    @BindView(R.id.tv_assign_name)
    TextView tv_assign_name;
    @BindView(R.id.tv_assign_mobile)
    TextView tv_assign_mobile;
    @BindView(R.id.tv_assign_id_type)
    TextView tv_assign_id_type;
    @BindView(R.id.tv_assign_id_no)
    TextView tv_assign_id_no;
    @BindView(R.id.tv_terminate_amount)
    TextView tv_terminate_amount;
    @BindView(R.id.tv_apply_date)
    TextView tv_apply_date;

    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;

    /**
     * Filled by the ARouter injector from a serialized string extra, and still null if no
     * serialization service was available.
     */
    @Autowired
    OrderListAT mOrderListAT;

    /**
     * Holds the detail from the most recent successful load, and each reload replaces it.
     */
    private OrderDetailAT mOrderDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_terminate_order2_detail;
    }

    @Override
    public String getTitleText() {
        return "解约申请详情";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without the list item there is no id to request, so the screen closes, and the return
        // stops the rest of initView from using the null item.
        if (mOrderListAT == null) {
            showToast("参数异常");
            finish();
            return;
        }

        LogUtils.logd("mOrderListAT.id = " + mOrderListAT.id);

        // 获取详情
        loadOrderDetail();

        // 订阅订单保存成功
        subscribeOrderSaved();
    }

    private void loadOrderDetail() {
        // The request needs both the item's id and its transferType, and the subscription is
        // registered with rxManager.
        rxManager.add(ApiClient.getApiService().getTransferDetail(mOrderListAT.id, mOrderListAT.transferType)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<OrderDetailAT>>(context) {
                    @Override
                    protected void onSuccess(BaseResult<OrderDetailAT> t) {
                        // A response without data leaves the previous detail and the views
                        // unchanged.
                        if (t.data != null) {
                            mOrderDetail = t.data;
                            fillViews();
                        }
                    }
                }));
    }

    private void fillViews() {
        // The edit button is shown or hidden only by the detail's showEdit() result.
        TextViewUtils.setVisible(tv_next, mOrderDetail.showEdit());
        TextViewUtils.setTextString(tv_org_contract_no, safeText(mOrderDetail.oriOrderNo));
        TextViewUtils.setTextString(tv_pro_name, safeText(mOrderDetail.productName));
        // The unit suffix is appended after safeText, so it is shown even when the amount itself
        // is missing.
        TextViewUtils.setTextString(tv_org_amount, safeText(mOrderDetail.oldOrderAmount) + "万元");
        TextViewUtils.setTextString(tv_org_deadline, safeText(mOrderDetail.orderTermName));
        TextViewUtils.setTextString(tv_org_annualized, safeText(mOrderDetail.oldOrderRate) + "%");
        TextViewUtils.setTextString(tv_assign_name, safeText(mOrderDetail.oriInvestor));
        TextViewUtils.setTextString(tv_assign_mobile, safeText(mOrderDetail.oriOrderPhone));
        TextViewUtils.setTextString(tv_assign_id_type, safeText(mOrderDetail.oriOrderCardType));
        TextViewUtils.setTextString(tv_assign_id_no, safeText(mOrderDetail.oriOrderCardNo));
        TextViewUtils.setTextString(tv_terminate_amount, safeText(mOrderDetail.amount) + "万元");
        TextViewUtils.setTextString(tv_apply_date, safeText(mOrderDetail.applyDate));
        // The agreement media fill the first grid and the voucher media the second.
        initMediaList(rv1, mOrderDetail.cancelAgreementData);
        initMediaList(rv2, mOrderDetail.cancelVoucherData);
    }

    /**
     * A null or empty mediaMsg removes the list's adapter, so no earlier images stay shown.
     */
    private void initMediaList(RecyclerView rv, String mediaMsg) {
        // 图片列表填充数据
        if (!TextUtils.isEmpty(mediaMsg)) {
            // The stored media string is turned into LocalMedia items by the shared helper.
            final ArrayList<LocalMedia> medias = PosCommonHelper.getInstance().toLocalMediaList(mediaMsg);

            rv.setNestedScrollingEnabled(false);
            // A grid with four images per row, with nested scrolling off so it scrolls along with
            // the page.
            rv.setLayoutManager(new GridLayoutManager(this.context, 4));
            final PhotoGridAdapter adapter = new PhotoGridAdapter(this.context, true, 15);
            // Tapping an image opens a preview of the whole list, starting at the tapped position.
            adapter.setOnItemClickListener((view, position) -> {
                openMediaPreview(adapter, view, position);
            });
            // The items are loaded before the adapter is attached, so the grid is filled in a
            // single step.
            adapter.replaceAll(medias);
            rv.setAdapter(adapter);
        } else {
            rv.setAdapter(null);
        }
    }

    @OnClick({R.id.tv_next})
    void onClick(View v) {
        switch (v.getId()) {
            // The edit screen receives the whole current detail under the key "mEditOrderDetail".
            case R.id.tv_next: {
                // 去编辑
                ARouter.getInstance().build("/activity2/TerminateOrderActivity").withObject("mEditOrderDetail", mOrderDetail).navigation();
                break;
            }
            default:
                break;
        }
    }

    private void subscribeOrderSaved() {
        // Each save announced by the edit screen reloads the detail, and the message text itself
        // is not used.
        rxManager.on("order_save_success", (String message) -> onOrderSaved(message));
    }

    private void onOrderSaved(String message) {
        loadOrderDetail();
    }

    private void openMediaPreview(PhotoGridAdapter adapter, LocalMedia itemData, int position) {
        // The clicked item is not used, because the preview is built from the adapter's full list
        // and the index.
        PosCommonHelper.getInstance().previewLocalMedia(this, adapter.getAll(), position);
    }
}
