/*
 * Screen for editing an existing bank card: it needs a card id from the launching intent, loads
 * the card detail and the province list from the server, and copies the detail into a BankCardForm
 * that later edits write into. Bank, branch and image choices arrive as bus events registered in
 * bindEvents and update the views, the form or the image list. Saving checks the fields in a fixed
 * order. If the image is already a remote URL, the form is sent directly; otherwise the local
 * image is uploaded first and the returned link is put into the form before sending. A successful
 * save posts "save_bank_card_success" and closes the screen.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean.region.Area;
import cn.daltenex.pos.bean.region.City;
import cn.daltenex.pos.bean.region.Province;
import cn.daltenex.pos.bean2.BankCardDetail;
import cn.daltenex.pos.bean2.BankCardForm;
import cn.daltenex.pos.bean2.BankItem;
import cn.daltenex.pos.bean2.OssBean;
import cn.daltenex.pos.bean2.SubBranch;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.ErrorObservables;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Observer;

/**
 * 功能：修改银行卡
 */
@Route(path = "/activity2/BankCardEditActivity")
public class BankCardEditActivity extends BaseActivity {
    private final boolean canEdit = true;
    /**
     * Filled from the "cardId" intent extra; initView closes the screen when it is empty.
     */
    @Autowired
    String bankCardId;
    /**
     * Only displayed, in the tips line and the name field; it is never written into the form.
     */
    @Autowired
    String customerName;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_bank_no)
    TextView tv_bank_no; //持卡人银行卡号
    @BindView(R.id.et_bank_line_no)
    EditText et_bank_line_no; //联行号
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name; //开户行
    @BindView(R.id.tv_bank_area)
    TextView tv_bank_area; //开户行地区
    @BindView(R.id.tv_bank_branch)
    EditText tv_bank_branch; //支行信息
    @BindView(R.id.tv_branch_name)
    TextView tv_branch_name; //支行信息标题
    @BindView(R.id.tv_bank_card_image)
    TextView tv_bank_card_image; //银行卡正面照片
    @BindView(R.id.tv_tip)
    TextView tv_tip; //提示
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.rl_branch_name)
    RelativeLayout rl_branch_name;
    private BankCardDetail bankCardDetail;
    /**
     * Stays false until the province response arrives and buildRegionLists returns true; it is
     * passed unchanged to showAddressPicker.
     */
    private boolean areaDataLoaded;

    /**
     * 选择的银行卡正面照
     */
    private ArrayList<LocalMedia> cardImages;

    /**
     * Region tree filled by buildRegionLists in onProvincesLoaded, with one more list level per
     * tier (province, city, county), and handed to the address picker.
     */
    private final ArrayList<Province> provinces = new ArrayList<>(); //省
    private final ArrayList<List<City>> cities = new ArrayList<>(); //城市
    private final ArrayList<List<List<Area>>> areas = new ArrayList<>(); //县
    /**
     * Request body for the update call; it starts from the loaded detail and is overwritten field
     * by field by selections and by saveBankCard, so it outlives any single save attempt.
     */
    private final BankCardForm bankCardForm = new BankCardForm(); //保存使用

    /**
     * Checks stop at the first failure with a toast, but fields checked before that point are
     * already written into bankCardForm. For example, an empty branch name leaves the new bankNo
     * in the form. Bank and region are checked only in the form, because they come from selections
     * rather than typed text.
     */
    private void saveBankCard() {
        String bankNo = TextViewUtils.getTrimmedText(tv_bank_no);
        String bankLineNo = TextViewUtils.getTrimmedText(et_bank_line_no);
        String subbranch = TextViewUtils.getTrimmedText(tv_bank_branch);

        if (TextUtils.isEmpty(bankNo)) {
            showToast("请输入持卡人银行卡号");
            return;
        }

        bankCardForm.bankNo = bankNo;

        if (TextUtils.isEmpty(bankCardForm.openBank)) {
            showToast("请选择开户行");
            return;
        }

        if (TextUtils.isEmpty(bankCardForm.pca)) {
            showToast("请选择开户行地区");
            return;
        }

        if (TextUtils.isEmpty(subbranch)) {
            showToast("请输入支行信息");
            return;
        }

        bankCardForm.subbranch = subbranch;

        if (TextUtils.isEmpty(bankLineNo)) {
            showToast("请输入开户行行号");
            return;
        }

        bankCardForm.bankLineNo = bankLineNo;

        if (CollectionUtils.isEmpty(cardImages)) {
            showToast("请选择银行卡正面");
            return;
        }

        // Only the first image decides which path is taken, though the upload path sends the whole
        // list.
        LocalMedia media = cardImages.get(0);
        String imagePath = media.getPath();

        // an already uploaded image is saved directly, a local one is uploaded first
        if (!TextUtils.isEmpty(imagePath) && imagePath.startsWith("http")) {
            bankCardForm.filesImage = imagePath;

            // The form is serialized after filesImage is set, so the JSON body carries the current
            // image link.
            RequestBody body = RequestBody.create(AppConstants.JSON_MEDIA_TYPE, AppConstants.GSON.toJson(bankCardForm));

            rxManager.add(ApiClient.getApiService().updateBankCard(body)
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                        @Override
                        protected void onSuccess(BaseCode baseCode) {
                            // Posted on the rx bus before the toast and finish(); the toast text
                            // comes from the server response.
                            BankCardEditActivity.this.rxManager.post("save_bank_card_success", "0");
                            BankCardEditActivity.this.showToast(baseCode.getMsg());
                            BankCardEditActivity.this.finish();
                        }
                    }));
        } else {
            // The upload response is passed to uploadImageThenSave, which chains the update
            // request, so one subscriber sees the outcome of both calls.
            MultipartBody parts = UserManager.getInstance().buildMultipartBody(cardImages);

            rxManager.add(ApiClient.getApiService().uploadFiles(parts)
                    .flatMap(result -> uploadImageThenSave(result))
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                        @Override
                        protected void onSuccess(BaseCode baseCode) {
                            BankCardEditActivity.this.rxManager.post("save_bank_card_success", "0");
                            BankCardEditActivity.this.showToast(baseCode.getMsg());
                            BankCardEditActivity.this.finish();
                        }
                    }));
        }
    }

    private void bindEvents() {
        // throttleFirst passes the first tap and drops further taps for two seconds. For example,
        // taps at 0 s, 0.5 s and 2.1 s trigger two saves, at 0 s and 2.1 s, so a double tap does
        // not send two updates.
        rxManager.add(RxView.clicks(tv_ok)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        saveBankCard();
                    }
                }));

        // initView registers these listeners before loadBankCardDetail, so selections made after
        // the screen opens reach the form.
        rxManager.on("bank_selected", (BankItem bankItem) -> onBankSelected(bankItem));

        rxManager.on("select_sub_bank_result", (SubBranch subBranch) -> onSubBranchSelected(subBranch));

        // The picker result arrives as a bus event keyed by the picker's own route path, the same
        // path openImagePicker navigates to.
        rxManager.on("/activity/PickerSingleImgActivity", (ArrayList media) -> onImagesPicked(media));
    }

    /**
     * Runs after the upload succeeds. An empty data list returns ErrorObservables.of(baseResult)
     * instead of the update call, so no update is sent. Otherwise the first uploaded file's link
     * replaces filesImage and the whole form is sent.
     */
    private Observable uploadImageThenSave(BaseResult baseResult) {
        if (CollectionUtils.isEmpty((Collection) baseResult.data)) {
            return ErrorObservables.of(baseResult);
        }

        OssBean ossBean = (OssBean) ((List) baseResult.data).get(0);
        bankCardForm.filesImage = ossBean.link;

        RequestBody body = RequestBody.create(AppConstants.JSON_MEDIA_TYPE, AppConstants.GSON.toJson(bankCardForm));

        return ApiClient.getApiService().updateBankCard(body);
    }

    /**
     * 银行选择后的回调
     */
    private void onBankSelected(BankItem bankItem) {
        // A null selection is ignored, and the previous bank stays in the form.
        if (bankItem == null) {
            return;
        }

        TextViewUtils.setTextString(tv_bank_name, bankItem.label);

        // The form keeps the bank's value, while the view shows its label.
        bankCardForm.openBank = bankItem.value;
    }

    /**
     * 支行选择后的回调
     */
    private void onSubBranchSelected(SubBranch subBranch) {
        if (subBranch == null) {
            return;
        }

        // Name and line number go only into the views; saveBankCard later copies them into the
        // form from the text fields.
        TextViewUtils.setTextString(tv_bank_branch, subBranch.name);
        TextViewUtils.setTextString(et_bank_line_no, subBranch.code);

        // Both fields stay editable only for a manually entered branch, which is recorded as
        // branchSource "1"; a branch picked from the list locks both fields and records "2".
        tv_bank_branch.setEnabled(subBranch.isManual);
        et_bank_line_no.setEnabled(subBranch.isManual);
        bankCardForm.branchSource = subBranch.isManual ? "1" : "2";
    }

    /**
     * 选择照片后的回调
     */
    private void onImagesPicked(ArrayList medias) {
        // An empty pick is ignored, keeping the earlier images.
        if (CollectionUtils.isEmpty(medias)) {
            return;
        }

        // The new list replaces the previous selection, including an image loaded from the server.
        cardImages = medias;
        TextViewUtils.setTextString(tv_bank_card_image, "已添加");
    }

    /**
     * Called once from initView; a response with null data leaves the form holding only the card
     * id.
     */
    private void loadBankCardDetail() {
        rxManager.add(ApiClient.getApiService().getBankCardDetail(bankCardId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<BankCardDetail>>() {
                    @Override
                    protected void onSuccess(BaseResult<BankCardDetail> baseResult) {
                        if (baseResult.data != null) {
                            fillBankCardDetail(baseResult.data);
                        }
                    }
                }));
    }

    /**
     * Passes the current selection, which may be null or the server image, with request code 201;
     * the result comes back through the bus event registered in bindEvents.
     */
    private void openImagePicker() {
        ARouter.getInstance()
                .build("/activity/PickerSingleImgActivity")
                .withParcelableArrayList("mData", cardImages)
                .withString("mAttachName", "银行卡")
                .withInt("bgRes", R.mipmap.icon_bankcard)
                .withInt("width", 300)
                .withInt("height", 185)
                .withString("ext", "保证您的银行卡再有效期内")
                .navigation(context, 201);
    }

    /**
     * 获取省市区
     */
    public void loadProvinces() {
        // Asynchronous; onProvincesLoaded fills the region lists when the response arrives.
        PosCommonHelper.getInstance().fetchProvinces(rxManager, provincesList -> onProvincesLoaded(provincesList));
    }

    private void showAreaPicker() {
        PosCommonHelper.getInstance().showAddressPicker(
                areaDataLoaded, this, bankCardForm, provinces, cities, areas,
                tv_bank_area);
    }

    private void onProvincesLoaded(List<Province> list) {
        // The return value of buildRegionLists becomes areaDataLoaded, which showAreaPicker passes
        // on.
        areaDataLoaded = PosCommonHelper.getInstance().buildRegionLists(
                list, provinces, cities, areas);
    }

    /**
     * Copies the server values into both the views and the form, so a save with no changes resends
     * them.
     */
    private void fillBankCardDetail(BankCardDetail bankCardDetail) {
        this.bankCardDetail = bankCardDetail;
        // customerName is inserted into HTML and rendered with Html.fromHtml, with the name shown
        // in the highlight colour.
        tv_tips.setText(Html.fromHtml(String.format("请添加<font color='#BEA172'> %s </font>的银行卡", safeText(customerName))));

        TextViewUtils.setTextString(tv_name, customerName);
        TextViewUtils.setTextString(tv_bank_no, safeText(bankCardDetail.bankNo));
        TextViewUtils.setTextString(tv_bank_name, safeText(bankCardDetail.openBankName));
        TextViewUtils.setTextString(tv_bank_area, bankCardDetail.getBankArea());
        TextViewUtils.setTextString(tv_bank_branch, safeText(bankCardDetail.subbranch));
        TextViewUtils.setTextString(et_bank_line_no, safeText(bankCardDetail.bankLineNo));

        bankCardForm.customerId = safeText(bankCardDetail.customerId);
        bankCardForm.openBank = safeText(bankCardDetail.openBank);
        bankCardForm.subbranch = safeText(bankCardDetail.subbranch);
        bankCardForm.bankNo = safeText(bankCardDetail.bankNo);
        bankCardForm.bankLineNo = safeText(bankCardDetail.bankLineNo);
        bankCardForm.filesImage = safeText(bankCardDetail.filesImage);
        bankCardForm.branchSource = safeText(bankCardDetail.branchSource);
        // pca takes the same combined area text shown in tv_bank_area, so the region check in
        // saveBankCard passes whenever that text is non-empty.
        bankCardForm.pca = safeText(bankCardDetail.getBankArea());
        bankCardForm.proCode = safeText(bankCardDetail.proCode);
        bankCardForm.cityCode = safeText(bankCardDetail.cityCode);
        bankCardForm.areaCode = safeText(bankCardDetail.areaCode);

        // A stored image is wrapped as a one-item LocalMedia list holding its server path; if that
        // path starts with "http", saveBankCard sends it without uploading again.
        if (!TextUtils.isEmpty(bankCardDetail.filesImage)) {
            LocalMedia media = new LocalMedia();
            media.setPath(safeText(bankCardDetail.filesImage));
            cardImages = new ArrayList<>();
            cardImages.add(media);

            TextViewUtils.setTextString(tv_bank_card_image, "已添加");
        }

        // Arrows are hidden and the number, branch and line-number fields made read-only;
        // onSubBranchSelected can enable branch and line number again for a manual branch.
        UserManager.getInstance().setArrowRight(tv_bank_name, false);
        UserManager.getInstance().setArrowRight(tv_bank_area, false);

        TextViewUtils.setEditable(tv_bank_no, false);
        TextViewUtils.setEditable(tv_bank_branch, false);
        TextViewUtils.setEditable(et_bank_line_no, false);

        TextViewUtils.setVisible(tv_tip, false);
        TextViewUtils.setVisible(iv_search, false);

        // The cast assumes tv_bank_branch sits in a RelativeLayout; any other parent type would
        // throw ClassCastException here.
        RelativeLayout.LayoutParams menuParams = (RelativeLayout.LayoutParams) tv_bank_branch.getLayoutParams();
        menuParams.setMargins(0, 0, 0, 0);
        tv_bank_branch.setLayoutParams(menuParams);

        // Title and row are set to 50 dp, converted to pixels for the device's screen density.
        tv_branch_name.setMinHeight(DensityUtils.dp2px(50.0F));
        ViewGroup.LayoutParams lp = rl_branch_name.getLayoutParams();
        lp.height = DensityUtils.dp2px(50.0F);
        rl_branch_name.setLayoutParams(lp);
    }

    /**
     * Builds a form body with one "file" part per selected image, read from its compressed path,
     * with the MIME type guessed from the file name. cardImages must be non-null, or the loop
     * throws NullPointerException.
     */
    public MultipartBody buildImageParts() {
        MultipartBody.Builder builder = new MultipartBody.Builder();

        for (LocalMedia media : cardImages) {
            File file = new File(media.getCompressPath());
            RequestBody body = RequestBody.create(MediaType.get(PosCommonHelper.getInstance().guessMimeType(file.getName())), file);

            builder.addFormDataPart("file", file.getName(), body);
        }

        return builder.setType(MultipartBody.FORM).build();
    }

    @Override
    public void initTheme() {
        super.initTheme();

        UserManager.getInstance().clearViews(tv_ok);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without a card id nothing can be loaded or saved, so the screen closes before any
        // request or listener is set up.
        if (TextUtils.isEmpty(bankCardId)) {
            showToast("银行卡id不能为空");
            finish();
            return;
        }

        // The id goes into the form first, so every later update request carries it.
        bankCardForm.id = bankCardId;
        loadProvinces();
        bindEvents();
        loadBankCardDetail();
    }

    @OnClick({R.id.tv_bank_name, R.id.tv_bank_area, R.id.tv_bank_card_image, R.id.iv_search})
    void onClick(View view) {
        // The keyboard is hidden for every bound click, before the view id is examined.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.tv_bank_card_image:
                openImagePicker();
                break;
            case R.id.tv_ok:
                saveBankCard();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card_edit;
    }

    @Override
    public String getTitleText() {
        return "编辑银行卡";
    }
}
