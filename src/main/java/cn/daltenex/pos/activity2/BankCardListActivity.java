/*
 * Shows a bank card list in one of two modes, chosen by bankType. In the plain mode it loads a
 * customer's cards, with an edit menu to add or delete cards and a dialog to fill in a bank line
 * number. In the account mode it shows that account's banks, or a QR panel for opening the
 * account, depending on showHelp and a server check. getTitleText sets hasBankType, so initView,
 * setupEditMenu and loadBankCards see the right mode only if the title is read first. Other
 * screens communicate with it through named rxManager events: it listens for saves and bank-name
 * updates and reloads, and posts deletions, selections and list sizes.
 */
package cn.daltenex.pos.activity2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.BankCardAdapter;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean.Option;
import cn.daltenex.pos.bean.QrInfo;
import cn.daltenex.pos.bean2.BankCardList;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.inter.AbstractLifecycleListener;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.commonutils.ImageUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonwidget.DeleteEditText;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.vinpin.selectorhelper.ShapeHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 银行卡列表
 */
@Route(path = "/activity2/BankCardListActivity")
public class BankCardListActivity extends BaseActivity {


    /**
     * Views bound by BankCardListActivity_ViewBinding; the open-account panel rl_open_jzt and the
     * list irc are toggled by showOpenJztView.
     */
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.rl_open_jzt)
    RelativeLayout rl_open_jzt;
    @BindView(R.id.ll_qr)
    LinearLayout ll_qr;
    @BindView(R.id.iv_qr)
    ImageView iv_qr;
    @BindView(R.id.tv_qr)
    TextView tv_qr;
    @BindView(R.id.tv_bottom_tip)
    TextView tv_bottom_tip;
    /**
     * Stays null until initList runs, which is why setEditMode checks it before use.
     */
    private BankCardAdapter adapter;
    /**
     * Filled from the "cid" extra; the plain mode loads cards with it and passes it to the
     * add-card screen.
     */
    @Autowired
    String customerId;
    @Autowired
    String customerName;
    /**
     * When true, tapping a card that is not routed to handleBankCardChoice posts it as
     * "bank_card_selected" and closes this screen.
     */
    @Autowired
    boolean fromOrder;
    /**
     * True when bankType is set and is not "0"; it is assigned only in getTitleText.
     */
    private boolean hasBankType;
    /**
     * 金政通账户开通
     */
    @Autowired
    boolean showHelp;
    /**
     * A null or "0" value selects the plain customer card list; any other value selects the
     * account mode.
     */
    @Autowired
    String bankType;
    /**
     * Sent to both listWalletBanks and validateAllinpayAccount in the account mode.
     */
    @Autowired
    String idNo;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passing the result on to UMShareAPI lets the share callbacks in shareQrCode fire after
        // the share screen returns.
        super.onActivityResult(requestCode, resultCode, data);
        //友盟分享结果
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Plain mode goes straight to the list. Account mode with showHelp shows the QR panel;
        // without it, the server decides between the list and the panel.
        if (hasBankType) {
            if (showHelp) {
                showOpenJztView();
            } else {
                checkOpenStatus();
            }
        } else {
            initList();
        }
        setupEditMenu();
        registerEvents();
    }

    /**
     * 删除银行卡
     */
    private void deleteBankCard(String bankCardId) {
        // On success the list is reloaded, and "bank_card_delete" is posted with "0" so that other
        // listeners can react.
        rxManager.add(ApiClient.getApiService().deleteBankCard(bankCardId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                    @Override
                    protected void onSuccess(BaseCode baseCode) {
                        // The deleted card may have been the last one, so edit mode ends and the
                        // label returns to edit before the list reloads.
                        setEditMode(false);
                        rxManager.post("bank_card_delete", "0");
                        refresh();
                    }
                }));
    }

    /**
     * 导航到添加银行卡界面
     */
    private void navigateToAddCard() {
        // Only the customer id and name are passed; the list refreshes when
        // "save_bank_card_success" arrives with a non-empty value.
        ARouter.getInstance().build("/activity2/AddBankCardActivity").withString("cid", customerId).withString("cname", customerName).navigation();
    }

    /**
     * 显示二维码
     */
    private void showQr(QrInfo qrInfo) {
        // A null response leaves the QR image and texts as they were.
        if (qrInfo != null) {
            ImageLoader.display(context, iv_qr, safeText(qrInfo.qr));
            TextViewUtils.setTextString(tv_qr, safeText(qrInfo.title));
            TextViewUtils.setTextString(tv_bottom_tip, safeText(qrInfo.message));
        }
    }

    /**
     * 显示客户银行卡提示
     */
    private void setCustomerTip() {
        // The name is inserted into HTML markup, so for a name "Li" the text becomes 客户<font
        // color='#BEA172'> Li </font>的银行卡, rendered with the name in the accent colour.
        String content = String.format("客户<font color='#BEA172'> %s </font>的银行卡", customerName);
        tv_tips.setText(Html.fromHtml(content));
    }

    /**
     * 处理银行卡点击事件
     */
    private void handleBankCardClick(BankCardList bankCardList) {
        // In plain mode a card that shows button text is handled like a press on its button. For
        // example, with fromOrder true and empty button text, the card is posted and the screen
        // finishes. In account mode only the fromOrder branch can apply.
        if (!hasBankType && !TextUtils.isEmpty(bankCardList.getBtnText())) {
            handleBankCardChoice(bankCardList);
        } else if (fromOrder) {
            rxManager.post("bank_card_selected", bankCardList);
            finish();
        }
    }


    @Override
    public void refresh() {
        loadBankCards();
    }

    /**
     * 初始化列表
     */
    private void initList() {
        // The list has no paging; pull-to-refresh reloads the whole list.
        irc.setLoadMoreEnabled(false);
        irc.setOnRefreshListener(this::onPullRefresh);
        // The adapter gets hasBankType, so it must be created after getTitleText has set the mode.
        adapter = new BankCardAdapter(context, R.layout.item_bank_card_list2, hasBankType);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(linearLayoutManager);
        irc.setAdapter(adapter);
        // The three callbacks are: delete a card, tap a card, and press a card's action button.
        adapter.setListeners(this::onDeleteClick, this::handleBankCardClick,
                this::handleBankCardChoice);
        loadBankCards();
    }

    /**
     * 注册事件
     */
    private void registerEvents() {
        rxManager.on("save_bank_card_success", (String str) -> onSaveBankCardSuccess(str));
        rxManager.on("bank_name_updated", (String str) -> onBankNameUpdated(str));
    }

    /**
     * 设置编辑菜单
     */
    private void setupEditMenu() {
        // Account mode has no edit menu, so the right title button stays unset.
        if (hasBankType) {
            return;
        }
        setRightText(R.string.edit);
        setRightClickListener(this::onEditMenuClick);
    }

    @OnClick(R.id.tv_share)
    void onClick() {
        shareQrCode(ll_qr);
    }

    /**
     * 删除点击
     */
    private void onDeleteClick(BankCardList bankCardList) {
        deleteBankCard(bankCardList.id);
    }

    /**
     * The spinner is switched on here and switched off in loadBankCards, on success and on error.
     */
    private void onPullRefresh() {
        irc.setRefreshing(true);
        refresh();
    }

    /**
     * An empty payload is ignored; any non-empty string triggers a reload.
     */
    private void onSaveBankCardSuccess(String str) {
        if (TextUtils.isEmpty(str)) return;
        refresh();
    }

    private void onBankNameUpdated(String str) {
        if (TextUtils.isEmpty(str)) return;
        refresh();
    }

    private void onEditMenuClick(View view) {
        // The switch compares the displayed text with these literals, so it acts only while
        // R.string.cancel and R.string.edit resolve to them; any other text does nothing.
        switch (getRightText()) {
            case "取消":
                setEditMode(false);
                break;
            case "编辑":
                showMenuDialog();
                break;
        }
    }

    /**
     * Empty input shows a toast and sends nothing. The entered number is written into the card
     * object before the whole card is serialized as JSON, so the card keeps the new value even if
     * the request fails. The dialog closes only when the server reports success.
     */
    private void submitBankLineNo(DeleteEditText et_bank_line_no, BankCardList bankCardList, Dialog dialog, View v) {
        String bankLineNo = TextViewUtils.getText(et_bank_line_no);
        if (TextUtils.isEmpty(bankLineNo)) {
            showToast("请输入开户行行号");
            return;
        }
        bankCardList.bankLineNo = bankLineNo;
        String params = AppConstants.GSON.toJson(bankCardList);
        RequestBody body = RequestBody.create(AppConstants.JSON_MEDIA_TYPE, params);
        rxManager.add(ApiClient.getApiService().updateBankCard(body)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                    @Override
                    protected void onSuccess(BaseCode baseResult) {
                        if (baseResult.success()) {
                            // registerEvents also listens for this event, so the activity reloads
                            // the list once here and once more through its own listener.
                            rxManager.post("bank_name_updated", bankCardList.id);
                            dialog.dismiss();
                            refresh();
                        }
                    }
                }));
    }

    private void loadBankCards() {
        // Account mode: an empty result leaves the current items in place instead of clearing
        // them.
        if (hasBankType) {
            rxManager.add(ApiClient.getApiService().listWalletBanks(idNo)
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseResult<List<BankCardList>>>(context) {
                        @Override
                        protected void onSuccess(BaseResult<List<BankCardList>> baseResult) {
                            irc.setRefreshing(false);
                            if (!CollectionUtils.isEmpty(baseResult.data)) {
                                adapter.replaceAll(baseResult.data);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            irc.setRefreshing(false);
                        }
                    }));
        } else {
            // Plain mode: a non-empty result also posts its size as
            // "refresh_bankcard_list_success", and an empty result clears the adapter.
            rxManager.add(ApiClient.getApiService().listBankCardsByCustomer(customerId)
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseResult<List<BankCardList>>>(context) {
                        @Override
                        protected void onSuccess(BaseResult<List<BankCardList>> baseResult) {
                            irc.setRefreshing(false);
                            if (!CollectionUtils.isEmpty(baseResult.data)) {
                                rxManager.post("refresh_bankcard_list_success",baseResult.data.size());
                                adapter.replaceAll(baseResult.data);
                            } else {
                                adapter.clear();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            irc.setRefreshing(false);
                        }
                    }));
        }
    }

    private void loadQrCode() {
        // showHelp requests the "pay" QR; otherwise the "bindCard" QR is requested.
        String type = showHelp ? "pay" : "bindCard";
        rxManager.add(RetrofitManager.getDefaultService().getQrInfo(type)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<ResultBean<QrInfo>>() {
                    @Override
                    protected void onSuccess(ResultBean<QrInfo> baseCode) {
                        showQr(baseCode.results);
                    }
                }));
    }

    /**
     * 分享二维码
     */
    private void shareQrCode(View view) {
        // The QR panel view is drawn into a bitmap, which serves as both the image and its own
        // thumbnail, and is shared to WeChat. Only share errors are acted on, by logging them.
        Bitmap bitmap = ImageUtils.getViewBitmap(view, 0);
        UMImage image = new UMImage(BankCardListActivity.this, bitmap);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        image.setThumb(image);
        new ShareAction(BankCardListActivity.this).withMedia(image)
                .setPlatform(SHARE_MEDIA.WEIXIN).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                LogUtils.loge("onError:" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        }).share();
    }

    /**
     * Used by the cancel button in showBankLineNoDialog; it only closes the dialog.
     */
    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }


    private Dialog optionDialog;

    /**
     * Picking "添加银行卡" opens the add-card screen. Picking "删除银行卡" turns on the delete buttons,
     * which setEditMode does only when the list is non-empty.
     */
    private void showMenuDialog() {
        if (optionDialog == null) {
            List<Option> options = new ArrayList<>();
            // Keys "0" and "1" are matched in onStart below.
            options.add(new Option("0", "添加银行卡"));
            options.add(new Option("1", "删除银行卡"));
            AbstractLifecycleListener<Option> listener = new AbstractLifecycleListener<Option>() {
                @Override
                public void onStart(Option option) {
                    // A null pick, such as a dismissal, does nothing.
                    if (option == null) return;
                    switch (option.getKey()) {
                        case "0":
                            navigateToAddCard();
                            break;
                        case "1":
                            setEditMode(true);
                            break;
                    }
                }
            };
            DialogHelper.getInstance().showMenuDialog(BankCardListActivity.this, false, true, true, listener, "取消", options);
        } else {
            optionDialog.show();
        }

    }


    /**
     * 编辑模式
     */
    private void setEditMode(boolean editMode) {
        // Edit mode takes effect only on a non-empty list; with no cards the label is reset to
        // edit and the adapter is left alone.
        if (adapter != null && adapter.getSize() > 0) {
            adapter.setShowDelete(editMode);
            setRightText(editMode ? R.string.cancel : R.string.edit);
        } else {
            setRightText(R.string.edit);
        }
    }

    /**
     * 填写联行号
     */
    private void showBankLineNoDialog(BankCardList bankCardList) {
        // The layout is inflated without a parent; its size is set when it becomes the dialog
        // content, at 90% of the screen width. For example, 1080 px gives 972 px.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_bank_no, null);
        TextView tv_bank_name = ButterKnife.findById(view, R.id.tv_bank_name);
        TextView tv_bank_card_no = ButterKnife.findById(view, R.id.tv_bank_card_no);
        TextView tv_area = ButterKnife.findById(view, R.id.tv_area);
        TextView tv_bank_branch = ButterKnife.findById(view, R.id.tv_bank_branch);
        DeleteEditText et_bank_line_no = ButterKnife.findById(view, R.id.et_bank_line_no);
        TextViewUtils.setTextString(tv_bank_name, safeText(bankCardList.openBankName));
        TextViewUtils.setTextString(tv_bank_card_no, safeText(bankCardList.bankNoDes));
        TextViewUtils.setTextString(tv_area, safeText(bankCardList.getAddress()));
        TextViewUtils.setTextString(tv_bank_branch, safeText(bankCardList.subbranch));
        TextView cancel = ButterKnife.findById(view, R.id.tv_cancel);
        TextView sure = ButterKnife.findById(view, R.id.tv_ok);
        TextView tv_title = ButterKnife.findById(view, R.id.tv_title);
        // The title uses the theme colour, with only the top corners rounded by 5 dp so it fits
        // the top of the dialog.
        tv_title.setBackground(
                ShapeHelper.getInstance()
                        .shape(0)
                        .solidColor(UserManager.getInstance().getThemeColor())
                        .topLeftRadius(DensityUtils.dp2px(5.0F))
                        .topRightRadius(DensityUtils.dp2px(5.0F))
                        .create()
        );
        UserManager.getInstance().styleButton(cancel);
        UserManager.getInstance().setShapeBackground(sure, 5);
        Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view, new ViewGroup.LayoutParams((int) (DensityUtils.getScreenWidth() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT));
        // A touch outside the dialog does not close it, but the back key does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        cancel.setOnClickListener(v -> dismissDialog(dialog, v));
        sure.setOnClickListener(v -> submitBankLineNo(et_bank_line_no, bankCardList, dialog, v));
        dialog.show();
    }

    /**
     * 显示金政通开通视图
     */
    private void showOpenJztView() {
        // The list is hidden and the open-account panel shown before the QR is requested, so the
        // QR fills a panel that is already visible.
        TextViewUtils.setVisible(irc, false);
        TextViewUtils.setVisible(rl_open_jzt, true);
        loadQrCode();
    }

    private void handleBankCardChoice(BankCardList bankCardList) {
        // The bank-name check comes first, so a card that needs both a bank name and a line number
        // goes to the update screen only.
        if (bankCardList.needChooseBankName()) {
            ARouter.getInstance().build("/activity2/UpdateBankCardActivity")
                    .withObject("mBankCardList", bankCardList)
                    .withString("cname", customerName)
                    .navigation();
        } else if (bankCardList.showFillBankNo()) {
            showBankLineNoDialog(bankCardList);
        }
    }


    @Override
    public String getTitleText() {
        // For example, bankType "1" with showHelp false makes hasBankType true and the title
        // customerName + "的金政通"; bankType null or "0" gives customerName + "的银行卡".
        hasBankType = bankType != null && !TextUtils.equals(bankType, "0");
        return hasBankType ? showHelp ? "开通金政通账户" : customerName + "的金政通" : customerName + "的银行卡";
    }

    private void checkOpenStatus() {
        // onNext is overridden, so every result, including failures, is handled here instead of in
        // onSuccess. Success shows the list, code "400" shows the open-account panel, and any
        // other code shows the server message as a toast.
        rxManager.add(ApiClient.getApiService().validateAllinpayAccount(idNo).compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>() {
                    @Override
                    protected void onSuccess(BaseCode baseCode) {
                    }

                    @Override
                    public void onNext(BaseCode result) {
                        if (result.success()) {
                            initList();
                        } else {
                            if (TextUtils.equals(result.getCode(), "400")) {
                                showOpenJztView();
                            } else {
                                showToast(result.getMsg());
                            }
                        }
                    }
                }));
    }

}
