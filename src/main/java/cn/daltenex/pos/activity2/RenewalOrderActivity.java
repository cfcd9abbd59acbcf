/*
 * Runs the renewal application screen for an existing order, in either a new-application flow or
 * an edit flow. On start it loads either the renewal record being edited (`getDelayDetail`) or the
 * original order (`validateOrderDelayEnable`), and it loads the sign-type and delay-term
 * dictionaries in parallel. All pickers, loaders and submit read and write the shared `orderForm`
 * and `dateParts`. The date picker does nothing until an order load has filled `dateParts`. Submit
 * validates the inputs in a fixed order and, if there are attachments, uploads them as one
 * multipart body and turns the returned beans into JSON before calling `submitDelayApply`. When
 * the save succeeds, sign types "1" and "2" open the QR sign screen before the screen closes.
 */
package cn.daltenex.pos.activity2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.Dict;
import cn.daltenex.pos.bean2.NewOrderForm;
import cn.daltenex.pos.bean2.OrderDetail;
import cn.daltenex.pos.bean2.OrderSave;
import cn.daltenex.pos.bean2.OssBean;
import cn.daltenex.pos.bean2.ProFee3;
import cn.daltenex.pos.bean2.ProductList;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;
import cn.daltenex.pos.common.widget.TextInputDebouncer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.ErrorObservables;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.DateUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import rx.Observable;
import rx.Subscriber;

/**
 * 订单续期申请
 */
@Route(path = "/activity2/RenewalOrderActivity")
public class RenewalOrderActivity extends BaseActivity {

    /**
     * Shown as the order number only in the new-application flow; the edit flow takes the number
     * from the loaded detail instead.
     */
    @Autowired
    String orderNo;
    /**
     * Id of the original order; used to check renewal eligibility, to request the fee, and copied
     * into `orderForm.oldOrderId` when a new application is created.
     */
    @Autowired
    String orderId;
    /**
     * Copied into `delayTypeValue`; when non-empty, the rate comes from `loadRenewalLilv` and
     * submit skips the extra fee request.
     */
    @Autowired
    String delayType;
    /**
     * Selects the edit flow, which loads a saved renewal by `sourceId` and sends that id with the
     * save.
     */
    @Autowired
    boolean isEdit;
    /**
     * Injected under the key "id"; it is the renewal record id, passed to `submitDelayApply` only
     * in edit saves, while new saves send an empty string.
     */
    @Autowired(name = "id")
    String sourceId;

    /**
     * Order id whose detail supplies the renewal rate; when it is empty, `loadRenewalLilv` returns
     * without a request.
     */
    @Autowired
    String fundId;

    /**
     * Single form instance shared by the loaders, the pickers, the fee observer and submit, so
     * every callback sees the same values.
     */
    private final NewOrderForm orderForm = new NewOrderForm();
    /**
     * Starts as the injected `delayType`, but `fillRenewalOrder` overwrites it with the original
     * order's delay type in the edit flow.
     */
    private String delayTypeValue = "";
    /**
     * Stays null until the dictionaries arrive; the picker reloads them and returns while it is
     * null.
     */
    private List<Dict> signTypes;

    private List<Dict> delayTermTypes;
    /**
     * Year, month and day strings split from the old deadline in "yyyy-MM-dd" form;
     * `showDatePicker` expects exactly three numeric parts.
     */
    private String[] dateParts;

    /**
     * Refilled by `buildVideoUploads` with every attachment and read by `uploadVideoItem`; it is
     * separate from the local list of the same name in `submitOrder`.
     */
    private final List<LocalMedia> mediaList = new ArrayList<>();

    @BindView(R.id.et_amount) EditText et_amount;
    @BindView(R.id.tv_order_no) TextView tv_order_no;
    @BindView(R.id.tv_old_deadline) TextView tv_old_deadline;
    @BindView(R.id.tv_old_amount) TextView tv_old_amount;
    @BindView(R.id.tv_end_date) TextView tv_end_date;
    @BindView(R.id.tv_sign_type) TextView tv_sign_type;
    @BindView(R.id.tv_sign_date2) TextView tv_sign_date2;
    @BindView(R.id.tv_additional_img) TextView tv_additional_img;
    @BindView(R.id.rl_sign_type) RelativeLayout rl_sign_type;
    @BindView(R.id.rl_sign_date2) RelativeLayout rl_sign_date2;
    @BindView(R.id.rl_end_date) RelativeLayout rl_end_date;
    @BindView(R.id.tv_delay_term) TextView tv_delay_term;
    @BindView(R.id.rl_additional_img) RelativeLayout rl_additional_img;
    @BindView(R.id.et_lilv) EditText et_lilv;

    /**
     * Created in `setupListeners` and reset in `onDestroy`.
     */
    private TextInputDebouncer amountWatcher;

    @Override
    public int getLayoutId() {
        return R.layout.activity_renewal_order;
    }

    @Override
    public String getTitleText() {
        return "订单续期申请";
    }

    @Override
    public void initTheme() {
        super.initTheme();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Resets the risk fields before any load so that a reused form starts without risk data.
        clearRiskInfo();
        // Copied before the loads start because `fillOldOrder` and submit read `delayTypeValue`,
        // not the injected field.
        this.delayTypeValue = this.delayType;
        LogUtils.logd("delayType===" + delayType);
        LogUtils.logd("isEdit===" + isEdit);
        // Edit mode restores a saved renewal; otherwise the original order is loaded and checked.
        if (isEdit) {
            loadOrderDetail();
        } else {
            loadOldOrder();
        }

        // Runs alongside the order request; the pickers handle dictionaries that have not arrived
        // yet.
        loadDictionaries();
        setupListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK receives every result first, whatever its code; only OK results that carry
        // data go on to photo handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }

        onPhotosPicked(requestCode, data);

    }

    @OnClick({R.id.rl_sign_type,R.id.rl_delay_term_type, R.id.tv_end_date, R.id.tv_sign_date2, R.id.tv_submit, R.id.rl_additional_img })
    void onClick(View view) {
        // Hides the keyboard first so the pickers and dialogs are not covered.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.rl_delay_term_type:
                showDelayTermDialog();
                break;
            case R.id.rl_sign_type:
                showSignTypeDialog();
                break;
            case R.id.tv_end_date:
            case R.id.tv_sign_date2:
                showDatePicker((TextView) view);
                break;
            case R.id.rl_additional_img:
                openImagePicker(orderForm.additionalPhotos, "续期协议附件", 9, 211);
                break;
            case R.id.tv_submit:
                // A non-empty renewal type submits at once. Otherwise delay term "0" first
                // refreshes the fee and submits only if that request succeeds, while any other
                // term submits directly.
                if (this.delayTypeValue!=null && this.delayTypeValue.length()>0){
                    submitOrder();
                }else{
                    if (!TextUtils.isEmpty(orderForm.delayTermType) && "0".equals(orderForm.delayTermType)) {
                        rxManager.add(requestProFee().subscribe(new BaseCodeSubscriber<BaseResult<ProFee3>>() {
                            @Override
                            protected void onSuccess(BaseResult<ProFee3> t) {
                                // The returned rate is not read here; submit uses whatever the
                                // rate field already holds.
                                submitOrder();
                            }

                            @Override
                            protected void showMessage(String msg) {
                                super.showMessage(msg);
                            }
                        }));
                    } else {
                        submitOrder();
                    }
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the debouncer so that no delayed callback reaches the finished activity.
        if (amountWatcher != null) {
            amountWatcher.reset();
        }
    }

    protected void showDatePicker(final TextView tv) {
        // Until an order load has filled `dateParts`, taps on the date fields do nothing.
        if (dateParts == null) {
            return;
        }
        int colorSa = ContextCompat.getColor(context, R.color.col_83470C);
        Calendar startDate = Calendar.getInstance();
        // The month is reduced by one because `Calendar` months are zero-based, so "03" becomes
        // index 2 (March); the following line moves the earliest selectable day to the day after
        // the old deadline.
        startDate.set(Integer.parseInt(dateParts[0]), Integer.parseInt(dateParts[1]) - 1,
                Integer.parseInt(dateParts[2]));
        startDate.add(Calendar.DATE, 1);

        Calendar endDate = Calendar.getInstance();
        // Fixed upper bound of the selectable range.
        endDate.set(2099, Calendar.DECEMBER, 31);
        Calendar initDate = Calendar.getInstance();
        initDate.add(Calendar.DATE, 1);// 设置系统当前日期的下一天
        new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The sign-date field goes to `showSignDate`; any other caller, which here is the
                // end-date field, goes to `showEndDate`.
                switch (tv.getId()) {
                    case R.id.tv_sign_date2:
                        showSignDate(date);
                        break;
                    default:
                        showEndDate(date);
                        break;
                }
            }
        })
                .setSubmitColor(colorSa)
                .setRangDate(startDate, endDate)
                .setDate(initDate)
                .setCancelColor(colorSa)
                .setLineSpacingMultiplier(2.0F)
                .setContentTextSize(20)
                .build()
                .show();
    }

    /**
     * A new observer is made for each save. A successful response with data opens the QR sign
     * screen for type "1" with only the URL, or for type "2" with `isSuccess` set too, and then
     * closes this screen; type "0" closes without navigating.
     */
    public BaseCodeSubscriber<BaseResult<OrderSave>> createSaveObserver() {
        return new BaseCodeSubscriber<BaseResult<OrderSave>>(context) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            protected void onSuccess(BaseResult<OrderSave> t) {
                if (t.data != null && t.success()) {
                    if ("1".equals(orderForm.signType)) {
                        ARouter.getInstance().build("/activity2/QrSignRenewalActivity").withString("url", t.data.qrCode).navigation();
                    } else if ("2".equals(orderForm.signType)) {
                        ARouter.getInstance().build("/activity2/QrSignRenewalActivity")
                                .withString("url", t.data.qrCode)
                                .withBoolean("isSuccess", true).navigation();
                    }
                    finish();
                }
            }
        };
    }

    /**
     * Only the label is updated; submit reads the end date back from this view, not from
     * `orderForm`.
     */
    private void showEndDate(Date endDate) {
        String endDateStr = DateUtils.formatDate(endDate, "yyyy-MM-dd");

        TextViewUtils.setTextString(tv_end_date, endDateStr);
    }

    /**
     * Sets both the label and `orderForm.signDate`, because submit sends the form value.
     */
    private void showSignDate(Date signDate) {
        String signDateStr = DateUtils.formatDate(signDate, "yyyy-MM-dd");

        TextViewUtils.setTextString(tv_sign_date2, signDateStr);
        orderForm.signDate = signDateStr;
    }

    /**
     * Emits `orderForm.video` on the io scheduler and maps it through `uploadLocalVideo`, which
     * can add it to the given list before building the multipart body from that list.
     */
    private Observable<MultipartBody> uploadVideos(final List<LocalMedia> mediaList) {
        return Observable.just(orderForm.video)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(localMedia -> uploadLocalVideo(mediaList, localMedia));
    }

    /**
     * Stores the chosen dict and its key, then updates the row visibility; submit later derives
     * `signType` again from the label text.
     */
    private void onSignTypeSelected(int position) {
        Dict dict = this.signTypes.get(position);

        TextViewUtils.setTextString(tv_sign_type, safeText(dict.getValue()));
        this.orderForm.signTypeDict = dict;
        this.orderForm.signType = dict.getKey();

        onOnlineChanged(orderForm.isOnline());
    }

    public void onOnlineChanged(boolean online) {
        updateSignFieldsVisibility(online);
    }

    /**
     * Online signing hides the attachment and sign-date rows; offline shows them, which also makes
     * the sign date mandatory in submit.
     */
    private void updateSignFieldsVisibility(boolean online) {
        TextViewUtils.setVisible(rl_additional_img, !online);
        TextViewUtils.setVisible(rl_sign_date2, !online);
    }

    private boolean isSelectedProductOnline() {
        ProductList selectedProduct = orderForm.selectedProduct;
        if (selectedProduct != null) {
            return selectedProduct.isOnline();
        }
        return false;
    }

    /**
     * Reads the amount text when called and returns an unsubscribed request composed for io and
     * main threads; the caller decides what to do with the rate.
     */
    private Observable<BaseResult<ProFee3>> requestProFee() {
        String investorAmount = TextViewUtils.getTrimmedText(et_amount);
        String oldOrderId = orderForm.oldOrderId;
        return ApiClient.getApiService().getDelayAmountRate(oldOrderId, investorAmount, orderForm.delayTermType).compose(RxSchedulers.ioMain());
    }

    private void onPhotosPicked(int requestCode, Intent data) {
        // 211 is the request code that the attachment row passes to `openImagePicker`. The
        // returned list replaces the old one completely, and the label shows "已添加" (added) or
        // becomes blank.
        if (requestCode == 211) {
            orderForm.additionalPhotos = data.getParcelableArrayListExtra("extra");
            if (CollectionUtils.isEmpty(orderForm.additionalPhotos)) {
                TextViewUtils.setTextString(tv_additional_img, "");
            } else {
                TextViewUtils.setTextString(tv_additional_img, "已添加");
            }
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Only the event value "0" closes the screen; null, empty or any other value is ignored.
     */
    private void onSaveSuccess(String event) {
        if (!TextUtils.isEmpty(event)) {
            if ("0".equals(event)) {
                finish();
            }
        }
    }

    private void onDictLoaded(Map<String, List<Dict>> data) {
        // Only `sign_type` and `delay_term_type` are read from the map, although more codes are
        // requested.
        this.signTypes = data.get("sign_type");

        this.delayTermTypes = data.get("delay_term_type");
        for (int i = 0; i < this.signTypes.size(); i++) {
            // Removes "合同" (contract) from each sign-type label in place, so the picker and later
            // label checks work on the shortened text.
            this.signTypes.get(i).dictValue = this.signTypes.get(i).getValue().replaceAll("合同", "");
        }
    }

    /**
     * Stores the server rate in `orderForm.orderRate`. The rate field shows that rate only when
     * the delay term is empty or "0"; any other term shows the fixed value 3.50.
     */
    private Subscriber<BaseResult<ProFee3>> createFeeObserver() {
        return new BaseCodeSubscriber<BaseResult<ProFee3>>() {
            @Override
            protected void onSuccess(BaseResult<ProFee3> t) {
                if (t.data != null) {
                    orderForm.orderRate = t.data.bigDecimalRate;

                    if (!TextUtils.isEmpty(orderForm.delayTermType) && !"0".equals(orderForm.delayTermType)) {
                        TextViewUtils.setTextString(et_lilv, "3.50");
                    } else {
                        TextViewUtils.setTextString(et_lilv, safeText(t.data.bigDecimalRate));
                    }

                }

            }
        };
    }

    /**
     * The only check here is a non-empty amount after trimming.
     */
    private boolean isInputValid() {
        LogUtils.logd("checkInput");
        String amount = TextViewUtils.getTrimmedText(et_amount);
        return !TextUtils.isEmpty(amount);

    }

    /**
     * 清空风控信息
     */
    private void clearRiskInfo() {
        orderForm.riskTypeItem = null;
        orderForm.isPaperRisk = null;
        orderForm.riskFileUrl = null;
        // Risk photos are reset to an empty list rather than null.
        orderForm.riskPhotos = new ArrayList<>();
    }

    /**
     * The checks run in order, and the first failure shows a toast and stops the submit.
     */
    private void submitOrder() {


        // When the payment section is not shown, payment photos and data are cleared so that they
        // are not kept on the form.
        if (!orderForm.showPayType) {
            orderForm.transPhotos = null;
            orderForm.paymentJsonData = null;
        }

        String investorAmount = TextViewUtils.getTrimmedText(et_amount);
        if (TextUtils.isEmpty(investorAmount)) {
            showToast("请输入投资金额");
            return;
        }

        String orderRate = TextViewUtils.getTrimmedText(et_lilv);
        if (TextUtils.isEmpty(orderRate)) {
            showToast("请输入利率");
            return;
        }

        String endDate = TextViewUtils.getTrimmedText(tv_end_date);
        // The end date is required only when its row is visible, which in the code paths shown
        // means delay term "0".
        if (rl_end_date.getVisibility() == View.VISIBLE && TextUtils.isEmpty(endDate)) {
            showToast("请选择结束日期");
            return;
        }

        String signType = TextViewUtils.getTrimmedText(tv_sign_type);
        if (TextUtils.isEmpty(signType)) {
            showToast("请选择签约方式");
            return;
        }

        // The sign-type code is derived from the label text: "电子" (electronic) gives 1, "纸质"
        // (paper) gives 2, and anything else gives 0. This overwrites the key set by the picker or
        // restored in edit mode.
        if(signType.contains("电子")){
            orderForm.signType = "1";
        } else if(signType.contains("纸质")){
            orderForm.signType = "2";
        } else {
            orderForm.signType = "0";
        }

        String signDate = TextViewUtils.getTrimmedText(tv_sign_date2);
        if (rl_sign_date2.getVisibility() == View.VISIBLE && TextUtils.isEmpty(signDate)) {
            showToast("请选择签订日期");
            return;
        }

        // Paper signing cannot be submitted without at least one renewal agreement attachment.
        if ("2".equals(orderForm.signType)) {
            if (CollectionUtils.isEmpty(orderForm.additionalPhotos)) {
                showToast("请添加续期协议附件");
                return;
            }
        }


        String additionalImg = null;
        final List<LocalMedia> mediaList = new ArrayList<>();
        int upCount = 1;
        final List<OssBean> ossBeanList = new ArrayList<>();
        // Splits the attachments into two groups. Paths that start with "http" become `OssBean`s
        // already on the server, and local files go into the upload list and clear the `upCount`
        // flag. With three remote files the JSON is built at once; with two remote files and one
        // local file it is built later by `chainRenewalSave`.
        if (!CollectionUtils.isEmpty(orderForm.additionalPhotos)) {
            for (LocalMedia m : orderForm.additionalPhotos) {
                if (m.getPath().startsWith("http")) {
                    ossBeanList.add(new OssBean(m.getPath()));
                } else {
                    upCount = 0;
                    mediaList.add(m);
                }
            }
            if (upCount == 1) {
                additionalImg = UserManager.getInstance().ossListToJson(ossBeanList);
                orderForm.additionalImg = additionalImg;
            }
        } else {
            orderForm.additionalImg = null;
        }
        // Refills the field `mediaList` with every attachment and returns null when there are
        // none.
        final Observable<MultipartBody> videoObservable = buildVideoUploads();
        // Sends an empty attachment value and an empty id; this request is used only in new mode
        // when there are no attachments.
        Observable<BaseResult<OrderSave>> saveObservable = ApiClient.getApiService().submitDelayApply(orderForm.oldOrderId, investorAmount, orderRate, endDate, orderForm.signType, "", "",orderForm.delayTermType,orderForm.signDate);

        if (isEdit){
            // Without local files, the edit flow saves the JSON built above, or null when there
            // are no attachments, together with `sourceId`.
            if (mediaList.size() == 0) {
                Observable<BaseResult<OrderSave>> saveWithImg = ApiClient.getApiService().submitDelayApply(orderForm.oldOrderId, investorAmount, orderRate, endDate, orderForm.signType, orderForm.additionalImg, sourceId,orderForm.delayTermType,orderForm.signDate);
                rxManager.add(saveWithImg.compose(RxSchedulers.ioMain()).subscribe(createSaveObserver()));
            }  else {
                // Local files are uploaded first, and `chainRenewalSave` then merges the uploaded
                // beans with the remote ones before saving.
                rxManager.add(uploadVideos(mediaList)
                        .flatMap(part -> fetchUploadedVideo(part))
                        .flatMap(result -> chainRenewalSave(ossBeanList, investorAmount, orderRate, endDate, result))
                        .compose(RxSchedulers.ioMain()).subscribe(createSaveObserver()));
            }
        }else {
            // A new application without attachments saves directly.
            if (videoObservable == null) {
                rxManager.add(saveObservable.compose(RxSchedulers.ioMain()).subscribe(createSaveObserver()));
            } else {
                // A new application with attachments uploads every attachment, and `chainSave`
                // builds the JSON from the results before saving.
                rxManager.add(videoObservable
                        .flatMap(part -> fetchUploadedImage(part))
                        .flatMap(result -> chainSave(investorAmount, orderRate, endDate, result))
                        .compose(RxSchedulers.ioMain()).subscribe(createSaveObserver()));

            }

        }

    }

    private void loadOrderDetail() {
        // Loads the saved renewal by `sourceId` to fill the form in edit mode.
        Observable<BaseResult<OrderDetail>> call = ApiClient.getApiService().getDelayDetail(sourceId).compose(RxSchedulers.ioMain());
        rxManager.add(call.subscribe(new BaseCodeSubscriber<BaseResult<OrderDetail>>(context) {

            @Override
            protected void onSuccess(BaseResult<OrderDetail> t) {
                fillRenewalOrder(t.data);
            }
        }));
    }

    /**
     * Packs every attachment in `orderForm.additionalPhotos`, remote ones included, into the
     * upload body; null tells the caller that there is nothing to upload.
     */
    private Observable<MultipartBody> buildVideoUploads() {

        mediaList.clear();
        if (!CollectionUtils.isEmpty(orderForm.additionalPhotos)) {
            mediaList.addAll(orderForm.additionalPhotos);
        }

        if (mediaList.size() == 0) {
            return null;
        }

        return Observable.just(orderForm.video)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(localMedia -> uploadVideoItem(localMedia));

    }

    private void loadDictionaries() {

        // Requests several dictionary codes in one call; the result is handled by `onDictLoaded`.
        String code = "data_source,sign_type,cus_risk_type,delay_term_type";
        UserManager.getInstance().fetchDicts(rxManager, code, data -> onDictLoaded(data));
    }


    /**
     * For a local video, compresses the file if needed, stores the compressed path and adds it to
     * the list; the body is built from the list in every case.
     */
    private MultipartBody uploadLocalVideo(List<LocalMedia> mediaList, LocalMedia m) {
        if (orderForm.isLocalVideo()) {
            String compressPath = m.getPath();
            compressPath = PosCommonHelper.getInstance().compressVideoIfNeeded(compressPath);
            m.setCompressPath(compressPath);
            mediaList.add(m);
        }

        return UserManager.getInstance().buildMultipartBody(mediaList);
    }

    /**
     * Builds the body from the field `mediaList` that `buildVideoUploads` filled just before.
     */
    private MultipartBody uploadVideoItem(LocalMedia m) {
        return UserManager.getInstance().buildMultipartBody(mediaList);
    }


    /**
     * An empty upload result becomes an error carrying the server's message and code, so the save
     * observer's error path runs. Otherwise the new count is the total minus the remote count:
     * with 4 attachments of which 3 are remote, the count is 1, so the first returned bean is
     * appended after the 3 remote ones before the JSON is built.
     */
    private Observable<BaseResult<OrderSave>> chainRenewalSave(List<OssBean> ossBeanList, String investorAmount, String orderRate, String endDate,BaseResult<List<OssBean>> result) {
        List<OssBean> ossBeans = result.data;
        if (CollectionUtils.isEmpty(ossBeans)) {
            return ErrorObservables.of(new BaseResult(result.getMsg(), result.getCode()));
        } else {
            String additionalImg = null;
            // number of newly uploaded files: all attachments minus those already on the server
            int upCount = orderForm.additionalPhotos.size() - ossBeanList.size();
            if (upCount > 0) {
                ossBeanList.addAll(ossBeans.subList(0, upCount));
                additionalImg = UserManager.getInstance().ossListToJson(ossBeanList);
                orderForm.additionalImg = additionalImg;
            }
            return ApiClient.getApiService().submitDelayApply(orderForm.oldOrderId, investorAmount, orderRate, endDate, orderForm.signType, orderForm.additionalImg, sourceId,orderForm.delayTermType,orderForm.signDate);
        }
    }

    /**
     * Takes the first N uploaded beans, where N is the attachment count; with 2 attachments this
     * is `subList(0, 2)`. The save is sent with an empty id because this is a new application.
     */
    private Observable<BaseResult<OrderSave>> chainSave(String investorAmount, String orderRate, String endDate,BaseResult<List<OssBean>> result) {
        List<OssBean> ossBeans = result.data;
        if (CollectionUtils.isEmpty(ossBeans)) {
            return ErrorObservables.of(new BaseResult(result.getMsg(), result.getCode()));
        } else {
            String additionalImg = null;
            int upCount = orderForm.additionalPhotos == null?0:orderForm.additionalPhotos.size();
            if (upCount > 0) {
                List<OssBean> ossBeanList = ossBeans.subList(0, upCount);
                additionalImg = UserManager.getInstance().ossListToJson(ossBeanList);
                orderForm.additionalImg = additionalImg;
            }
            return ApiClient.getApiService().submitDelayApply(orderForm.oldOrderId, investorAmount, orderRate, endDate, orderForm.signType, orderForm.additionalImg, "",orderForm.delayTermType,orderForm.signDate);
        }
    }


    /**
     * Posts the multipart body and returns the list of stored files, which `chainRenewalSave`
     * consumes.
     */
    private static Observable<BaseResult<List<OssBean>>> fetchUploadedVideo(MultipartBody part) {
        return ApiClient.getApiService().uploadFiles(part);
    }

    /**
     * Same upload request, used by the new-application chain before `chainSave`.
     */
    private static Observable<BaseResult<List<OssBean>>> fetchUploadedImage(MultipartBody part) {
        return ApiClient.getApiService().uploadFiles(part);
    }

    @Override
    public void onBackPressed() {
        // Leaving requires confirmation because the entered data would be lost; cancelling keeps
        // the screen open. The toolbar back button goes through this method too.
        DialogHelper.getInstance().showCommonDialogMessage(this, "您正在录入订单信息，退出将会导致录入的内容丢失，您是否确定退出？", new ConfirmCallback() {
            @Override
            public void onConfirm() {
                finish();
            }
        });

    }

    private void loadOldOrder() {
        // Checks that the original order can be renewed and, on success, fills the old-order
        // fields from the response.
        Observable<BaseResult<OrderDetail>> call = ApiClient.getApiService().validateOrderDelayEnable(orderId).compose(RxSchedulers.ioMain());
        rxManager.add(call.subscribe(new BaseCodeSubscriber<BaseResult<OrderDetail>>(context) {

            @Override
            protected void onSuccess(BaseResult<OrderDetail> t) {
                fillOldOrder(t.data);
            }
        }));
    }

    private void setupListeners() {
        // The toolbar back button is routed through `onBackPressed` so it gets the same
        // confirmation.
        setOnBackClickListener(view -> onBackClicked(view));

        // An "order_save_success" event with the value "0" closes this screen.
        rxManager.on("order_save_success", (String event) -> onSaveSuccess(event));

        this.amountWatcher = new TextInputDebouncer();
        this.amountWatcher.addEditTexts(et_amount);
        this.amountWatcher.attachWatchers();
        this.amountWatcher.setListener(new TextInputDebouncer.OnDebouncedTextListener() {
            @Override
            public void onTextDebounced(EditText v) {
                // An empty amount sends no request, and a delay term other than empty or "0" sends
                // none either, because that rate is fixed at 3.50.
                if (TextUtils.isEmpty(TextViewUtils.getTrimmedText(v))) {

                } else {
                    if (!TextUtils.isEmpty(orderForm.delayTermType) && !"0".equals(orderForm.delayTermType)) {

                    } else {
                        rxManager.add(requestProFee().subscribe(createFeeObserver()));
                    }
                }
            }
        });
    }


    private void fillOldOrder(OrderDetail data) {
        // A null response leaves the form unchanged.
        if (data != null) {
            orderForm.oldOrderId = this.orderId;
            // The old deadline provides the lower bound for the date picker.
            dateParts = safeText(data.capitalDate).split("-");
            TextViewUtils.setTextString(tv_order_no, orderNo);
            TextViewUtils.setTextString(tv_old_deadline, safeText(data.capitalDate));
            TextViewUtils.setTextString(tv_old_amount, safeText(data.investorAmount));

            // A renewal type takes its rate from the fund order; otherwise the fee is requested
            // with the old amount, after removing the "万元" (ten-thousand yuan) unit, so "50万元" is
            // sent as "50".
            if (this.delayTypeValue != null && this.delayTypeValue.length() > 0) {
                loadRenewalLilv();
            } else {
                rxManager.add(ApiClient.getApiService().getDelayAmountRate(orderId, data.investorAmount.replaceAll("万元", ""), orderForm.delayTermType).compose(RxSchedulers.ioMain()).subscribe(createFeeObserver()));
            }

        }
    }


    /**
     * Restores a saved renewal into both the form and the views. The attachments are converted
     * from `delayVoucherImg`, and `signType` is taken from `isPaper`. For a non-paper order the
     * attachment and sign-date rows are shown, and the end-date row is shown only for delay term
     * "0".
     */
    private void fillRenewalOrder(OrderDetail data) {

        if (data != null) {
            orderForm.userId = UserManager.getInstance().getUserId();

            orderForm.oldOrderId = data.oriOrderId;
            orderForm.orderRate = data.orderRate;
            orderForm.additionalPhotos = UserManager.getInstance().toLocalMediaList(data.delayVoucherImg);
            orderForm.delayVoucherImg = data.delayVoucherImg;
            orderForm.signType = data.isPaper;
            orderForm.delayTermType = data.delayTermType;
            orderForm.signDate = data.signDate;

            // Replaces the injected delay type so that submit follows the original order's renewal
            // type.
            delayTypeValue = data.oriDelayType;
            dateParts = safeText(data.oriCapitalDate).split("-");
            TextViewUtils.setTextString(tv_order_no, safeText(data.orderNo));
            TextViewUtils.setTextString(tv_old_amount, safeText(data.oriOrderAmountStr));
            TextViewUtils.setTextString(tv_old_deadline, safeText(data.oriCapitalDate));
            TextViewUtils.setTextString(et_amount, safeText(data.amountStr));
            TextViewUtils.setTextString(et_lilv, safeText(data.orderRate));
            TextViewUtils.setTextString(tv_end_date, safeText(data.endDate));
            TextViewUtils.setTextString(tv_sign_type, safeText(data.isPaperName));
            TextViewUtils.setTextString(tv_sign_date2, safeText(data.signDate));
            TextViewUtils.setTextString(tv_delay_term, safeText(data.delayTermTypeName));
            TextViewUtils.setVisible(rl_additional_img, !data.isPaperOrder());
            TextViewUtils.setVisible(rl_sign_date2, !data.isPaperOrder());
            TextViewUtils.setVisible(rl_end_date, "0".equals(data.delayTermType));
            // The attachment label is set only when the attachment row is visible.
            if (!data.isPaperOrder()) {
                if (CollectionUtils.isEmpty(orderForm.additionalPhotos)) {
                    TextViewUtils.setTextString(tv_additional_img, "");
                } else {
                    TextViewUtils.setTextString(tv_additional_img, "已添加");
                }
            }
        }

    }

    private void loadRenewalLilv() {
        if(TextUtils.isEmpty(fundId)){
            return;
        }
        // Loads the fund order only to read its renewal rate into the rate field.
        Observable<BaseResult<OrderDetail>> call = ApiClient.getApiService().getOrderDetail(fundId).compose(RxSchedulers.ioMain());
        rxManager.add(call.subscribe(new BaseCodeSubscriber<BaseResult<OrderDetail>>(context) {

            @Override
            protected void onSuccess(BaseResult<OrderDetail> t) {
                et_lilv.setText(t.data.getRenewalLilv());
            }
        }));
    }

    private void showDelayTermDialog() {
        // Reloads the dictionaries and shows a loading toast while the list is missing; the user
        // has to tap again once it arrives.
        if (delayTermTypes == null) {
            loadDictionaries();
            showToast("数据列表加载...");
            return;
        }
        PosCommonHelper.getInstance().showPickerList(delayTermTypes, context, position -> onDelayTermSelected((int) position));
    }

    /**
     * Term "0" shows the end-date row and fetches the rate for the entered amount; any other
     * non-empty term hides the row and fixes the rate at 3.50.
     */
    private void onDelayTermSelected(int position) {
        Dict dict = delayTermTypes.get(position);
        TextViewUtils.setTextString(tv_delay_term, safeText(dict.getValue()));
        orderForm.delayTermType = dict.getKey();
        TextViewUtils.setVisible(rl_end_date, "0".equals(dict.getKey()));
        if (!TextUtils.isEmpty(orderForm.delayTermType) && !"0".equals(dict.getKey())) {
            TextViewUtils.setTextString(et_lilv, "3.50");
        } else {
            rxManager.add(requestProFee().subscribe(createFeeObserver()));
        }

    }

    /**
     * Same lazy-load behaviour as the delay-term picker.
     */
    private void showSignTypeDialog() {
        if (this.signTypes == null) {
            loadDictionaries();
            showToast("数据列表加载...");
            return;
        }
        PosCommonHelper.getInstance().showPickerList(this.signTypes, context, position -> onSignTypeSelected((int) position));
    }

    /**
     * Passes the current list so that the picker opens with the existing selections; the result
     * comes back through `onActivityResult` with the given request code, in a three-column grid.
     */
    private void openImagePicker(ArrayList<LocalMedia> list, String attachName, int maxItem, int requestCode) {
        ARouter.getInstance().build("/activity/PickerMultiImageActivity").withParcelableArrayList("mData", list)
                .withString("mAttachName", attachName).withInt("MAX_ITEM", maxItem).withInt("COLUMN", 3)
                .navigation(context, requestCode);
    }
}
