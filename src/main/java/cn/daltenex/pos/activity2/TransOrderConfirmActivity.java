/*
 * Shows a confirmation summary of an order switch, the old order beside the new order form, and
 * submits the new form to the server. initView fills the screen once through fillOrderViews, which
 * also clears risk-file data for online risk tests before any submit can happen. On save, the
 * form's attachments are packed into one multipart upload. The returned file addresses are written
 * back into the form by position, and the form is then posted to a single or batch endpoint chosen
 * by multiple. One shared subscriber reports errors in a dialog and opens the sign page on
 * success.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.PhotoGridAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.CustomerDetail;
import cn.daltenex.pos.bean2.NewOrderForm;
import cn.daltenex.pos.bean2.OrderDetail;
import cn.daltenex.pos.bean2.OrderSave;
import cn.daltenex.pos.bean2.OssBean;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;
import cn.daltenex.pos.common.AppConstants;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.ErrorObservables;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.schedulers.Schedulers;

@Route(path = "/activity2/TransOrderConfirmActivity")
public class TransOrderConfirmActivity extends BaseActivity {
    @Autowired(name = "mOldOrderDetail")
    OrderDetail oldOrderDetail;   //原订单详情
    @Autowired(name = "mNewOrderForm")
    NewOrderForm newOrderForm;    //新订单表单数据
    /**
     * Customer from the mCustomerDetail extra; its company flag and risk check decide which
     * risk-assessment rows appear.
     */
    @Autowired(name = "mCustomerDetail")
    CustomerDetail customerDetail;
    /**
     * Batch-mode flag from the isMultiple extra. It selects the layout, the submit endpoint, and
     * which old-order rows and labels are shown.
     */
    @Autowired(name = "isMultiple")
    boolean multiple;

    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_old_contract_no)
    TextView tv_old_contract_no;
    @BindView(R.id.rl_old_pro_name)
    RelativeLayout rl_old_pro_name;
    @BindView(R.id.tv_old_pro_name)
    TextView tv_old_pro_name;

    @BindView(R.id.rl_old_deadline)
    RelativeLayout rl_old_deadline;
    @BindView(R.id.tv_old_deadline)
    TextView tv_old_deadline;

    @BindView(R.id.rl_old_annualize)
    RelativeLayout rl_old_annualize;
    @BindView(R.id.tv_old_annualized)
    TextView tv_old_annualized;
    @BindView(R.id.tv_old_amount)
    TextView tv_old_amount;
    @BindView(R.id.tv_old_amount_tip)
    TextView tv_old_amount_tip;
    @BindView(R.id.rl_trans_amount)
    RelativeLayout rl_trans_amount;
    @BindView(R.id.tv_trans_amount)
    TextView tv_trans_amount;
    @BindView(R.id.rl_old_subsidy)
    RelativeLayout rl_old_subsidy;
    @BindView(R.id.tv_old_annualized_subsidy)
    TextView tv_old_annualized_subsidy;

    @BindView(R.id.rl_org_transfer_subsidy)
    RelativeLayout rl_org_transfer_subsidy;
    @BindView(R.id.tv_org_transfer_subsidy)
    TextView tv_org_transfer_subsidy;
    @BindView(R.id.rl_transfer_subsidy)
    RelativeLayout rl_transfer_subsidy;
    @BindView(R.id.tv_transfer_subsidy)
    TextView tv_transfer_subsidy;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_bankcard_type)
    TextView tv_bankcard_type;
    @BindView(R.id.tv_bank_card)
    TextView tv_bank_card;

    @BindView(R.id.tv_pro_name)
    TextView tv_pro_name;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_deadline)
    TextView tv_deadline;
    @BindView(R.id.tv_annualized)
    TextView tv_annualized;
    @BindView(R.id.rl_subsidy)
    RelativeLayout rl_subsidy;
    @BindView(R.id.tv_annualized_subsidy)
    TextView tv_annualized_subsidy;
    @BindView(R.id.tv_interest_pattern)
    TextView tv_interest_pattern;
    @BindView(R.id.tv_order_source)
    TextView tv_order_source;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.rl_source_info)
    RelativeLayout rl_source_info;
    @BindView(R.id.tv_channel_name)
    TextView tv_channel_name;
    @BindView(R.id.tv_channel_value)
    TextView tv_channel_value;

    // paperOrder: 线下纸质单
    @BindViews({R.id.rl_contract_no, R.id.rl_sign_date, R.id.rl_contract_pic, R.id.rv1, R.id.rl_entrust_img})
    List<View> paperOrderRows;
    @BindView(R.id.tv_contract_no)
    TextView tv_contract_no;
    @BindView(R.id.tv_sign_type)
    TextView tv_sign_type;
    @BindView(R.id.tv_sign_date)
    TextView tv_sign_date;

    /**
     * Rows tied to the payment vouchers; newOrderForm.showPayType shows or hides them together.
     */
    @BindViews({R.id.rl_pay_pic, R.id.rv2, R.id.rl_transfer_type})
    List<View> payTypeRows;
    @BindView(R.id.tv_transfer_type)
    TextView tv_transfer_type;

    // 风险测评
    @BindView(R.id.rl_risk_score)
    RelativeLayout rl_risk_score;
    @BindView(R.id.tv_risk_score)
    TextView tv_risk_score;
    @BindView(R.id.rl_test_type)
    RelativeLayout rl_test_type;
    @BindView(R.id.tv_test_type)
    TextView tv_test_type;
    @BindView(R.id.rl_risk_pic)
    RelativeLayout rl_risk_pic;
    /**
     * rv0 holds the risk-test photos; rv1 to rv5 hold the contract, transfer, other, additional
     * and entrust photos, matching the calls in fillOrderViews.
     */
    @BindView(R.id.rv0)
    RecyclerView rv0;

    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.rv3)
    RecyclerView rv3;
    @BindView(R.id.rv4)
    RecyclerView rv4;
    @BindView(R.id.rv5)
    RecyclerView rv5;

    // 状态提示
    @BindView(R.id.tv_entrust_status)
    TextView tv_entrust_status;
    @BindView(R.id.tv_additional_status)
    TextView tv_additional_status;
    @BindView(R.id.tv_att0_status)
    TextView tv_att0_status;
    @BindView(R.id.tv_att1_status)
    TextView tv_att1_status;
    @BindView(R.id.tv_att2_status)
    TextView tv_att2_status;
    @BindView(R.id.tv_att3_status)
    TextView tv_att3_status;
    @BindView(R.id.tv_att4_status)
    TextView tv_att4_status;
    @BindView(R.id.fl_video)
    FrameLayout fl_video;
    @BindView(R.id.iv_video)
    ImageView iv_video;

    @BindView(R.id.rl_additional_img)
    RelativeLayout rl_additional_img;

    @BindView(R.id.rl_video)
    RelativeLayout rl_video;

    /**
     * Files to upload, in the fixed order risk, contract, transfer, other, additional, entrust,
     * then the video. It is rebuilt on every submit, and assignUploadedUrls relies on this same
     * order to map the returned addresses back.
     */
    private final List<LocalMedia> mediaList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // Reads multiple, so the injected value has to be in place before the layout is chosen; at
        // its default false the single-order layout is used.
        return multiple ? R.layout.activity_trans_order_confirm2 : R.layout.activity_trans_order_confirm;
    }

    @Override
    public String getTitleText() {
        return "信息确认";
    }

    @Override
    public void initTheme() {
        super.initTheme();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both objects are dereferenced throughout fillOrderViews, so a missing extra closes the
        // screen with a toast instead of rendering. The return keeps fillOrderViews from running
        // after finish.
        if (oldOrderDetail == null || newOrderForm == null) {
            showToast("参数缺失");
            finish();
            return;
        }
        fillOrderViews();
    }

    @OnClick({R.id.tv_save, R.id.iv_video})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_video:
                // The video preview opens only when the form carries a video; otherwise the tap
                // does nothing.
                if (newOrderForm.video != null) {
                    PictureSelector.create(TransOrderConfirmActivity.this).externalPictureVideo(newOrderForm.video.getPath());
                }
                break;
            case R.id.tv_save:
                submitOrder();
                break;
        }
    }

    private void submitOrder() {
        // Batch mode posts to the batch endpoint. The same action is passed into
        // assignUploadedUrls, so both paths hit the same URL.
        String action = multiple ? "api/blade-fund/fundreport/batchSwitchSubmit" : "api/blade-fund/fundreport/switchSubmit";
        // The button stays disabled until the chain terminates, so a second tap cannot start a
        // parallel submission. doOnTerminate turns it back on after both success and error.
        tv_save.setEnabled(false);
        // This body reflects the form as it is now, carrying only file addresses that are already
        // set. The upload path builds a fresh body after the addresses are filled in.
        RequestBody orderParams = RequestBody.create(AppConstants.JSON_MEDIA_TYPE, AppConstants.GSON.toJson(newOrderForm));
        Observable<MultipartBody> uploadFileBsb = buildUploadObservable();
        Observable saveBsb = ApiClient.getApiService().saveOrder(orderParams, action);
        // No attachments: the form is posted directly.
        if (uploadFileBsb == null) {
            rxManager.add(saveBsb.compose(RxSchedulers.ioMain())
                    .doOnTerminate(() -> tv_save.setEnabled(true))
                    .subscribe(createSaveSubscriber()));
        } else {
            // With attachments, the chain builds the multipart body on an io thread, uploads it,
            // writes the returned addresses into the form, and then saves. Each step runs only
            // after the previous one emits, so the save never starts before the upload result
            // arrives.
            rxManager.add(uploadFileBsb
                    .flatMap(TransOrderConfirmActivity::uploadMediaFile)
                    .flatMap(result -> assignUploadedUrls(action, (BaseResult) result))
                    .compose(RxSchedulers.ioMain())
                    .doOnTerminate(() -> tv_save.setEnabled(true))
                    .subscribe(createSaveSubscriber()));
        }
    }

    // 收集待上传的附件，没有附件时返回 null
    private Observable<MultipartBody> buildUploadObservable() {
        // Cleared first so that files from an earlier submit attempt are not uploaded twice.
        mediaList.clear();
        // This add order must match the index ranges in assignUploadedUrls; reordering either side
        // puts addresses into the wrong form field.
        if (!CollectionUtils.isEmpty(newOrderForm.riskPhotos)) {
            mediaList.addAll(newOrderForm.riskPhotos);
        }
        if (!CollectionUtils.isEmpty(newOrderForm.contractPhotos)) {
            mediaList.addAll(newOrderForm.contractPhotos);
        }
        if (!CollectionUtils.isEmpty(newOrderForm.transPhotos)) {
            mediaList.addAll(newOrderForm.transPhotos);
        }
        if (!CollectionUtils.isEmpty(newOrderForm.otherPhotos)) {
            mediaList.addAll(newOrderForm.otherPhotos);
        }
        if (!CollectionUtils.isEmpty(newOrderForm.additionalPhotos)) {
            mediaList.addAll(newOrderForm.additionalPhotos);
        }
        if (!CollectionUtils.isEmpty(newOrderForm.entrustPhotos)) {
            mediaList.addAll(newOrderForm.entrustPhotos);
        }
        // The video goes last, matching the last-element lookup in assignUploadedUrls.
        if (newOrderForm.video != null) {
            mediaList.add(newOrderForm.video);
        }
        if (mediaList.size() == 0) return null;
        // The only emitted item is the video, which may be null. The map still builds the body
        // from the whole mediaList, so all attachments go up in one request.
        return Observable.just(newOrderForm.video)
                .subscribeOn(Schedulers.io())
                .map(media -> compressAndUpload(media));
    }

    /**
     * When a video is passed, its compress path is set from compressVideoIfNeeded before the body
     * is built. A null argument goes straight to building the multipart body from every file in
     * mediaList.
     */
    private MultipartBody compressAndUpload(LocalMedia media) {
        if (media != null) {
            String path = media.getPath();
            media.setCompressPath(PosCommonHelper.getInstance().compressVideoIfNeeded(path));
        }
        return UserManager.getInstance().buildMultipartBody(mediaList);
    }

    private static Observable uploadMediaFile(MultipartBody part) {
        return ApiClient.getApiService().uploadFiles(part);
    }

    // 按附件加入顺序把返回的文件地址分配回表单，视频在最后一个
    private Observable assignUploadedUrls(String action, BaseResult<List<OssBean>> result) {
        // Expects one OssBean per uploaded file, in upload order.
        List<OssBean> urls = result.data;
        // An empty or null list becomes an error observable carrying the server's message and
        // code. The save step is then skipped and the subscriber reports the failure.
        if (CollectionUtils.isEmpty(urls)) {
            BaseResult<Object> objectBaseResult = new BaseResult<>(result.getMsg(), result.getCode());
            return ErrorObservables.of(objectBaseResult);
        }
        // Null lists count as zero, so their index ranges collapse and later sections still start
        // at the right offset.
        int riskSize = newOrderForm.riskPhotos == null ? 0 : newOrderForm.riskPhotos.size();
        int contractSize = newOrderForm.contractPhotos == null ? 0 : newOrderForm.contractPhotos.size();
        int transSize = newOrderForm.transPhotos == null ? 0 : newOrderForm.transPhotos.size();
        int otherSize = newOrderForm.otherPhotos == null ? 0 : newOrderForm.otherPhotos.size();
        int additionalSize = newOrderForm.additionalPhotos == null ? 0 : newOrderForm.additionalPhotos.size();
        int entrustSize = newOrderForm.entrustPhotos == null ? 0 : newOrderForm.entrustPhotos.size();
        LogUtils.logd("data.size() = " + urls.size() +
                ", riskSize = " + riskSize +
                ", contractSize = " + contractSize +
                ", transSize = " + transSize +
                ", otherSize = " + otherSize +
                ", additionalSize = " + additionalSize +
                ", entrustSize = " + entrustSize);
        // Each section takes the slice that starts after all earlier sections. Example: risk 2,
        // contract 1, transfer 0, other 3, additional 0 and entrust 1, plus a video, give 8
        // addresses: risk [0,2), contract [2,3), other [3,6), entrust [6,7), and the video at
        // index 7.
        if (riskSize > 0) {
            List<OssBean> riskOss = urls.subList(0, riskSize);
            newOrderForm.riskFileUrl = UserManager.getInstance().ossListToJson(riskOss);
        }
        if (contractSize > 0) {
            List<OssBean> contractOss = urls.subList(riskSize, riskSize + contractSize);
            newOrderForm.orderVoucherImg = UserManager.getInstance().ossListToJson(contractOss);
        }
        if (transSize > 0) {
            int startTrans = riskSize + contractSize;
            List<OssBean> transOss = urls.subList(startTrans, startTrans + transSize);
            newOrderForm.filesJsonData = UserManager.getInstance().ossListToJson(transOss);
        }
        if (otherSize > 0) {
            int startOther = riskSize + contractSize + transSize;
            List<OssBean> otherOss = urls.subList(startOther, startOther + otherSize);
            newOrderForm.otherFiles = UserManager.getInstance().ossListToJson(otherOss);
        }
        if (additionalSize > 0) {
            int startAdditional = riskSize + contractSize + transSize + otherSize;
            List<OssBean> additionalOss = urls.subList(startAdditional, startAdditional + additionalSize);
            newOrderForm.additionalImg = UserManager.getInstance().ossListToJson(additionalOss);
        }
        if (entrustSize > 0) {
            int startEntrust = riskSize + contractSize + transSize + otherSize + additionalSize;
            List<OssBean> entrustOss = urls.subList(startEntrust, startEntrust + entrustSize);
            newOrderForm.entrustImg = UserManager.getInstance().ossListToJson(entrustOss);
        }
        // The video is taken from the end of the list rather than after entrust, which matches
        // buildUploadObservable adding it last.
        if (newOrderForm.video != null) {
            List<OssBean> videoOss = urls.subList(urls.size() - 1, urls.size());
            newOrderForm.videoFiles = UserManager.getInstance().ossListToJson(videoOss);
        }
        // The form is serialized again here, so the newly filled address fields go out with the
        // save request.
        RequestBody orderParams = RequestBody.create(AppConstants.JSON_MEDIA_TYPE, AppConstants.GSON.toJson(newOrderForm));
        return ApiClient.getApiService().saveOrder(orderParams, action);
    }

    private void fillOrderViews() {
        // Batch mode hides the single-order product, term and rate rows and shows the total
        // transfer amount row instead.
        TextViewUtils.setVisible(rl_old_pro_name, !multiple);
        TextViewUtils.setVisible(rl_old_deadline, !multiple);
        TextViewUtils.setVisible(rl_old_annualize, !multiple);
        TextViewUtils.setVisible(rl_trans_amount, multiple);
        // Paper-contract rows appear only for offline orders.
        setPaperOrderRowsVisible(newOrderForm.isOnline());
        setPayTypeRowsVisible(newOrderForm.showPayType);

        // The investor name and card number are stacked on two lines.
        String bankInfo = oldOrderDetail.investorName + '\n' + oldOrderDetail.cardNo;
        TextViewUtils.setTextString(tv_name, safeText(bankInfo));
        TextViewUtils.setTextString(tv_bankcard_type, safeText(newOrderForm.receiveAccountTypeName));
        bankInfo = safeText(newOrderForm.bankCardItem.openBankName) + '\n' + safeText(newOrderForm.bankCardItem.bankNo);
        TextViewUtils.setTextString(tv_bank_card, bankInfo);

        // Batch mode relabels the amount as a total and fills the transfer amount row.
        if (multiple) {
            tv_old_amount_tip.setText("投资总金额");
            TextViewUtils.setTextString(tv_trans_amount, safeText(oldOrderDetail.totalTransAmountStr));
        }
        TextViewUtils.setTextString(tv_old_contract_no, safeText(oldOrderDetail.orderNo));
        TextViewUtils.setTextString(tv_old_pro_name, safeText(oldOrderDetail.productName));
        TextViewUtils.setTextString(tv_old_amount, safeText(oldOrderDetail.investorAmountStr));
        TextViewUtils.setTextString(tv_old_deadline, safeText(oldOrderDetail.investorTermName));
        TextViewUtils.setTextString(tv_old_annualized, safeText(oldOrderDetail.orderRateStr));
        TextViewUtils.setVisible(rl_old_subsidy, oldOrderDetail.showFee2());
        TextViewUtils.setTextString(tv_old_annualized_subsidy, safeText(oldOrderDetail.extRateStr));
        TextViewUtils.setVisible(rl_org_transfer_subsidy, oldOrderDetail.showEntrustRateStr());
        TextViewUtils.setTextString(tv_org_transfer_subsidy, safeText(oldOrderDetail.entrustRateStr));
        TextViewUtils.setVisible(rl_transfer_subsidy, newOrderForm.showEntrustRate());
        TextViewUtils.setTextString(tv_transfer_subsidy, safeText(newOrderForm.entrustRate) + "%");

        TextViewUtils.setTextString(tv_pro_name, safeText(newOrderForm.selectedProduct.proInnerName));
        // The amount is shown with the 万 unit appended.
        TextViewUtils.setTextString(tv_amount, safeText(newOrderForm.investorAmount + "万"));
        TextViewUtils.setTextString(tv_deadline, safeText(newOrderForm.term.getValue()));
        TextViewUtils.setTextString(tv_annualized, safeText(newOrderForm.orderRate + "%"));
        TextViewUtils.setVisible(rl_subsidy, newOrderForm.showFee2());
        TextViewUtils.setTextString(tv_annualized_subsidy, newOrderForm.orderRate2 + "%");
        TextViewUtils.setTextString(tv_interest_pattern, safeText(newOrderForm.selectedProduct.reInterestName));

        TextViewUtils.setTextString(tv_sign_type, safeText(newOrderForm.signTypeDict.getValue()));
        TextViewUtils.setTextString(tv_contract_no, safeText(newOrderForm.orderNo));
        TextViewUtils.setTextString(tv_sign_date, safeText(newOrderForm.signDate));
        UserManager.getInstance().showTransSummary(tv_transfer_type, safeText(newOrderForm.paymentJsonData));
        TextViewUtils.setTextString(tv_order_source, safeText(newOrderForm.orderSource.getValue()));
        TextViewUtils.setTextString(tv_remark, safeText(newOrderForm.remarks));
        // The default order source hides the channel rows. Any other source shows a channel label,
        // built from the channel_name string resource and the source's display value, followed by
        // the channel value.
        if (newOrderForm.isDefSource()) {
            TextViewUtils.setVisible(rl_source_info, false);
        } else {
            TextViewUtils.setVisible(rl_source_info, true);
            String name = getString(R.string.channel_name, newOrderForm.orderSource.getValue());
            TextViewUtils.setTextString(tv_channel_name, name + "名称");
            TextViewUtils.setTextString(tv_channel_value, newOrderForm.channel.getValue());
        }

        setupPhotoGrid(rv1, newOrderForm.contractPhotos);
        setupPhotoGrid(rv2, newOrderForm.transPhotos);
        setupPhotoGrid(rv3, newOrderForm.otherPhotos);
        setupPhotoGrid(rv4, newOrderForm.additionalPhotos);
        setupPhotoGrid(rv5, newOrderForm.entrustPhotos);
        // Without a video the whole video frame is hidden, so iv_video cannot be tapped.
        if (newOrderForm.video != null) {
            ImageLoader.display(context, iv_video, newOrderForm.video.getPath());
        } else {
            TextViewUtils.setVisible(fl_video, false);
        }

        // Additional images are shown only for offline orders that also pass showFee3.
        TextViewUtils.setVisible(rl_additional_img, !newOrderForm.isOnline() && newOrderForm.showFee3());
        // Each status hint appears when its attachment list is empty or null.
        TextViewUtils.setVisible(tv_att1_status, CollectionUtils.isEmpty(newOrderForm.contractPhotos));
        TextViewUtils.setVisible(tv_att2_status, CollectionUtils.isEmpty(newOrderForm.transPhotos));
        TextViewUtils.setVisible(tv_att3_status, newOrderForm.video == null);
        TextViewUtils.setVisible(tv_att4_status, CollectionUtils.isEmpty(newOrderForm.otherPhotos));
        TextViewUtils.setVisible(tv_additional_status, CollectionUtils.isEmpty(newOrderForm.additionalPhotos));
        TextViewUtils.setVisible(tv_entrust_status, CollectionUtils.isEmpty(newOrderForm.entrustPhotos));

        // This changes the form that submitOrder later serializes. With an online risk test, no
        // risk photos are uploaded, and the score and risk file address go out blank. It runs once
        // from initView, before any save tap.
        if (newOrderForm.isOnlineRisk()) {
            // 使用线上测评，清理风评文件设置
            newOrderForm.riskPhotos = new ArrayList<>();
            newOrderForm.riskTotalScore = "";
            newOrderForm.riskFileUrl = null;
        }
        // Company customers and online orders hide all four risk rows.
        if (customerDetail.isCompany() || newOrderForm.isOnline()) {
            // 企业、线上订单都不需要显示风评
            TextViewUtils.setVisible(rl_test_type, false);
            TextViewUtils.setVisible(rl_risk_score, false);
            TextViewUtils.setVisible(rl_risk_pic, false);
            TextViewUtils.setVisible(rv0, false);
        } else {
            TextViewUtils.setTextString(tv_risk_score, newOrderForm.riskTotalScore);
            // When a risk test is required, offline tests show their photo grid and empty-state
            // hint; online tests show only the test type.
            if (isRiskTestRequired()) {
                TextViewUtils.setVisible(rl_test_type, true);
                TextViewUtils.setVisible(rl_risk_pic, !newOrderForm.isOnlineRisk());
                TextViewUtils.setVisible(rv0, !newOrderForm.isOnlineRisk());
                TextViewUtils.setTextString(tv_test_type, newOrderForm.riskTypeItem.getValue());
                if (!newOrderForm.isOnlineRisk()) {
                    TextViewUtils.setVisible(tv_att0_status, CollectionUtils.isEmpty(newOrderForm.riskPhotos));
                    setupPhotoGrid(rv0, newOrderForm.riskPhotos);
                }
            } else {
                TextViewUtils.setVisible(rl_test_type, false);
                TextViewUtils.setVisible(rl_risk_pic, false);
                TextViewUtils.setVisible(rv0, false);
            }
        }
    }

    /**
     * Hides the grid when the list is empty or null. Otherwise it lays the photos out four per row
     * and turns off nested scrolling so the grid moves with the enclosing page. Its click listener
     * is bound to this list, so a tap previews from its index within that section. The parameter
     * shadows the mediaList field, which is not touched here.
     */
    private void setupPhotoGrid(RecyclerView rv, List<LocalMedia> mediaList) {
        if (CollectionUtils.isEmpty(mediaList)) {
            TextViewUtils.setVisible(rv, false);
        } else {
            rv.setNestedScrollingEnabled(false);
            PhotoGridAdapter adapter = new PhotoGridAdapter(context, true, 15);
            adapter.setOnItemClickListener((media, position) -> onPhotoClick(mediaList, media, position));
            rv.setLayoutManager(new GridLayoutManager(context, 4));
            rv.setAdapter(adapter);
            adapter.replaceAll(mediaList);
        }
    }

    private void onPhotoClick(List<LocalMedia> mediaList, LocalMedia media, int position) {
        // Opens the preview at the tapped position; the media argument itself is not used.
        previewPhotos(mediaList, position);
    }

    private void previewPhotos(List<LocalMedia> mediaList, int position) {
        PosCommonHelper.getInstance().previewLocalMedia(this, mediaList, position);
    }

    /**
     * Returns false for a missing customer, a company customer or no selected product. Otherwise
     * the customer's needProRisk decides, given the product's lowestRiskScore.
     */
    public boolean isRiskTestRequired() {
        if (customerDetail == null) return false;
        if (customerDetail.isCompany()) return false;
        if (newOrderForm.selectedProduct == null) return false;
        return customerDetail.needProRisk(newOrderForm.selectedProduct.lowestRiskScore);
    }

    // 线上订单隐藏纸质单相关行
    public void setPaperOrderRowsVisible(boolean online) {
        // The list includes rv1, so the contract photo grid is hidden here for online orders.
        // setupPhotoGrid runs later in fillOrderViews and can still hide it when it has no photos.
        for (View row : paperOrderRows) {
            TextViewUtils.setVisible(row, !online);
        }
    }

    public void setPayTypeRowsVisible(boolean visible) {
        // Includes rv2, the transfer photo grid, which setupPhotoGrid later hides if it has no
        // photos.
        for (View row : payTypeRows) {
            TextViewUtils.setVisible(row, visible);
        }
    }

    /**
     * Used by both submit paths. Error messages are shown in a dialog hosted by this activity.
     */
    public BaseCodeSubscriber<BaseResult<OrderSave>> createSaveSubscriber() {
        return new BaseCodeSubscriber<BaseResult<OrderSave>>(context) {
            @Override
            protected void showMessage(String msg) {
                DialogHelper.getInstance().showTipWithOptions(TransOrderConfirmActivity.this, null, msg, null, false, null);
            }

            @Override
            protected void onSuccess(BaseResult<OrderSave> result) {
                // A success without data does nothing. With data, an order_save_success event is
                // posted on rxManager, and the sign page opens for the returned orderId along with
                // whether the order is online.
                if (result.data != null) {
                    TransOrderConfirmActivity.this.rxManager.post("order_save_success", "0");
                    UserManager.getInstance().openSignPage(TransOrderConfirmActivity.this.rxManager, TransOrderConfirmActivity.this, true, result.data.orderId, newOrderForm.isOnline(), true);
                }
            }
        };
    }
}
