/*
 * Confirmation screen for a new order. It shows the customer, product and attachment data passed
 * in by the router, then saves the order when save is tapped. initView checks the three injected
 * objects and calls fillOrderDetails, which fills the views and, for online risk assessment,
 * clears the risk fields on newOrderForm. submitOrder picks the online or paper endpoint and
 * either saves directly, or first compresses the video, uploads all media in one multipart request
 * and writes the returned file lists back onto the form before saving. A saving flag blocks a
 * second submit until the save subscriber reports back.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.PhotoGridAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.CustomerDetail;
import cn.daltenex.pos.bean2.FundReportForm;
import cn.daltenex.pos.bean2.NewOrderForm;
import cn.daltenex.pos.bean2.OrderSave;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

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

/**
 * 信息确认
 */
@Route(path = "/activity2/NewOrderConfirmActivity")
public class NewOrderConfirmActivity extends BaseActivity {
    /**
     * Filled from intent extras by the generated ARouter injector. initView closes the screen if
     * this, newOrderForm or customerDetail is null.
     */
    @Autowired
    FundReportForm fundReportForm;
    @Autowired
    NewOrderForm newOrderForm;
    @Autowired
    CustomerDetail customerDetail;

    /**
     * Set at the start of submitOrder and cleared only in the subscriber's showMessage and
     * onSuccess callbacks. Taps on save in between only show a toast.
     */
    private boolean saving;

    @Override
    public int getLayoutId() {
        // The layout depends on the user mode. Both layouts must contain every view id bound at
        // the bottom of this class, because the bindings are the same in either mode.
        return UserManager.getInstance().isZxMode()
                ? R.layout.activity_new_order3_confirm_zx365 : R.layout.activity_new_order3_confirm;
    }

    @Override
    public String getTitleText() {
        return "信息确认";
    }

    /**
     * Rebuilds selectedMedia in a fixed order: risk, contract, other and additional photos, then
     * the video. It returns null when nothing is attached, which sends submitOrder down the
     * direct-save branch. The order matters because saveOrderAfterUpload slices the upload result
     * back into groups using the same counts.
     */
    private Observable<MultipartBody> buildMediaUploadObservable() {
        selectedMedia.clear();
        if (!CollectionUtils.isEmpty(newOrderForm.riskPhotos)) {
            selectedMedia.addAll(newOrderForm.riskPhotos);
        }
        if (!CollectionUtils.isEmpty(newOrderForm.contractPhotos)) {
            selectedMedia.addAll(newOrderForm.contractPhotos);
        }
        if (!CollectionUtils.isEmpty(newOrderForm.otherPhotos)) {
            selectedMedia.addAll(newOrderForm.otherPhotos);
        }
        // 补充材料（附加影像）
        if (!CollectionUtils.isEmpty(newOrderForm.additionalPhotos)) {
            selectedMedia.addAll(newOrderForm.additionalPhotos);
        }
        // 视频
        if (newOrderForm.video != null) {
            selectedMedia.add(newOrderForm.video);
        }
        if (selectedMedia.size() == 0) {
            return null;
        }
        // Only the video is emitted; the photos reach the upload through selectedMedia. The video
        // may be null, and compressMediaAndPack then skips compression. Compression and packing
        // run on the io scheduler.
        return Observable.just(newOrderForm.video)
                .subscribeOn(Schedulers.io())
                .map(this::compressMediaAndPack);
    }

    private void fillOrderDetails() {
        // Online orders have no paper contract, so the rows for contract number, contract photos
        // and signing date are hidden.
        if (newOrderForm.isOnline()) {
            TextViewUtils.setVisible(rl_contract_no, false); // 合同编号
            TextViewUtils.setVisible(rl_contract_pic, false); // 合同照片
            TextViewUtils.setVisible(rl_sign_date, false); // 合同签订日
            TextViewUtils.setVisible(rv1, false); // 合同照片
        }
        // 补充多媒体资料 (附加影像)
        TextViewUtils.setVisible(rl_additional_img, !newOrderForm.isOnline() && newOrderForm.showFee3());

        // 流量来源
        if (newOrderForm.isDefSource()) {
            TextViewUtils.setVisible(rl_source_info, false);
        } else {
            TextViewUtils.setVisible(rl_source_info, true);
            // The label is the channel_name string resource formatted with the order source value,
            // with 名称 appended.
            TextViewUtils.setTextString(tv_channel_name, getString(R.string.channel_name, newOrderForm.orderSource.getValue()) + "名称");
            TextViewUtils.setTextString(tv_channel_value, newOrderForm.channel.getValue());
        }

        // 基本信息
        TextViewUtils.setTextString(tv_name, safeText(customerDetail.customerName));
        TextViewUtils.setTextString(tv_mobile, safeText(customerDetail.mobile));
        TextViewUtils.setTextString(tv_id_card_type, safeText(customerDetail.cardTypeName));
        TextViewUtils.setTextString(tv_id_card_no, safeText(customerDetail.cardNo));
        TextViewUtils.setTextString(tv_bankcard_type, safeText(newOrderForm.receiveAccountTypeName));
        // Bank name and account number share one view, shown on two lines.
        TextViewUtils.setTextString(tv_bank_card, safeText(newOrderForm.bankCardItem.openBankName)
                + "\n" + safeText(newOrderForm.bankCardItem.bankNo));
        TextViewUtils.setTextString(tv_sign_type, safeText(newOrderForm.signTypeDict.getValue()));

        // 产品信息
        TextViewUtils.setTextString(tv_contract_prefix, safeText(fundReportForm.product.prefixLetter));
        TextViewUtils.setTextString(tv_contract_no, safeText(newOrderForm.orderNo));
        TextViewUtils.setTextString(tv_sign_date, safeText(newOrderForm.signDate));
        TextViewUtils.setTextString(tv_pro_name, safeText(fundReportForm.product.proInnerName));
        // The 万 unit is appended to investorAmount before safeText is called. The two rate rows
        // below append % the same way.
        TextViewUtils.setTextString(tv_amount, safeText(fundReportForm.investorAmount + "万"));
        TextViewUtils.setTextString(tv_deadline, safeText(newOrderForm.term.getValue()));
        TextViewUtils.setTextString(tv_annualized, safeText(newOrderForm.orderRate + "%"));
        TextViewUtils.setVisible(rl_subsidy, newOrderForm.showFee2());
        TextViewUtils.setTextString(tv_annualized_subsidy, safeText(newOrderForm.orderRate2 + "%"));
        TextViewUtils.setTextString(tv_interest_pattern, safeText(fundReportForm.product.reInterestName));
        // The transfer summary is rendered by UserManager from the raw paymentJsonData string.
        UserManager.getInstance().showTransSummary(tv_transfer_type, safeText(fundReportForm.paymentJsonData));
        TextViewUtils.setTextString(tv_order_source, safeText(newOrderForm.orderSource.getValue()));
        TextViewUtils.setTextString(tv_remark, safeText(newOrderForm.remarks));

        // 附件资料
        setupPhotoGrid(rv1, newOrderForm.contractPhotos);
        // setupPhotoGrid hides each grid whose list is null or empty.
        setupPhotoGrid(rv2, fundReportForm.transPhotos);
        setupPhotoGrid(rv3, newOrderForm.otherPhotos);
        setupPhotoGrid(rv4, newOrderForm.additionalPhotos);
        // When a video exists, its path is loaded into the thumbnail. Otherwise the whole video
        // row is hidden.
        if (newOrderForm.video != null) {
            ImageLoader.display(context, iv_video, newOrderForm.video.getPath());
        } else {
            TextViewUtils.setVisible(rl_video, false);
        }
        // 附件状态
        TextViewUtils.setVisible(tv_att1_status, CollectionUtils.isEmpty(newOrderForm.contractPhotos));
        // Each status label is visible only when the matching attachment is missing.
        TextViewUtils.setVisible(tv_att2_status, CollectionUtils.isEmpty(fundReportForm.transPhotos));
        TextViewUtils.setVisible(tv_att3_status, newOrderForm.video == null);
        TextViewUtils.setVisible(tv_att4_status, CollectionUtils.isEmpty(newOrderForm.otherPhotos));
        TextViewUtils.setVisible(tv_att5_status, CollectionUtils.isEmpty(newOrderForm.additionalPhotos));

        // 线上风评不需要风评资料
        if (newOrderForm.isOnlineRisk()) {
            // Clearing riskPhotos here also drops them from the later upload, because
            // buildMediaUploadObservable reads the list at submit time. This is why initView must
            // run before any save. The score is emptied and riskFileUrl is nulled so the saved
            // JSON carries no offline risk data.
            newOrderForm.riskPhotos = new ArrayList<>();
            newOrderForm.riskTotalScore = "";
            newOrderForm.riskFileUrl = null;
        }

        // 是否开启风评录入
        if (customerDetail.isCompany() || newOrderForm.isOnline()) {
            // 认证
            TextViewUtils.setVisible(rl_test_type, false);
            TextViewUtils.setVisible(rl_risk_score, false);
            TextViewUtils.setVisible(rl_risk_pic, false);
            TextViewUtils.setVisible(rv0, false);
        } else {
            // Only individual, offline orders reach this branch. The test type and risk photo rows
            // then depend on isRiskCheckRequired.
            TextViewUtils.setTextString(tv_risk_score, safeText(newOrderForm.riskTotalScore));

            // 风评
            if (isRiskCheckRequired()) {
                TextViewUtils.setVisible(rl_test_type, true);
                // With online risk assessment, the test type still shows, but the risk photo row
                // and its grid stay hidden.
                TextViewUtils.setVisible(rl_risk_pic, !newOrderForm.isOnlineRisk());
                TextViewUtils.setVisible(rv0, !newOrderForm.isOnlineRisk());
                TextViewUtils.setTextString(tv_test_type, newOrderForm.riskTypeItem.getValue());
                // 线上风评不需要风评照片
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
     * Shared working list. buildMediaUploadObservable fills it on the main thread, and
     * compressMediaAndPack reads it on the io thread. It is cleared and refilled on each submit.
     */
    private final List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Compresses the video when PosCommonHelper decides it is needed and stores the returned path
     * as its compress path. It then packs every item in selectedMedia into one multipart body. The
     * video object is the same instance held in selectedMedia, so buildMultipartBody sees the
     * compress path set here.
     */
    private MultipartBody compressMediaAndPack(LocalMedia mediaVideo) {
        // 1: 压缩视频
        if (mediaVideo != null) {
            String mediaPath = mediaVideo.getPath();
            String localPath = PosCommonHelper.getInstance().compressVideoIfNeeded(mediaPath);
            mediaVideo.setCompressPath(localPath);
        }

        // 2: 组装上传请求体
        return UserManager.getInstance().buildMultipartBody(selectedMedia);
    }

    /**
     * Static so the flatMap chain in submitOrder can use it as a method reference. It returns the
     * upload Observable from the API service.
     */
    private static Observable uploadMedia(MultipartBody body) {
        return ApiClient.getApiService().uploadFiles(body);
    }

    /**
     * Maps the upload result back onto the form, then returns the save request for the given
     * endpoint. result.data must list the uploaded items in selectedMedia order. Example: 2 risk,
     * 3 contract, 1 other, 0 additional photos plus a video give 7 items. Indices 0–1 become
     * riskFileUrl, 2–4 orderVoucherImg, 5 otherFiles, and the last one videoFiles.
     */
    private Observable saveOrderAfterUpload(String api, BaseResult result) {
        List ossItems = (List) result.data;
        if (CollectionUtils.isEmpty(ossItems)) {
            // An empty or missing list ends the chain with an error result that carries the
            // upload's message and code, so no save is sent.
            return ErrorObservables.of(new BaseResult(result.getMsg(), result.getCode()));
        }
        // A null list counts as 0. A group with 0 items is skipped, and its URL field keeps its
        // earlier value.
        int riskFileLength = newOrderForm.riskPhotos == null ? 0 : newOrderForm.riskPhotos.size();
        int contractPhotoLength = newOrderForm.contractPhotos == null ? 0 : newOrderForm.contractPhotos.size();
        int otherPhotoLength = newOrderForm.otherPhotos == null ? 0 : newOrderForm.otherPhotos.size();
        int additionalPhotoLength = newOrderForm.additionalPhotos == null ? 0 : newOrderForm.additionalPhotos.size();
        List findList;
        if (riskFileLength > 0) {
            findList = ossItems.subList(0, riskFileLength);
            newOrderForm.riskFileUrl = UserManager.getInstance().ossListToJson(findList);
        }
        if (contractPhotoLength > 0) {
            findList = ossItems.subList(riskFileLength, riskFileLength + contractPhotoLength);
            newOrderForm.orderVoucherImg = UserManager.getInstance().ossListToJson(findList);
        }
        if (otherPhotoLength > 0) {
            findList = ossItems.subList(riskFileLength + contractPhotoLength,
                    riskFileLength + contractPhotoLength + otherPhotoLength);
            newOrderForm.otherFiles = UserManager.getInstance().ossListToJson(findList);
        }
        if (additionalPhotoLength > 0) {
            findList = ossItems.subList(riskFileLength + contractPhotoLength + otherPhotoLength,
                    riskFileLength + contractPhotoLength + otherPhotoLength + additionalPhotoLength);
            newOrderForm.additionalImg = UserManager.getInstance().ossListToJson(findList);
        }
        if (newOrderForm.video != null) {
            // The video is taken from the last position regardless of the photo counts.
            findList = ossItems.subList(ossItems.size()-1, ossItems.size());
            newOrderForm.videoFiles = UserManager.getInstance().ossListToJson(findList);
        }
        // The form is serialized only now, after the URL fields are set, so the save request
        // includes them.
        RequestBody requestBody = RequestBody.create(AppConstants.JSON_MEDIA_TYPE, AppConstants.GSON.toJson(newOrderForm));
        return ApiClient.getApiService().saveOrder(requestBody, api);
    }

    private void submitOrder() {
        // Blocks duplicate saves while a request is in flight.
        if (saving) {
            showToast("订单正在保存，请稍候...");
            return;
        }
        saving = true;

        String save;
        // Online orders use the electronic endpoint and all others the paper one. The same path is
        // passed into saveOrderAfterUpload on the upload branch.
        if (newOrderForm.isOnline()) {
            save = "api/blade-order/order/saveEleOrder";
        } else {
            save = "api/blade-order/order/savePaperOrder";
        }

        // This body is serialized before any upload and is used only on the direct-save branch.
        // The upload branch builds a new body in saveOrderAfterUpload once the URL fields are
        // filled.
        RequestBody requestBody = RequestBody.create(AppConstants.JSON_MEDIA_TYPE
                , AppConstants.GSON.toJson(newOrderForm));

        // A null result means there is nothing to upload and selects the direct-save branch below.
        Observable<MultipartBody> uploadMediaObservable = buildMediaUploadObservable();
        Observable saveObservable = ApiClient.getApiService().saveOrder(requestBody, save);

        // 保存订单结果处理
        BaseCodeSubscriber onNext = new BaseCodeSubscriber<BaseResult<OrderSave>>(context) {
            @Override
            protected void showMessage(String showMessage) {
                // Clears the saving flag so save can be tapped again, then shows the message in a
                // dialog.
                saving = false;
                DialogHelper.getInstance().showTipWithOptions(NewOrderConfirmActivity.this
                        , null, showMessage, null,  false, null);
            }

            @Override
            protected void onSuccess(BaseResult<OrderSave> result) {
                saving = false;
                // With no OrderSave in the result, only the flag is cleared. Otherwise an
                // order_save_success event is posted and the signing page opens for the new
                // orderId.
                if (result.data != null) {
                    NewOrderConfirmActivity.this.rxManager.post("order_save_success", "0");

                    OrderSave orderSave = result.data;
                    UserManager.getInstance().openSignPage(NewOrderConfirmActivity.this.rxManager, NewOrderConfirmActivity.this,
                            true, orderSave.orderId, newOrderForm.isOnline(), false);
                }
            }
        }.setCancelable(false);

        // 1: 无需上传文件
        if (uploadMediaObservable == null) {
            // 2：订单保存
            rxManager.add(saveObservable.compose(RxSchedulers.ioMain())
                    .subscribe(onNext));
            return;
        }
        // 1.1: 上传文件
        rxManager.add(uploadMediaObservable
                .flatMap(NewOrderConfirmActivity::uploadMedia)
                .flatMap(baseResult -> saveOrderAfterUpload(save, (BaseResult) baseResult))
                .compose(RxSchedulers.ioMain())
                .subscribe(onNext));
    }

    /**
     * Grids use 4 columns with nested scrolling off. Tapping an item opens a preview of the whole
     * list, starting at the tapped position.
     */
    private void setupPhotoGrid(RecyclerView recyclerView, List<LocalMedia> photos) {
        if (CollectionUtils.isEmpty(photos)) {
            TextViewUtils.setVisible(recyclerView, false);
            return;
        }
        recyclerView.setNestedScrollingEnabled(false);
        final PhotoGridAdapter adapter = new PhotoGridAdapter(context, true, 15);
        adapter.setOnItemClickListener((media, position) -> onMediaItemClick(photos, media, position));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);
        adapter.replaceAll(photos);
    }

    /**
     * True only for a non-company customer whose needProRisk returns true for the product's lowest
     * risk score. A null customer or product gives false.
     */
    public boolean isRiskCheckRequired() {
        return customerDetail != null && !customerDetail.isCompany() &&
                fundReportForm.product != null && customerDetail.needProRisk(fundReportForm.product.lowestRiskScore);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // All three injected objects are required. If any is null, for example because an extra
        // was missing or no serialization service was registered, the screen closes before the
        // views are filled. Later code therefore uses them without null checks.
        if (fundReportForm == null || newOrderForm == null || customerDetail == null) {
            showToast("参数缺失");
            finish();
            return;
        }
        LogUtils.logd("mNewOrderForm.riskTypeItem = " + newOrderForm.riskTypeItem);

        fillOrderDetails();
    }

    @OnClick({R.id.iv_video, R.id.tv_save})
    void onClick(View view) {
        final int id = view.getId();
        switch (id) {
            case R.id.iv_video:
                // The thumbnail opens the external video player only when a video exists.
                if (newOrderForm.video != null) {
                    PictureSelector.create(this).externalPictureVideo(newOrderForm.video.getPath());
                }
                break;
            case R.id.tv_save:
                submitOrder();
                break;
            default:
                break;
        }
    }

    /**
     * The tapped item itself is not used; only the list and position go to the preview.
     */
    private void onMediaItemClick(List<LocalMedia> media, LocalMedia item, int position) {
        openPhotoPreview(media, position);
    }

    private void openPhotoPreview(List<LocalMedia> uploadMedia, int position) {
        PosCommonHelper.getInstance().previewLocalMedia(this, uploadMedia, position);
    }

    /**
     * 基本信息
     */
    @BindView(R.id.tv_name)
    TextView tv_name; // 姓名
    @BindView(R.id.tv_mobile)
    TextView tv_mobile; // 手机号
    @BindView(R.id.rl_source_info)
    RelativeLayout rl_source_info; // 流量来源包裹
    @BindView(R.id.tv_channel_name)
    TextView tv_channel_name; // 流量来源名称
    @BindView(R.id.tv_channel_value)
    TextView tv_channel_value;// 流量来源值
    @BindView(R.id.tv_id_card_type)
    TextView tv_id_card_type; // 证件类型
    @BindView(R.id.tv_id_card_no)
    TextView tv_id_card_no; // 证件号
    @BindView(R.id.tv_bankcard_type)
    TextView tv_bankcard_type; // 账户类型
    @BindView(R.id.tv_bank_card)
    TextView tv_bank_card; // 银行账户
    @BindView(R.id.tv_sign_type)
    TextView tv_sign_type; // 签约方式

    /**
     * 产品信息
     */
    @BindView(R.id.tv_contract_prefix)
    TextView tv_contract_prefix; // 项目名称-前缀
    @BindView(R.id.tv_contract_no)
    TextView tv_contract_no; // 合同编号
    @BindView(R.id.tv_sign_date)
    TextView tv_sign_date; // 合同签订日
    @BindView(R.id.tv_pro_name)
    TextView tv_pro_name; // 项目名称
    @BindView(R.id.tv_amount)
    TextView tv_amount; // 投资金额
    @BindView(R.id.tv_deadline)
    TextView tv_deadline; // 期限
    @BindView(R.id.tv_annualized)
    TextView tv_annualized; // 年化投资
    @BindView(R.id.rl_subsidy)
    RelativeLayout rl_subsidy; // 含补贴年化包裹
    @BindView(R.id.tv_annualized_subsidy)
    TextView tv_annualized_subsidy; // 含补贴年化

    @BindView(R.id.tv_interest_pattern)
    TextView tv_interest_pattern; // 计息模式
    @BindView(R.id.tv_transfer_type)
    TextView tv_transfer_type; // 到账方式

    @BindView(R.id.tv_order_source)
    TextView tv_order_source; // 订单来源
    @BindView(R.id.tv_remark)
    TextView tv_remark; // 备注

    /**
     * 附件资料
     */
    // 附件0
    @BindView(R.id.rv0)
    RecyclerView rv0;
    @BindView(R.id.tv_att0_status)
    TextView tv_att0_status;

    // 附件1
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.tv_att1_status)
    TextView tv_att1_status;

    // 附件2
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.tv_att2_status)
    TextView tv_att2_status;

    // 附件3
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.tv_att3_status)
    TextView tv_att3_status;

    // 附件4
    @BindView(R.id.rv3)
    RecyclerView rv3;
    @BindView(R.id.tv_att4_status)
    TextView tv_att4_status;

    // 附件5
    @BindView(R.id.rv4)
    RecyclerView rv4;
    @BindView(R.id.tv_att5_status)
    TextView tv_att5_status;

    /**
     * 风评/认证
     */
    @BindView(R.id.tv_test_type)
    TextView tv_test_type; // 认证方式
    @BindView(R.id.rl_test_type)
    RelativeLayout rl_test_type; // 认证方式包裹

    @BindView(R.id.rl_risk_score)
    RelativeLayout rl_risk_score; // 风评得分包裹
    @BindView(R.id.tv_risk_score)
    TextView tv_risk_score; // 风评得分

    @BindView(R.id.rl_risk_pic)
    RelativeLayout rl_risk_pic; // 风评照片包裹

    @BindView(R.id.rl_sign_date)
    RelativeLayout rl_sign_date; // 合同签订日包裹

    @BindView(R.id.rl_contract_pic)
    RelativeLayout rl_contract_pic; // 合同附件包裹

    @BindView(R.id.rl_contract_no)
    RelativeLayout rl_contract_no; // 合同编号包裹

    @BindView(R.id.rl_additional_img)
    RelativeLayout rl_additional_img; // 补充多媒体包裹
}
