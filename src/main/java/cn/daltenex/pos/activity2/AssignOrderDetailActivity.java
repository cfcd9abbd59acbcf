/*
 * Shows one transfer application read-only: the original order, the transferor, the transferee's
 * identity and payout account, rates, dates and several photo grids. initView first checks that
 * orderListAT was supplied. loadOrderDetail then fetches the detail by id and transfer type, and
 * on success fillDetailViews writes every view from it. The edit button opens AssignOrderActivity
 * with the loaded detail, and an "order_save_success" event triggers a fresh fetch, so the page
 * shows saved edits without being reopened.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.PhotoGridAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.OrderDetailAT;
import cn.daltenex.pos.bean2.OrderListAT;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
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

/**
 * 转让申请详情
 */
@Route(path = "/activity2/AssignOrderDetailActivity")
public class AssignOrderDetailActivity extends BaseActivity {
    /**
     * Filled from the intent extra "mOrderListAT" by the injector; its id and transferType key
     * every detail request, and initView closes the page when it is null.
     */
    @Autowired
    OrderListAT orderListAT;

    @BindView(R.id.tv_next)
    TextView tv_next;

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

    @BindView(R.id.tv_assign_amount)
    TextView tv_assign_amount;

    @BindView(R.id.tv_contract_no)
    TextView tv_contract_no;
    @BindView(R.id.tv_att0_status)
    TextView tv_att0_status;

    @BindView(R.id.tv_accept_name)
    TextView tv_accept_name;

    @BindView(R.id.tv_accept_mobile)
    TextView tv_accept_mobile;

    @BindView(R.id.tv_accept_id_type)
    TextView tv_accept_id_type;

    @BindView(R.id.tv_accept_id_no)
    TextView tv_accept_id_no;

    @BindView(R.id.tv_bank_card_type)
    TextView tv_bank_card_type;

    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;

    @BindView(R.id.tv_bank_card_no)
    TextView tv_bank_card_no;//银行卡/账号

    @BindView(R.id.tv_annualized)
    TextView tv_annualized;

    @BindView(R.id.tv_transfer_type)
    TextView tv_transfer_type;

    @BindView(R.id.tv_apply_date)
    TextView tv_apply_date;

    @BindView(R.id.rl_risk_score)
    RelativeLayout rl_risk_score;

    @BindView(R.id.tv_risk_score)
    TextView tv_risk_score;

    @BindView(R.id.rl_risk_pic)
    RelativeLayout rl_risk_pic;

    /**
     * Latest detail from the server: null until the first successful load, replaced on each
     * reload, and passed whole to the edit screen.
     */
    private OrderDetailAT orderDetail;

    private void loadOrderDetail() {
        // Called at start and again after each save event, and every call issues a new request; a
        // response with null data leaves orderDetail and the views as they were.
        rxManager.add(ApiClient.getApiService().getTransferDetail(orderListAT.id, orderListAT.transferType)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<OrderDetailAT>>(context) {

                    @Override
                    protected void onSuccess(BaseResult<OrderDetailAT> t) {
                        if (t.data != null) {
                            orderDetail = t.data;
                            fillDetailViews();
                        }
                    }
                }));
    }

    /**
     * rv0 to rv3 hold the risk file, attachment, agreement and voucher photos; fillDetailViews
     * shows which detail field feeds each one.
     */
    @BindView(R.id.rv1)
    RecyclerView rv1;

    @BindView(R.id.rv0)
    RecyclerView rv0;

    @BindView(R.id.rv2)
    RecyclerView rv2;

    @BindView(R.id.rv3)
    RecyclerView rv3;

    /**
     * Shows a 4-column photo grid from a media string. A null or empty string removes rv's
     * adapter, so no earlier images stay shown. Each call builds a fresh adapter, so a reload
     * replaces the list rather than adding to it.
     */
    private void showMediaList(RecyclerView rv, String transMediaList) {
        if (!TextUtils.isEmpty(transMediaList)) {
            ArrayList<LocalMedia> photoList = PosCommonHelper.getInstance().toLocalMediaList(transMediaList);
            // Nested scrolling is turned off so the grid does not scroll on its own inside the
            // page.
            rv.setNestedScrollingEnabled(false);
            rv.setLayoutManager(new GridLayoutManager(context, 4));
            final PhotoGridAdapter mPhotoAdapter = new PhotoGridAdapter(context, true, 15);
            // The listener captures this adapter, so a tap previews the list of the grid that was
            // tapped and never another grid's images.
            mPhotoAdapter.setOnItemClickListener((media, position) -> onMediaPreview(mPhotoAdapter, media, position));
            mPhotoAdapter.replaceAll(photoList);
            rv.setAdapter(mPhotoAdapter);
        } else {
            rv.setAdapter(null);
        }
    }

    /**
     * Requires a non-null orderDetail, which loadOrderDetail ensures before calling. Each value
     * passes through safeText, and the 万元 or % unit is then appended whatever the value is.
     */
    private void fillDetailViews() {
        TextViewUtils.setVisible(tv_next, orderDetail.showEdit());
        TextViewUtils.setTextString(tv_org_contract_no, safeText(orderDetail.oriOrderNo));
        TextViewUtils.setTextString(tv_pro_name, safeText(orderDetail.productName));
        TextViewUtils.setTextString(tv_org_amount, safeText(orderDetail.oldOrderAmount) + "万元");
        TextViewUtils.setTextString(tv_org_deadline, safeText(orderDetail.orderTermName));
        TextViewUtils.setTextString(tv_org_annualized, safeText(orderDetail.oldOrderRate) + "%");

        TextViewUtils.setTextString(tv_assign_name, safeText(orderDetail.oriInvestor));
        TextViewUtils.setTextString(tv_assign_mobile, safeText(orderDetail.oriOrderPhone));
        TextViewUtils.setTextString(tv_assign_id_type, safeText(orderDetail.oriOrderCardType));
        TextViewUtils.setTextString(tv_assign_id_no, safeText(orderDetail.oriOrderCardNo));
        TextViewUtils.setTextString(tv_assign_amount, safeText(orderDetail.amount) + "万元");
        TextViewUtils.setTextString(tv_contract_no, safeText(orderDetail.orderNo));

        TextViewUtils.setTextString(tv_accept_name, safeText(orderDetail.assignee));
        TextViewUtils.setTextString(tv_accept_mobile, safeText(orderDetail.mobile));
        TextViewUtils.setTextString(tv_accept_id_type, safeText(orderDetail.cardTypeName));
        TextViewUtils.setTextString(tv_accept_id_no, safeText(orderDetail.cardNo));
        TextViewUtils.setTextString(tv_bank_card_type, safeText(orderDetail.receiveAccountTypeName));
        TextViewUtils.setTextString(tv_bank_name, safeText(orderDetail.openBankName));
        TextViewUtils.setTextString(tv_bank_card_no, safeText(orderDetail.bankNo));
        TextViewUtils.setTextString(tv_annualized, safeText(orderDetail.transferRate) + "%");
        // The transfer type is not set as plain text; UserManager fills this view from the payment
        // data.
        UserManager.getInstance().showTransDetail(tv_transfer_type, safeText(orderDetail.paymentJsonData));
        TextViewUtils.setTextString(tv_apply_date, safeText(orderDetail.applyDate));

        // Each grid is rebuilt or cleared from its own field, so a reload after an edit drops
        // photos that were removed there.
        showMediaList(rv1, orderDetail.filesJsonData);
        showMediaList(rv2, orderDetail.transferAgreementData);
        showMediaList(rv3, orderDetail.transferVoucherData);

        // Company orders hide the risk score row, the risk file row and rv0. Other orders show the
        // score, plus tv_att0_status when no risk file URL exists, or the risk file grid when one
        // does.
        if (orderDetail.isCompany()) {
            TextViewUtils.setVisible(rl_risk_score, false);
            TextViewUtils.setVisible(rl_risk_pic, false);
            TextViewUtils.setVisible(rv0, false);
        } else {
            TextViewUtils.setTextString(tv_risk_score, safeText(orderDetail.riskTotalScore));
            if (TextUtils.isEmpty(orderDetail.riskFileUrl)) {
                TextViewUtils.setVisible(tv_att0_status, true);
            } else {
                TextViewUtils.setVisible(tv_att0_status, false);
                // joinOssLinks turns the stored risk file value into the media string the grid
                // parses.
                String links = UserManager.getInstance().joinOssLinks(orderDetail.riskFileUrl);
                showMediaList(rv0, links);
            }
        }
    }

    @Override
    public void initTheme() {
        super.initTheme();

        UserManager.getInstance().clearViews(tv_next);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_assign_order_detail;
    }

    @Override
    public String getTitleText() {
        return "转让申请详情";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        LogUtils.logd("mOrderListAT.id = " + (orderListAT != null ? orderListAT.id : null));
        // Without orderListAT there is nothing to request, so the page shows an error toast and
        // closes. The save event is registered only when a load starts, so each page registers it
        // once.
        if (orderListAT == null) {
            showToast("参数异常");
            finish();
        } else {
            loadOrderDetail();
            registerEvents();
        }
    }

    @OnClick(R.id.tv_next)
    void onClick(View v) {
        // The id check keeps this handler inert for any other view routed to it.
        if (v.getId() == R.id.tv_next) {
            // Hands AssignOrderActivity whatever detail is held at the moment of the click, under
            // the key "mEditOrderDetail".
            ARouter.getInstance().build("/activity2/AssignOrderActivity")
                    .withObject("mEditOrderDetail", orderDetail)
                    .navigation();
        }
    }

    private void registerEvents() {
        // onOrderSaved reloads the order this page shows, whichever order number the event
        // carries.
        rxManager.on("order_save_success", (String s) -> onOrderSaved(s));
    }

    private void onOrderSaved(String order_no) {
        loadOrderDetail();
    }

    /**
     * Opens the preview on the adapter's full list at the tapped position, so it covers the whole
     * grid starting from that item.
     */
    private void onMediaPreview(PhotoGridAdapter mPhotoAdapter, LocalMedia media, int position) {
        PosCommonHelper.getInstance().previewLocalMedia(this, mPhotoAdapter.getAll(), position);
    }
}
