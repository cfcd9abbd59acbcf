/*
 * Screen for editing an identity document record. It opens prefilled from the injected IdDetail
 * and lets the user pick sex, dates and a single image. It checks every field, asks for
 * confirmation, then posts the form as JSON to the card submit endpoint, uploading a newly picked
 * image first. The shared IDCardForm is filled in stages: initXForm at start, onSexSelected on
 * picking, confirmForm just before saving, and saveCard or uploadImageThenSubmit for the image
 * URL. Every setup step reads idDetail, so injection must have happened before initView runs.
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
import com.jaydenxiao.common.commonutils.DateUtils;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.commonwidget.SwitchButton;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

@Route(path = "/activity2/EditOtherIdActivity")
public class EditOtherIdActivity extends BaseActivity {

    @BindView(R.id.tv_id_type)
    TextView tv_id_type;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_id_no)
    TextView tv_id_no;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_authority)
    TextView tv_authority;
    @BindView(R.id.tv_sign_date)
    TextView tv_sign_date;
    @BindView(R.id.tv_expiry_date)
    TextView tv_expiry_date;
    @BindView(R.id.tv_image)
    TextView tv_image;
    @BindView(R.id.rl_exp_date)
    RelativeLayout rl_exp_date;
    @BindView(R.id.sb_forever)
    SwitchButton sb_forever;

    /**
     * Single request body: id, customerId, cardType and sex come from idDetail at start; sexName
     * is set only by onSexSelected; the remaining text fields are copied from the views in
     * confirmForm.
     */
    private final IDCardForm form = new IDCardForm();

    @Autowired
    IdDetail idDetail;

    @Autowired
    String cid;

    /**
     * Starts as one entry wrapping the existing remote image URL, or null when the record has
     * none, and is replaced by the picker result; confirmForm rejects null or empty, which lets
     * saveCard read element 0.
     */
    private ArrayList<LocalMedia> pictures;

    /**
     * Filled asynchronously by loadSexDict and null until that fetch calls back; showSexPicker
     * passes it as it stands.
     */
    private List<Dict> sexDicts;

    @Override
    public void initTheme() {
        super.initTheme();
        // Tints the long-term validity switch with the user's theme colour.
        int themeColor = UserManager.getInstance().getThemeColorInt();
        sb_forever.setCheckedColor(themeColor);
    }

    @Override
    public void initView(Bundle state) {
        initXForm();
        loadSexDict();
        configForeverSwitch();

        initDataFromPreviousActivity();
    }

    private void initXForm() {
        // The title falls back to the type name; for example, an empty cardName with cardTypeName
        // "Passport" gives the title "Passport".
        if (TextUtils.isEmpty(idDetail.cardName)) {
            setTitleText(idDetail.cardTypeName);
        } else {
            setTitleText(idDetail.cardName);
        }

        //配置基本信息
        TextViewUtils.setTextString(tv_id_type, idDetail.cardTypeName);

        // Only these four values are carried over from the record; everything else is read back
        // from the views when the user confirms.
        form.id = idDetail.id;
        form.customerId = idDetail.customerId;
        form.cardType = idDetail.cardType;
        form.sex = idDetail.sex;
    }

    private void initDataFromPreviousActivity() {

        //添加图片
        if (!TextUtils.isEmpty(idDetail.fileFrontUrl)) {
            // The existing image is wrapped with only its path set, so it has no compress path,
            // and saveCard uses that to reuse the URL instead of uploading again.
            pictures = new ArrayList<>();
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(idDetail.fileFrontUrl);
            pictures.add(localMedia);

            TextViewUtils.setTextString(tv_image, "已添加");
        }

        TextViewUtils.setTextString(tv_name, idDetail.cardName);
        TextViewUtils.setTextString(tv_sex, idDetail.sexName);
        TextViewUtils.setTextString(tv_id_no, idDetail.cardNo);
        TextViewUtils.setTextString(tv_birthday, idDetail.birthday);
        TextViewUtils.setTextString(tv_authority, idDetail.signIssue);
        TextViewUtils.setTextString(tv_sign_date, idDetail.effectTime);

        //长期有效
        if (idDetail.noEndDate()) {
            sb_forever.setChecked(true);
            TextViewUtils.setVisible(rl_exp_date, false);
        } else {
            TextViewUtils.setTextString(tv_expiry_date, safeText(idDetail.failureTime));
        }
    }

    @OnClick({R.id.tv_birthday, R.id.tv_sex, R.id.tv_sign_date, R.id.tv_expiry_date, R.id.tv_image, R.id.tv_ok})
    void onClick(View view) {
        // Hides the soft keyboard before any picker or dialog opens over the form.
        KeyboardUtils.hideSoftInput(view);

        switch (view.getId()) {
            case R.id.tv_birthday:
                showDatePicker(tv_birthday);
                break;
            case R.id.tv_sex:
                showSexPicker();
                break;
            case R.id.tv_sign_date:
                showDatePicker(tv_sign_date);
                break;
            case R.id.tv_expiry_date:
                showDatePicker(tv_expiry_date);
                break;
            case R.id.tv_image:
                // Request code 201 is the one handlePickResult accepts; the current pictures,
                // possibly null, and the card type name as attachment label are passed to the
                // picker.
                ARouter.getInstance().build("/activity/PickerSingleImgActivity")
                        .withParcelableArrayList("mData", pictures)
                        .withString("mAttachName", safeText(idDetail.cardTypeName))
                        .navigation(context, 201);
                break;
            case R.id.tv_ok:
                confirmForm();
                break;
        }
    }

    /**
     * 提交表单，在执行此方法之前，表单信息必须有效（非空检查）
     */
    private void saveCard() {
        // A non-empty compress path is taken as a newly picked image, which is uploaded as
        // multipart first; otherwise the path is already a URL from idDetail and is submitted
        // directly as fileFrontUrl.
        if (!TextUtils.isEmpty(pictures.get(0).getCompressPath())) {
            MultipartBody body = UserManager.getInstance().buildMultipartBody(pictures);///上传图片
            // flatMap makes the submit wait for the upload result, and ioMain runs the network
            // work off the main thread while delivering the callback on it.
            rxManager.add(ApiClient.getApi().uploadFiles(body)
                    .flatMap(this::uploadImageThenSubmit)
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                        @Override
                        protected void onSuccess(BaseCode data) {
                            onSaveSuccess(data);
                        }
                    }));
        } else {
            form.fileFrontUrl = pictures.get(0).getPath();
            rxManager.add(submitRequest()
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                        @Override
                        protected void onSuccess(BaseCode data) {
                            onSaveSuccess(data);
                        }
                    })
            );
        }

    }

    /**
     * Example: upload data [{link: "L"}] sets fileFrontUrl to "L" and then submits; empty or null
     * data turns the result into an error stream, so no submit request is made.
     */
    private Observable uploadImageThenSubmit(BaseResult<List<OssBean>> result) {
        if (!CollectionUtils.isEmpty(result.data)) {
            form.fileFrontUrl = result.data.get(0).link;
        } else {
            return ErrorObservables.of(result);
        }
        return submitRequest();
    }

    private void onSaveSuccess(BaseCode data) {
        // Broadcasts "save_id_card_success" through rxManager so listening screens can react,
        // shows the server message, then closes this screen.
        rxManager.post("save_id_card_success", "0");
        showToast(data.getMsg());
        finish();
    }

    /**
     * 提交表单，在执行此方法之前，表单信息必须有效（非空检查）
     */
    private Observable<BaseCode> submitRequest() {
        // The whole form, including fields carried from idDetail, is serialised with the shared
        // Gson instance into a JSON request body.
        String jsonStr = AppConstants.GSON.toJson(form);
        RequestBody body = RequestBody.create(AppConstants.JSON_MEDIA_TYPE, jsonStr);
        return ApiClient.getApi().postJson(body, "api/blade-crm/crmcard/submit");
    }

    @Override
    public String getTitleText() {
        // Left empty because initXForm sets the real title from the record.
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_id_add;
    }

    /**
     * 加载性别字典数据
     */
    private void loadSexDict() {
        // The callback stores only the "sex" entry of the fetched dictionary map.
        UserManager.getInstance().fetchDicts(rxManager, "sex", dicts -> {
            sexDicts = (List<Dict>) dicts.get("sex");
        });
    }

    private void configForeverSwitch() {
        // The switch only toggles the expiry row's visibility; confirmForm reads isChecked itself
        // to choose the failure time.
        sb_forever.setOnCheckedChangeListener((view, isChecked) -> {
            TextViewUtils.setVisible(rl_exp_date, !isChecked);
        });
    }

    /**
     * 时间选择器
     *
     * @param textView 显示时间的TextView
     */
    protected void showDatePicker(TextView textView) {
        // The picked date is only written to the given TextView, formatted as four-digit year,
        // month and day separated by dots; confirmForm later copies it into the form.
        PosCommonHelper.getInstance().buildDatePickerDefault(context,
                d -> TextViewUtils.setTextString(textView, DateUtils.formatDate(d, "yyyy.MM.dd")));
    }

    /**
     * 性别选择
     */
    private void showSexPicker() {
        PosCommonHelper.getInstance().showPickerList(sexDicts, context, this::onSexSelected);
    }

    /**
     * 性别选择完成之后
     */
    private void onSexSelected(final int index) {
        // The index is a position in sexDicts; the key goes to form.sex, and the value is used
        // both for display and for form.sexName.
        Dict sexDic = sexDicts.get(index);

        TextViewUtils.setTextString(tv_sex, sexDic.getValue());
        form.sex = sexDic.getKey();
        form.sexName = sexDic.getValue();
    }

    /**
     * Checks fields in screen order and stops at the first empty one with a toast; type and sex
     * are only checked for text, while name, number, birthday, authority, sign date and failure
     * time are copied into the form as they pass.
     */
    private void confirmForm() {
        String tempStr;

        //证件类型
        tempStr = TextViewUtils.getText(tv_id_type);
        if (TextUtils.isEmpty(tempStr)) {
            showToast("证件类型不能为空");
            return;
        }

        //真实姓名
        tempStr = TextViewUtils.getText(tv_name);
        if (TextUtils.isEmpty(tempStr)) {
            showToast("请输入真实姓名");
            return;
        } else {
            form.cardName = tempStr;
        }

        //性别
        tempStr = TextViewUtils.getText(tv_sex);
        if (TextUtils.isEmpty(tempStr)) {
            showToast("请选择性别");
            return;
        }

        //证件号码(不为空)
        tempStr = TextViewUtils.getText(tv_id_no);
        if (TextUtils.isEmpty(tempStr)) {
            showToast("请输入证件号码");
            return;
        } else {
            form.cardNo = tempStr;
        }

        //证件生日
        tempStr = TextViewUtils.getText(tv_birthday);
        if (TextUtils.isEmpty(tempStr)) {
            showToast("请输入证件生日");
            return;
        } else {
            form.birthday = tempStr;
        }

        //签发机关
        tempStr = TextViewUtils.getText(tv_authority);
        if (TextUtils.isEmpty(tempStr)) {
            showToast("请输入签发机关");
            return;
        } else {
            form.signIssue = tempStr;
        }

        //签发日期
        tempStr = TextViewUtils.getText(tv_sign_date);
        if (TextUtils.isEmpty(tempStr)) {
            showToast("请选择签发日期");
            return;
        } else {
            form.effectTime = tempStr;
        }

        //失效日期
        tempStr = TextViewUtils.getText(tv_expiry_date);
        // With the switch on, a fixed long-term marker is stored and any text in the expiry view
        // is ignored; the date is required only when the switch is off.
        if (sb_forever.isChecked()) {
            //长期有效
            form.failureTime = "长期";
        } else {
            //非长期有效
            if (TextUtils.isEmpty(tempStr)) {
                showToast("请选择失效日期");
                return;
            } else {
                form.failureTime = tempStr;
            }
        }

        //图片
        if (CollectionUtils.isEmpty(pictures)) {
            showToast("请选择证件附件");
            return;
        }

        //确认保存对话框
        DialogHelper.getInstance().showCommonDialogWithSize(this, form.cardName, form.cardNo, 20, 19, new DialogCallback() {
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
     * 监听图片选择返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or results without data leave pictures unchanged.
        if (resultCode == RESULT_OK && data != null) {
            handlePickResult(requestCode, data);
        }
    }

    private void handlePickResult(int requestCode, Intent data) {
        switch (requestCode) {
            case 201:
                TextViewUtils.setTextString(tv_image, "已添加");
                // Replaces the list with the picker's "extra" result; confirmForm still checks
                // that list for emptiness before saving.
                pictures = data.getParcelableArrayListExtra("extra");
                break;
        }
    }
}
