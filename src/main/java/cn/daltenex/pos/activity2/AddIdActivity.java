/*
 * Shows an ID card form that arrives already filled, lets the user correct or complete it, and
 * submits it. initView copies the injected IDCardForm into the text views and builds a two-entry
 * media list of front and back images, and clicks open pickers or image previews. On confirm,
 * validateAndSubmit checks each field, writes the values back into the same IDCardForm and asks
 * for confirmation. saveIdCard then uploads both images, stores the returned links in the form and
 * posts the form as JSON. On success it posts "save_id_card_success" on the rxManager bus and
 * closes the screen.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.Dict;
import cn.daltenex.pos.bean2.IDCardForm;
import cn.daltenex.pos.bean2.OssBean;
import cn.daltenex.pos.common.dialog.DialogCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;
import cn.daltenex.pos.common.tools.TextViewUtils;
import cn.daltenex.pos.common.AppConstants;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.ErrorObservables;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.DateUtils;
import com.jaydenxiao.common.commonwidget.SwitchButton;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * -----------------添加身份证的结果
 */
@Route(path = "/activity2/AddIdActivity")
public class AddIdActivity extends BaseActivity {
    /**
     * Set from the launching intent by ARouter injection; every method here reads or overwrites it
     * directly, so it must be non-null once the view is built.
     */
    @Autowired
    IDCardForm idCardForm;


    @Autowired
    String cardId;
    /**
     * Name the card must belong to: it becomes the title when non-empty, and validateAndSubmit
     * rejects any other entered name.
     */
    @Autowired
    String expectedName;
    @BindView(R.id.tv_id_type)
    TextView tv_id_type;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_nation)
    TextView tv_nation;
    @BindView(R.id.tv_id_no)
    TextView tv_id_no;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_authority)
    TextView tv_authority;
    @BindView(R.id.tv_expiry_date)
    TextView tv_expiry_date;

    @BindView(R.id.iv_front)
    ImageView iv_front;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_exp_date)
    RelativeLayout rl_exp_date;
    @BindView(R.id.sb_forever)
    SwitchButton sb_forever;
    /**
     * Filled from the "sex" entry of the map that initSexDicts fetches, so it stays null until
     * that fetch delivers; onSexSelected indexes into it by picker position.
     */
    private List<Dict> sexOptions;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.tv_sign_date)
    TextView tv_sign_date;

    /**
     * Front image at index 0 and back at index 1; the preview clicks use those indices, and
     * saveIdCard uploads in this order, which buildSubmitObservable relies on when it reads the
     * returned links.
     */
    private final List<LocalMedia> mediaList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_ocr_result;
    }

    @Override
    public String getTitleText() {
        if (TextUtils.isEmpty(expectedName)) {
            return "确认信息";
        } else {
            return expectedName;
        }
    }

    private void initListeners() {
        sb_forever.setOnCheckedChangeListener((button, checked) -> onForeverToggled(button, checked));

        // Closes this screen when a non-null event is posted under this key on the shared
        // rxManager bus.
        rxManager.on("update_customer_info_success", (it) -> {
            if (it != null) {
                finish();
            }
        });
    }

    /**
     * Second step of saveIdCard. It copies the first and second returned links into the front and
     * back URLs, then posts the whole form as JSON. An empty data list becomes an error observable
     * carrying the result, so the submit request is not sent. A non-empty list is expected to hold
     * two entries, in upload order.
     */
    private Observable buildSubmitObservable(BaseResult r) {
        if (CollectionUtils.isEmpty((Collection) r.data)) {
            return ErrorObservables.of(r);
        } else {
            idCardForm.fileFrontUrl = ((OssBean) (((List) r.data).get(0))).link;
            idCardForm.fileBackUrl = ((OssBean) (((List) r.data).get(1))).link;
            RequestBody body = RequestBody.create(AppConstants.JSON_MEDIA_TYPE, AppConstants.GSON.toJson(idCardForm));
            return ApiClient.getService().postJson(body, "api/blade-crm/crmcard/submit");
        }
    }

    @Override
    public void initTheme() {
        super.initTheme();
        UserManager.getInstance().styleButton(tv_ok);

        int color = UserManager.getInstance().getThemeColorInt();
        sb_forever.setCheckedColor(color);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // fillForm runs before the listeners are attached, so its setChecked call does not reach
        // onForeverToggled, and it hides the expiry row directly.
        LogUtils.logd("mIdCardForm = " + AppConstants.GSON.toJson(idCardForm));
        fillForm();

        initListeners();

        initSexDicts();
    }

    @OnClick({R.id.tv_sex, R.id.tv_birthday, R.id.tv_sign_date, R.id.tv_expiry_date, R.id.iv_front, R.id.iv_back, R.id.tv_ok})
    void onClick(View v) {
        // The keyboard is hidden first so it does not cover the picker or preview that follows.
        KeyboardUtils.hideSoftInput(v);

        switch (v.getId()) {
            case R.id.tv_sex:
                showSexPicker();
                break;
            case R.id.tv_birthday:
                showDatePicker(tv_birthday);
                break;
            case R.id.tv_sign_date:
                showDatePicker(tv_sign_date);
                break;
            case R.id.tv_expiry_date:
                // While the long-term switch is on, tapping the expiry field opens no picker.
                if (!sb_forever.isChecked()) {
                    showDatePicker(tv_expiry_date);
                }
                break;
            case R.id.iv_front:
                PosCommonHelper.getInstance().previewLocalMedia(AddIdActivity.this, mediaList, 0);
                break;
            case R.id.iv_back:
                PosCommonHelper.getInstance().previewLocalMedia(AddIdActivity.this, mediaList, 1);
                break;
            case R.id.tv_ok: {
                validateAndSubmit();
                break;
            }
        }

    }

    private void initSexDicts() {
        UserManager.getInstance().fetchDicts(rxManager, "sex", (m) -> {
            sexOptions = (List) m.get("sex");
        });
    }

    private void fillForm() {
        // Birthday is shown raw here and is replaced below by its reformatted text when it parses.
        TextViewUtils.setTextString(tv_id_type, safeText(idCardForm.cardTypeName));
        TextViewUtils.setTextString(tv_name, safeText(idCardForm.cardName));
        TextViewUtils.setTextString(tv_sex, safeText(idCardForm.sexName));
        TextViewUtils.setTextString(tv_nation, safeText(idCardForm.nation));
        TextViewUtils.setTextString(tv_id_no, safeText(idCardForm.cardNo));
        TextViewUtils.setTextString(tv_birthday, safeText(idCardForm.birthday));
        TextViewUtils.setTextString(tv_authority, safeText(idCardForm.signIssue));

        // The images are drawn rounded from the form's URLs; the same URLs become the path and
        // compress path of the two LocalMedia entries used for preview and upload.
        ImageLoader.displayRound(context, 15, iv_front, safeText(idCardForm.fileFrontUrl));
        ImageLoader.displayRound(context, 15, iv_back, safeText(idCardForm.fileBackUrl));

        LocalMedia frontLocalMedia = new LocalMedia();
        LocalMedia backLocalMedia = new LocalMedia();
        frontLocalMedia.setCompressPath(idCardForm.fileFrontUrl);
        backLocalMedia.setCompressPath(idCardForm.fileBackUrl);

        frontLocalMedia.setPath(idCardForm.fileFrontUrl);
        backLocalMedia.setPath(idCardForm.fileBackUrl);

        mediaList.add(frontLocalMedia);
        mediaList.add(backLocalMedia);

        // Dates arrive as yyyyMMdd and are shown as yyyy.MM.dd, so 20200115 becomes 2020.01.15. A
        // parse failure is caught and printed, and every date field not yet set keeps its earlier
        // text; birthday then keeps its raw value.
        try {
            //签发时间、有限期限
            if (!TextUtils.isEmpty(idCardForm.birthday)) {
                Date d = DateUtils.parse(idCardForm.birthday, "yyyyMMdd");
                String birthday = DateUtils.formatDate(d, "yyyy.MM.dd");
                TextViewUtils.setTextString(tv_birthday, birthday);
            }

            // Expiry is handled only when a sign date exists. The value 长期 means the card has no
            // end date, so the switch is turned on and the expiry row is hidden instead of being
            // parsed.
            if (!TextUtils.isEmpty(idCardForm.effectTime)) {
                Date d = DateUtils.parse(idCardForm.effectTime, "yyyyMMdd");
                String signDate = DateUtils.formatDate(d, "yyyy.MM.dd");
                TextViewUtils.setTextString(tv_sign_date, signDate);

                if (TextUtils.equals(idCardForm.failureTime, "长期")) {
                    sb_forever.setChecked(true);
                    TextViewUtils.setVisible(rl_exp_date, false);
                } else {
                    d = DateUtils.parse(idCardForm.failureTime, "yyyyMMdd");
                    String expDate = DateUtils.formatDate(d, "yyyy.MM.dd");
                    TextViewUtils.setTextString(tv_expiry_date, expDate);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the fields in on-screen order and stops at the first problem with a toast. Each
     * accepted value is written into idCardForm as it goes, so an early return leaves the form
     * partly updated. Dates go back as the displayed yyyy.MM.dd text. The sex text is only checked
     * for being non-empty; the form keeps whatever sex was injected or set by onSexSelected.
     */
    private void validateAndSubmit() {
        String cardName = TextViewUtils.getText(tv_id_type);

        if (TextUtils.isEmpty(cardName)) {
            showToast("证件类型不能为空");
            return;
        }

        cardName = TextViewUtils.getText(tv_name);
        if (TextUtils.isEmpty(cardName)) {
            showToast("请输入真实姓名");
            return;
        }
        idCardForm.cardName = cardName;
        // The entered name must equal expectedName exactly; otherwise a tip dialog asks for that
        // person's card and nothing is submitted, though the name is already stored in the form.
        if (!TextUtils.equals(cardName, expectedName)) {
            String title = "请添加【" + expectedName + "】的证件";
            DialogHelper.getInstance().showTipWithOptions(AddIdActivity.this, null, title, "好的", false, null);
            return;
        }

        String sex = TextViewUtils.getText(tv_sex);
        if (TextUtils.isEmpty(sex)) {
            showToast("请选择性别");
            return;
        }
        String nation = TextViewUtils.getText(tv_nation);
        if (TextUtils.isEmpty(nation)) {
            showToast("请输入民族信息");
            return;
        }
        idCardForm.nation = nation;

        String cardNumber = TextViewUtils.getText(tv_id_no);
        if (TextUtils.isEmpty(cardNumber)) {
            showToast("请输入证件号码");
            return;
        }

        if (!TextViewUtils.isValid(cardNumber)) {
            showToast("请输入正确的身份证号码");
            return;
        }
        idCardForm.cardNo = cardNumber;

        String birthday = TextViewUtils.getText(tv_birthday);
        if (TextUtils.isEmpty(birthday)) {
            showToast("请输入证件生日");
            return;
        }
        idCardForm.birthday = birthday;

        String authority = TextViewUtils.getText(tv_authority);
        if (TextUtils.isEmpty(authority)) {
            showToast("请输入签发机关");
            return;
        }

        idCardForm.signIssue = authority;
        //effect

        String signDate = TextViewUtils.getText(tv_sign_date);
        if (TextUtils.isEmpty(signDate)) {
            showToast("请选择签发日期");
            return;
        }
        idCardForm.effectTime = signDate;

        String expDate = TextViewUtils.getText(tv_expiry_date);


        // With the switch on, the expiry text is ignored and the form gets 长期, the same marker
        // fillForm recognises; otherwise a date is required.
        if (sb_forever.isChecked()) {
            idCardForm.failureTime = "长期";
        } else {
            if (TextUtils.isEmpty(expDate)) {
                showToast("请选择失效日期");
                return;
            } else {
                idCardForm.failureTime = expDate;
            }
        }
        // Shows the name and number for a final check; only confirming goes on to saveIdCard, and
        // cancelling leaves the screen as it is.
        DialogHelper.getInstance().showCommonDialogWithSize(AddIdActivity.this, cardName, cardNumber,
                20,
                19,
                new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        saveIdCard();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void onForeverToggled(SwitchButton button, boolean checked) {
        TextViewUtils.setVisible(rl_exp_date, !checked);
    }

    private void showSexPicker() {
        PosCommonHelper.getInstance().showPickerList(sexOptions, context,
                position -> {
                    onSexSelected((int) position);
                });
    }

    /**
     * Stores the dictionary key as the form's sex and the display value as its name, so the view
     * shows the value while the key is what gets sent.
     */
    private void onSexSelected(int position) {
        Dict sexDict = sexOptions.get(position);
        TextViewUtils.setTextString(tv_sex, sexDict.getValue());
        idCardForm.sex = sexDict.getKey();
        idCardForm.sexName = sexDict.getValue();
    }

    /**
     * The form submit is chained after the image upload through flatMap, so it runs only once the
     * upload returns; the subscription is registered with rxManager.
     */
    private void saveIdCard() {
        MultipartBody multipartBody = UserManager.getInstance().buildMultipartBody(mediaList);
        rxManager.add(ApiClient.getService().uploadFiles(multipartBody)
                .flatMap(r -> buildSubmitObservable(r))
                        .compose(RxSchedulers.ioMain())
                        .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                            @Override
                            protected void onSuccess(BaseCode r) {
                                // The event payload joins name and number with a comma, for
                                // example "name,number"; then the server message is toasted and
                                // the screen closes.
                                String name = idCardForm.cardName + "," + idCardForm.cardNo;
                                rxManager.post("save_id_card_success", name);
                                showToast(r.getMsg());
                                finish();
                            }
                        })
        );
    }

    /**
     * The picked date is written into the given view as yyyy.MM.dd, the text validateAndSubmit
     * later copies into the form.
     */
    protected void showDatePicker(TextView tv) {
        PosCommonHelper.getInstance().buildDatePickerDefault(context, (d) -> {
            setFormattedDate(tv, d);
        });
    }

    private static void setFormattedDate(TextView tv, Date date) {
        String sDate = DateUtils.formatDate(date, "yyyy.MM.dd");
        TextViewUtils.setTextString(tv, sDate);
    }
}
