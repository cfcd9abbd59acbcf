/*
 * Confirmation screen for a new order. It shows the order, customer and form data it received
 * through routing, then uploads any local attachments and saves the order. initView rejects a
 * missing order or form, and bindOrderDetails fills and hides sections depending on online or
 * paper signing, transfer orders, order source and customer type. On save, submitOrder guards
 * against repeat taps and picks the endpoint. buildUploadFlow gathers media into selectedMedia in
 * a fixed group order; with no media the form JSON is posted directly. Otherwise the files are
 * uploaded, and saveUploadedUrls slices the returned list in that same group order back into form
 * fields before saving, so both methods must keep the group order identical.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.PhotoGridAdapter;
import cn.daltenex.pos.api2.Api;
import cn.daltenex.pos.bean2.CustomerDetail;
import cn.daltenex.pos.bean2.NewOrderForm;
import cn.daltenex.pos.bean2.OrderDetail;
import cn.daltenex.pos.bean2.OrderSave;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.PosCommonHelper;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 新增订单的确认信息保存页
 */
@Route(path = "/activity2/CompleteOrder2ConfirmActivity")
public class CompleteOrder2ConfirmActivity extends BaseActivity {

    /**
     * 订单信息
     */
    @Autowired
    OrderDetail mOrderDetail;
    /**
     * 客户信息
     */
    @Autowired
    CustomerDetail mCustomerDetail;

    /**
     * 录单信息
     */
    @Autowired
    NewOrderForm mNewOrderForm;
    @BindView(R.id.ll_old_order_info)
    LinearLayout ll_old_order_info;
    @BindView(R.id.tv_product_title)
    TextView tv_product_title;
    @BindView(R.id.tv_old_contract_no)
    TextView tv_old_contract_no;
    @BindView(R.id.tv_old_pro_name)
    TextView tv_old_pro_name;
    @BindView(R.id.tv_old_amount)
    TextView tv_old_amount;
    @BindView(R.id.tv_old_deadline)
    TextView tv_old_deadline;
    @BindView(R.id.tv_old_annualized)
    TextView tv_old_annualized;
    @BindView(R.id.rl_old_subsidy)
    RelativeLayout rl_old_subsidy;
    @BindView(R.id.tv_old_annualized_subsidy)
    TextView tv_old_annualized_subsidy;
    @BindView(R.id.rl_additional_img)
    RelativeLayout rl_additional_img;
    @BindView(R.id.rv6)
    RecyclerView rv6;
    @BindView(R.id.tv_additional_status)
    TextView tv_additional_status;
    @BindView(R.id.rl_entrust_img)
    RelativeLayout rl_entrust_img;
    @BindView(R.id.rv7)
    RecyclerView rv7;
    @BindView(R.id.tv_entrust_status)
    TextView tv_entrust_status;
    @BindView(R.id.rl_source_info)
    RelativeLayout rl_source_info;
    @BindView(R.id.tv_channel_name)
    TextView tv_channel_name;
    @BindView(R.id.tv_channel_value)
    TextView tv_channel_value;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_id_card_type)
    TextView tv_id_card_type;
    @BindView(R.id.tv_id_card_no)
    TextView tv_id_card_no;
    @BindView(R.id.tv_bankcard_type)
    TextView tv_bankcard_type;
    @BindView(R.id.tv_bank_card)
    TextView tv_bank_card;
    @BindView(R.id.tv_sign_type)
    TextView tv_sign_type;
    @BindView(R.id.tv_contract_prefix)
    TextView tv_contract_prefix;
    @BindView(R.id.rl_contract_no)
    RelativeLayout rl_contract_no;
    @BindView(R.id.tv_contract_no)
    TextView tv_contract_no;
    @BindView(R.id.rl_contract_pic)
    RelativeLayout rl_contract_pic;
    @BindView(R.id.rl_sign_date)
    RelativeLayout rl_sign_date;
    @BindView(R.id.tv_sign_date)
    TextView tv_sign_date;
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
    @BindView(R.id.tv_transfer_type)
    TextView tv_transfer_type;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    @BindView(R.id.rv3)
    RecyclerView rv3;
    @BindView(R.id.tv_att1_status)
    TextView tv_att1_status;
    @BindView(R.id.tv_att2_status)
    TextView tv_att2_status;
    @BindView(R.id.tv_att3_status)
    TextView tv_att3_status;
    @BindView(R.id.tv_att4_status)
    TextView tv_att4_status;

    /**
     * Grid for offline risk-assessment photos, filled only when a project risk assessment is
     * required and the assessment is not online.
     */
    @BindView(R.id.rv0)
    RecyclerView rv0;
    @BindView(R.id.tv_att0_status)
    TextView tv_att0_status;
    @BindView(R.id.tv_risk_score)
    TextView tv_risk_score;
    @BindView(R.id.tv_test_type)
    TextView tv_test_type;
    @BindView(R.id.rl_test_type)
    RelativeLayout rl_test_type;
    @BindView(R.id.rl_risk_score)
    RelativeLayout rl_risk_score;
    @BindView(R.id.rl_risk_pic)
    RelativeLayout rl_risk_pic;
    @BindView(R.id.tv_fix)
    TextView tv_fix;
    @BindView(R.id.tv_save)
    TextView tv_save;

    // 待上传附件
    private final List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Set in submitOrder and cleared in the subscriber's showMessage and onSuccess callbacks;
     * while it is true, another save tap only shows a toast.
     */
    private boolean saving;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_order_confirm2;
    }

    @Override
    public void initTheme() {
        super.initTheme();
        UserManager.getInstance().setTextColors(tv_fix);
        UserManager.getInstance().clearViews(tv_save);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // bindOrderDetails reads both objects without null checks, so a missing one ends the
        // screen with a toast; the return keeps binding from running after finish().
        if (mOrderDetail == null || mNewOrderForm == null) {
            showToast("\u53c2\u6570\u7f3a\u5931");
            finish();
            return;
        }
        bindOrderDetails();
    }

    @Override
    public String getTitleText() {
        return "\u4fe1\u606f\u786e\u8ba4";
    }

    /**
     * 产品信息及转投原订单信息
     */
    private void bindProductInfo() {
        // 转投订单显示原订单信息
        Boolean transOrder = mOrderDetail.isTransOrder();
        // The old-order block and the product title switch together; the old-order fields are
        // filled only for transfer orders.
        TextViewUtils.setVisible(ll_old_order_info, transOrder);
        TextViewUtils.setTextString(tv_product_title, transOrder ? "\u8f6c\u6295\u4ea7\u54c1\u4fe1\u606f" : "\u4ea7\u54c1\u4fe1\u606f");
        if (transOrder) {
            TextViewUtils.setTextString(tv_old_contract_no, safeText(mOrderDetail.orgOrderNo));
            TextViewUtils.setTextString(tv_old_pro_name, safeText(mOrderDetail.orgProductName));
            TextViewUtils.setTextString(tv_old_amount, safeText(mOrderDetail.orgInvestorAmountStr));
            TextViewUtils.setTextString(tv_old_deadline, safeText(mOrderDetail.orgInvestorTermName));
            TextViewUtils.setTextString(tv_old_annualized, safeText(mOrderDetail.orgOrderRateStr));
            // Only the row's visibility depends on showOrgFee2; the subsidy text is set either
            // way.
            TextViewUtils.setVisible(rl_old_subsidy, mOrderDetail.showOrgFee2());
            TextViewUtils.setTextString(tv_old_annualized_subsidy, safeText(mOrderDetail.orgExtRateStr));
        }
    }

    /**
     * 展示订单信息
     */
    private void bindOrderDetails() {
        bindProductInfo();

        // 非线下签订的单据，隐藏合同编号，合同影像，签订日期
        if (mNewOrderForm.isOnline()) {
            // Online orders hide the paper contract number, contract image, sign date and contract
            // photo grid; paper orders keep the layout's default visibility.
            TextViewUtils.setVisible(rl_contract_no, false);
            TextViewUtils.setVisible(rl_contract_pic, false);
            TextViewUtils.setVisible(rl_sign_date, false);
            TextViewUtils.setVisible(rv1, false);
        }

        // 线下单据按条件显示备案、委托附件
        TextViewUtils.setVisible(rl_additional_img, !mNewOrderForm.isOnline() && mNewOrderForm.showFee3());
        // Filing attachments appear only on paper orders whose form reports showFee3.
        // bindPhotoGrid below can still hide rv6 when the list is empty, but it never shows it
        // again.
        TextViewUtils.setVisible(rv6, !mNewOrderForm.isOnline() && mNewOrderForm.showFee3());

        // Entrust attachments appear only on paper orders that are transfer orders; rv7 is again
        // hidden later if its list is empty.
        TextViewUtils.setVisible(rl_entrust_img, !mNewOrderForm.isOnline() && mOrderDetail.isTransOrder());
        TextViewUtils.setVisible(rv7, !mNewOrderForm.isOnline() && mOrderDetail.isTransOrder());

        // 非默认来源的单据才显示渠道信息
        if (mNewOrderForm.isDefSource()) {
            // Only a non-default source shows the channel rows. The label comes from the
            // channel_name string resource formatted with the source's value, followed by a fixed
            // suffix.
            TextViewUtils.setVisible(rl_source_info, false);
        } else {
            TextViewUtils.setVisible(rl_source_info, true);
            String channelName = getString(R.string.channel_name, mNewOrderForm.orderSource.getValue());
            TextViewUtils.setTextString(tv_channel_name, channelName + "\u540d\u79f0");
            TextViewUtils.setTextString(tv_channel_value, mNewOrderForm.channel.getValue());
        }

        // 投资人信息
        TextViewUtils.setTextString(tv_name, safeText(mOrderDetail.investorName));
        TextViewUtils.setTextString(tv_mobile, safeText(mOrderDetail.mobile));

        // 证件号
        TextViewUtils.setTextString(tv_id_card_type, safeText(mCustomerDetail.cardTypeName));
        TextViewUtils.setTextString(tv_id_card_no, safeText(mCustomerDetail.cardNo));

        // 银行卡类型
        TextViewUtils.setTextString(tv_bankcard_type, safeText(mNewOrderForm.receiveAccountTypeName));
        // Bank name and card number are shown on two lines in one view.
        String bankInfo = safeText(mNewOrderForm.bankCardItem.openBankName) + "\n" + safeText(mNewOrderForm.bankCardItem.bankNo);
        TextViewUtils.setTextString(tv_bank_card, bankInfo);

        // 签约信息
        TextViewUtils.setTextString(tv_sign_type, safeText(mNewOrderForm.signTypeDict.getValue()));
        TextViewUtils.setTextString(tv_contract_prefix, safeText(mNewOrderForm.selectedProduct.prefixLetter));
        TextViewUtils.setTextString(tv_contract_no, safeText(mNewOrderForm.orderNo));
        TextViewUtils.setTextString(tv_sign_date, safeText(mNewOrderForm.signDate));

        // 项目信息
        TextViewUtils.setTextString(tv_pro_name, safeText(mNewOrderForm.selectedProduct.proInnerName));

        TextViewUtils.setTextString(tv_amount, safeText(mOrderDetail.investorAmountStr));

        TextViewUtils.setTextString(tv_deadline, safeText(mNewOrderForm.term.getValue()));

        // The rate is joined with a percent sign before safeText, for example a rate of 4.5
        // displays as 4.5%.
        TextViewUtils.setTextString(tv_annualized, safeText(mNewOrderForm.orderRate + "%"));

        TextViewUtils.setVisible(rl_subsidy, mNewOrderForm.showFee2());

        // The subsidy rate is written even when rl_subsidy is hidden by showFee2.
        TextViewUtils.setTextString(tv_annualized_subsidy, safeText(mNewOrderForm.orderRate2 + "%"));

        TextViewUtils.setTextString(tv_interest_pattern, safeText(mNewOrderForm.selectedProduct.reInterestName));

        // 转投
        UserManager.getInstance().showTransSummary(tv_transfer_type,safeText(mNewOrderForm.paymentJsonData));

        // 订单来源
        TextViewUtils.setTextString(tv_order_source, safeText(mNewOrderForm.orderSource.getValue()));

        TextViewUtils.setTextString(tv_remark, safeText(mNewOrderForm.remarks));

        // 附件
        bindPhotoGrid(rv1, mNewOrderForm.contractPhotos);
        // Each grid hides itself when its list is empty, so rv1 ends up hidden both for online
        // orders and when no contract photo exists.
        bindPhotoGrid(rv2, mNewOrderForm.transPhotos);
        bindPhotoGrid(rv3, mNewOrderForm.otherPhotos);

        // 备案
        bindPhotoGrid(rv6,mNewOrderForm.additionalPhotos);

        // 委托
        bindPhotoGrid(rv7,mNewOrderForm.entrustPhotos);

        // Without a video the whole video row is hidden; with one, the thumbnail is loaded from
        // the local path, and tapping it plays the video through onClick.
        if (mNewOrderForm.video != null) {
            ImageLoader.display(context, iv_video, mNewOrderForm.video.getPath());
        } else {
            TextViewUtils.setVisible(rl_video, false);
        }

        // 附件
        TextViewUtils.setVisible(tv_att1_status, CollectionUtils.isEmpty(mNewOrderForm.contractPhotos));
        // Each status label is visible exactly when its attachment group is empty (for the video,
        // when it is null).
        TextViewUtils.setVisible(tv_att2_status, CollectionUtils.isEmpty(mNewOrderForm.transPhotos));
        TextViewUtils.setVisible(tv_att3_status, mNewOrderForm.video == null);
        TextViewUtils.setVisible(tv_att4_status, CollectionUtils.isEmpty(mNewOrderForm.otherPhotos));

        TextViewUtils.setVisible(tv_additional_status, CollectionUtils.isEmpty(mNewOrderForm.additionalPhotos));
        TextViewUtils.setVisible(tv_entrust_status, CollectionUtils.isEmpty(mNewOrderForm.entrustPhotos));

        // 线上风险测评时清空线下测评信息
        if (mNewOrderForm.isOnlineRisk()) {
            // This mutates the form before any save: with online risk testing no risk photos are
            // uploaded, riskSize in saveUploadedUrls becomes 0, and riskFileUrl is sent as null.
            mNewOrderForm.riskPhotos = new ArrayList<>();
            mNewOrderForm.riskTotalScore = "";
            mNewOrderForm.riskFileUrl = null;
        }

        // 个人客户的线下单据才显示风险测评
        if (!mCustomerDetail.isCompany() && !mNewOrderForm.isOnline()) {
            // 客户风险测评分数
            TextViewUtils.setTextString(tv_risk_score, mNewOrderForm.riskTotalScore);

            // 是否需要项目风险测评
            if (isProRiskRequired()) {
                // Project risk is required here: the test type row is shown, while the risk
                // picture label and grid appear only for offline risk testing.
                TextViewUtils.setVisible(rl_test_type, true);
                TextViewUtils.setVisible(rl_risk_pic, !mNewOrderForm.isOnlineRisk());
                TextViewUtils.setVisible(rv0, !mNewOrderForm.isOnlineRisk());
                // 风险类型
                TextViewUtils.setTextString(tv_test_type, mNewOrderForm.riskTypeItem.getValue());
                // Risk photos are bound only for offline testing, because online testing has
                // already emptied riskPhotos.
                if (!mNewOrderForm.isOnlineRisk()) {
                    TextViewUtils.setVisible(tv_att0_status, CollectionUtils.isEmpty(mNewOrderForm.riskPhotos));
                    bindPhotoGrid(rv0, mNewOrderForm.riskPhotos);
                }
            } else {
                // No project risk is needed, so the type and picture rows are hidden, but the
                // customer risk score row stays visible.
                TextViewUtils.setVisible(rl_test_type, false);
                TextViewUtils.setVisible(rl_risk_pic, false);
                TextViewUtils.setVisible(rv0, false);
            }
        } else {
            // Company customers and online orders hide the whole risk section, including the score
            // row.
            TextViewUtils.setVisible(rl_test_type, false);
            TextViewUtils.setVisible(rl_risk_score, false);
            TextViewUtils.setVisible(rl_risk_pic, false);
            TextViewUtils.setVisible(rv0, false);
        }
    }

    /**
     * 是否需要项目风险测评
     */
    public boolean isProRiskRequired() {
        // Null-safe check: it is true only for an individual customer whose needProRisk accepts
        // the order's lowestRiskScore.
        return mCustomerDetail != null && !mCustomerDetail.isCompany() && mOrderDetail != null
                && mCustomerDetail.needProRisk(mOrderDetail.lowestRiskScore);
    }

    /**
     * 收集待上传附件，压缩视频后生成上传请求体；没有附件时返回 null
     */
    private Observable<MultipartBody> buildUploadFlow() {
        // Cleared on every call so that a retried save does not add the same media twice. Groups
        // are added as risk, contract, filing, entrust, new transfer, other, then video, and
        // saveUploadedUrls slices the result in this order.
        selectedMedia.clear();
        if (!CollectionUtils.isEmpty(mNewOrderForm.riskPhotos)) {
            selectedMedia.addAll(mNewOrderForm.riskPhotos);
        }
        if (!CollectionUtils.isEmpty(mNewOrderForm.contractPhotos)) {
            selectedMedia.addAll(mNewOrderForm.contractPhotos);
        }
        if (!CollectionUtils.isEmpty(mNewOrderForm.additionalPhotos)) {
            selectedMedia.addAll(mNewOrderForm.additionalPhotos);
        }
        if (!CollectionUtils.isEmpty(mNewOrderForm.entrustPhotos)) {
            selectedMedia.addAll(mNewOrderForm.entrustPhotos);
        }
        if (!CollectionUtils.isEmpty(mNewOrderForm.transPhotos)) {
            List<LocalMedia> oldTransList = new ArrayList<>();
            for (LocalMedia media : mNewOrderForm.transPhotos) {
                // Transfer photos with an empty path or an http path are treated as already
                // uploaded. They are kept in oldTransOss and skipped for upload, while local files
                // are queued.
                if (TextUtils.isEmpty(media.getPath()) || media.getPath().startsWith("http")) {
                    oldTransList.add(media);
                } else {
                    selectedMedia.add(media);
                }
            }
            // oldTransOss is rebuilt on each call. If the conversion yields null, the list is made
            // empty and filesJsonData is cleared; otherwise filesJsonData holds the earlier files,
            // so a save with no upload still carries them.
            mNewOrderForm.oldTransOss = UserManager.getInstance().toOssBeans(oldTransList);
            if (mNewOrderForm.oldTransOss == null) {
                mNewOrderForm.oldTransOss = new ArrayList<>();
                mNewOrderForm.filesJsonData = null;
            } else {
                mNewOrderForm.filesJsonData = AppConstants.GSON.toJson(mNewOrderForm.oldTransOss);
            }
        }
        if (!CollectionUtils.isEmpty(mNewOrderForm.otherPhotos)) {
            selectedMedia.addAll(mNewOrderForm.otherPhotos);
        }
        if (mNewOrderForm.video != null) {
            selectedMedia.add(mNewOrderForm.video);
        }
        // null tells submitOrder to post the form directly without an upload step.
        if (selectedMedia.size() == 0) {
            return null;
        }
        // The map runs at subscription on the io scheduler, so video compression happens off the
        // main thread and before the multipart body reads selectedMedia; with no video it only
        // builds the body.
        return Observable.just(mNewOrderForm.video).subscribeOn(Schedulers.io())
         .map(video -> {
             if (video != null) {
                 String path = video.getPath();
                 video.setCompressPath(PosCommonHelper.getInstance().compressVideo(path));
             }
             return UserManager.getInstance().buildMultipartBody(selectedMedia);
         });
    }

    /**
     * 播放视频 / 保存订单
     */
    @OnClick({R.id.iv_video, R.id.tv_save})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_video:
                // The video is played only when the form holds one; in that case its row is also
                // visible.
                if (mNewOrderForm.video != null) {
                    PictureSelector.create(this)
                            .externalPictureVideo(mNewOrderForm.video.getPath());
                }
                break;
            case R.id.tv_save:
                submitOrder();
                break;
            default:
        }
    }

    /**
     * 点击查看图片
     */
    private void onPreviewMedia(List photos, LocalMedia media, int position) {
        // Previews the whole group starting at the tapped position.
        previewMedia(photos, position);
    }

    private void previewMedia(List<LocalMedia> list, int position) {
        PosCommonHelper.getInstance().previewLocalMedia(this, list, position);
    }

    /**
     * Posts the multipart body to the upload endpoint; the result is expected to list the stored
     * files in upload order.
     */
    private static Observable uploadPhotos(MultipartBody files) {
        return Api.getService().uploadFiles(files);
    }

    /**
     * 按附件顺序把上传结果回填到录单信息，再保存订单
     */
    private Observable saveUploadedUrls(String orderUrl, BaseResult result) {
        // An empty or missing file list becomes an error observable that carries the server's
        // message and code, so the subscriber reports it and no save is attempted.
        List ossList = (List) result.data;
        if (CollectionUtils.isEmpty(ossList)) {
            return ErrorObservables.of(new BaseResult<>(result.getMsg(), result.getCode()));
        }
        // Group sizes are recomputed from the form lists and must match the counts buildUploadFlow
        // added; riskPhotos is already empty when online risk testing cleared it.
        int riskSize = CollectionUtils.isEmpty(mNewOrderForm.riskPhotos) ? 0 : mNewOrderForm.riskPhotos.size();
        int contractSize = CollectionUtils.isEmpty(mNewOrderForm.contractPhotos) ? 0 : mNewOrderForm.contractPhotos.size();
        // 备案
        int additionalSize = CollectionUtils.isEmpty(mNewOrderForm.additionalPhotos) ? 0 : mNewOrderForm.additionalPhotos.size();
        // 委托
        int entrustSize = CollectionUtils.isEmpty(mNewOrderForm.entrustPhotos) ? 0 : mNewOrderForm.entrustPhotos.size();

        int transSize = CollectionUtils.isEmpty(mNewOrderForm.transPhotos) ? 0 : mNewOrderForm.transPhotos.size();
        // Only new transfer files were uploaded; for example 5 transfer photos with 2 http paths
        // give uploadSize 3.
        int uploadSize = transSize - (CollectionUtils.isEmpty(mNewOrderForm.oldTransOss) ? 0 : mNewOrderForm.oldTransOss.size());
        int otherSize = CollectionUtils.isEmpty(mNewOrderForm.otherPhotos) ? 0 : mNewOrderForm.otherPhotos.size();

        // Consecutive slices follow the upload order. For example, with risk 2, contract 3, filing
        // 0, entrust 0, new transfer 1, other 1 and a video, the list has 8 entries: risk [0,2),
        // contract [2,5), transfer [5,6), other [6,7), and the video at index 7.
        int i0 = 0;
        int i1 = i0 + riskSize;
        if (riskSize > 0) {
            List resultSet = ossList.subList(i0, i1);
            mNewOrderForm.riskFileUrl = AppConstants.GSON.toJson(resultSet);
        }
        i0 = i1;
        i1 = i0 + contractSize;
        if (contractSize > 0) {
            List resultSet = ossList.subList(i0, i1);
            mNewOrderForm.orderVoucherImg = AppConstants.GSON.toJson(resultSet);
        }

        // 备案
        i0 = i1;
        i1 = i0 + additionalSize;
        if (additionalSize > 0) {
            List resultSet = ossList.subList(i0, i1);
            mNewOrderForm.additionalImg = AppConstants.GSON.toJson(resultSet);
        }

        // 委托
        i0 = i1;
        i1 = i0 + entrustSize;
        if (entrustSize > 0) {
            List resultSet = ossList.subList(i0, i1);
            mNewOrderForm.entrustImg = AppConstants.GSON.toJson(resultSet);
        }

        i0 = i1;
        i1 = i0 + uploadSize;
        // New transfer results are appended after the earlier files, and filesJsonData is rebuilt
        // from the combined list.
        if (transSize > 0 && uploadSize > 0) {
            List resultSet = ossList.subList(i0, i1);
            mNewOrderForm.oldTransOss.addAll(resultSet);
            mNewOrderForm.filesJsonData = AppConstants.GSON.toJson(mNewOrderForm.oldTransOss);
        }
        i0 = i1;
        i1 = i0 + otherSize;
        if (otherSize > 0) {
            List resultSet = ossList.subList(i0, i1);
            mNewOrderForm.otherFiles = AppConstants.GSON.toJson(resultSet);
        }

        // 视频
        if (mNewOrderForm.video != null) {
            // The video is always the last uploaded entry, so it is taken from the end of the list
            // rather than from the running index.
            List resultSet = ossList.subList(ossList.size() - 1, ossList.size());
            mNewOrderForm.videoFiles = AppConstants.GSON.toJson(resultSet);
        }

        // The form is serialized only after every URL field has been filled, and it is posted to
        // the endpoint chosen in submitOrder.
        RequestBody body = RequestBody.create(AppConstants.JSON_MEDIA_TYPE,
                AppConstants.GSON.toJson(mNewOrderForm));
        return Api.getService().saveOrder(body, orderUrl);
    }

    private void submitOrder() {
        // Blocks a second submission while one is in flight.
        if (saving) {
            showToast("\u8ba2\u5355\u6b63\u5728\u4fdd\u5b58\uff0c\u8bf7\u7a0d\u5019...");
            return;
        }
        saving = true;

        final String url;
        // Online orders and paper orders are saved through different endpoints.
        if (mNewOrderForm.isOnline()) {
            url = "api/blade-order/order/saveEleOrder";
        } else {
            url = "api/blade-order/order/savePaperOrder";
        }
        if (mOrderDetail.isTransOrder()) {
            // Transfer orders send the original order's fund id with the new form.
            mNewOrderForm.oldFundId = mOrderDetail.orgFundId;
        }
        // 是否需要上传附件
        Observable<MultipartBody> uploadFlow = buildUploadFlow();

        // This body is built after buildUploadFlow has filled the transfer file fields and is used
        // only when there are no attachments.
        RequestBody body = RequestBody.create(AppConstants.JSON_MEDIA_TYPE,
                AppConstants.GSON.toJson(mNewOrderForm));

        // 提交创建订单
        Observable commitCreate = Api.getService().saveOrder(body, url);

        // One subscriber serves both paths. showMessage resets the guard and shows the message in
        // a dialog, and onSuccess resets it before acting on the returned order.
        BaseCodeSubscriber<BaseResult<OrderSave>> subscriber = new BaseCodeSubscriber<BaseResult<OrderSave>>(context) {
            @Override
            protected void showMessage(String message) {
                saving = false;
                DialogHelper.getInstance().showTipWithOptions(CompleteOrder2ConfirmActivity.this, null, message, null,
                        false, null);
            }

            @Override
            protected void onSuccess(BaseResult<OrderSave> o) {
                saving = false;
                if (o.data != null) {
                    // When an order id comes back, other screens are notified through the
                    // rxManager event, and the sign page is opened for the new order.
                    rxManager.post("order_save_success", "0");
                    UserManager.getInstance().openSignPage(rxManager, CompleteOrder2ConfirmActivity.this, true,
                            o.data.orderId, mNewOrderForm.isOnline(), false);
                }
            }
        }.setCancelable(false);

        // Without attachments the prepared form is saved directly. Otherwise the files are
        // uploaded, the URLs are filled in and the order is saved, with results delivered on the
        // main thread through ioMain.
        if (uploadFlow == null) {
            rxManager.add(commitCreate
             .compose(RxSchedulers.ioMain())
             .subscribe(subscriber));
        } else {
            rxManager.add(uploadFlow.flatMap(files -> uploadPhotos(files))
             .flatMap(baseResult -> saveUploadedUrls(url, (BaseResult) baseResult))
             .compose(RxSchedulers.ioMain())
             .subscribe(subscriber));
        }
    }

    private void bindPhotoGrid(RecyclerView photoRecyclerView,
            List<LocalMedia> photos) {
        // An empty group hides its grid and gets no adapter.
        if (CollectionUtils.isEmpty(photos)) {
            TextViewUtils.setVisible(photoRecyclerView, false);
            return;
        }
        // Nested scrolling is turned off so the grid scrolls with the page instead of on its own.
        photoRecyclerView.setNestedScrollingEnabled(false);
        PhotoGridAdapter photoDisplay = new PhotoGridAdapter(context, true, 15);
        // Tapping a photo opens a preview of the same list at the tapped position.
        photoDisplay.setOnItemClickListener((media, pos) ->
                onPreviewMedia(photos, media, pos));
        // Photos are laid out four per row, and a fresh adapter is created on each call.
        photoRecyclerView.setLayoutManager(new GridLayoutManager(context,4));
        photoRecyclerView.setAdapter(photoDisplay);
        photoDisplay.replaceAll(photos);
    }
}
