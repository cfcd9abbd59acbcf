/*
 * Edits a user's shareable card. The injected card detail fills the form, and listeners bound
 * beforehand copy each text and switch change into formParams, which becomes the JSON body posted
 * to the submit endpoint. Images picked for the avatar, the WeChat QR code and the display grid
 * wait in cardForm. On save, after validation, new images go up in one multipart request, their
 * returned links are written into formParams by position, and the card is then submitted. Without
 * new images the JSON is submitted directly. On success an update event is posted and the screen
 * closes.
 */
package cn.daltenex.pos.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.PhotoGridAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.OssBean;
import cn.daltenex.pos.bean2.UserCardDetail;
import cn.daltenex.pos.bean2.UserCardForm;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;
import cn.daltenex.pos.common.AppConstants;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.ErrorObservables;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonwidget.SwitchButton;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import rx.Observable;

/**
 * 描述：编辑名片2 可选择从相册
 */
@Route(path = "/activity2/EditURLShareCardActivity")
public class EditURLShareCardActivity extends BaseActivity {
    @BindView(R.id.et_title)
    TextView et_title;
    @BindView(R.id.et_work_years)
    TextView et_work_years;
    @BindView(R.id.et_customer_number)
    TextView et_customer_number;
    @BindView(R.id.et_manage_assets)
    TextView et_manage_assets;
    @BindView(R.id.et_profile)
    TextView et_profile;
    @BindView(R.id.et_company)
    TextView et_company;
    /**
     * The generated injector fills this from the "mUserCardDetail" intent extra; initView closes
     * the screen when it is null.
     */
    @Autowired
    UserCardDetail mUserCardDetail;
    /**
     * Order matters: index i maps to fieldNames[i], and the first four inputs also drive
     * mSwitchButtons[i] and switchNames[i].
     */
    @BindViews({R.id.et_title, R.id.et_work_years, R.id.et_customer_number, R.id.et_manage_assets, R.id.et_profile, R.id.et_company})
    List<TextView> inputFiles;
    /**
     * fillForm and buildHonourParams both read these by index, matching the five flag positions of
     * userHonourChecked.
     */
    @BindViews({R.id.cb_honour1, R.id.cb_honour2, R.id.cb_honour3, R.id.cb_honour4, R.id.cb_honour5})
    List<CheckBox> mCheckBoxes;
    @BindViews({R.id.sb_title, R.id.sb_work_years, R.id.sb_customer_number, R.id.sb_manage_assets})
    List<SwitchButton> mSwitchButtons;

    @BindView(R.id.sb_title)
    SwitchButton sb_title;
    @BindView(R.id.sb_work_years)
    SwitchButton sb_work_years;
    @BindView(R.id.sb_customer_number)
    SwitchButton sb_customer_number;
    @BindView(R.id.sb_manage_assets)
    SwitchButton sb_manage_assets;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_rest1)
    TextView tv_rest1;
    @BindView(R.id.tv_head_photo)
    TextView tv_head_photo;
    @BindView(R.id.tv_wx_img)
    TextView tv_wx_img;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.iv_wx_img)
    ImageView iv_wx_img;


    //相册
    private PhotoGridAdapter photoAdapter;
    /**
     * Compared against a media item's mime type in collectDisplayImages to separate display images
     * that are kept as links from new local files.
     */
    private final int displayRequestCode = 10010;
    /**
     * Passed to openGallerySelect and matched in handlePickerResult to route the chosen image to
     * the avatar slot or the QR slot.
     */
    private final int userHeadRequestCode = 10086;
    private final int wxImageRequestCode = 10087;

    /**
     * Holds local media not yet uploaded: the avatar, the QR code, new display images, and medias,
     * which is their combined upload list.
     */
    private final UserCardForm cardForm = new UserCardForm();

    /**
     * Serialized to JSON by buildRequestBody. fillForm, the text and switch listeners and
     * uploadImages all fill it.
     */
    private final Map<String, String> formParams = new HashMap<>();


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves the form unchanged.
        if (resultCode == RESULT_OK && data != null) {
            handlePickerResult(requestCode, data);
        }
    }

    private void handlePickerResult(int requestCode, Intent data) {
        switch (requestCode) {
            // Picks are appended to the grid, and collectDisplayImages at once rebuilds the split
            // between kept and new images.
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                photoAdapter.addAll(selectList);
                collectDisplayImages();
                break;
            case userHeadRequestCode:
                // A new pick replaces any earlier avatar pick; only the first item's compressed
                // path is shown, and clearing the hint removes the prompt label.
                cardForm.userHead = PictureSelector.obtainMultipleResult(data);
                ImageLoader.displayAvatar(context, iv_head, cardForm.userHead.get(0).getCompressPath());
                TextViewUtils.setHintText(tv_head_photo, "");
                break;
            case wxImageRequestCode:
                cardForm.wxImage = PictureSelector.obtainMultipleResult(data);
                ImageLoader.display(context, iv_wx_img, cardForm.wxImage.get(0).getCompressPath());
                TextViewUtils.setHintText(tv_wx_img, "");
                break;
        }
    }


    private void initPhotoGrid() {
        rv.setNestedScrollingEnabled(false);
        photoAdapter = new PhotoGridAdapter(context, false, 9, 3, 10.0F, 10.0F, 10.0F, R.mipmap.icon_add_photo);

        photoAdapter.setOnItemClickListener((localMedia, position) -> {
            onGridItemClick(localMedia, position);
        });
        // Three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(photoAdapter);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Without the injected detail nothing can be filled or submitted, so the screen closes
        // before any views are wired.
        if (mUserCardDetail == null) {
            showToast("用户信息获取失败");
            finish();
            return;
        }
        // Listeners are bound before fillForm so the texts it sets flow through onFieldTextChanged
        // into formParams. The photo grid must also exist before fillForm adds display images to
        // it.
        bindListeners();
        initTitleBar();
        initPhotoGrid();
        fillForm();
        LogUtils.logd("params = " + AppConstants.GSON.toJson(formParams));
    }

    private void fillForm() {
        // id and userId are set only here and identify the card on submit.
        formParams.put("id", mUserCardDetail.id);
        formParams.put("userId", mUserCardDetail.userId);
        // An existing avatar URL goes into formParams so submit works without a re-upload; when it
        // is empty, a prompt hint is shown instead.
        if (TextUtils.isEmpty(mUserCardDetail.avatar)) {
            TextViewUtils.setHintText(tv_head_photo, "上传照片");
        } else {
            TextViewUtils.setHintText(tv_head_photo, "");
            ImageLoader.displayAvatar(context, iv_head, safeText(mUserCardDetail.avatar));
            formParams.put("avatar", mUserCardDetail.avatar);
        }
        if (TextUtils.isEmpty(mUserCardDetail.wechatImg)) {
            TextViewUtils.setHintText(tv_wx_img, "上传微信二维码");
        } else {
            TextViewUtils.setHintText(tv_wx_img, "");
            ImageLoader.display(context, iv_wx_img, safeText(mUserCardDetail.wechatImg));
            formParams.put("wechatImg", mUserCardDetail.wechatImg);
        }
        // Setting these texts also fires the text-change subscriptions, which turns on the
        // matching switch for each non-empty field.
        TextViewUtils.setTextString(tv_name, safeText(mUserCardDetail.name));
        TextViewUtils.setTextString(et_company, safeText(mUserCardDetail.busiOfficeName));
        TextViewUtils.setTextString(tv_mobile, safeText(mUserCardDetail.phone));
        TextViewUtils.setTextString(et_profile, safeText(mUserCardDetail.signature));
        TextViewUtils.setTextString(et_title, safeText(mUserCardDetail.userTitle));
        TextViewUtils.setTextString(et_work_years, safeText(mUserCardDetail.workYear));
        TextViewUtils.setTextString(et_customer_number, safeText(mUserCardDetail.userCustom));
        TextViewUtils.setTextString(et_manage_assets, safeText(mUserCardDetail.userPerform));
        //设置switch
        sb_title.setChecked(mUserCardDetail.isUserTitleOpen());
        sb_work_years.setChecked(mUserCardDetail.isWorkYearOpen());
        sb_customer_number.setChecked(mUserCardDetail.isUserCustomOpen());
        sb_manage_assets.setChecked(mUserCardDetail.isUserPerformOpen());
        //荣誉
        if (!TextUtils.isEmpty(mUserCardDetail.userHonourChecked)) {
            String[] split = mUserCardDetail.userHonourChecked.split(",");
            if (split.length == 5) {
                for (int i = 0; i < split.length; i++) {
                    mCheckBoxes.get(i).setChecked(TextUtils.equals("1", split[i]));
                }
            }
        }
        //展示设置
        if (!TextUtils.isEmpty(mUserCardDetail.userDisplay)) {
            // Existing display images become grid items, so collectDisplayImages later emits them
            // again in userDisplay.
            ArrayList<LocalMedia> mediaList = UserManager.getInstance().ossToLocalMedia(mUserCardDetail.userDisplay);
            photoAdapter.addAll(mediaList);
        }
    }


    private void onGridItemClick(LocalMedia localMedia, int position) {
        // A null item opens the multi-picker; any other item opens a preview that starts at its
        // position.
        if (localMedia == null) {
            openPicker();
        } else {
            openPreview(position);
        }
    }


    @OnClick({2131296693, 2131297562, 2131297650, 2131296742, 2131297937, 2131297804})
    void onClick(View v) {
        KeyboardUtils.hideSoftInput(v);
        // The save text, the mobile field and both image slots (text or image) share this handler.
        switch (v.getId()) {
            case R.id.tv_save:
                submitCard();
                break;
            case R.id.tv_mobile:
                UserManager.getInstance().openBindMobile();
                break;
            case R.id.tv_wx_img:
            case R.id.iv_wx_img:
                // The pick comes back to handlePickerResult under wxImageRequestCode.
                PosCommonHelper.getInstance().openGallerySelect(this, wxImageRequestCode);
                break;
            case R.id.tv_head_photo:
            case R.id.iv_head:
                PosCommonHelper.getInstance().openGallerySelect(this, userHeadRequestCode);
                break;
        }
    }

    private void submitCard() {
        //校验
        if (CollectionUtils.isEmpty(cardForm.userHead) && TextUtils.isEmpty(mUserCardDetail.avatar)) {
            showToast("请选择头像！");
            return;
        }
        if (TextUtils.isEmpty(formParams.get("busiOfficeName"))) {
            showToast("请填写公司！");
            return;
        }
        if (TextUtils.isEmpty(TextViewUtils.getText(tv_mobile))) {
            showToast("请绑定手机号！");
            return;
        }
        if (CollectionUtils.isEmpty(cardForm.wxImage) && TextUtils.isEmpty(mUserCardDetail.wechatImg)) {
            showToast("微信二维码不能为空！");
            return;
        }
        //图片上传
        collectDisplayImages();
        //荣誉
        buildHonourParams();
        // The order avatar, QR code, display is required, because uploadImages maps the returned
        // links back to these slots by index.
        cardForm.medias.clear();
        if (!CollectionUtils.isEmpty(cardForm.userHead)) {
            cardForm.medias.addAll(cardForm.userHead);
        }
        if (!CollectionUtils.isEmpty(cardForm.wxImage)) {
            cardForm.medias.addAll(cardForm.wxImage);
        }
        if (!CollectionUtils.isEmpty(cardForm.display)) {
            cardForm.medias.addAll(cardForm.display);
        }

        // With new media, the upload runs first and feeds the submit through flatMap; otherwise
        // only the JSON submit is sent.
        if (cardForm.medias.size() > 0) {
            MultipartBody requestBody = UserManager.getInstance().buildMultipartBody(cardForm.medias);
            rxManager.add(ApiClient.getApiService().uploadFiles(requestBody)
                    .flatMap(baseResult -> uploadImages(baseResult))
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                        @Override
                        protected void onSuccess(BaseCode baseCode) {
                            onSubmitSuccess(baseCode);
                        }
                    }));
        } else {
            rxManager.add(buildSubmitCall()
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                        @Override
                        protected void onSuccess(BaseCode baseCode) {
                            onSubmitSuccess(baseCode);
                        }
                    }));
        }
    }


    private RequestBody buildRequestBody() {
        return RequestBody.create(AppConstants.JSON_MEDIA_TYPE,
                AppConstants.GSON.toJson(formParams));
    }

    private Observable<BaseCode> buildSubmitCall() {
        // Each call builds a new body, so it holds formParams as of that call, after uploadImages
        // has added the links.
        return ApiClient.getApiService().postJson(buildRequestBody(), "api/blade-user/usercard/submit");
    }


    /**
     * Indexed by position in inputFiles; for example, position 5 (et_company) writes
     * busiOfficeName.
     */
    private final String[] fieldNames = new String[]{"userTitle", "workYear", "userCustom", "userPerform", "signature", "busiOfficeName"};
    /**
     * Indexed by position in mSwitchButtons.
     */
    private final String[] switchNames = new String[]{"userTitleSwitch", "workYearSwitch", "userCustomSwitch", "userPerformSwitch"};

    private Observable uploadImages(BaseResult baseResult) {
        // Links are read in cardForm.medias order. For example, 1 avatar, 1 QR and 2 display
        // images give link 0 for the avatar, link 1 for the QR code and links 2–3 for the display.
        List<OssBean> ossBeans = (List<OssBean>) baseResult.data;
        if (CollectionUtils.isEmpty(ossBeans)) {
            // An empty link list turns the chain into an error carrying the upload result, so no
            // submit is sent.
            return ErrorObservables.of(baseResult);
        }
        if (!CollectionUtils.isEmpty(cardForm.userHead)) {
            formParams.put("avatar", ossBeans.get(0).link);
        }
        if (!CollectionUtils.isEmpty(cardForm.wxImage)) {
            List<OssBean> subList = ossBeans.subList(cardForm.userHead.size(), cardForm.userHead.size() + 1);
            formParams.put("wechatImg", subList.get(0).link);
        }
        // Kept display links from userDisplay go before the new ones, and the merged list replaces
        // userDisplay as a JSON string.
        if (!CollectionUtils.isEmpty(cardForm.display)) {
            List<OssBean> subList = ossBeans.subList(cardForm.userHead.size() + cardForm.wxImage.size(), cardForm.medias.size());
            String userDisplay = formParams.get("userDisplay");
            if (!TextUtils.isEmpty(userDisplay)) {
                subList.addAll(0, UserManager.getInstance().parseOssBeans(userDisplay));
            }
            formParams.put("userDisplay", AppConstants.GSON.toJson(subList));
        }
        // The submit is built only after the links are in formParams.
        return buildSubmitCall();
    }

    private void onMobileUpdated(String mobile) {
        // An empty value from the event is ignored, so the shown number is not cleared.
        if (!TextUtils.isEmpty(mobile)) {
            TextViewUtils.setTextString(tv_mobile, mobile);
        }
    }

    private void onSubmitSuccess(BaseCode baseCode) {
        // Posts "update_user_card_success" through rxManager for its subscribers, then shows the
        // server message and closes.
        rxManager.post("update_user_card_success", "0");
        showToast(baseCode.getMsg());
        finish();
    }

    private void onSwitchChecked(int position, SwitchButton switchButton, boolean checked) {
        // Checked is stored as "2" and unchecked as "1".
        formParams.put(switchNames[position], checked ? "2" : "1");
    }

    private void onProfileTextChanged(TextViewTextChangeEvent event) {
        // Shows the typed length over 150; for example, 12 characters show "12/150".
        int length = event.text().length();
        TextViewUtils.setTextString(tv_rest1, length + "/150");
    }

    private void onFieldTextChanged(int position, TextViewTextChangeEvent event) {
        // Each text change overwrites that field's value.
        formParams.put(fieldNames[position], safeText(event.text().toString()));
    }

    private void onSwitchTextChanged(int position, TextViewTextChangeEvent event) {
        // Any text turns the matching switch on, and clearing the text turns it off.
        mSwitchButtons.get(position).setChecked(event.text().length() != 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_url_share_card2;
    }

    @Override
    public String getTitleText() {
        return "编辑名片";
    }

    /**
     * 主题色设置
     */
    @Override
    public void initTheme() {
        super.initTheme();
        // The same theme color is applied to the checked state of all four switches.
        int themeColorInt = UserManager.getInstance().getThemeColorInt();
        sb_title.setCheckedColor(themeColorInt);
        sb_work_years.setCheckedColor(themeColorInt);
        sb_customer_number.setCheckedColor(themeColorInt);
        sb_manage_assets.setCheckedColor(themeColorInt);
    }

    /**
     * 标题栏设置
     */
    private void initTitleBar() {
        setRightText(R.string.save);
        // The title-bar save runs the same submitCard as tv_save.
        setRightClickListener(this::onSaveClicked);
    }

    private void onSaveClicked(View view) {
        submitCard();
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        //绑定手机号通知
        rxManager.on("user_mobile_update_success", (String mobile) -> onMobileUpdated(mobile));
        rxManager.add(RxTextView.textChangeEvents(et_profile).subscribe(event ->
                onProfileTextChanged(event)));
        for (int i = 0; i < inputFiles.size(); i++) {
            final int position = i;
            rxManager.add(RxTextView.textChangeEvents(inputFiles.get(i)).subscribe(event ->
                    onFieldTextChanged(position, event)));
        }
        for (int i = 0; i < mSwitchButtons.size(); i++) {
            final int position = i;
            mSwitchButtons.get(i).setOnCheckedChangeListener((switchButton, checked) ->
                    onSwitchChecked(position, switchButton, checked));
        }
        // A second pass over the first four inputs links each one to the switch at the same index.
        for (int i = 0; i < mSwitchButtons.size(); i++) {
            final int position = i;
            rxManager.add(RxTextView.textChangeEvents(inputFiles.get(i)).subscribe(event ->
                    onSwitchTextChanged(position, event)));
        }

    }

    private void collectDisplayImages() {
        List<LocalMedia> all = photoAdapter.getAll();
        // Rebuilt on each call. Items whose mime type equals displayRequestCode keep their path as
        // an OssBean link; all others are local files queued for upload.
        cardForm.display = new ArrayList<>();
        List<OssBean> ossBeans = new ArrayList<>();
        for (LocalMedia media : all) {
            if (media.getMimeType() == displayRequestCode) {
                ossBeans.add(new OssBean(media.getPath()));
            } else {
                cardForm.display.add(media);
            }
        }
        // Here userDisplay holds only kept links, which uploadImages later puts before the new
        // ones; with none kept, the key is removed.
        if (ossBeans.size() > 0) {
            formParams.put("userDisplay", AppConstants.GSON.toJson(ossBeans));
        } else {
            formParams.remove("userDisplay");
        }
    }

    //拼接荣誉参数
    private void buildHonourParams() {
        StringBuilder userHonourChecked = new StringBuilder();
        // Each box appends "1," or "0,"; String.split drops trailing empty strings, so fillForm
        // reads the five flags back.
        for (CheckBox checkBox : mCheckBoxes) {
            boolean checked = checkBox.isChecked();
            userHonourChecked.append(checked ? "1," : "0,");
        }
        userHonourChecked.substring(0, 5);
        LogUtils.logd("userHonourChecked = " + userHonourChecked);
        formParams.put("userHonourChecked", userHonourChecked.toString());
    }

    /**
     * 弹出选择
     */
    private void openPicker() {
        // The pick is limited to the grid's remaining slots.
        PosCommonHelper.getInstance().openImagePickerMulti(this, photoAdapter.getRemainingCount());
    }

    /**
     * 大图预览
     */
    private void openPreview(int position) {
        // The preview covers every grid item, kept and new.
        PosCommonHelper.getInstance().previewLocalMedia(this, photoAdapter.getAll(), position);
    }
}
