/*
 * Lets the user apply to change the account that receives payments on an order. The screen is
 * built either from an order fetched by orderId (isNewAdd) or from an existing change request
 * passed in as mChangeCardDetail. fillDetail copies whichever one is present into the views and
 * into applyForm, and applyForm collects every user choice. Pickers, the radio group, the remark
 * box and a "bank_card_selected" event each update applyForm. submitApply validates it, uploads
 * local attachments in paper mode, sends it through buildApplyRequest and opens a success screen.
 * In edit mode a title-bar action cancels the request.
 */
package cn.daltenex.pos.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.ApplyBankCardForm;
import cn.daltenex.pos.bean2.ApplyBankCardResult;
import cn.daltenex.pos.bean2.BankCardList;
import cn.daltenex.pos.bean2.ChangeCardDetail;
import cn.daltenex.pos.bean2.Dict;
import cn.daltenex.pos.bean2.OrderDetail;
import cn.daltenex.pos.bean2.OssBean;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.ErrorObservables;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import rx.Observable;

@Route(path = "/activity2/BankCardChangeApplyActivity")
public class BankCardChangeApplyActivity extends BaseActivity {

    /**
     * Request code for the multi-image picker; handleAttachResult acts only on results that carry
     * this code.
     */
    public static final int ATTACH_REQUEST_CODE = 201;

    @BindView(R.id.et_content) TextView et_content;

    /**
     * Injected from the "fundId" extra. It must be non-empty when isNewAdd is set, otherwise
     * loadDetailOrForm closes the screen.
     */
    @Autowired(name = "fundId") String orderId;
    /**
     * When true the screen is filled from the fetched OrderDetail; when false, fillDetail,
     * openBankCardList and showReceiveTypePicker read mChangeCardDetail instead.
     */
    @Autowired boolean isNewAdd;
    /**
     * Edit mode adds the cancel action and makes fillDetail copy the existing request id into
     * applyForm.id, so the id is sent with the save call.
     */
    @Autowired boolean isEdit;

    @BindView(R.id.ll_bankcard_show) LinearLayout ll_bankcard_show;
    @BindView(R.id.rg_bank_card_type) RadioGroup rg_bank_card_type;
    @BindView(R.id.rg_change_type) RadioGroup rg_change_type;
    @BindView(R.id.rl_att) RelativeLayout rl_att;
    @BindView(R.id.rl_old_bank_line_no) RelativeLayout rl_old_bank_line_no;
    @BindView(R.id.rl_remark) RelativeLayout rl_remark;
    @BindView(R.id.tv_apply_reason) TextView tv_apply_reason;
    @BindView(R.id.tv_att) TextView tv_att;
    @BindView(R.id.tv_bank_card) TextView tv_bank_card;
    @BindView(R.id.tv_bank_card_type) TextView tv_bank_card_type;
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.tv_next) TextView tv_next;
    @BindView(R.id.tv_old_bank_area) TextView tv_old_bank_area;
    @BindView(R.id.tv_old_bank_branch) TextView tv_old_bank_branch;
    @BindView(R.id.tv_old_bank_card_no) TextView tv_old_bank_card_no;
    @BindView(R.id.tv_old_bank_line_no) TextView tv_old_bank_line_no;
    @BindView(R.id.tv_old_bank_name) TextView tv_old_bank_name;
    @BindView(R.id.tv_receive_type) TextView tv_receive_type;
    @BindView(R.id.tv_rest) TextView tv_rest;

    /**
     * Existing change request, injected by parsing a serialized extra.
     */
    @Autowired ChangeCardDetail mChangeCardDetail;
    /**
     * Holds every value that is sent. fillDetail, the pickers and the listeners write to it;
     * submitApply and buildApplyRequest read it.
     */
    private final ApplyBankCardForm applyForm = new ApplyBankCardForm();
    /**
     * Stays null until fetchOrderDetail succeeds; openBankCardList and showReceiveTypePicker check
     * for null before using it in new-apply mode.
     */
    private OrderDetail orderDetail;
    /**
     * Null until the reason dictionary arrives; showReasonPicker reloads it while it is still
     * null.
     */
    private List<Dict> reasonList;
    private boolean isLoaded;

    @Override
    public int getLayoutId() {
        return R.layout.layout_bank_card_chage_apply2;
    }

    @Override
    public void initTheme() {
        super.initTheme();
        UserManager.getInstance().styleButton(tv_next);
        UserManager.getInstance().styleRadioGroups(rg_change_type);
    }

    @Override
    public String getTitleText() {
        return "回款账户信息变更";
    }

    /**
     * Passes the applyForm fields in the parameter order saveBankApply takes. In paper mode
     * submitApply sets applyImage to the JSON attachment list before calling this.
     */
    public Observable<BaseResult<ApplyBankCardResult>> buildApplyRequest() {
        return ApiClient.getApiService().saveBankApply(
                applyForm.id,
                applyForm.orderId,
                applyForm.receiveType,
                applyForm.bankId,
                applyForm.reason,
                applyForm.remark,
                applyForm.isPaper,
                applyForm.applyImage);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Listeners are bound first so that the radio button fillDetail checks fires
        // onChangeTypeChecked, which sets the attachment row visibility.
        bindEvents();
        loadReasons();
        loadDetailOrForm();
        if (isEdit) {
            setupCancelAction();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or data-less results return early, so neither the base class nor
        // handleAttachResult sees them.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        handleAttachResult(requestCode, data);
    }

    @OnClick({R.id.rl_att, R.id.tv_apply_reason, R.id.tv_bank_card, R.id.tv_bank_card_type, R.id.tv_next})
    void onClick(View view) {
        // The keyboard is hidden before any picker opens or navigation starts.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.rl_att:
                // The current selection is passed in so the picker opens with the files already
                // chosen, up to 9; the result returns under ATTACH_REQUEST_CODE.
                pickAttachment(applyForm.attFiles, "变更申请书", 9, ATTACH_REQUEST_CODE);
                break;
            case R.id.tv_apply_reason:
                showReasonPicker();
                break;
            case R.id.tv_bank_card:
                openBankCardList();
                break;
            case R.id.tv_bank_card_type:
                showReceiveTypePicker();
                break;
            case R.id.tv_next:
                submitApply();
                break;
        }
    }

    /**
     * Shared by both submit paths. A failed result or one with no data only shows the server
     * message. A success posts "bank_card_change_apply_success" with "0", opens the paper or
     * non-paper success screen with the result object, and closes this screen.
     */
    public BaseCodeSubscriber<BaseResult<ApplyBankCardResult>> createApplyObserver() {
        return new BaseCodeSubscriber<BaseResult<ApplyBankCardResult>>(context) {

            @Override
            protected void onSuccess(BaseResult<ApplyBankCardResult> result) {
                if (!result.success() || result.data == null) {
                    BankCardChangeApplyActivity.this.showToast(result.getMsg());
                } else {
                    String path = applyForm.isPaper() ? "/activity2/BankCardChangePaperSuccessActivity" : "/activity2/BankCardChangeSaveSuccessActivity";
                    BankCardChangeApplyActivity.this.rxManager.post("bank_card_change_apply_success", "0");
                    ARouter.getInstance().build(path)
                            .withObject("mResult", result.data)
                            .navigation();
                    finish();
                }
            }
        };
    }

    /**
     * Subscriptions go through rxManager. The radio group drives isPaper, the text box drives the
     * remark, and two named events deliver a chosen BankCardList and a signing outcome.
     */
    private void bindEvents() {
        rxManager.add(RxRadioGroup.checkedChanges(rg_change_type)
                .subscribe(type -> onChangeTypeChecked(type)));
        rxManager.on("bank_card_selected", (BankCardList bankCard) -> onBankCardSelected(bankCard));

        rxManager.add(RxTextView.textChangeEvents(et_content)
                .subscribe(event -> onRemarkChanged(event)));
        rxManager.on("sign_success", (String s) -> onSignSuccess(s));
    }

    /**
     * Only the value "0" closes the screen; any other value is ignored.
     */
    private void onSignSuccess(String s) {
        if (TextUtils.equals(s, "0")) {
            finish();
        }
    }

    private void handleAttachResult(int requestCode, Intent data) {
        if (requestCode == ATTACH_REQUEST_CODE) {
            // The picker returns the whole selection, so it replaces the previous list rather than
            // adding to it; the label is cleared when nothing is left.
            applyForm.attFiles = data.getParcelableArrayListExtra("extra");
            if (CollectionUtils.isEmpty(applyForm.attFiles)) {
                TextViewUtils.setTextString(tv_att, "");
            } else {
                TextViewUtils.setTextString(tv_att, "已添加");
            }
        }
    }

    /**
     * Runs once the order has been fetched, or directly when a request was passed in. Both blocks
     * write the same views, and the request block runs second, so its values win if both are set.
     * The order block only shows the old account; the request block also restores the new account,
     * the mode, the attachments and the reason.
     */
    private void fillDetail() {

        if (orderDetail != null) {
            setupReceiveType(orderDetail.receiveAccountTypeDict);

            // The order's id is copied so the save call refers to this order.
            applyForm.orderId = orderDetail.orderId;
            TextViewUtils.setVisible(ll_bankcard_show, orderDetail.isBankCardReceive());
            TextViewUtils.setTextString(tv_receive_type, safeText(orderDetail.receiveAccountTypeName));
            TextViewUtils.setTextString(tv_old_bank_name, safeText(orderDetail.openBankName));
            TextViewUtils.setTextString(tv_old_bank_card_no, safeText(orderDetail.bankNo));
            TextViewUtils.setVisible(rl_old_bank_line_no, !TextUtils.isEmpty(orderDetail.bankLineNo));
            TextViewUtils.setTextString(tv_old_bank_line_no, safeText(orderDetail.bankLineNo));
            TextViewUtils.setTextString(tv_old_bank_area, safeText(orderDetail.addressDetail));
            TextViewUtils.setTextString(tv_old_bank_branch, safeText(orderDetail.subbranch));
            TextViewUtils.setTextString(tv_name, safeText(orderDetail.investorName));
        }

        if (mChangeCardDetail != null) {
            setupReceiveType(mChangeCardDetail.receiveAccountTypeDict);
            if (isEdit) {
                // The request id is copied only in edit mode.
                applyForm.id = mChangeCardDetail.id;
            }
            applyForm.orderId = mChangeCardDetail.orderId;
            TextViewUtils.setVisible(ll_bankcard_show, mChangeCardDetail.isBankCardReceiveOld());
            TextViewUtils.setTextString(tv_receive_type, safeText(mChangeCardDetail.orgReceiveTypeName));
            TextViewUtils.setTextString(tv_old_bank_name, safeText(mChangeCardDetail.oldOpenBankName));
            TextViewUtils.setTextString(tv_old_bank_card_no, safeText(mChangeCardDetail.orgBankNo));
            TextViewUtils.setVisible(rl_old_bank_line_no, !TextUtils.isEmpty(mChangeCardDetail.orgBankLineNo));
            TextViewUtils.setTextString(tv_old_bank_line_no, safeText(mChangeCardDetail.orgBankLineNo));
            TextViewUtils.setTextString(tv_old_bank_area, safeText(mChangeCardDetail.orgLocation));
            TextViewUtils.setTextString(tv_old_bank_branch, safeText(mChangeCardDetail.orgSubbranch));
            TextViewUtils.setTextString(tv_name, safeText(mChangeCardDetail.investor));
            TextViewUtils.setTextString(tv_bank_card_type, safeText(mChangeCardDetail.receiveTypeName));
            applyForm.receiveType = mChangeCardDetail.receiveType;
            applyForm.bankId = mChangeCardDetail.bankId;

            StringBuilder sb = new StringBuilder();
            // Card name and number are shown on two lines, in the same format onBankCardSelected
            // uses.
            sb.append(mChangeCardDetail.openBankName).append("\n")
                    .append(mChangeCardDetail.bankNo);
            TextViewUtils.setTextString(tv_bank_card, sb.toString());

            // Checking the button triggers onChangeTypeChecked through the bindEvents
            // subscription; the next line then sets isPaper to the stored value directly.
            rg_change_type.check(mChangeCardDetail.isPaper() ? R.id.rb1 : R.id.rb2);
            applyForm.isPaper = mChangeCardDetail.isPaper;
            applyForm.applyImage = mChangeCardDetail.applyImage;

            // Stored images are turned back into LocalMedia so the picker can show them;
            // submitApply keeps any entry whose path starts with "http" without uploading it
            // again.
            applyForm.attFiles = UserManager.getInstance().ossToLocalMedia(applyForm.applyImage);
            if (mChangeCardDetail.isPaper()) {
                TextViewUtils.setTextString(tv_att, "已添加");
            }

            applyForm.reason = safeText(mChangeCardDetail.reason);
            applyForm.reasonStr = safeText(mChangeCardDetail.reasonName);
            TextViewUtils.setTextString(tv_apply_reason, applyForm.reasonStr);
            TextViewUtils.setVisible(rl_remark, applyForm.isOtherReason());
            TextViewUtils.setTextString(et_content, safeText(mChangeCardDetail.remark));
        }
    }

    /**
     * An empty or null list changes nothing. With two or more entries the right arrow is shown and
     * the user picks one. With exactly one entry its key becomes receiveType and its label is
     * shown. In fillDetail's request block, the stored receiveType and label written after this
     * call replace the preselection.
     */
    private void setupReceiveType(List<Dict> dicts) {
        if (!CollectionUtils.isEmpty(dicts)) {
            boolean finded = dicts.size() > 1;
            UserManager.getInstance().setArrowRight(tv_bank_card_type, finded);
            // With a single option it is preselected
            if (!finded) {
                Dict dict = dicts.get(0);
                applyForm.receiveType = dict.getKey();
                TextViewUtils.setTextString(tv_bank_card_type, dict.getValue());
            }
        }
    }

    private void onRemarkChanged(TextViewTextChangeEvent event) {
        // The counter shows the typed length out of 60; for example, 12 characters gives "12/60".
        // applyForm.remark is updated on every edit.
        int length = event.text().length();
        TextViewUtils.setTextString(tv_rest, length + "/60");
        applyForm.remark = et_content.getText().toString();
    }

    private void onCancelClick(View v) {
        showCancelDialog();
    }

    private void showCancelDialog() {
        // After confirmation the request is cancelled by mChangeCardDetail.id. On success
        // "cancel_bank_number_success" is posted, the server message is shown and the screen
        // closes. This dialog is reachable only in edit mode.
        DialogHelper.getInstance().showCommonDialogMessage(context, "确认后，不可再对此申请进行修改及提交", new ConfirmCallback() {
            @Override
            public void onConfirm() {
                rxManager.add(ApiClient.getApiService().cancelChangeCard(mChangeCardDetail.id)
                        .compose(RxSchedulers.ioMain())
                        .subscribe(new LoadingSubscriber<BaseCode>(context) {
                            @Override
                            protected void onSuccess(BaseCode baseCode) {
                                BankCardChangeApplyActivity.this.rxManager.post("cancel_bank_number_success", "success");
                                BankCardChangeApplyActivity.this.showToast(baseCode.getMsg());
                                finish();
                            }
                        }));
            }
        });
    }

    private void setupCancelAction() {
        setRightText("取消申请");

        // The title-bar text set above opens the cancel dialog.
        setRightClickListener(this::onCancelClick);
    }

    /**
     * Changing the type clears the chosen card, so a new card must be picked before submitApply's
     * bankId check passes.
     */
    private void onReceiveTypeSelected(List<Dict> list, Integer p) {
        Dict dict = list.get(p);
        applyForm.receiveType = dict.getKey();
        TextViewUtils.setTextString(tv_bank_card_type, dict.getValue());
        applyForm.bankId = null;
        tv_bank_card.setText("");
    }

    /**
     * reasonStr is the value submitApply checks. The remark row is shown only when the chosen
     * label is "其他".
     */
    private void onReasonSelected(Integer p) {
        Dict dict = reasonList.get(p);
        applyForm.reason = dict.getKey();
        applyForm.reasonStr = dict.getValue();
        TextViewUtils.setTextString(tv_apply_reason, dict.getValue());
        TextViewUtils.setVisible(rl_remark, TextUtils.equals(dict.getValue(), "其他"));
    }

    private void onReasonsLoaded(Map stringListMap) {
        // The dictionary map is keyed by dictionary type; the entry is cast to a Dict list without
        // a check.
        reasonList = (List<Dict>) stringListMap.get("bank_change_reason");
    }

    private void loadReasons() {
        // The result arrives asynchronously through onReasonsLoaded, so reasonList can still be
        // null right after this call.
        UserManager.getInstance().fetchDicts(rxManager, "bank_change_reason", this::onReasonsLoaded);
    }

    private void loadDetailOrForm() {
        // A new apply cannot start without an order id: the screen shows a toast and closes.
        // Otherwise fillDetail runs after the fetch. An existing request fills the screen
        // immediately.
        if (isNewAdd) {
            if (TextUtils.isEmpty(orderId)) {
                showToast("订单id不能为空");
                finish();
            } else {
                fetchOrderDetail();
            }
        } else {
            fillDetail();
        }
    }

    /**
     * When the result has no data, orderDetail stays null and the pickers show the fetch-failed
     * toast.
     */
    private void fetchOrderDetail() {
        rxManager.add(ApiClient.getApiService().getOrderDetail(orderId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<OrderDetail>>(context) {
                    @Override
                    protected void onSuccess(BaseResult<OrderDetail> result) {
                        Object data = result.data;
                        if (data != null) {
                            orderDetail = (OrderDetail) data;
                            fillDetail();
                        }
                    }
                }));
    }

    /**
     * Runs after the upload. An empty upload result becomes an error observable that carries the
     * server message and code, so no save is sent. Otherwise the uploaded entries are appended
     * after the kept remote links and serialized as applyImage before the save is chained. For
     * example, 2 kept links plus 1 upload give a 3-entry JSON list.
     */
    private Observable<BaseResult<ApplyBankCardResult>> uploadImagesAndApply(
            List<OssBean> attFiles, BaseResult<List<OssBean>> result) {
        List<OssBean> data = result.data;
        if (CollectionUtils.isEmpty(data)) {
            return ErrorObservables.of(new BaseResult<>(result.getMsg(), result.getCode()));
        }
        attFiles.addAll(data);
        applyForm.applyImage = AppConstants.GSON.toJson(attFiles);
        return buildApplyRequest();
    }

    /**
     * The checks run in order, and the first one that fails shows its toast and stops the submit.
     * The attachment and remark checks apply only in paper mode and for the other reason
     * respectively.
     */
    private void submitApply() {
        if (TextUtils.isEmpty(applyForm.receiveType)) {
            showToast("请选择回款账户类型");
            return;
        }
        if (TextUtils.isEmpty(applyForm.bankId)) {
            showToast("请选择回款账户");
            return;
        }
        if (TextUtils.isEmpty(applyForm.isPaper)) {
            showToast("请选择变更方式");
            return;
        }
        if (applyForm.isPaper() && CollectionUtils.isEmpty(applyForm.attFiles)) {
            showToast("请添加变更申请书");
            return;
        }
        if (TextUtils.isEmpty(applyForm.reasonStr)) {
            showToast("请选择申请事由");
            return;
        }
        if (applyForm.isOtherReason() && TextUtils.isEmpty(applyForm.remark)) {
            showToast("请填写其他原因");
            return;
        }

        // Paper mode must send applyImage as JSON, so each selected file is sorted by its path
        // prefix into either a kept link or a file to upload.
        if (applyForm.isPaper()) {
            // Already uploaded files are kept as remote links, local ones get uploaded first
            List<LocalMedia> selectList = new ArrayList<>();
            List<OssBean> attFiles = new ArrayList<>();
            if (!CollectionUtils.isEmpty(applyForm.attFiles)) {
                for (LocalMedia attFile : applyForm.attFiles) {
                    if (attFile.getPath().startsWith("http")) {
                        attFiles.add(new OssBean(attFile.getPath()));
                    } else {
                        selectList.add(attFile);
                    }
                }
            }
            // With no local files, applyImage is rebuilt from the kept remote links alone.
            if (selectList.size() == 0) {
                applyForm.applyImage = AppConstants.GSON.toJson(attFiles);
                rxManager.add(buildApplyRequest()
                        .compose(RxSchedulers.ioMain())
                        .subscribe(createApplyObserver()));
            } else {
                // The save is chained with flatMap, so it runs only after the upload returns.
                // ioMain is applied after the chain, so it covers both calls.
                MultipartBody ossFile = UserManager.getInstance().buildMultipartBody(selectList);
                rxManager.add(ApiClient.getApiService().uploadFiles(ossFile)
                        .flatMap(result -> uploadImagesAndApply(attFiles, result))
                        .compose(RxSchedulers.ioMain())
                        .subscribe(createApplyObserver()));
            }
        } else {
            // Non-paper mode sends applyImage as it already is in applyForm; when editing, that is
            // the request's stored value.
            rxManager.add(buildApplyRequest()
                    .compose(RxSchedulers.ioMain())
                    .subscribe(createApplyObserver()));
        }

    }

    /**
     * rb1 sets isPaper to "2" and rb2 sets it to "1". Any other id, such as -1 when nothing is
     * checked, leaves isPaper unchanged. The attachment row always follows the resulting value.
     */
    private void onChangeTypeChecked(Integer type) {
        // "2" marks a paper application
        switch (type) {
            case R.id.rb1:
                applyForm.isPaper = "2";
                break;
            case R.id.rb2:
                applyForm.isPaper = "1";
                break;
        }
        TextViewUtils.setVisible(rl_att, applyForm.isPaper());
    }

    /**
     * A null card is ignored, so the previous selection and bankId are kept.
     */
    private void onBankCardSelected(BankCardList bankCard) {
        if (bankCard != null) {
            applyForm.bankId = bankCard.id;
            StringBuilder sb = new StringBuilder();
            sb.append(bankCard.openBankName).append("\n")
                    .append(bankCard.bankNo);
            TextViewUtils.setTextString(tv_bank_card, sb.toString());
        }
    }

    /**
     * A receive type must be chosen first because it is passed as "bankType". The customer id,
     * name and ID number come from the order or from the request, depending on isNewAdd.
     */
    private void openBankCardList() {
        if (TextUtils.isEmpty(applyForm.receiveType)) {
            showToast("请选择回款账户类型！");
        } else if (isNewAdd) {
            if (orderDetail == null) {
                showToast("订单详情获取失败！");
            } else {
                ARouter.getInstance().build("/activity2/BankCardListActivity")
                        .withString("cid", orderDetail.customerId)
                        .withString("cname", orderDetail.investorName)
                        .withBoolean("fromOrder", true)
                        .withString("bankType", applyForm.receiveType)
                        .withString("idNo", orderDetail.cardNo)
                        .navigation();
            }
        } else {
            ARouter.getInstance().build("/activity2/BankCardListActivity")
                    .withString("cid", mChangeCardDetail.customerId)
                    .withString("cname", mChangeCardDetail.investor)
                    .withBoolean("fromOrder", true)
                    .withString("bankType", applyForm.receiveType)
                    .withString("idNo", mChangeCardDetail.cardNo)
                    .navigation();
        }
    }

    private void showReceiveTypePicker() {
        // In new-apply mode the order must have loaded, because the next line dereferences it.
        if (isNewAdd && orderDetail == null) {
            showToast("订单详情获取失败！");
            return;
        }
        // The picker opens only when the source allows selection; the dict list is captured so the
        // callback indexes the same list that was shown.
        if (isNewAdd ? orderDetail.canSelectReceiveType() : mChangeCardDetail.canSelectReceiveType()) {
            List<Dict> dicts = isNewAdd ? orderDetail.receiveAccountTypeDict : mChangeCardDetail.receiveAccountTypeDict;
            PosCommonHelper.getInstance().showPickerList(dicts, context, p -> onReceiveTypeSelected(dicts, p));
        }
    }

    /**
     * Opens a 3-column grid preloaded with the current files. Navigating with a request code sends
     * the result back to onActivityResult.
     */
    private void pickAttachment(ArrayList<LocalMedia> attFiles, String name, int maxNum, int requestCode) {
        ARouter.getInstance().build("/activity/PickerMultiImageActivity")
                .withParcelableArrayList("mData", attFiles)
                .withString("mAttachName", name)
                .withInt("MAX_ITEM", maxNum)
                .withInt("COLUMN", 3)
                .navigation(context, requestCode);
    }

    private void showReasonPicker() {
        // While the reasons are missing, another load starts and a loading toast is shown; the
        // user has to tap again once they arrive.
        if (reasonList == null) {
            loadReasons();
            showToast("数据列表加载...");
        } else {
            PosCommonHelper.getInstance().showPickerList(reasonList, context, p -> onReasonSelected(p));
        }
    }

}
