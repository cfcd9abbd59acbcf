/*
 * Screen for booking a repayment on one order: it loads the order detail by fundId and shows it,
 * sends an SMS code to the order's mobile, lets the user attach files, and submits. initView
 * starts two character counters and the detail request, and the returned OrderDetail is stored in
 * orderDetail. The click handler does nothing until that field is set. Submitting either posts the
 * reservation directly, or first uploads the chosen attachments as a multipart body and sends the
 * upload result, as JSON, in the files argument. On success it posts an event carrying fundId and
 * closes the screen.
 */
package cn.daltenex.pos.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.OrderDetail;
import cn.daltenex.pos.common.App;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.ErrorObservables;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.RegexUtils;
import com.jaydenxiao.common.commonwidget.TickButton;
import com.luck.picture.lib.entity.LocalMedia;
import com.mabeijianxi.smallvideorecord2.StringUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.Observer;

@Route(path = "/activity2/PaymentReservationActivity")
public class PaymentReservationActivity extends BaseActivity {

    @Autowired
    String fundId;
    @Autowired
    String cid;
    @Autowired
    String proName;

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
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;

    @BindView(R.id.et_content)
    TextView et_content;
    @BindView(R.id.et_comments)
    TextView et_comments;
    @BindView(R.id.et_code)
    TextView et_code;
    @BindView(R.id.btn_send_sms)
    TickButton btn_send_sms;
    @BindView(R.id.tv_rest)
    TextView tv_rest;
    @BindView(R.id.tv_rest2)
    TextView tv_rest2;
    @BindView(R.id.tv_other)
    TextView tv_other;

    /**
     * Stays null until the detail request returns non-null data; onClick checks it, and sendSms
     * and reserveRepayment read it without checking.
     */
    private OrderDetail orderDetail;
    /**
     * Holds the picker's result for request code 201 and is passed back into the picker so earlier
     * picks stay selected; a null or empty list means submitting without an upload.
     */
    private ArrayList<LocalMedia> selectedMedia;

    @Override
    public int getLayoutId() { return R.layout.activity_payment_reservation; }

    @Override
    public String getTitleText() {
        return "预约还款";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 设置字数监听
        setupTextWatchers();
        // 加载订单详情
        loadOrderDetail();
    }

    @OnClick({R.id.btn_send_sms, R.id.tv_ok, R.id.rl_other})
    void onClick(View view) {
        // Until the order detail has loaded, all three buttons are ignored, so sendSms and
        // doSubmit never run with orderDetail null from here.
        if (orderDetail == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_send_sms:
                // 发送短信
                sendSms();
                break;
            case R.id.tv_ok:
                // 提交
                doSubmit();
                break;
            case R.id.rl_other:
                // 其他附件
                gotoPickerImg(selectedMedia, "附件", 9, 201);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the UMShare SDK before the checks below, so it also receives
        // cancelled results and results with no data.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Only the attachment picker result is handled; tv_other shows "已添加" when at least one
        // file was chosen and is cleared when the list comes back empty.
        if (requestCode == 201) {
            selectedMedia = data.getParcelableArrayListExtra("extra");
            if (CollectionUtils.isEmpty(selectedMedia)) {
                TextViewUtils.setTextString(tv_other, "");
            } else {
                TextViewUtils.setTextString(tv_other, "已添加");
            }
        }
    }

    /** 设置文本框字数监听 */
    private void setupTextWatchers() {
        // 跟进详情
        rxManager.add(RxTextView.textChangeEvents(et_content).subscribe(textViewTextChangeEvent -> {
            // The counter shows the current length over a fixed 200, so 57 typed characters
            // display as "57/200".
            int length = textViewTextChangeEvent.text().length();
            TextViewUtils.setTextString(tv_rest, length + "/" + 200);
        }));
        // 备注
        rxManager.add(RxTextView.textChangeEvents(et_comments).subscribe(textViewTextChangeEvent -> {
            int length = textViewTextChangeEvent.text().length();
            TextViewUtils.setTextString(tv_rest2, length + "/" + 200);
        }));
    }

    /**
     * 加载订单详情
     */
    private void loadOrderDetail() {
        // The order is requested by fundId; only the success path is overridden here, and it hands
        // the result's data to fillOrderDetail.
        rxManager.add(ApiClient.getApiService()
                .getOrderDetail(fundId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<OrderDetail>>(context) {
                    @Override
                    protected void onSuccess(BaseResult<OrderDetail> result) {
                        fillOrderDetail(result.data);
                    }
                }));
    }

    /**
     * 填充订单详情
     */
    private void fillOrderDetail(OrderDetail detail) {
        // A null payload leaves orderDetail unset, so the buttons stay inactive until a later load
        // succeeds.
        if (detail != null) {
            orderDetail = detail;
            // The product name comes from the route extra proName, not from the loaded order.
            TextViewUtils.setTextString(tv_pro_name, safeText(proName));
            TextViewUtils.setTextString(tv_contract_no, safeText(detail.orderNo));
            TextViewUtils.setTextString(tv_customer_name, safeText(detail.investorName));
            TextViewUtils.setTextString(tv_amount, safeText(detail.investorAmountStr));
            TextViewUtils.setTextString(tv_effective_date, safeText(detail.validDate));
            TextViewUtils.setTextString(tv_mobile, safeText(detail.mobile));
        }
    }

    /**
     * 发送验证码
     */
    private void sendSms() {
        // A code is requested only when the order's mobile passes RegexUtils.isMobile, and the
        // countdown on btn_send_sms starts only after the request succeeds, so after a failed
        // request the button can still be tapped.
        if (RegexUtils.isMobile(orderDetail.mobile)) {
            String platformId = App.getInstance().getPlatformId();
            rxManager.add(ApiClient.getApiService()
                    .getValidCode(orderDetail.mobile, platformId, null, "2")
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                        @Override
                        protected void onSuccess(BaseCode baseCode) {
                            btn_send_sms.start();
                            showToast("验证码发送成功");
                        }
                    }));
        } else {
            showToast("客户手机号异常");
        }
    }

    /**
     * 处理提交
     */
    private void doSubmit() {
        // All three inputs are trimmed; only the follow-up detail is required, and the remark and
        // SMS code may be empty.
        String content = TextViewUtils.getTrimmedText(et_content);
        String co = TextViewUtils.getTrimmedText(et_comments);
        String smsCode = TextViewUtils.getTrimmedText(et_code);
        if (StringUtils.isEmpty(content)) {
            showToast("请简要描述跟进详情");
            return;
        }
        // If the detail is still missing, the load is started again and the user has to tap submit
        // once more.
        if (orderDetail == null) {
            showToast("订单详情加载失败");
            loadOrderDetail();
            return;
        }
        // Without attachments the reservation is sent with null for files.
        if (CollectionUtils.isEmpty(selectedMedia)) {
            rxManager.add(reserveRepayment(content, smsCode, null, co)
                    .compose(RxSchedulers.ioMain())
                    .subscribe(newSubmitSubscriber()));
        } else {
            // With attachments, the multipart body is built from selectedMedia, uploaded, and the
            // reservation is then submitted using the upload result. ioMain is applied after both
            // flatMaps, so it covers the whole chain, and a single subscriber handles its outcome.
            rxManager.add(buildUploadObservable()
                    .flatMap(objectBody -> uploadFiles(objectBody))
                    .flatMap(result -> submitWithAttachments(content, smsCode, co, (BaseResult) result))
                    .compose(RxSchedulers.ioMain())
                    .subscribe(newSubmitSubscriber()));
        }
    }

    private Observable<BaseCode> reserveRepayment(String content, String mobile, String files, String remark) {
        // The order's own mobile is always sent. The separate mobile argument is passed through as
        // given, and both callers pass the entered verification code.
        return ApiClient.getApiService().submitReservationRepayment(orderDetail.orderId, orderDetail.mobile, content, mobile, files, remark);
    }

    /**
     * Both submit paths share this subscriber; on success it posts
     * "submit_reservation_repayment_success" with fundId through rxManager, shows a toast and
     * finishes.
     */
    private Observer<BaseCode> newSubmitSubscriber() {
        return new BaseCodeSubscriber<BaseCode>(context) {
            @Override
            protected void onSuccess(BaseCode baseCode) {
                rxManager.post("submit_reservation_repayment_success", fundId);
                showToast("预约还款提交成功");
                finish();
            }
        };
    }

    /**
     * 上传文件
     */
    private static Observable uploadFiles(MultipartBody objectBody) {
        return ApiClient.getApiService().uploadFiles(objectBody);
    }

    /**
     * 构建附件请求体
     */
    private Observable<MultipartBody> buildUploadObservable() {
        // just captures the selectedMedia reference when doSubmit builds the chain, while the
        // multipart body is built in map only once the chain is subscribed.
        return Observable
                .just(selectedMedia)
                .map(list -> buildMultipartBody(list));
    }

    private Observable submitWithAttachments(String content, String smsCode, String mobile, BaseResult uploadResult) {
        // The upload response's data is read as a list; if it is null or empty, the chain fails
        // with a BaseResult holding the upload's message and code, and no reservation is sent.
        List data = (List) uploadResult.data;
        if (CollectionUtils.isEmpty(data)) {
            return ErrorObservables.of(new BaseResult<>(uploadResult.getMsg(), uploadResult.getCode()));
        }
        // The uploaded entries are serialized with the shared Gson instance and sent as files; the
        // parameter named mobile, which doSubmit fills with the remark text, is passed on in the
        // remark position.
        String encodePath = AppConstants.GSON.toJson(data);
        return reserveRepayment(content, smsCode, encodePath, mobile);
    }

    /**
     * 打开选择图片
     */
    private void gotoPickerImg(ArrayList<LocalMedia> selectList, String attachName, int count, int requestCode) {
        // The picker receives the current selection, a label, the maximum count and a 3-column
        // grid, and its result comes back through onActivityResult under requestCode.
        ARouter.getInstance().build("/activity/PickerMultiImageActivity")
                .withParcelableArrayList("mData", selectList)
                .withString("mAttachName", attachName)
                .withInt("MAX_ITEM", count)
                .withInt("COLUMN", 3)
                .navigation(context, requestCode);
    }

    /**
     * 构建文件主体
     */
    private static MultipartBody buildMultipartBody(ArrayList<LocalMedia> filesToUpload) {
        return UserManager.getInstance().buildMultipartBody(filesToUpload);
    }

}
