/*
 * Screen for entering one additional identity document for a customer. Launch extras supply the id
 * type, the customer id and name, and the flags, and fillIdType seeds the shared IDCardForm with
 * them. The pickers and validateInput then write the remaining fields into that form. Tapping OK
 * checks the inputs in order, stops at the first problem and otherwise asks for confirmation.
 * saveCard then either posts the form JSON directly, or first uploads the chosen attachment and
 * posts the form with the returned link. On success it posts the saved name and number on
 * rxManager and closes the screen.
 */
package cn.daltenex.pos.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.Dict;
import cn.daltenex.pos.bean2.IDCardForm;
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
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * 添加客户的其他证件
 */

@Route(path = "/activity2/AddOtherIdActivity")
public class AddOtherIdActivity
        extends BaseActivity {

    /**
     * Parsed from a JSON string extra; its value is shown as the document type and its key is sent
     * as form.cardType.
     */
    @Autowired(name = "mIdType")
    Dict idType;
    @Autowired
    boolean backResult;
    /**
     * Copied into form.customerId by fillIdType.
     */
    @Autowired(name = "cid")
    String customerId;
    /**
     * Used as the title when non-empty, and the typed name must equal it exactly before anything
     * is saved.
     */
    @Autowired(name = "cname")
    String customerName;
    /**
     * When true, an attachment is optional, and saving without a new one skips the upload step.
     */
    @Autowired(name = "mEditMode")
    boolean editMode;

    /**
     * The single request object for this screen, filled step by step and serialized with GSON at
     * submit time.
     */
    private final IDCardForm form = new IDCardForm();

    /**
     * Null until the image picker returns; it is sent back to the picker as "mData" so the earlier
     * selection can be passed in again.
     */
    private ArrayList<LocalMedia> selectedMedia;

    /**
     * Filled only when the "sex" dictionary fetch returns.
     */
    private List<Dict> sexOptions;

    @BindView(R.id.tv_ok) TextView tv_ok;
    @BindView(R.id.tv_id_type) TextView tv_id_type;
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.tv_sex) TextView tv_sex;
    @BindView(R.id.tv_id_no) TextView tv_id_no;
    @BindView(R.id.tv_birthday) TextView tv_birthday;
    @BindView(R.id.tv_authority) TextView tv_authority;
    @BindView(R.id.tv_sign_date) TextView tv_sign_date;
    @BindView(R.id.tv_expiry_date) TextView tv_expiry_date;
    @BindView(R.id.tv_image) TextView tv_image;
    @BindView(R.id.sb_forever) SwitchButton sb_forever;
    @BindView(R.id.rl_exp_date) RelativeLayout rl_exp_date;


    @Override
    public int getLayoutId() {
        return R.layout.activity_other_id_add;
    }

    @Override
    public String getTitleText() {
        // Falls back to the id type's display value when no customer name was passed.
        return TextUtils.isEmpty(customerName) ? idType.getValue() : customerName;
    }

    @Override
    public void initTheme() {
        super.initTheme();
        UserManager.getInstance().clearViews(tv_ok);
        int colorInt = UserManager.getInstance().getThemeColorInt();
        // 处理长期开关颜色
        sb_forever.setCheckedColor(colorInt);
    }


    /**
     * Only request code 201, the code used to launch the image picker, is handled; the returned
     * list replaces any earlier selection.
     */
    private void handlePickResult(int requestCode, Intent data) {
        if (requestCode == 201) {

            TextViewUtils.setTextString(tv_image, "已添加");
            selectedMedia = data.getParcelableArrayListExtra("extra");
        }
    }

    /**
     * Writes the chosen date only into the given view; the form's date fields are read from these
     * texts later, in validateInput.
     */
    protected void pickDate(TextView textView) {
        PosCommonHelper.getInstance()
                       .buildDatePickerDefault(context, date -> showDate(textView, date));


    }

    /**
     * A non-null payload on "update_customer_info_success" closes the screen, and toggling the
     * switch shows or hides the expiry row.
     */
    private void bindEvents() {
        rxManager
                   .on("save_id_card_success", (String ss) -> onCardSaved(ss));
        rxManager
                   .on("update_customer_info_success", customer -> onCustomerUpdated(customer));
        sb_forever.setOnCheckedChangeListener((button, checked) -> onForeverChanged(button, checked));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // fillIdType reads idType, so injection must have run before initView.
        fillIdType();
        loadDicts();
        bindEvents();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results without data, are ignored.
        if (resultCode == RESULT_OK && null != data) {
            handlePickResult(requestCode, data);
        }
    }

    private void fillIdType() {
        TextViewUtils.setTextString(tv_id_type, idType.getValue());
        form.customerId = customerId;
        form.cardType = idType.getKey();
    }

    @OnClick({R.id.tv_birthday, R.id.tv_sex, R.id.tv_ok, R.id.tv_expiry_date, R.id.tv_image, R.id.tv_sign_date})
    void onClick(View v) {
        // The keyboard is hidden first, so every tap closes any open text input.
        KeyboardUtils.hideSoftInput(v);
        switch (v.getId()) {

            case R.id.tv_ok:
                validateInput();
                break;
            case R.id.tv_sex:
                pickSex();
                break;
            case R.id.tv_birthday:
                pickDate(tv_birthday);
                break;
            case R.id.tv_sign_date:
                pickDate(tv_sign_date);
                break;
            case R.id.tv_expiry_date:
                // 如果长期有效就不理会
                if (sb_forever.isChecked()) {
                    return;
                }
                pickDate(tv_expiry_date);
                break;
            case R.id.tv_image:
                // Request code 201 routes the result back through onActivityResult to
                // handlePickResult; the id type name is passed as the attachment name.
                ARouter.getInstance()
                       .build("/activity/PickerSingleImgActivity")
                       .withParcelableArrayList("mData", selectedMedia)
                       .withString("mAttachName", idType.getValue())
                       .navigation(context, 201);
                break;
        }
    }


    private void loadDicts() {
        UserManager.getInstance()
                   .fetchDicts(rxManager, "sex", map -> onDictLoaded(map));
    }

    private void onDictLoaded(Map<String, List<Dict>> result) {
        // Only the "sex" list is kept; if the map has no such key, sexOptions becomes null.
        sexOptions = result.get("sex");

    }


    // region 用户交互


    private void pickSex() {

        // The picker reports a position, which is cast to int and used as an index into
        // sexOptions.
        PosCommonHelper.getInstance().showPickerList(sexOptions, context, i -> selectSex((int)i));


    }

    /**
     * The key goes into form.sex and onto the view's tag, and the value is what the user sees.
     */
    private void selectSex(int i) {
        Dict selectedItem = sexOptions.get(i);

        TextViewUtils.setTextString(tv_sex, selectedItem.getValue());
        TextViewUtils.setTag(tv_sex, selectedItem.getKey());

        form.sex = selectedItem.getKey();
        form.sexName = selectedItem.getValue();
    }

    /**
     * Checks run in screen order, and each failure shows a toast and returns. Form fields are
     * written as each check passes, so a failed attempt can leave the earlier ones already set in
     * the form.
     */
    private void validateInput() {
        // 证件类型
        String idTypeStr = TextViewUtils.getTrimmedText(tv_id_type);
        if (TextUtils.isEmpty(idTypeStr)) {
            showToast("证件类型不能为空");
            return;
        }

        // 自然人姓名
        String realname = TextViewUtils.getTrimmedText(tv_name);
        if (TextUtils.isEmpty(realname)) {
            showToast("请输入真实姓名");
            return;
        }

        form.cardName = realname;
        // The comparison is exact and case-sensitive after trimming. On a mismatch, a dialog asks
        // for this customer's document and the save stops.
        if (!TextUtils.equals(realname, customerName)) {
            String message = "请添加【" + customerName + "】的证件";
            DialogHelper.getInstance().showTipWithButtons(this, null, message, "好的", null);
            return;
        }

        // Only the label's text is checked here; form.sex itself was already set when an option
        // was picked.
        String sex = TextViewUtils.getTrimmedText(tv_sex);
        if (TextUtils.isEmpty(sex)) {
            showToast("请选择性别");
            return;
        }


        String cardNo = TextViewUtils.getTrimmedText(tv_id_no);
        if (TextUtils.isEmpty(cardNo)) {
            showToast("请输入证件号码");
            return;
        }

        form.cardNo = cardNo;

        String birthday = TextViewUtils.getTrimmedText(tv_birthday);
        if (TextUtils.isEmpty(birthday)) {
            showToast("请输入证件生日");
            return;
        }
        form.birthday = birthday;

        String authority = TextViewUtils.getTrimmedText(tv_authority);
        if (TextUtils.isEmpty(authority)) {
            showToast("请输入签发机关");
            return;
        }
        form.signIssue = authority;

        String signDate = TextViewUtils.getTrimmedText(tv_sign_date);
        if (TextUtils.isEmpty(signDate)) {
            showToast("请选择签发日期");
            return;
        }
        form.effectTime = signDate;


        // 长期有效
        boolean forever = sb_forever.isChecked();
        if (forever) {
            // With the switch on, the expiry field is ignored even if a date was entered earlier.
            form.failureTime = "长期";
        }
        else {
            String expiryDate = TextViewUtils.getTrimmedText(tv_expiry_date);
            if (TextUtils.isEmpty(expiryDate)) {
                showToast("请选择失效日期");
                return;
            }
            form.failureTime = expiryDate;
        }

        // An attachment is required only when adding; in edit mode the save may proceed without
        // one.
        if (!editMode && CollectionUtils.isEmpty(selectedMedia)) {
            showToast("请选择证件附件");
            return;
        }


        CollectionUtils.isEmpty(selectedMedia);

        // The confirmation dialog shows the name and the card number; saving happens only on
        // confirm.
        showConfirmDialog(realname, cardNo);

    }

    private void showConfirmDialog(String name, String cardNo) {

        // Cancelling does nothing, so the form keeps its values and the user can edit and tap OK
        // again.
        DialogHelper.getInstance().showCommonDialogWithSize(this, name, cardNo, 20, 19, new DialogCallback() {


            @Override
            public void onConfirm() {
                saveCard();
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Two steps: upload the attachment, then submit the form with the returned link. The submit
     * runs only after the upload result arrives. In edit mode without a new attachment the form is
     * submitted at once.
     */
    private void saveCard() {

        Observable map;
        // On this path form.fileFrontUrl is not assigned, so the JSON carries whatever value the
        // form already held.
        if (editMode && CollectionUtils.isEmpty(selectedMedia)) {
            map = ApiClient
                    .getApiService()
                    .postJson(RequestBody.create(AppConstants.JSON_MEDIA_TYPE, AppConstants.GSON.toJson(form)), "api/blade-crm/crmcard/submit");
        } else {
            MultipartBody multipartBody = UserManager.getInstance().buildMultipartBody(selectedMedia);

            // The submit is chained after the upload response through flatMap, so it cannot start
            // before the link is known.
            map = ApiClient
                    .getApiService()
                    .uploadFiles(multipartBody)
                    .flatMap(result -> submitCard(result));
        }

        // The subscription is added to rxManager, and a successful response comes back as a
        // BaseCode.
        rxManager.add(map
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>(context) {

                    @Override
                    protected void onSuccess(BaseCode baseBean) {
                        // For example, cardName "A" and cardNo "X1" are posted as "A,X1".
                        String infoStr = form.cardName + "," + form.cardNo;
                        // This activity also listens to "save_id_card_success" in bindEvents,
                        // along with any other subscriber on the same rxManager channel.
                        AddOtherIdActivity.this.rxManager
                                .post("save_id_card_success", infoStr);
                        AddOtherIdActivity.this.showToast(baseBean.getMsg());
                        AddOtherIdActivity.this.finish();
                    }
                }));
    }

    private Observable submitCard(BaseResult result) {
        // An empty upload result does not submit the form; it is returned as
        // ErrorObservables.of(result) instead.
        if (CollectionUtils.isEmpty((Collection) result.data)) {
            return ErrorObservables.of(result);
        }
        // oss 上传结果
        List<OssBean> list = (List<OssBean>) result.data;
        // Only the first uploaded file's link is used; any later entries are ignored.
        OssBean ossBean = list.get(0);
        String link = ossBean.link;
        // The link is set before serializing, so the posted JSON includes it.
        form.fileFrontUrl = link;


        RequestBody body = RequestBody
                    .create(
                            AppConstants.JSON_MEDIA_TYPE,
                            AppConstants.GSON.toJson(form));

        return ApiClient
                .getApiService()
                .postJson(body, "api/blade-crm/crmcard/submit");
    }


    private static void showDate(TextView textView, Date date) {
        // The pattern gives a four-digit year, then a two-digit month and day, separated by dots.
        TextViewUtils.setTextString(textView, DateUtils.formatDate(date, "yyyy.MM.dd"));
    }

    private static void onCardSaved(String s) {
        TextUtils.isEmpty(s);
    }

    private void onCustomerUpdated(Object o) {
        // A null payload leaves the screen open.
        if (o != null) {
            finish();
        }
    }

    private void onForeverChanged(SwitchButton button, boolean checked) {
        // Checking the switch hides the expiry row; onClick also ignores expiry taps while it is
        // checked.
        TextViewUtils.setVisible(rl_exp_date, !checked);
    }

    // endregion
}
