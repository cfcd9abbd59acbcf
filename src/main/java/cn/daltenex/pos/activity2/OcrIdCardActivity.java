/*
 * Collects front and back ID-card images and the text read from them into one IDCardForm, then
 * hands the form to the add-ID screen. In automatic mode, tapping an image opens the OCR camera,
 * and the photo is sent to recognition, which fills name, number, nation, birthday and sex, or
 * issuer and validity dates. In manual mode, switched from the title bar's right text, tapping
 * opens the gallery and stores only the image path. onActivityResult routes by request code: 102
 * for the camera, 201 and 202 for front and back gallery picks. The camera's native setup starts
 * only after initOcrToken reports true, and event-bus success messages close the screen.
 */
package cn.daltenex.pos.activity2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.Dict;
import cn.daltenex.pos.bean2.IDCardForm;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.BaseApplication;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 描述：ocr扫描证件
 */
@Route(path = "/activity2/OcrIdCardActivity")
public class OcrIdCardActivity extends BaseActivity {
    /**
     * Request code for the camera. Gallery picks use the literals 201 and 202 so the two sides can
     * be told apart.
     */
    private static final int REQUEST_CODE_ID_CARD = 102;
    @BindView(R.id.iv_front)
    ImageView iv_front;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    /**
     * Filled from the Intent by the ARouter injector. fillCardForm reads it without a check, so
     * the launching route must supply it.
     */
    @Autowired
    Dict mIdType;
    @Autowired
    boolean backResult;
    @Autowired
    String cid;
    @Autowired
    String cname;

    /**
     * One form filled across both sides; camera, gallery and OCR callbacks all write into it, and
     * it is passed whole to the next screen.
     */
    private final IDCardForm cardForm = new IDCardForm();
    /**
     * Used to turn the OCR gender text into a key; null until fetchDicts delivers.
     */
    private List<Dict> sexDicts;
    /**
     * Set just before the camera opens, because onActivityResult reads the photo from this path.
     */
    private String frontImagePath;
    private String backImagePath;
    /**
     * Set by onLicenseError for code 100 and checked in onDestroy.
     */
    private boolean licenseErrorOccurred;
    /**
     * false means camera plus OCR, true means a gallery pick with no recognition.
     */
    private boolean manualMode;

    //-----------------override methods-------------------

    @Override
    public int getLayoutId() {
        return R.layout.activity_ocr_id_card;
    }

    @Override
    public String getTitleText() {
        // Falls back to a default title when no cname was passed.
        return TextUtils.isEmpty(cname) ? "添加证件信息" : cname;
    }

    @Override
    public void initTheme() {
        super.initTheme();
        UserManager.getInstance().styleButton(tv_ok);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Runs first so the form holds the customer and card type before any image callback.
        fillCardForm();
        subscribeEvents();
        subscribePermission();
        initTitleBar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, so existing images and form values stay as they are.
        if (resultCode == Activity.RESULT_OK) {
            String path;
            List<LocalMedia> selectList;
            switch (requestCode) {
                case REQUEST_CODE_ID_CARD:
                    if (data != null) {
                        // The result's contentType decides which side was shot; the image path
                        // comes from the field set when the camera opened.
                        String contentType = data.getStringExtra("contentType");
                        if (!TextUtils.isEmpty(contentType)) {
                            if ("IDCardFront".equals(contentType)) {
                                // Recognition is asynchronous: the image and path are set at once,
                                // and the text fields fill in later.
                                recognizeIdCard("front", frontImagePath);
                                ImageLoader.display(context, iv_front, frontImagePath);
                                cardForm.fileFrontUrl = frontImagePath;
                            } else if ("IDCardBack".equals(contentType)) {
                                recognizeIdCard("back", backImagePath);
                                ImageLoader.display(context, iv_back, backImagePath);
                                cardForm.fileBackUrl = backImagePath;
                            }
                        }
                    }
                    break;
                case 201:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Gallery picks only store the image; no OCR runs, so the text fields keep
                    // their earlier values.
                    if (!CollectionUtils.isEmpty(selectList)) {
                        LocalMedia media = selectList.get(0);
                        // Prefers the compressed copy; an empty compress path falls back to the
                        // original path.
                        path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
                        ImageLoader.display(context, iv_front, path);
                        cardForm.fileFrontUrl = path;
                    }
                    break;
                case 202:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (!CollectionUtils.isEmpty(selectList)) {
                        LocalMedia media = selectList.get(0);
                        path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
                        ImageLoader.display(context, iv_back, path);
                        cardForm.fileBackUrl = path;
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.iv_front, R.id.iv_back, R.id.tv_ok})
    void onClick(View v) {
        // Added to each capture file name, so a retake writes a new file.
        long time = System.currentTimeMillis();
        switch (v.getId()) {
            case R.id.iv_front:
                //正面图片
                if (manualMode) {
                    openGallery(this, 201);
                } else {
                    frontImagePath = PosCommonHelper.getInstance().buildImagePath("IDCardFront" + time);
                    openCamera("IDCardFront", frontImagePath);
                }
                break;
            case R.id.iv_back:
                //反面图片
                if (manualMode) {
                    openGallery(this, 202);
                } else {
                    backImagePath = PosCommonHelper.getInstance().buildImagePath("IDCardBack" + time);
                    openCamera("IDCardBack", backImagePath);
                }
                break;
            case R.id.tv_ok:
                //下一步
                goNext();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the camera helper and OCR only when code 100 was reported to onLicenseError.
        if (licenseErrorOccurred) {
            // 释放内存资源
            CameraNativeHelper.release();
            OCR.getInstance(BaseApplication.getAppContext()).release();
        }
        super.onDestroy();
    }

    //-----------------methods-------------------

    private void initOcrLicense() {
        // Initialises the camera's native helper with the OCR license; init errors go to
        // onLicenseError.
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                (errorCode, e) -> onLicenseError(errorCode, e));
    }

    private void onLicenseError(int errorCode, Throwable e) {
        String msg = null;
        // Code 100 only sets the flag and logs null; 10, 11 and 12 have fixed messages; any other
        // code is logged as its number.
        switch (errorCode) {
            case 100:
                licenseErrorOccurred = true;
                msg = null;
                break;
            case 10:
                msg = "加载so失败，请确保apk中存在ui部分的so";
                break;
            case 11:
                msg = "授权本地质量控制token获取失败";
                break;
            case 12:
                msg = "本地质量控制";
                break;
            default:
                msg = String.valueOf(errorCode);
        }
        LogUtils.logd("本地质量控制初始化错误，错误原因： " + msg);
    }

    private void fillCardForm() {
        cardForm.customerId = cid;
        // mIdType must be non-null here; its key and value become the card type.
        cardForm.cardType = mIdType.getKey();
        cardForm.cardTypeName = mIdType.getValue();
        // The sex dictionary loads asynchronously; front-side results that arrive before it leave
        // sex unset.
        UserManager.getInstance().fetchDicts(rxManager, "sex", map -> onSexDictsLoaded(map));
    }

    private void subscribeEvents() {
        // Fired from later screens; a non-empty payload closes this screen.
        rxManager.on("save_id_card_success", (String s) -> onSaveSuccess(s)); //保存证件信息
        rxManager.on("update_customer_info_success", (String s) -> onUpdateSuccess(s)); //更新客户信息成功
        rxManager.on("choose_id_success", o -> onChooseSuccess(o)); //选择证件完成
    }

    private void subscribePermission() {
        // License setup waits for the token result; false skips initOcrLicense.
        PosCommonHelper.getInstance().initOcrToken(b -> onPermissionGranted(b));
    }

    private void initTitleBar() {
        setRightText("自动识别");
        setRightClickListener(view -> toggleRecognizeMode(view));
    }

    private void recognizeIdCard(String side, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(side);
        // 设置方向检测
        param.setDetectDirection(true);
        param.setImageQuality(20);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    LogUtils.logd("result:" + result);
                    String side = result.getIdCardSide();
                    // The side reported in the result, not the argument, decides which fields are
                    // written.
                    switch (side) {
                        case "front":
                            cardForm.cardName = wordToString(result.getName());
                            cardForm.cardNo = wordToString(result.getIdNumber());
                            cardForm.nation = wordToString(result.getEthnic());
                            cardForm.birthday = wordToString(result.getBirthday());
                            // Compares the OCR gender text with each dict value; the first match
                            // supplies key and name, and no match leaves sex unchanged.
                            if (!CollectionUtils.isEmpty(sexDicts) && result.getGender() != null) {
                                for (Dict d : sexDicts) {
                                    if (TextUtils.equals(d.getValue(), result.getGender().toString())) {
                                        cardForm.sex = d.getKey();
                                        cardForm.sexName = d.getValue();
                                        break;
                                    }
                                }
                            }
                            break;
                        case "back":
                            cardForm.signIssue = wordToString(result.getIssueAuthority());
                            cardForm.effectTime = wordToString(result.getSignDate());
                            cardForm.failureTime = wordToString(result.getExpiryDate());
                            break;
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                showToast(error.getMessage());
            }
        });
    }

    private void openCamera(String contentType, String path) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("outputFilePath", path);
        intent.putExtra("nativeEnable", true);
        intent.putExtra("nativeEnableManual", true);
        intent.putExtra("contentType", contentType);
        // Both sides share one request code; the contentType extra tells them apart.
        startActivityForResult(intent, REQUEST_CODE_ID_CARD);
    }

    private void goNext() {
        // Only the two images are required; the OCR text fields may still be empty.
        if (TextUtils.isEmpty(cardForm.fileFrontUrl)) {
            showToast("请上传身份证正面照片");
        } else if (TextUtils.isEmpty(cardForm.fileBackUrl)) {
            showToast("请上传身份证反面照片");
        } else {
            // Passes the form along with the original backResult, cid and cname, so the next
            // screen keeps the same customer context.
            ARouter.getInstance().build("/activity2/AddIdActivity")
                    .withObject("mIdCardForm", cardForm)
                    .withBoolean("backResult", backResult)
                    .withString("cid", cid)
                    .withString("cname", cname)
                    .navigation();
        }
    }

    // 打开相册
    public void openGallery(Activity activity, int requestCode) {
        // Single-image pick with compression; results return through onActivityResult under the
        // given code.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .minimumCompressSize(300)
                .isDragFrame(true)
                .forResult(requestCode);
    }

    private void toggleRecognizeMode(View view) {
        String title;
        // The assignment inside the condition flips the mode first, and the label then names the
        // new mode. Starting from false, the first tap sets true and shows "手动选择".
        if (manualMode = !manualMode) {
            title = "手动选择";
        } else {
            title = "自动识别";
        }
        setRightText(title);
        showToast("已切换为" + title);
    }

    public String wordToString(Word word) {
        // A missing word becomes an empty string, so these form fields get text rather than null.
        return word == null ? "" : word.toString();
    }

    //-----------------events-------------------

    private void onSaveSuccess(String s) {
        if (!TextUtils.isEmpty(s)) {
            finish();
        }
    }

    private void onUpdateSuccess(String s) {
        if (!TextUtils.isEmpty(s)) {
            finish();
        }
    }

    private void onPermissionGranted(Boolean b) {
        if (b) {
            initOcrLicense();
        }
    }

    private void onSexDictsLoaded(Map m) {
        // Keeps the list stored under "sex" in the loaded map.
        sexDicts = (List<Dict>) m.get("sex");
    }

    private void onChooseSuccess(Object o) {
        // Any non-null selection closes this screen.
        if (o != null) {
            finish();
        }
    }

}
