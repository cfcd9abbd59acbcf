/*
 * Runs a screen that collects a customer's bank card details into one shared BankCardForm and then
 * saves it. The customer comes in through router extras. Bank, sub-branch and card-image choices
 * come back as rxManager events from screens opened through the router, and region data is loaded
 * asynchronously for an address picker. On submit, the fields are checked in a fixed order, the
 * card image is uploaded, and the first returned link is written into the form. The form is then
 * sent as JSON, and on success an event is posted and the screen closes.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean.region.Area;
import cn.daltenex.pos.bean.region.City;
import cn.daltenex.pos.bean.region.Province;
import cn.daltenex.pos.bean2.BankCardForm;
import cn.daltenex.pos.bean2.BankItem;
import cn.daltenex.pos.bean2.OssBean;
import cn.daltenex.pos.bean2.SubBranch;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;
import cn.daltenex.pos.common.AppConstants;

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
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Observer;

@Route(path = "/activity2/AddBankCardActivity")
public class AddBankCardActivity extends BaseActivity {

    /**
     * The router injector fills this field. Only customerName is required, by initView, so
     * customerId may reach the form as null.
     */
    @Autowired(name = "cid") String customerId;
    @Autowired(name = "cname") String customerName;

    @BindView(R.id.tv_tips) TextView tv_tips;
    @BindView(R.id.tv_name) TextView tv_name;

    @BindView(R.id.tv_bank_no) TextView tv_bank_no;
    @BindView(R.id.tv_bank_name) TextView tv_bank_name;
    @BindView(R.id.tv_bank_area) TextView tv_bank_area;
    @BindView(R.id.tv_bank_branch) EditText tv_bank_branch;
    @BindView(R.id.tv_bank_card_image) TextView tv_bank_card_image;
    @BindView(R.id.et_bank_line_no) EditText et_bank_line_no;
    @BindView(R.id.tv_ok) TextView tv_ok;

    /**
     * Callbacks, the address picker and submitBankCard all write to this single instance, and it
     * is serialized whole at submit time.
     */
    private final BankCardForm form = new BankCardForm();
    /**
     * Together with cities and areas, this list is filled in place by buildRegionLists and read by
     * the address picker. cities nests one level and areas nests two.
     */
    private final ArrayList<Province> provinces = new ArrayList<>();
    private final ArrayList<List<City>> cities = new ArrayList<>();
    private final ArrayList<List<List<Area>>> areas = new ArrayList<>();
    /**
     * This flag is false until the province callback reports a result. It is passed to the picker
     * because the area field can be tapped before the regions arrive.
     */
    private boolean regionLoaded;
    /**
     * This list stays null until the image picker posts a non-empty list, and submit refuses to
     * continue while it is empty.
     */
    private ArrayList<LocalMedia> selectedImages;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public String getTitleText() {
        return "添加银行卡";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // With no name there is nothing to show in the tips, so the screen closes before any
        // listener or request is set up. The return is needed because finish() does not stop this
        // method.
        if (TextUtils.isEmpty(customerName)) {
            showToast("客户名称不能为空");
            finish();
            return;
        }
        this.form.customerId = this.customerId;
        showTips();
        loadProvinces();
        bindEvents();
    }

    private void showTips() {
        // The name is placed between the font tags, so a customer named X is shown as "请添加 X 的银行卡"
        // with X coloured.
        tv_tips.setText(Html.fromHtml(String.format("请添加<font color='#BEA172'> %s </font>的银行卡", customerName)));
        TextViewUtils.setTextString(tv_name, customerName);
    }

    public void loadProvinces() {
        PosCommonHelper.getInstance().fetchProvinces(this.rxManager, this::onProvincesLoaded);
    }

    @Override
    public void initTheme() {
        super.initTheme();
        UserManager.getInstance().clearViews(this.tv_ok);
    }

    @OnClick({R.id.tv_bank_name, R.id.tv_bank_area, R.id.tv_bank_card_image, R.id.iv_search})
    void onClick(View v) {
        // The keyboard is closed first, because every branch below leaves the text fields to open
        // another screen or a picker.
        KeyboardUtils.hideSoftInput(v);
        switch (v.getId()) {
            case R.id.tv_bank_name:
                // The chosen bank does not come back as an activity result. It arrives as the
                // "bank_selected" event handled by onBankSelected.
                ARouter.getInstance().build("/activity2/BankListActivity").navigation();
                break;
            case R.id.tv_bank_area:
                showAreaPicker();
                break;
            case R.id.tv_bank_card_image:
                openImagePicker();
                break;
            case R.id.iv_search:
                ARouter.getInstance().build("/activity2/SelectSubBankActivity").navigation();
                break;
        }
    }

    private void onProvincesLoaded(List<Province> data) {
        // buildRegionLists fills the three lists and returns whether the picker may use them.
        this.regionLoaded = PosCommonHelper.getInstance().buildRegionLists(data, provinces, cities, areas);
    }

    private void showAreaPicker() {
        PosCommonHelper.getInstance().showAddressPicker(regionLoaded, this, this.form, provinces, cities, areas, tv_bank_area);
    }

    private void bindEvents() {
        // Ignore repeated taps on the submit button within two seconds
        rxManager.add(RxView.clicks(tv_ok).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Observer<Void>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Void aVoid) {
                submitBankCard();
            }
        }));
        // These event names must match the ones the other screens post. The image result is keyed
        // by the picker's route path.
        rxManager.on("bank_selected", this::onBankSelected);
        rxManager.on("select_sub_bank_result", this::onSubBranchSelected);
        rxManager.on("/activity/PickerSingleImgActivity", this::onImagesSelected);
    }

    private void onBankSelected(BankItem item) {
        if (item != null) {
            TextViewUtils.setTextString(tv_bank_name, item.label);
            // This is the only place in this class that sets openBank, and submit requires it.
            this.form.openBank = item.value;
        }
    }

    private void onSubBranchSelected(SubBranch item) {
        if (item != null) {
            TextViewUtils.setTextString(tv_bank_branch, item.name);
            TextViewUtils.setTextString(et_bank_line_no, item.code);
            // A manually entered branch leaves both fields editable and sets the source to "1". A
            // branch picked from the list locks them and sets "2".
            tv_bank_branch.setEnabled(item.isManual);
            et_bank_line_no.setEnabled(item.isManual);
            form.branchSource = item.isManual ? "1" : "2";
        }
    }

    private void onImagesSelected(ArrayList<LocalMedia> data) {
        // A null or empty result is ignored, so an earlier selection survives a cancelled pick.
        if (!CollectionUtils.isEmpty(data)) {
            this.selectedImages = data;
            TextViewUtils.setTextString(tv_bank_card_image, "已添加");
        }
    }

    private void openImagePicker() {

        // The current selection is passed along so the picker opens with it. The chosen images
        // come back through the event bound in bindEvents.
        ARouter.getInstance()
                .build("/activity/PickerSingleImgActivity")
                .withParcelableArrayList("mData", selectedImages)
                .withString("mAttachName", "银行卡")
                .withInt("bgRes", R.mipmap.icon_bankcard)
                .withInt("width", 300)
                .withInt("height", 185)
                .withString("ext", "保证您的银行卡再有效期内")
                .navigation(context, 0X0C9);
    }

    private void submitBankCard() {
        // The steps check fields in the order the form shows them, and the first one missing shows
        // a toast and stops. Values that passed are already written to the form, so a failed
        // attempt leaves them set.
        String bankNo = TextViewUtils.getTrimmedText(tv_bank_no);
        String lineNo = TextViewUtils.getTrimmedText(et_bank_line_no);
        String subBranchInfo = TextViewUtils.getTrimmedText(tv_bank_branch);
        if (TextUtils.isEmpty(bankNo)) {
            showToast("请输入持卡人银行卡号");
            return;
        }
        form.bankNo = bankNo;
        if(TextUtils.isEmpty(form.openBank)) {
            showToast("请选择开户行");
            return;
        }
        // pca is never assigned in this class. The form is handed to showAddressPicker, and this
        // check blocks submit until an area has been picked.
        if(TextUtils.isEmpty(form.pca)) {
            showToast("请选择开户行地区");
            return;
        }
        if(TextUtils.isEmpty(subBranchInfo)) {
            showToast("请输入支行信息");
            return;
        }
        form.subbranch = subBranchInfo;
        if (TextUtils.isEmpty(lineNo)) {
            showToast("请输入开户行行号");
            return;
        }
        form.bankLineNo = lineNo;
        if(CollectionUtils.isEmpty(this.selectedImages)) {
            showToast("请选择银行卡正面");
            return;
        }
        // Every selected image goes into the upload, but onImageUploaded keeps only the first
        // returned link.
        MultipartBody body = UserManager.getInstance().buildMultipartBody(this.selectedImages);
        // Upload the card image first, then save the form with the returned link
        rxManager.add(ApiClient.getApiService().uploadFiles(body)
                .flatMap(this::onImageUploaded)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                    @Override
                    protected void onSuccess(BaseCode data) {
                        // The event is posted before finish so that listeners on other screens can
                        // react to the new card.
                        AddBankCardActivity.this.rxManager.post("save_bank_card_success", "0");
                        AddBankCardActivity.this.showToast(data.getMsg());
                        AddBankCardActivity.this.finish();
                    }
                }));
    }

    /**
     * An empty upload result becomes an error observable that carries the result, which sends the
     * chain to the subscriber's error path without making the save call.
     */
    private Observable onImageUploaded(BaseResult<List<OssBean>> result) {
        if(CollectionUtils.isEmpty(result.data)) {
            return ErrorObservables.of(result);
        } else {
            // The link must be set before the form is serialized on the next line, or the saved
            // JSON would lack the image.
            form.filesImage = result.data.get(0).link;
            RequestBody requestBody = RequestBody.create(AppConstants.JSON_MEDIA_TYPE, AppConstants.GSON.toJson(form));
            return ApiClient.getApiService().updateBankCard(requestBody);
        }
    }

    private void uploadImages() {
        // This builds the same multipart form as buildUploadBody and uploads it on its own, with a
        // success handler that does nothing.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (LocalMedia localMedia : selectedImages) {
            File file = new File(localMedia.getCompressPath());
            RequestBody fileRequestBody = RequestBody.create(MediaType.get(PosCommonHelper.getInstance().guessMimeType(file.getName())), file);
            builder.addFormDataPart("file", file.getName(), fileRequestBody);
        }
        builder.setType(MultipartBody.FORM);
        rxManager.add(ApiClient.getApiService().uploadFiles(builder.build())
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<List<OssBean>>>() {
                    @Override
                    protected void onSuccess(BaseResult<List<OssBean>> baseResult) {
                    }
                }));
    }

    private void uploadImage() {
        // This uploads only the first image's compressed file as one part named "file". It throws
        // if selectedImages is null or empty.
        File file = new File(selectedImages.get(0).getCompressPath());
        RequestBody requestBody = RequestBody.create(MediaType.get(PosCommonHelper.getInstance().guessMimeType(file.getName())),file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        rxManager.add(ApiClient.getApiService().uploadFile(filePart)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<List<OssBean>>>() {
                    @Override
                    protected void onSuccess(BaseResult<List<OssBean>> baseResult) {
                    }
                }));
    }

    private void submitBody(RequestBody body) {
        // It sends a JSON body that is already built to the save endpoint and shows the server's
        // message.
        rxManager.add(ApiClient.getApiService().updateBankCard(body)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                    @Override
                    protected void onSuccess(BaseCode baseResult) {
                        AddBankCardActivity.this.showToast(baseResult.getMsg());
                    }
                }));
    }

    public MultipartBody buildUploadBody() {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // Each image becomes its own form part named "file", with a MIME type guessed from the
        // file name, so two images give two parts with the same name. A null selectedImages throws
        // in this loop.
        for (LocalMedia localMedia : selectedImages) {
            File file = new File(localMedia.getCompressPath());
            RequestBody fileRequestBody = RequestBody.create(MediaType.get(PosCommonHelper.getInstance().guessMimeType(file.getName())), file);
            builder.addFormDataPart("file", file.getName(), fileRequestBody);
        }
        return builder.setType(MultipartBody.FORM).build();
    }
}
