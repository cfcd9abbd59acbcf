/*
 * Shows a read-only summary of an order form that was filled in on an earlier screen, then saves
 * it. The three injected beans (order form, order detail, customer detail) feed bindOrderInfo. It
 * shows or hides rows depending on online or paper signing, order source, customer type and risk
 * settings, and it can clear the form's risk data. On save, submitOrder picks the electronic or
 * paper save endpoint. If the form has local media, it packs them from mediaList into one
 * multipart upload, sends it, and saveOrderAfterUpload slices the returned file list back onto the
 * form's URL fields. The form is then posted as JSON. A submitting flag blocks repeat taps until
 * the subscriber reports a result.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import cn.daltenex.pos.bean2.NewOrderForm;
import cn.daltenex.pos.bean2.OrderDetail;
import cn.daltenex.pos.bean2.OrderSave;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.AppConstants;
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

@Deprecated
//补录信息确认，签署前确认
@Route(path = "/activity2/CompleteOrderConfirmActivity")
public class CompleteOrderConfirmActivity extends BaseActivity {
  @BindView(R.id.iv_video) ImageView iv_video;
  /**
   * Set by the ARouter injector from JSON string extras whose keys are these field names.
   */
  @Autowired NewOrderForm mNewOrderForm;
  @Autowired OrderDetail mOrderDetail;
  @Autowired CustomerDetail mCustomerDetail;
  @BindView(R.id.rl_contract_no) RelativeLayout rl_contract_no;
  @BindView(R.id.rl_contract_pic) RelativeLayout rl_contract_pic;
  @BindView(R.id.rl_risk_pic) RelativeLayout rl_risk_pic;
  @BindView(R.id.rl_risk_score) RelativeLayout rl_risk_score;
  @BindView(R.id.rl_sign_date) RelativeLayout rl_sign_date;
  @BindView(R.id.rl_source_info) RelativeLayout rl_source_info;
  @BindView(R.id.rl_subsidy) RelativeLayout rl_subsidy;
  @BindView(R.id.rl_test_type) RelativeLayout rl_test_type;
  @BindView(R.id.rl_video) RelativeLayout rl_video;
  @BindView(R.id.rv0) RecyclerView rv0;
  @BindView(R.id.rv1) RecyclerView rv1;
  @BindView(R.id.rv2) RecyclerView rv2;
  @BindView(R.id.rv3) RecyclerView rv3;
  @BindView(R.id.tv_amount) TextView tv_amount;
  @BindView(R.id.tv_annualized) TextView tv_annualized;
  @BindView(R.id.tv_annualized_subsidy) TextView tv_annualized_subsidy;
  @BindView(R.id.tv_att0_status) TextView tv_att0_status;
  @BindView(R.id.tv_att1_status) TextView tv_att1_status;
  @BindView(R.id.tv_att2_status) TextView tv_att2_status;
  @BindView(R.id.tv_att3_status) TextView tv_att3_status;
  @BindView(R.id.tv_att4_status) TextView tv_att4_status;
  @BindView(R.id.tv_bank_card) TextView tv_bank_card;
  @BindView(R.id.tv_bankcard_type) TextView tv_bankcard_type;
  @BindView(R.id.tv_channel_name) TextView tv_channel_name;
  @BindView(R.id.tv_channel_value) TextView tv_channel_value;
  @BindView(R.id.tv_contract_no) TextView tv_contract_no;
  @BindView(R.id.tv_contract_prefix) TextView tv_contract_prefix;
  @BindView(R.id.tv_deadline) TextView tv_deadline;
  @BindView(R.id.tv_fix) TextView tv_fix;
  @BindView(R.id.tv_id_card_no) TextView tv_id_card_no;
  @BindView(R.id.tv_id_card_type) TextView tv_id_card_type;
  @BindView(R.id.tv_interest_pattern) TextView tv_interest_pattern;
  @BindView(R.id.tv_mobile) TextView tv_mobile;
  @BindView(R.id.tv_name) TextView tv_name;
  @BindView(R.id.tv_order_source) TextView tv_order_source;
  @BindView(R.id.tv_pro_name) TextView tv_pro_name;
  @BindView(R.id.tv_remark) TextView tv_remark;
  @BindView(R.id.tv_risk_score) TextView tv_risk_score;
  @BindView(R.id.tv_save) TextView tv_save;
  @BindView(R.id.tv_sign_date) TextView tv_sign_date;
  @BindView(R.id.tv_sign_type) TextView tv_sign_type;
  @BindView(R.id.tv_test_type) TextView tv_test_type;
  @BindView(R.id.tv_transfer_type) TextView tv_transfer_type;
  /**
   * Set when submitOrder starts a request and cleared only in the subscriber's showMessage or
   * onSuccess. While it is set, a save tap only shows a wait toast.
   */
  private boolean submitting;
  /**
   * Ordered list of local files for one multipart upload. buildUploadObservable rebuilds it on
   * each submit and uploadMedia reads it later. Its order (risk, contract, new transfer, other,
   * video) is what saveOrderAfterUpload relies on when it slices the server's reply.
   */
  private final List<LocalMedia> mediaList = new ArrayList<>();

  /**
   * Gathers local media in a fixed order and returns an io-thread Observable that compresses the
   * video and builds the multipart body. It returns null when mediaList ends up empty. Side
   * effect: transfer photos with an empty path or an http path are not uploaded; they are written
   * into oldTransOss and filesJsonData instead.
   */
  private Observable<MultipartBody> buildUploadObservable() {
    // Cleared first so a second submit does not upload the previous attempt's files again.
    mediaList.clear();
    //风险
    if (!CollectionUtils.isEmpty(mNewOrderForm.riskPhotos)) {
      mediaList.addAll(mNewOrderForm.riskPhotos);
    }
    //合同
    if (!CollectionUtils.isEmpty(mNewOrderForm.contractPhotos)) {
      mediaList.addAll(mNewOrderForm.contractPhotos);
    }
    //转账
    if (!CollectionUtils.isEmpty(mNewOrderForm.transPhotos)) {
      final List<LocalMedia> ossList = new ArrayList<>();
      for (LocalMedia photo : mNewOrderForm.transPhotos) {
        // Remote or pathless transfer photos stay out of mediaList. That is why
        // saveOrderAfterUpload expects only transLen minus oldLen reply entries for this group.
        if (TextUtils.isEmpty(photo.getPath()) || photo.getPath().startsWith("http")) {
          ossList.add(photo);
        } else {
          mediaList.add(photo);
        }
      }
      mNewOrderForm.oldTransOss = UserManager.getInstance().toOssBeans(ossList);
      // When toOssBeans gives null, the list is replaced by an empty one so the later addAll in
      // saveOrderAfterUpload has a list to append to. filesJsonData is cleared instead of being
      // serialized.
      if (mNewOrderForm.oldTransOss == null) {
        mNewOrderForm.oldTransOss = new ArrayList<>();
        mNewOrderForm.filesJsonData = null;
      } else {
        mNewOrderForm.filesJsonData = UserManager.getInstance().ossListToJson(mNewOrderForm.oldTransOss);
      }
    }
    //其他
    if (!CollectionUtils.isEmpty(mNewOrderForm.otherPhotos)) {
      mediaList.addAll(mNewOrderForm.otherPhotos);
    }
    //视频
    LocalMedia media = mNewOrderForm.video;
    if (media != null) {
      mediaList.add(media);
    }
    // Null tells submitOrder to save the form directly, with no upload step.
    if (mediaList.size() == 0) return null;
    // Only the video item flows through the stream. The photos reach the request through
    // mediaList, which uploadMedia reads when the map runs on the io scheduler.
    return Observable.just(mNewOrderForm.video)
        .subscribeOn(Schedulers.io())
        .map(localMedia -> uploadMedia(localMedia));
  }

  /**
   * Runs on the io scheduler. If a video is present, its path goes through compressVideoIfNeeded
   * and the result is stored as its compress path; then the whole mediaList is packed into one
   * body. With a null item, only the packing happens.
   */
  private MultipartBody uploadMedia(LocalMedia media) {
    if (media != null) {
      //压缩视频
      String mediaPath = media.getPath();
      String videoPath = PosCommonHelper.getInstance().compressVideoIfNeeded(mediaPath);
      media.setCompressPath(videoPath);
    }
    //合并图片
    return UserManager.getInstance().buildMultipartBody(mediaList);
  }

  /**
   * saveOrderAfterUpload casts this call's result data to a List whose entries it reads in
   * mediaList's order.
   */
  private static Observable uploadBody(MultipartBody multipartBody) {
    return ApiClient.getApiService().uploadFiles(multipartBody);
  }

  /**
   * Maps the upload reply back onto the form, then saves it. Example: 2 risk, 3 contract, 4
   * transfer photos (1 of them already in oldTransOss), 1 other and a video give 10 entries. Risk
   * takes entries 0-2, contract 2-5, transfer 5-8, other 8-9, and the video takes the last one,
   * 9-10.
   */
  private Observable saveOrderAfterUpload(String url, BaseResult result) {
    List list = (List) result.data;
    // A missing or empty list becomes an error carrying the server's message and code. The
    // subscriber receives that error and no save is sent.
    if (CollectionUtils.isEmpty(list)) {
      return ErrorObservables.of(new BaseResult<>(result.getMsg(), result.getCode()));
    }
    int copyIndex = 0;
    int len = CollectionUtils.isEmpty(mNewOrderForm.riskPhotos) ? 0 : mNewOrderForm.riskPhotos.size();
    if (len > 0) {
      // The subList end is exclusive, so this takes exactly the first len entries. The result is a
      // view backed by the reply list.
      List copyList = list.subList(copyIndex, len);
      copyIndex = len;
      mNewOrderForm.riskFileUrl = UserManager.getInstance().ossListToJson(copyList);
    }
    len = CollectionUtils.isEmpty(mNewOrderForm.contractPhotos) ? 0 : mNewOrderForm.contractPhotos.size();
    if (len > 0) {
      List copyList = list.subList(copyIndex, copyIndex + len);
      copyIndex = copyIndex + len;
      mNewOrderForm.orderVoucherImg = UserManager.getInstance().ossListToJson(copyList);
    }
    int transLen = CollectionUtils.isEmpty(mNewOrderForm.transPhotos) ? 0 : mNewOrderForm.transPhotos.size();
    int oldLen = CollectionUtils.isEmpty(mNewOrderForm.oldTransOss) ? 0 : mNewOrderForm.oldTransOss.size();
    // The reply only has entries for transfer photos uploaded this time, so this count is all
    // transfer photos minus those already in oldTransOss.
    len = transLen - oldLen;
    if (transLen > 0 && len > 0) {
      List copyList = list.subList(copyIndex, copyIndex + len);
      //合并List
      mNewOrderForm.oldTransOss.addAll(copyList);
      mNewOrderForm.filesJsonData = UserManager.getInstance().ossListToJson(mNewOrderForm.oldTransOss);
    }
    // The index moves forward here, outside the if, so the other-files slice starts right after
    // the new transfer entries.
    copyIndex = copyIndex + len;
    len = CollectionUtils.isEmpty(mNewOrderForm.otherPhotos) ? 0 : mNewOrderForm.otherPhotos.size();
    if (len > 0) {
      List copyList = list.subList(copyIndex, copyIndex + len);
      mNewOrderForm.otherFiles = UserManager.getInstance().ossListToJson(copyList);
    }
    if (mNewOrderForm.video != null) {
      // The video is the last item added to mediaList, so its entry is taken from the end of the
      // reply, not from copyIndex.
      List copyList = list.subList(list.size() - 1, list.size());
      mNewOrderForm.videoFiles = UserManager.getInstance().ossListToJson(copyList);
    }

    // The form is serialized only now, after every URL field above is set, so the save request
    // carries the uploaded file data.
    RequestBody body =
        RequestBody.create(AppConstants.JSON_MEDIA_TYPE,
            AppConstants.GSON.toJson(mNewOrderForm));
    return ApiClient.getApiService().saveOrder(body, url);
  }

  private void submitOrder() {
    // Guards against double submission. The flag is reset only by the subscriber callbacks below.
    if (submitting) {
      showToast("订单正在保存，请稍候...");
      return;
    }
    submitting = true;
    String url;
    // Electronic and paper orders are saved to different endpoints. The same url is passed on to
    // saveOrderAfterUpload.
    if (mNewOrderForm.isOnline()) {
      url = "api/blade-order/order/saveEleOrder";
    } else {
      url = "api/blade-order/order/savePaperOrder";
    }
    // Must run before the body below is serialized, because it updates oldTransOss and
    // filesJsonData for remote transfer photos.
    Observable<MultipartBody> uploadObservable = buildUploadObservable();
    RequestBody body =
        RequestBody.create(AppConstants.JSON_MEDIA_TYPE,
            AppConstants.GSON.toJson(mNewOrderForm));
    // Built here but only subscribed when there is nothing to upload. In the upload path,
    // saveOrderAfterUpload builds its own request from the updated form.
    Observable saveOrderObservable =
        ApiClient.getApiService().saveOrder(body, url);
    // One subscriber serves both paths. showMessage clears the flag and shows the message in a tip
    // dialog.
    BaseCodeSubscriber subscriber = new BaseCodeSubscriber<BaseResult<OrderSave>>(context) {
      @Override protected void showMessage(String s) {
        submitting = false;
        DialogHelper.getInstance().showTipWithOptions(CompleteOrderConfirmActivity.this,
            null, s, null, false, null);
      }

      // With data, this broadcasts order_save_success through rxManager and opens the signing page
      // for the returned orderId. With null data, only the flag is cleared.
      @Override protected void onSuccess(BaseResult<OrderSave> t) {
        submitting = false;
        if (t.data != null) {
          CompleteOrderConfirmActivity.this.rxManager.post("order_save_success", "0");
          UserManager.getInstance().openSignPage(CompleteOrderConfirmActivity.this.rxManager,
              CompleteOrderConfirmActivity.this,
              true, t.data.orderId, mNewOrderForm.isOnline(), false);
        }
      }
    }.setCancelable(false);
    if (uploadObservable == null){
      rxManager.add(saveOrderObservable
          .compose(
              RxSchedulers.ioMain())
          .subscribe(
              subscriber));
    } else {
      // Chain: compress and pack on io, upload, map the reply onto the form and save it, then
      // apply RxSchedulers.ioMain before delivering to the subscriber.
      rxManager.add(uploadObservable
          .flatMap(
              localMediaMultipartBody -> uploadBody(
                  localMediaMultipartBody))
          .flatMap(baseResult -> saveOrderAfterUpload(url, (BaseResult) baseResult))
          .compose(
              RxSchedulers.ioMain())
          .subscribe(subscriber));
    }
  }

  private void previewPhotos(List<LocalMedia> list, int index) {
    PosCommonHelper.getInstance().previewLocalMedia(this, list, index);
  }

  private void onPhotoClick(List<LocalMedia> list, LocalMedia media, int position) {
    previewPhotos(list, position);
  }

  /**
   * Hides the RecyclerView when there are no photos. Otherwise it shows them in a 4-column grid
   * with nested scrolling off, and a tap previews the same list starting at the tapped position.
   */
  private void showPhotoGrid(RecyclerView rv, List<LocalMedia> photos) {
    if (CollectionUtils.isEmpty(photos)) {
      TextViewUtils.setVisible(rv, false);
    } else {
      rv.setNestedScrollingEnabled(false);
      PhotoGridAdapter adapter = new PhotoGridAdapter(context, true, 15);
      adapter.setOnItemClickListener((localMedia, i) -> CompleteOrderConfirmActivity.this.onPhotoClick(photos, localMedia, i));
      rv.setLayoutManager(new GridLayoutManager(context, 4));
      rv.setAdapter(adapter);
      adapter.replaceAll(photos);
    }
  }

  /**
   * Fills the summary views from the three beans. Near the end, for online risk assessments, it
   * clears riskPhotos, riskTotalScore and riskFileUrl on the form. A later submit then uploads no
   * risk photos and sends an empty score.
   */
  private void bindOrderInfo() {
    // Electronic orders have no contract number, contract photos or sign date to confirm.
    if (mNewOrderForm.isOnline()) {
      TextViewUtils.setVisible(rl_contract_no, false);
      TextViewUtils.setVisible(rl_contract_pic, false);
      TextViewUtils.setVisible(rl_sign_date, false);
      TextViewUtils.setVisible(rv1, false);
    }
    if (mNewOrderForm.isDefSource()) {
      TextViewUtils.setVisible(rl_source_info, false);
    } else {
      TextViewUtils.setVisible(rl_source_info, true);
      // The source value is formatted into the channel_name string resource and 名称 is appended to
      // label the channel value.
      String sourceStr = getString(R.string.channel_name, mNewOrderForm.orderSource.getValue());
      TextViewUtils.setTextString(tv_channel_name, sourceStr + "名称");
      TextViewUtils.setTextString(tv_channel_value, mNewOrderForm.channel.getValue());
    }
    TextViewUtils.setTextString(tv_name, safeText(mOrderDetail.investorName));
    TextViewUtils.setTextString(tv_mobile, safeText(mOrderDetail.mobile));
    TextViewUtils.setTextString(tv_id_card_type, safeText(mCustomerDetail.cardTypeName));
    TextViewUtils.setTextString(tv_id_card_no, safeText(mCustomerDetail.cardNo));
    TextViewUtils.setTextString(tv_bankcard_type, safeText(mNewOrderForm.receiveAccountTypeName));
    String bankCardText =
        safeText(mNewOrderForm.bankCardItem.openBankName) + "\n" + safeText(mNewOrderForm.bankCardItem.bankNo);
    TextViewUtils.setTextString(tv_bank_card, bankCardText);
    TextViewUtils.setTextString(tv_sign_type, safeText(mNewOrderForm.signTypeDict.getValue()));
    TextViewUtils.setTextString(tv_contract_prefix, safeText(mNewOrderForm.selectedProduct.prefixLetter));
    TextViewUtils.setTextString(tv_contract_no, safeText(mNewOrderForm.orderNo));
    TextViewUtils.setTextString(tv_sign_date, safeText(mNewOrderForm.signDate));
    TextViewUtils.setTextString(tv_pro_name, safeText(mNewOrderForm.selectedProduct.proInnerName));
    TextViewUtils.setTextString(tv_amount, safeText(mOrderDetail.investorAmountStr));
    TextViewUtils.setTextString(tv_deadline, safeText(mNewOrderForm.term.getValue()));
    // orderRate is joined with a percent sign before safeText, so safeText always gets a non-null
    // string here.
    TextViewUtils.setTextString(tv_annualized, safeText(mNewOrderForm.orderRate + "%"));

    // Subsidy row visibility follows showFee2, but its text is filled either way.
    TextViewUtils.setVisible(rl_subsidy, mNewOrderForm.showFee2());
    TextViewUtils.setTextString(tv_annualized_subsidy, safeText(mNewOrderForm.orderRate2 + "%"));
    TextViewUtils.setTextString(tv_interest_pattern, safeText(mNewOrderForm.selectedProduct.reInterestName));
    UserManager.getInstance()
        .showTransSummary(tv_transfer_type, safeText(mNewOrderForm.paymentJsonData));
    TextViewUtils.setTextString(tv_order_source, safeText(mNewOrderForm.orderSource.getValue()));
    TextViewUtils.setTextString(tv_remark, safeText(mNewOrderForm.remarks));

    //show photos
    showPhotoGrid(rv1, mNewOrderForm.contractPhotos);
    showPhotoGrid(rv2, mNewOrderForm.transPhotos);
    showPhotoGrid(rv3, mNewOrderForm.otherPhotos);

    //video
    if (mNewOrderForm.video != null) {
      ImageLoader.display(context, iv_video, mNewOrderForm.video.getPath());
    } else {
      TextViewUtils.setVisible(rl_video, false);
    }
    //showICONS
    TextViewUtils.setVisible(tv_att1_status, CollectionUtils.isEmpty(mNewOrderForm.contractPhotos));
    TextViewUtils.setVisible(tv_att2_status, CollectionUtils.isEmpty(mNewOrderForm.transPhotos));
    TextViewUtils.setVisible(tv_att3_status, mNewOrderForm.video == null);
    TextViewUtils.setVisible(tv_att4_status, CollectionUtils.isEmpty(mNewOrderForm.otherPhotos));

    if (mNewOrderForm.isOnlineRisk()) {
      mNewOrderForm.riskPhotos = new ArrayList<>();
      mNewOrderForm.riskTotalScore = "";
      mNewOrderForm.riskFileUrl = null;
    }
    //credit risk
    if (mCustomerDetail.isCompany() || mNewOrderForm.isOnline()) {
      TextViewUtils.setVisible(rl_test_type, false);
      TextViewUtils.setVisible(rl_risk_score, false);
      TextViewUtils.setVisible(rl_risk_pic, false);
      TextViewUtils.setVisible(rv0, false);
    } else {
      TextViewUtils.setTextString(tv_risk_score, mNewOrderForm.riskTotalScore);
      // Paper orders for individuals show the test type only when needsRiskTest holds. Risk photos
      // and their status appear only when the assessment is not online.
      if (needsRiskTest()) {
        TextViewUtils.setVisible(rl_test_type, true);
        TextViewUtils.setVisible(rl_risk_pic, !mNewOrderForm.isOnlineRisk());
        TextViewUtils.setVisible(rv0, !mNewOrderForm.isOnlineRisk());
        TextViewUtils.setTextString(tv_test_type, mNewOrderForm.riskTypeItem.getValue());
        if (!mNewOrderForm.isOnlineRisk()) {
          TextViewUtils.setVisible(tv_att0_status, CollectionUtils.isEmpty(mNewOrderForm.riskPhotos));
          showPhotoGrid(rv0, mNewOrderForm.riskPhotos);
        }
      } else {
        TextViewUtils.setVisible(rl_test_type, false);
        TextViewUtils.setVisible(rl_risk_pic, false);
        TextViewUtils.setVisible(rv0, false);
      }
    }
  }

  /**
   * True only when both beans are present, the customer is not a company, and needProRisk accepts
   * the order's lowestRiskScore.
   */
  public boolean needsRiskTest() {
    return mCustomerDetail != null
        && !mCustomerDetail.isCompany()
        && mOrderDetail != null
        && mCustomerDetail.needProRisk(mOrderDetail.lowestRiskScore);
  }

  @Override public void initTheme() {
    super.initTheme();
    UserManager.getInstance().setTextColors(tv_fix);
    UserManager.getInstance().clearViews(tv_save);
  }

  @Override public void initView(Bundle savedInstanceState) {
    // Without the order detail or the form there is nothing to show, so the screen closes after a
    // toast and bindOrderInfo never runs.
    if (mOrderDetail == null || mNewOrderForm == null) {
      showToast("参数缺失");
      finish();
    } else {
      bindOrderInfo();
    }
  }

  @Override public int getLayoutId() {
    return R.layout.activity_complete_order_confirm;
  }

  @Override public String getTitleText() {
    return "信息确认";
  }

  @OnClick({R.id.iv_video, R.id.tv_save})
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_video:
        // Plays the attached video through PictureSelector. A tap does nothing when no video is
        // attached.
        if (mNewOrderForm.video != null) {
          PictureSelector.create(this)
              .externalPictureVideo(mNewOrderForm.video.getPath());
        }
        break;
      case R.id.tv_save:
        submitOrder();
        break;
      default:
        break;
    }
  }
}
