/*
 * Runs the screen for a contract-termination request: it shows the original order, collects a
 * termination amount, a signing date and two attachment lists, validates them and submits the
 * form. It starts either from a fundId, loading the order and then its product over the network,
 * or from a routed editOrderDetail, whose stored values prefill the form directly. The shared
 * TerminateOrderForm gathers every input, and validateForm needs form.product, set by
 * loadProductDetail, before anything is sent. submitTerminate uploads local images first, merges
 * the returned addresses with the already stored ones and only then posts the form, while the
 * submitting flag blocks a second submit during that time.
 */
package cn.daltenex.pos.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.OrderDetail;
import cn.daltenex.pos.bean2.OrderDetailAT;
import cn.daltenex.pos.bean2.OssBean;
import cn.daltenex.pos.bean2.ProductList;
import cn.daltenex.pos.bean2.TerminateOrderForm;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;
import cn.daltenex.pos.common.AppConstants;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.ErrorObservables;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.DateUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import rx.Observable;

@Route(path = "/activity2/TerminateOrderActivity")
public class TerminateOrderActivity extends BaseActivity {

    @BindView(R.id.tv_contract_no)
    TextView tv_contract_no;
    @BindView(R.id.tv_pro_name)
    TextView tv_pro_name;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_deadline)
    TextView tv_deadline;
    @BindView(R.id.tv_annualized)
    TextView tv_annualized;
    @BindView(R.id.et_terminate_amount)
    TextView et_terminate_amount;
    @BindView(R.id.tv_apply_date)
    TextView tv_apply_date;
    @BindView(R.id.tv_att1)
    TextView tv_att1;
    @BindView(R.id.tv_att2)
    TextView tv_att2;

    /**
     * Filled from the "fundId" extra; in edit mode fillFromEditOrder replaces it with the edited
     * order's fundId, and loadProductDetail sends it with each product request.
     */
    @Autowired String fundId;
    @Autowired(name = "cid") String customerId;
    /**
     * Non-null only when an existing request is edited; its presence switches initView into edit
     * mode and makes validateForm take the original amount from oldOrderAmount.
     */
    @Autowired(name = "mEditOrderDetail") OrderDetailAT editOrderDetail;//编辑进入

    //非编辑进入，必须字段
    private OrderDetail orderDetail;

    //所有字段
    private TerminateOrderForm form = new TerminateOrderForm();
    //是否是编辑进入
    private boolean isEditMode = false;
    //提交保存
    private boolean submitting = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        LogUtils.logd("fundId = " + this.fundId);
        // At least one source of order data is needed: with neither a fundId nor an edit order the
        // screen shows a toast and closes at once.
        if (TextUtils.isEmpty(this.fundId) && this.editOrderDetail == null) {
            showToast("参数异常");
            finish();
            return;
        }
        initNavigation();
        // Defaults the signing date to today; in edit mode fillFromEditOrder then overwrites it
        // with the stored applyDate.
        setApplyDate(new Date());
        if (editOrderDetail != null) {
            isEditMode = true;
            fillFromEditOrder();
        } else {
            loadOrderDetail();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and results without data leave both attachment lists as they were.
        if (resultCode == RESULT_OK && data != null) {
            super.onActivityResult(requestCode, resultCode, data);
            onAttachmentResult(requestCode, data);
        }
    }

    @OnClick({ R.id.tv_next, R.id.tv_apply_date, R.id.tv_att1, R.id.tv_att2 })
    void onClick(View view) {
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.tv_next: {
                validateForm();
                break;
            }
            case R.id.tv_att1: {
                // Request codes 201 and 202 are matched in onAttachmentResult to pick which list
                // the result replaces; the current list is passed so the picker opens with it,
                // capped at 9 items.
                openImagePicker(this.form.att1, "解约声明书附件", 9, 201);
                break;
            }
            case R.id.tv_att2: {
                openImagePicker(this.form.att2, "解约申请书附件", 9, 202);
                break;
            }
            case R.id.tv_apply_date:
                showDatePicker((TextView) view);
                break;
        }
    }

    private void initNavigation() {
        // The toolbar back button goes through onBackPressed, so it shows the same discard
        // confirmation.
        setOnBackClickListener(view -> onBackClick(view));
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_terminate_order2;
    }

    @Override
    public String getTitleText() {
        return "解约申请";
    }

    //=================================Wiget Actionable------------------------------------//

    protected void showDatePicker(TextView tv) {
        // The picked date goes through setApplyDate, which keeps the label and form.applyDate on
        // the same text.
        PosCommonHelper.getInstance().buildDatePickerDefault(this.context, (date) -> setApplyDate(date));
    }

    /**
     * super.onBackPressed is not called, so the screen closes only when the user confirms the
     * dialog.
     */
    @Override
    public void onBackPressed() {
        //提示
        DialogHelper.getInstance().showCommonDialogMessage(this, "您正在录入订单信息，退出将会导致录入的内容丢失，您是否确定退出？", new ConfirmCallback() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
    }

    /**
     * Copies the edited request into the form and labels without any order lookup, so orderDetail
     * stays null in edit mode and only the product is fetched. form.id and form.orderId carry the
     * existing request's identity into the submit.
     */
    private void fillFromEditOrder() {
        this.fundId = this.editOrderDetail.fundId;
        this.customerId = this.editOrderDetail.customerId;

        this.form.id = this.editOrderDetail.id;
        this.form.orderId = this.editOrderDetail.orderId;
        loadProductDetail(this.editOrderDetail.productId, this.editOrderDetail.tenantId);
        //contract no
        TextViewUtils.setTextString(tv_contract_no, safeText(this.editOrderDetail.oriOrderNo));
        TextViewUtils.setTextString(tv_pro_name, safeText(this.editOrderDetail.productName));
        // Unit suffixes are appended here, whereas showOrderDetail shows the order's own text
        // fields without them.
        TextViewUtils.setTextString(tv_amount, safeText(this.editOrderDetail.oldOrderAmount) + "万元");
        TextViewUtils.setTextString(tv_deadline, safeText(this.editOrderDetail.orderTermName));
        TextViewUtils.setTextString(tv_annualized, safeText(this.editOrderDetail.oldOrderRate) + "%");
        TextViewUtils.setTextString(et_terminate_amount, safeText(this.editOrderDetail.amount));
        // The amount field starts with the stored value; validateForm re-reads the field and
        // overwrites form.amount only once the new value passes its checks.
        this.form.amount = safeText(this.editOrderDetail.amount);

        TextViewUtils.setTextString(tv_apply_date, safeText(this.editOrderDetail.applyDate));
        this.form.applyDate = safeText(this.editOrderDetail.applyDate);

        //att1
        this.form.att1 = UserManager.getInstance().toLocalMediaList(safeText(this.editOrderDetail.cancelAgreementData));
        if (CollectionUtils.isEmpty(this.form.att1)) {
            TextViewUtils.setTextString(tv_att1, "");
        } else {
            // Prefills the stored data; a submit rebuilds it from the current attachment lists.
            List<OssBean> ossList = UserManager.getInstance().splitOssBeans(this.editOrderDetail.cancelAgreementData);
            this.form.cancelAgreementData = AppConstants.GSON.toJson(ossList);
            TextViewUtils.setTextString(tv_att1, "已添加");
        }
        //att2
        this.form.att2 = UserManager.getInstance().toLocalMediaList(safeText(this.editOrderDetail.cancelVoucherData));
        if (CollectionUtils.isEmpty(this.form.att2)) {
            TextViewUtils.setTextString(tv_att2, "");
        } else {
            List<OssBean> ossList = UserManager.getInstance().splitOssBeans(this.editOrderDetail.cancelVoucherData);
            this.form.cancelVoucherData = AppConstants.GSON.toJson(ossList);
            TextViewUtils.setTextString(tv_att2, "已添加");
        }
    }

    /**
     * 参数校验
     * product = null, orderDetail = null(非编辑进入) exception
     * amount = null; attachment, att1-att2 = null; applyDate = null wrong
     */
    private void validateForm() {
        // Checks run in order and stop at the first failure with a toast, so each tap shows at
        // most one message.
        if(!this.isEditMode && this.orderDetail == null) {
            showToast("订单详情获取失败");
            return;
        }
        if(this.form.product == null) {
            showToast("产品详情获取失败");
            return;
        }
        String amountStr = TextViewUtils.getTrimmedText(et_terminate_amount);
        if(TextUtils.isEmpty(amountStr)) {
            showToast("请输入解约金额");
            return;
        }
        // Any exception while parsing the entered amount, the product's minMoney or the original
        // amount ends here with a toast instead of a crash.
        try {
            float terminateAmount = Float.parseFloat(amountStr);//本次解约金额
            float product_amount_start = Float.parseFloat(this.form.product.minMoney);//产品起投金额
            float oriOrderAmount = this.isEditMode ? Float.parseFloat(this.editOrderDetail.oldOrderAmount) : Float.parseFloat(this.orderDetail.investorAmount);//订单金额
            // The remainder must be zero, a full termination, or at least the product minimum.
            // Example: original 100, minimum 30: 100 passes with 0 left, 70 passes with 30 left,
            // 80 fails with 20 left, and 120 fails the earlier greater-than check.
            float terminateCapit = oriOrderAmount - terminateAmount;//剩余金额：全部解约 or 剩余金额 >= 产品起投金额
            if(terminateAmount <= 0) {
                showToast("输入金额有误");
                return;
            } else if(oriOrderAmount < terminateAmount) {
                showToast("解约金额不得大于原订单金额");
                return;
            } else if(terminateCapit != 0 && terminateCapit < product_amount_start) {
                showToast("剩余金额不得小于产品起投金额");
                return;
            }
            // form.amount changes only after the amount passes every check.
            this.form.amount = amountStr;
        } catch (Exception e) {
            showToast("解约金额异常");
            e.printStackTrace();
            return;
        }
        if(CollectionUtils.isEmpty(this.form.att1)) {
            showToast("请添加解约声明书附件");
            return;
        }
        if(CollectionUtils.isEmpty(this.form.att2)) {
            showToast("请添加解约申请书附件");
            return;
        }
        if(TextUtils.isEmpty(this.form.applyDate)) {
            showToast("请选择签订日期");
            return;
        }
        // The submit step has its own guard against repeated taps.
        submitTerminate();
    }

    // 两类附件合并
    private List<LocalMedia> getAllAttachments() {
        // Builds a new list with att1 before att2; the form's lists are not changed.
        List<LocalMedia> list = new ArrayList<>();
        list.addAll(form.att1);
        list.addAll(form.att2);
        return list;
    }

    /**
     * The returned list replaces the old one rather than being added to it, so removals made in
     * the picker carry over; the label is cleared when the new list has no items.
     */
    private void onAttachmentResult(int code, Intent data) {
        switch (code) {
            case 201:
                this.form.att1 = data.getParcelableArrayListExtra("extra");
                if (CollectionUtils.isEmpty(form.att1)) {
                    TextViewUtils.setTextString(tv_att1, "");
                } else {
                    TextViewUtils.setTextString(tv_att1, "已添加");
                }
                break;
            case 202:
                this.form.att2 = data.getParcelableArrayListExtra("extra");
                if (CollectionUtils.isEmpty(form.att2)) {
                    TextViewUtils.setTextString(tv_att2, "");
                } else {
                    TextViewUtils.setTextString(tv_att2, "已添加");
                }
                break;
        }
    }

    /**
     * 图片上传接口响应后构建请求
     * @param agreement oss地址，传入数组
     * @param voucher oss地址，传入数组
     * @param baseResult 上传接口响应返回值
     */
    private Observable buildSubmitRequest(List agreement, List voucher, BaseResult baseResult) {
        // baseResult.data holds one OssBean per uploaded file; a null or empty list becomes an
        // error carrying the upload's message and code, so nothing is submitted.
        List<OssBean> ossbeans = (List<OssBean>) baseResult.data;
        if(CollectionUtils.isEmpty(ossbeans)) {
            return ErrorObservables.of(new BaseResult<>(baseResult.getMsg(), baseResult.getCode()));
        }
        // Uploads were queued with every local att1 item before the local att2 ones, so the first
        // splitIndex results are given to att1. Example: att1 has 3 items of which 1 is remote,
        // att2 has 2 local items: agreement holds 1, splitIndex is 2, results 0 to 1 join
        // agreement and results 2 to 3 join voucher.
        int splitIndex = form.att1.size() - agreement.size();//ossbeans切割处
        agreement.addAll(ossbeans.subList(0, splitIndex));
        form.cancelAgreementData = UserManager.getInstance().ossListToJson(agreement);
        voucher.addAll(ossbeans.subList(splitIndex, ossbeans.size()));
        form.cancelVoucherData = UserManager.getInstance().ossListToJson(voucher);
        // The whole form object is serialized as the JSON request body.
        RequestBody requestBody = RequestBody.create(AppConstants.JSON_MEDIA_TYPE, AppConstants.GSON.toJson(form));
        return ApiClient.getApiService().submitTerminateOrder(requestBody);
    }

    //==============================网络请求------------------------------------//

    // 非编辑进入
    private void loadOrderDetail() {
        // Used only for new requests: the order supplies orderId and the display fields, then its
        // productId and tenantId start the product lookup, so the two calls run one after the
        // other.
        rxManager.add(ApiClient.getApiService().getOrderDetail(this.fundId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<OrderDetail>>(this.context) {
                    @Override
                    protected void onSuccess(BaseResult<OrderDetail> result) {
                        // Null data leaves orderDetail null, and validateForm then refuses to
                        // submit.
                        if(result.data != null) {
                            orderDetail = result.data;
                            form.orderId = orderDetail.orderId;
                            showOrderDetail();
                            loadProductDetail(result.data.productId, result.data.tenantId);
                        }
                    }
        }));
    }

    /**
     * @param proId 产品ID
     * @param tenantId tenantId
     */
    private void loadProductDetail(String proId, String tenantId) {
        // Edit mode calls this from fillFromEditOrder and new requests call it once the order
        // arrives; the result is stored only in form.product, which validateForm requires.
        rxManager.add(ApiClient.getApiService().getProductDetailWithTenant(proId, "2", tenantId, this.fundId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<ProductList>>() {
            @Override
            protected void onSuccess(BaseResult<ProductList> result) {
                if(result.data != null) {
                    form.product = result.data;
                } else {
                    // Without product data only a toast shows and form.product stays as it was.
                    showToast(result.getMsg());
                }
            }
        }));
    }

    /**
     * 提交解约申请，本地图片先上传
     */
    private void submitTerminate() {
        // submitting is set here and cleared in both subscriber callbacks below, so a second
        // submit is refused until the server answers.
        if(submitting) {
            showToast("订单正在保存，请稍候...");
            return;
        }
        submitting = true;
        // One subscriber serves both request paths below, and cancellation is turned off on it.
        BaseCodeSubscriber subscriber = new BaseCodeSubscriber<BaseCode>(this.context) {
            @Override
            protected void showMessage(String message) {
                submitting = false;
                DialogHelper.getInstance().showTipWithOptions(TerminateOrderActivity.this, null,
                        message, null, false, null);
            }

            @Override
            protected void onSuccess(BaseCode t) {
                submitting = false;
                // On success an "order_save_success" event is posted, the success screen opens and
                // this screen closes; an unsuccessful code only clears the flag.
                if(t.success()) {
                    //顺利提交
                    rxManager.post("order_save_success", "0");
                    ARouter.getInstance().build("/activity2/SaveSuccessActivity")
                            .withString("mTitle", "提交成功")
                            .withString("mMessage", "解约申请提交成功")
                            .navigation();
                    finish();
                }
            }
        }.setCancelable(false);
        List<LocalMedia> needUploads = new ArrayList<>();
        List agreement = new ArrayList<>();//暂存原oss地址
        List voucher = new ArrayList<>();//暂存原oss地址
        //cancelAgreementData原附件中分离出的oss地址
        for(LocalMedia media : this.form.att1) {
            // Paths starting with "http" are already stored remotely and are kept as OssBean
            // entries; every other path is a local file for needUploads, with att1 files queued
            // before att2 files.
            if(media.getPath().startsWith("http")) {
                agreement.add(new OssBean(media.getPath()));
            } else {
                needUploads.add(media);
            }
        }
        //cancelVoucherData原附件中分离出的oss地址
        for(LocalMedia media : this.form.att2) {
            if(media.getPath().startsWith("http")) {
                voucher.add(new OssBean(media.getPath()));
            } else {
                needUploads.add(media);
            }
        }
        //-----------------------------------------附件中含非oss地址的图片-------------------------//
        if(needUploads.size() > 0) {
            MultipartBody requestBody = UserManager.getInstance().buildMultipartBody(needUploads);
            // flatMap makes the submit wait for the upload and hands its result to
            // buildSubmitRequest, which fills the two attachment fields before sending.
            rxManager.add(ApiClient.getApiService().uploadFiles(requestBody).flatMap(baseResult -> buildSubmitRequest(agreement, voucher, baseResult))
                    .compose(RxSchedulers.ioMain())
                    .subscribe(subscriber));
        }
        //-----------------------------------------附件全部为oss地址---------------------//
        else {
            // Rebuilds form.cancelAgreementData and form.cancelVoucherData from the current
            // attachment lists before sending.
            form.cancelAgreementData = UserManager.getInstance().ossListToJson(agreement);
            form.cancelVoucherData = UserManager.getInstance().ossListToJson(voucher);
            RequestBody requestBody = RequestBody.create(AppConstants.JSON_MEDIA_TYPE, AppConstants.GSON.toJson(form));
            rxManager.add(ApiClient.getApiService().submitTerminateOrder(requestBody)
                    .compose(RxSchedulers.ioMain())
                    .subscribe(subscriber));
        }
    }

    //==============================显示------------------------------------//

    /**
     * 打开图片选择器
     * @param att 原有附件列表
     */
    private void openImagePicker(ArrayList<LocalMedia> att, String attachName, int MAX_ITEM, int code) {
        // The picker gets the current list, a title, the item cap and a three-column grid, and
        // answers through onActivityResult with the given request code.
        ARouter.getInstance().build("/activity/PickerMultiImageActivity")
                .withParcelableArrayList("mData", att)
                .withString("mAttachName", attachName)
                .withInt("MAX_ITEM", MAX_ITEM)
                .withInt("COLUMN", 3)
                .navigation(this.context, code);
    }

    private void setApplyDate(Date date) {
        // The date is kept as yyyy-MM-dd text both on screen and in form.applyDate.
        String str = DateUtils.formatDate(date, "yyyy-MM-dd");
        TextViewUtils.setTextString(tv_apply_date, str);
        this.form.applyDate = str;
    }

    /** 非编辑进入时显示订单详情 */
    private void showOrderDetail() {
        // Runs only after loadOrderDetail receives an order; in edit mode fillFromEditOrder fills
        // the same views.
        TextViewUtils.setTextString(tv_contract_no, safeText(orderDetail.orderNo));
        TextViewUtils.setTextString(tv_pro_name, safeText(orderDetail.productName));
        TextViewUtils.setTextString(tv_amount, safeText(orderDetail.investorAmountStr));
        TextViewUtils.setTextString(tv_deadline, safeText(orderDetail.investorTermName));
        TextViewUtils.setTextString(tv_annualized, safeText(orderDetail.orderRateStr));
    }
}
