/*
 * Shows one renewal application, loaded by the routed id. initView fetches the detail with
 * getDelayDetail, and bindDetail fills the labels, switches between the paper and online signing
 * sections, and builds the action buttons from the server's buttonDetail list. Each button is
 * dispatched on btnCode: cancel asks for confirmation, calls cancelDelayApply and reloads, sign
 * opens QrSignRenewalActivity with the QR url, and edit opens RenewalOrderActivity for this id.
 * orderDetail is set only by a successful load and is shared state read by the button handlers and
 * the PDF tap. An "order_save_success" event carrying "0" closes the screen.
 */
package cn.daltenex.pos.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.PhotoGridAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.Dict;
import cn.daltenex.pos.bean2.NewOrderForm;
import cn.daltenex.pos.bean2.OrderButton;
import cn.daltenex.pos.bean2.OrderDetail;
import cn.daltenex.pos.common.dialog.DialogConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 续期详情
 */
@Route(path = "/activity2/RenewalDetailsActivity")
public class RenewalDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_old_amount)
    TextView tv_old_amount;
    @BindView(R.id.tv_old_deadline)
    TextView tv_old_deadline;
    @BindView(R.id.tv_delay_amount)
    TextView tv_delay_amount;
    @BindView(R.id.tv_lilv)
    TextView tv_lilv;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.tv_sign_date)
    TextView tv_sign_date;
    @BindView(R.id.tv_delay_term)
    TextView tv_delay_term;
    @BindView(R.id.tv_additional_img)
    TextView tv_additional_img;
    @BindView(R.id.tv_sign_type)
    TextView tv_sign_type;
    @BindView(R.id.rl_end_date)
    RelativeLayout rl_end_date;
    @BindView(R.id.rl_sign_date)
    RelativeLayout rl_sign_date;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_id_status)
    TextView tv_id_status;
    @BindView(R.id.ll_actions)
    LinearLayout ll_actions;
    @BindView(R.id.rl_additional_img)
    RelativeLayout rl_additional_img;

    /**
     * The id is used both to load the detail and to open the edit screen.
     */
    @Autowired
    String id;//单号id
    /**
     * This stays null until a load succeeds. handleButton dereferences it without a check, which
     * holds only because buttons are created in bindDetail after this field is set.
     */
    private OrderDetail orderDetail;
    private List<Dict> dicts;

    /**
     * The same form instance survives reloads. bindDetail refreshes its user and old order ids,
     * and request 211 fills its additionalPhotos.
     */
    private final NewOrderForm orderForm = new NewOrderForm();

    @Override
    public int getLayoutId() {
        return R.layout.activity_renewal_details;
    }

    @Override
    public String getTitleText() {
        return "续期申请详情";
    }

    @Override
    public void initTheme() {
        super.initTheme();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadDetail();
        initListeners();
    }

    private void initListeners() {
        setOnBackClickListener(this::onBackClick);
        // The subscription lives in rxManager with the screen's other subscriptions.
        rxManager.on("order_save_success", this::onOrderSaved);
    }

    private void onOrderSaved(String msg) {
        // Only the exact message "0" closes the screen; null, empty or any other message leaves it
        // open.
        if (!TextUtils.isEmpty(msg) && "0".equals(msg)) {
            finish();
        }
    }

    private void loadDetail() {
        // Called at start and after a successful cancel. Each call adds a new subscription to
        // rxManager, and a successful response goes to bindDetail.
        rxManager.add(ApiClient.getApiService().getDelayDetail(id)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<OrderDetail>>(context) {
                    @Override
                    protected void onSuccess(BaseResult<OrderDetail> data) {
                        bindDetail(data.data);
                    }
                }));
    }

    private void bindDetail(OrderDetail data) {
        // A null payload changes nothing, so the previous detail, labels and buttons stay on
        // screen.
        if (null != data) {
            orderDetail = data;

            orderForm.userId = UserManager.getInstance().getUserId();
            orderForm.oldFundId = data.fundId;
            orderForm.oldOrderId = data.orderId;
            orderForm.customerId = data.customerId;
            TextViewUtils.setTextString(tv_order_status, safeText(data.auditStatusName));
            TextViewUtils.setTextString(tv_order_no, safeText(data.orderNo));
            TextViewUtils.setTextString(tv_old_amount, safeText(data.oriOrderAmountStr));
            TextViewUtils.setTextString(tv_old_deadline, safeText(data.oriCapitalDate));

            TextViewUtils.setTextString(tv_delay_amount, safeText(data.amountStr));
            TextViewUtils.setTextString(tv_lilv, safeText(data.orderRateStr));
            TextViewUtils.setTextString(tv_end_date, safeText(data.endDate));
            TextViewUtils.setTextString(tv_sign_date, safeText(data.signDate));
            TextViewUtils.setTextString(tv_delay_term, safeText(data.delayTermTypeName));
            TextViewUtils.setTextString(tv_sign_type, safeText(data.isPaperName));

            // The sign-date row shows only for online-signed orders.
            TextViewUtils.setVisible(rl_sign_date, !data.isPaperOrder());

            if (data.isPaperOrder()) {//线下签署
                // For paper orders, exactly one of these two views shows: the PDF entry when
                // delayVoucherPdf is non-empty, or the "未签署" status when it is empty.
                TextViewUtils.setVisible(tv_additional_img, !TextUtils.isEmpty(data.delayVoucherPdf));
                TextViewUtils.setVisible(tv_id_status, TextUtils.isEmpty(data.delayVoucherPdf));
                TextViewUtils.setTextString(tv_id_status, safeText("未签署"));
                TextViewUtils.setVisible(rv, false);
            } else {//线上签署
                TextViewUtils.setVisible(tv_additional_img, false);
                // For online orders, the status text shows when there are no voucher images, and
                // the grid shows when there are. showImages still runs in both cases.
                TextViewUtils.setVisible(tv_id_status, TextUtils.isEmpty(data.delayVoucherImg));
                TextViewUtils.setVisible(rv, !TextUtils.isEmpty(data.delayVoucherImg));
                showImages(rv, data.delayVoucherImg);
            }

            // Clearing first keeps a reload, for example after a cancel, from stacking a second
            // set of buttons. It also keeps getChildAt(i) aligned with the button index, because
            // each inflate appends one child: with three buttons, the one at i = 2 becomes child
            // 2. Each item layout's root must be a TextView for the cast to hold.
            ll_actions.removeAllViews();
            if (!CollectionUtils.isEmpty(data.buttonDetail)) {
                int size = data.buttonDetail.size();
                for (int i = 0; i < size; i++) {
                    OrderButton orderButton = data.buttonDetail.get(i);
                    int layout = orderButton.isHighLight() ? R.layout.item_textview_highlight : R.layout.item_textview_normal;
                    LayoutInflater.from(context).inflate(layout, ll_actions);
                    TextView t = (TextView) ll_actions.getChildAt(i);
                    orderButton.isHighLight();
                    t.setTag(orderButton);
                    t.setText(safeText(orderButton.btnText));
                    // The lambda captures this iteration's orderButton, so each view calls back
                    // with its own button.
                    t.setOnClickListener(v -> this.onButtonClick(orderButton, v));
                }
            }
        }
    }

    private void onButtonClick(OrderButton orderButton, View v) {
        handleButton(orderButton);
    }

    private void handleButton(OrderButton orderButton) {
        // Buttons with an empty or null code are ignored, and codes not listed in the switch do
        // nothing.
        if (!TextUtils.isEmpty(orderButton.btnCode)) {
            LogUtils.logd("btnCode = " + orderButton.btnCode);
            switch (orderButton.btnCode) {
                case "cancelDelayButton"://取消续期
                    // The confirmation text includes the loaded order number, and the cancel
                    // request starts only on confirm.
                    DialogHelper.getInstance().showCommonDialogMessage(context
                            , "确定取消订单" + orderDetail.orderNo + "的续期申请吗？"
                            , new DialogConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    cancelApply();
                                }
                            });
                    break;
                case "signDelayButton"://线上签订续期协议
                    // Only "url" is passed, so the QR screen opens with success false and shows
                    // the code.
                    ARouter.getInstance().build("/activity2/QrSignRenewalActivity")
                            .withString("url", orderDetail.qrCode)
                            .navigation();
                    break;
                case "reSaveDelayButton": {//修改
                    // The edit screen receives this screen's routed id together with isEdit =
                    // true.
                    ARouter.getInstance().build("/activity2/RenewalOrderActivity")
                            .withString("id", id)
                            .withBoolean("isEdit", true)
                            .navigation();
                }
                break;
            }
        }
    }

    private void cancelApply() {
        // The request uses the loaded detail's id rather than the routed id field. On success, the
        // screen reloads so the status and buttons reflect the cancellation.
        rxManager.add(ApiClient.getApiService().cancelDelayApply(orderDetail.id)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                    @Override
                    protected void onSuccess(BaseCode data) {
                        loadDetail();
                    }
                }));
    }

    @OnClick({R.id.iv_additional_photos, R.id.rl_additional_img})
    void onClick(View v) {
        // Hides the soft keyboard before handling either tap.
        KeyboardUtils.hideSoftInput(v);
        switch (v.getId()) {
            // Tapping iv_additional_photos has no effect here.
            case R.id.iv_additional_photos:

                break;
            case R.id.rl_additional_img:
                // Opens the PDF only for loaded offline orders that have one; otherwise the tap
                // does nothing.
                if (null != orderDetail && orderDetail.isPaperOrder() && !TextUtils.isEmpty(orderDetail.delayVoucherPdf)) {//线下签署，可查看凭证
                    PosCommonHelper.getInstance().openWebViewInContext(context, "续期协议", orderDetail.delayVoucherPdf);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results go to UMShareAPI first, whether or not the request succeeded.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data reach the photo handling.
        if (resultCode == RESULT_OK && null != data) {
            onAdditionalPhotosResult(requestCode, data);
        }
    }

    private void onAdditionalPhotosResult(int requestCode, Intent data) {
        // Only request code 211 is handled. The parcelable list under "extra" replaces
        // additionalPhotos; the label reads "已添加" when the list is non-empty and is blank when the
        // list is empty or null.
        if (requestCode == 211) {
            orderForm.additionalPhotos = data.getParcelableArrayListExtra("extra");
            if (!CollectionUtils.isEmpty(orderForm.additionalPhotos)) {
                TextViewUtils.setTextString(tv_additional_img, "已添加");
            } else {
                TextViewUtils.setTextString(tv_additional_img, "");
            }

        }
    }

    private void onBackClick(View v) {
        // The title-bar back button behaves the same as the system back key.
        onBackPressed();
    }

    private void showImages(RecyclerView rv, String imgUrls) {
        ArrayList<LocalMedia> medias = PosCommonHelper.getInstance().toLocalMediaList(imgUrls);

        rv.setNestedScrollingEnabled(false);
        // Four columns per row, so six vouchers fill one full row and two cells of a second row.
        rv.setLayoutManager(new GridLayoutManager(context, 4));

        PhotoGridAdapter adapter = new PhotoGridAdapter(context, true, 15);
        // A tap previews every image in the adapter, starting at the tapped position.
        adapter.setOnItemClickListener((v, position) -> this.onPreviewImage(adapter, v, position));
        adapter.replaceAll(medias);
        rv.setAdapter(adapter);
    }

    private void onPreviewImage(PhotoGridAdapter adapter, LocalMedia v, int position) {
        // The preview list comes from adapter.getAll(), so it matches what the grid holds. The
        // clicked item parameter is not used.
        PosCommonHelper.getInstance().previewLocalMedia(this, adapter.getAll(), position);
    }
}
