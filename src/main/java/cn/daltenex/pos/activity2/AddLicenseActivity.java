/*
 * Screen for entering a business licence (name, code, legal person, region, address, sign and
 * expiry dates, one attachment) and submitting it as an IDCardForm. Route extras supply the card
 * type, customer id and name, and edit mode; initView seeds the form from them and starts loading
 * region lists in the background. Taps go through onClick, and submit validates each field in
 * order, filling the form as it goes, then asks for confirmation. Saving either posts the form
 * JSON alone or uploads the picked files first and posts with the returned link. On success it
 * posts the name and number through rxManager and closes.
 */
package cn.daltenex.pos.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean.AddressParams;
import cn.daltenex.pos.bean.region.Area;
import cn.daltenex.pos.bean.region.City;
import cn.daltenex.pos.bean.region.Province;
import cn.daltenex.pos.bean2.Dict;
import cn.daltenex.pos.bean2.IDCardForm;
import cn.daltenex.pos.bean2.IdDetail;
import cn.daltenex.pos.bean2.OssBean;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.DialogCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.ErrorObservables;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.commonutils.DateUtils;
import com.jaydenxiao.common.commonwidget.SwitchButton;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import rx.Observable;

/**
 * 经营执照编辑
 */
@Route(path = "/activity2/AddLicenseActivity")
public class AddLicenseActivity extends BaseActivity {
    @BindView(R.id.tv_id_type)
    TextView tv_id_type;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id_no)
    EditText tv_id_no;
    @BindView(R.id.tv_legal_person)
    EditText tv_legal_person;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_address)
    EditText tv_address;
    @BindView(R.id.tv_sign_date)
    TextView tv_sign_date;
    @BindView(R.id.tv_expiry_date)
    TextView tv_expiry_date;
    @BindView(R.id.tv_image)
    TextView tv_image;
    @BindView(R.id.rl_exp_date)
    RelativeLayout rl_exp_date;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.sb_forever)
    SwitchButton sb_forever;

    /**
     * Supplies the type row text, the form's cardType key, the fallback title and the attachment
     * name sent to the image picker.
     */
    @Autowired
    Dict mIdType;
    @Autowired
    boolean backResult;
    /**
     * Copied into form.customerId in initView.
     */
    @Autowired
    String cid;
    /**
     * Used as the title when non-empty, and the entered company name must equal it exactly for
     * submit to continue.
     */
    @Autowired
    String cname;
    /**
     * When true, the attachment is optional, and a save with no newly picked files posts the form
     * without any upload.
     */
    @Autowired
    boolean mEditMode;
    @Autowired
    IdDetail mIdDetail;
    /**
     * Accumulates validated values across validateAndSubmit and submitCard; the success handler
     * reads cardName and cardNo back from it.
     */
    private final IDCardForm form = new IDCardForm();

    /**
     * Handed to the address picker; its three codes are copied into the form during validation.
     */
    private final AddressParams mAddressBean = new AddressParams();
    /**
     * These three lists are filled in place by buildRegionLists and shared with the address
     * picker, so they stay the same instances for the screen's life.
     */
    private final ArrayList<Province> provinces = new ArrayList<>();
    private final ArrayList<List<City>> cities = new ArrayList<>();
    private final ArrayList<List<List<Area>>> areas = new ArrayList<>();
    /**
     * Files returned by the picker for request 201; null until a result arrives and sent back to
     * the picker on the next open.
     */
    private ArrayList<LocalMedia> mData;
    /**
     * False until the province fetch has been turned into lists; passed to the address picker with
     * them.
     */
    private boolean mOptionsComplete;

    @Override
    public void initTheme() {
        super.initTheme();
        UserManager.getInstance().clearViews(tv_ok);
        int colorInt = UserManager.getInstance().getThemeColorInt();
        // The forever switch's checked colour follows the user's theme colour.
        sb_forever.setCheckedColor(colorInt);
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_license_add;
    }

    @Override
    public String getTitleText() {
        // Falls back to the card type's text when no name was passed; an empty or null cname gives
        // mIdType.getValue().
        return TextUtils.isEmpty(cname) ? mIdType.getValue() : cname;
    }

    protected void showDatePicker(final TextView parent) {
        // The callback writes into whichever TextView was passed, so the sign and expiry rows
        // share this picker.
        PosCommonHelper.getInstance()
                .buildDatePickerDefault(context, date -> showDate(parent, date));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Asynchronous; opening the area picker before it finishes passes mOptionsComplete as
        // false.
        loadProvinces();
        TextViewUtils.setTextString(tv_id_type, mIdType.getValue());
        form.customerId = cid;
        form.cardType = mIdType.getKey();
        setupSwitch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves the earlier selection and the image row text
        // unchanged.
        if (resultCode == RESULT_OK && data != null) {
            handlePickerResult(requestCode, data);
        }
    }

    @OnClick({R.id.tv_area, R.id.tv_ok, R.id.tv_expiry_date, R.id.tv_sign_date, R.id.tv_image})
    void onClick(View v) {
        // Hides the keyboard before any picker or dialog opens over the form.
        KeyboardUtils.hideSoftInput(v);
        switch (v.getId()) {
            case R.id.tv_ok:
                validateAndSubmit();
                break;
            case R.id.tv_sign_date:
                showDatePicker(tv_sign_date);
                break;
            case R.id.tv_image:
                // The request code 201 must match the one checked in handlePickerResult.
                ARouter.getInstance().build("/activity/PickerSingleImgActivity")
                        .withParcelableArrayList("mData", mData)
                        .withString("mAttachName", mIdType.getValue())
                        .navigation(context, 201);
                break;
            case R.id.tv_area:
                showAreaPicker((TextView) v);
                break;
            case R.id.tv_expiry_date:
                // While the forever switch is on, the expiry row is hidden and taps on it are
                // ignored.
                if (!sb_forever.isChecked()) showDatePicker(tv_expiry_date);
                break;
        }
    }

    private void setupSwitch() {
        sb_forever.setOnCheckedChangeListener((button, isChecked) -> onForeverToggled(button, isChecked));
    }

    /**
     * 加载省份
     */
    public void loadProvinces() {
        PosCommonHelper.getInstance()
                .fetchProvinces(rxManager, response -> onProvincesLoaded(response));
    }

    private void onProvincesLoaded(List<Province> response) {
        mOptionsComplete = PosCommonHelper.getInstance()
                .buildRegionLists(response, provinces, cities, areas);
    }

    /**
     * 处理图片回调
     */
    private void handlePickerResult(int requestCode, Intent data) {
        if (requestCode == 201) {
            TextViewUtils.setTextString(tv_image, "已添加");
            // Replaces any earlier selection with the newly returned list.
            mData = data.getParcelableArrayListExtra("extra");
        }
    }

    private static void showDate(TextView parent, Date date) {
        // The pattern gives four-digit year, two-digit month and day, separated by dots.
        TextViewUtils.setTextString(parent, DateUtils.formatDate(date, "yyyy.MM.dd"));
    }

    private void uploadAndSave() {
        Observable request;
        // Edit mode with no newly picked files posts the form alone; fileFrontUrl is not assigned
        // on this path.
        if (mEditMode && CollectionUtils.isEmpty(mData)) {
            RequestBody formBody = RequestBody.create(AppConstants.JSON_MEDIA_TYPE, AppConstants.GSON.toJson(form));
            request = ApiClient.getApiService()
                    .postJson(formBody, "api/blade-crm/crmcard/submit");
        } else {
            // Otherwise the files are uploaded first, and flatMap chains the form submit so it
            // runs only with the upload's result.
            MultipartBody requestBody = UserManager.getInstance().buildMultipartBody(mData);
            request = ApiClient.getApiService().uploadFiles(requestBody)
                    .flatMap(this::submitCard);
        }
        rxManager.add(request
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                    @Override
                    protected void onSuccess(BaseCode response) {
                        // The event payload joins name and number with a comma, e.g. name "Acme"
                        // and number "9131" give "Acme,9131".
                        String cardItem = form.cardName + "," + form.cardNo;
                        rxManager.post("save_id_card_success", cardItem);
                        showToast(response.getMsg());
                        finish();
                    }
                }));
    }

    private Observable submitCard(BaseResult response) {
        // An empty upload result becomes an error observable built from the response, so no form
        // submit is sent and the subscriber's error path runs.
        if (CollectionUtils.isEmpty((Collection) response.data)) {
            return ErrorObservables.of(response);
        }
        List<OssBean> link = (List<OssBean>) response.data;
        // Only the first returned link is stored, as the front image URL.
        form.fileFrontUrl = link.get(0).link;
        RequestBody formBody = RequestBody.create(AppConstants.JSON_MEDIA_TYPE, AppConstants.GSON.toJson(form));
        return ApiClient.getApiService()
                .postJson(formBody, "api/blade-crm/crmcard/submit");
    }

    private void confirmSubmit(String cardName, String cardNo) {
        // The dialog shows the card name and number; saving starts only on confirm, and cancel
        // does nothing.
        DialogHelper.getInstance().showCommonDialogWithSize(this,
                cardName, cardNo, 20, 19,
                new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        uploadAndSave();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 选择地址
     */
    private void showAreaPicker(final TextView parent) {
        PosCommonHelper.getInstance()
                .showAddressPicker(mOptionsComplete, this, mAddressBean, provinces, cities, areas, parent);
    }

    /**
     * Checks run in order and stop at the first failure with a toast; fields saved into the form
     * before that point stay there until a later attempt overwrites them.
     */
    private void validateAndSubmit() {
        if (TextUtils.isEmpty(TextViewUtils.getTrimmedText(tv_id_type))) {
            showToast("证件类型不能为空");
            return;
        }
        final String cardName = TextViewUtils.getTrimmedText(tv_name);
        if (TextUtils.isEmpty(cardName)) {
            showToast("请输入营业执照上的企业名称");
            return;
        }
        form.cardName = cardName;

        // Compares the trimmed name with cname exactly; if cname was not passed, any non-empty
        // name fails here and only the tip dialog is shown.
        if (!TextUtils.equals(cardName, cname)) {
            final String msg = "请添加" + cname + "营业执照";
            DialogHelper.getInstance().showTipWithButtons(
                    this, null, msg, "好的", null);
            return;
        }
        final String cardNo = TextViewUtils.getTrimmedText(tv_id_no);
        if (TextUtils.isEmpty(cardNo)) {
            showToast("请输入统一社会信用代码/注册号/组织机构代码");
            return;
        }
        form.cardNo = cardNo;

        final String legalPerson = TextViewUtils.getTrimmedText(tv_legal_person);
        if (TextUtils.isEmpty(legalPerson)) {
            showToast("请输入法定代表人");
            return;
        }
        form.legalPerson = legalPerson;
        // Only the area text is checked; the codes themselves come from mAddressBean as the picker
        // left it.
        if (TextUtils.isEmpty(TextViewUtils.getTrimmedText(tv_area))) {
            showToast("请选择所属区域");
            return;
        }
        form.proCode = mAddressBean.proCode;
        form.cityCode = mAddressBean.cityCode;
        form.areaCode = mAddressBean.areaCode;
        final String address = TextViewUtils.getTrimmedText(tv_address);
        if (TextUtils.isEmpty(address)) {
            showToast("请输入营业执照上的详细地址");
            return;
        }
        form.address = address;

        final String signDate = TextViewUtils.getTrimmedText(tv_sign_date);
        if (TextUtils.isEmpty(signDate)) {
            showToast("请选择签发日期");
            return;
        }
        form.effectTime = signDate;

        // With the forever switch on, the expiry field is not read and a fixed text marker is
        // stored instead of a date.
        if (sb_forever.isChecked()) {
            form.failureTime = "长期";
        } else {
            final String expiryDate = TextViewUtils.getTrimmedText(tv_expiry_date);
            if (TextUtils.isEmpty(expiryDate)) {
                showToast("请选择失效日期");
                return;
            } else {
                form.failureTime = expiryDate;
            }
        }
        // An attachment is required only when not in edit mode.
        if (!mEditMode && CollectionUtils.isEmpty(mData)) {
            showToast("请选择证件附件");
            return;
        }
        confirmSubmit(cardName, cardNo);
    }

    private void onForeverToggled(SwitchButton button, boolean isChecked) {
        // Hides the expiry row while the forever switch is checked and shows it again when
        // unchecked.
        TextViewUtils.setVisible(rl_exp_date, !isChecked);
    }
}
