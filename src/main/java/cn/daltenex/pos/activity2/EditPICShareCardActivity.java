/*
 * Lets the user edit a share card that arrives through the route as a UserCardDetail. initView
 * prefills the views, and text-change subscriptions keep the formParams map in step with the
 * editable fields. Images the user picks are held in cardForm. On save, submitCard checks the
 * required items. It then either uploads the picked images first and writes the returned links
 * into formParams, or skips the upload. In both cases it posts formParams as JSON to the card
 * submit endpoint. On success it broadcasts an update event and closes the screen.
 */
package cn.daltenex.pos.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.OssBean;
import cn.daltenex.pos.bean2.UserCardDetail;
import cn.daltenex.pos.bean2.UserCardForm;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.ErrorObservables;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

@Route(path = "/activity2/EditPICShareCardActivity")
public class EditPICShareCardActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_head_photo)
    TextView tv_head_photo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.iv_wx_img)
    ImageView iv_wx_img;
    @BindView(R.id.tv_wx_img)
    TextView tv_wx_img;
    @BindView(R.id.et_wx_id)
    TextView et_wx_id;
    @BindView(R.id.et_profile)
    TextView et_profile;
    @BindView(R.id.tv_rest1)
    TextView tv_rest1;
    /**
     * Position i in this list pairs with profileKeys[i]: et_wx_id goes to wechatNo, et_profile to
     * signature and tv_company to busiOfficeName.
     */
    @BindViews({R.id.et_wx_id, R.id.et_profile, R.id.tv_company})
    List<TextView> views;
    /**
     * Must be injected before initView runs; when it is null, the screen shows a toast and
     * finishes at once.
     */
    @Autowired
    UserCardDetail mUserCardDetail;
    /**
     * These request codes tell handleActivityPicked whether a picker result is the head photo or
     * the WeChat QR image.
     */
    private final int REQUEST_HEAD_PHOTO = 10086;
    private final int REQUEST_WX_IMG = 10087;
    private String[] profileKeys = {"wechatNo", "signature", "busiOfficeName"};
    /**
     * Payload for the submit request: id, userId, existing image links, and the text field values
     * keyed by profileKeys. avatar and wechatImg are overwritten with new links after an upload.
     */
    Map<String, String> formParams = new HashMap<>();
    /**
     * Holds the newly picked media lists. Its medias list is rebuilt on each submit.
     */
    private UserCardForm cardForm = new UserCardForm();

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_pic_share_card;
    }

    @Override
    public String getTitleText() {
        return "编辑名片";
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        if (mUserCardDetail == null) {
            showToast("用户信息获取失败");
            finish();
            return;
        }
        bindInputListeners();
        fillCardViews();
        setupSaveButton();

    }

    private void bindInputListeners() {
        // Keeps the character counter under the profile field up to date.
        rxManager.add(RxTextView.textChangeEvents(et_profile).subscribe(event -> updateRemainCount(event)));
        for (int i = 0; i < views.size(); i++) {
            // Copied per iteration so each lambda captures its own position.
            int index = i;
            // These subscriptions are attached before fillCardViews fills the fields. wechatNo,
            // signature and busiOfficeName reach formParams only through them.
            rxManager.add(RxTextView.textChangeEvents(views.get(i)).subscribe(event -> saveFieldText(index, event)));
        }
        // Refreshes the shown number after the bind-mobile flow reports a new one.
        rxManager.on("user_mobile_update_success", (String s) -> onMobileUpdated(s));
    }

    private void fillCardViews() {
        // id and userId identify which card the submit request updates.
        formParams.put("id", mUserCardDetail.id);
        formParams.put("userId", mUserCardDetail.userId);
        if (TextUtils.isEmpty(mUserCardDetail.avatar)) {
            TextViewUtils.setHintText(tv_head_photo, "上传照片");
        } else {
            TextViewUtils.setHintText(tv_head_photo, "");
            ImageLoader.displayAvatar(context, iv_head, safeText(mUserCardDetail.avatar));
            // Keeping the existing link means a save without a new pick still sends the current
            // avatar.
            formParams.put("avatar", mUserCardDetail.avatar);
        }
        if (TextUtils.isEmpty(mUserCardDetail.wechatImg)) {
            TextViewUtils.setHintText(tv_wx_img, "上传微信二维码");
        } else {
            TextViewUtils.setHintText(tv_wx_img, "");
            ImageLoader.display(context, iv_wx_img, safeText(mUserCardDetail.wechatImg));
            formParams.put("wechatImg", mUserCardDetail.wechatImg);
        }
        TextViewUtils.setTextString(tv_name, safeText(mUserCardDetail.name));
        TextViewUtils.setTextString(tv_company, safeText(mUserCardDetail.busiOfficeName));
        TextViewUtils.setTextString(tv_mobile, safeText(mUserCardDetail.phone));
        TextViewUtils.setTextString(et_wx_id, safeText(mUserCardDetail.wechatNo));
        TextViewUtils.setTextString(et_profile, safeText(mUserCardDetail.signature));
    }

    private void setupSaveButton() {
        setRightText(R.string.save);
        setRightClickListener(view -> onSaveClick(view));
    }

    private void onSaveClick(View view) {
        submitCard();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            handleActivityPicked(requestCode, data);
        }
    }

    @OnClick({R.id.iv_head, R.id.tv_head_photo, R.id.tv_mobile, R.id.iv_wx_img, R.id.tv_wx_img, R.id.tv_save})
    void onClick(View view) {
        // Hides the keyboard before any action so it does not stay over the picker or the next
        // screen.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_head:
            case R.id.tv_head_photo:
                PosCommonHelper.getInstance().openGallerySelect(this, REQUEST_HEAD_PHOTO);
                break;
            case R.id.iv_wx_img:
            case R.id.tv_wx_img:
                PosCommonHelper.getInstance().openGallerySelect(this, REQUEST_WX_IMG);
                break;
            case R.id.tv_mobile:
                UserManager.getInstance().openBindMobile();
                break;
            // This view and the title-bar save text both end in submitCard.
            case R.id.tv_save:
                submitCard();
                break;
        }
    }

    private void handleActivityPicked(int requestCode, Intent data) {
        switch (requestCode) {
            case REQUEST_HEAD_PHOTO:
                // The preview shows only the first picked item, using its compressed path.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Each pick replaces the earlier list, so only the latest selection is uploaded.
                cardForm.userHead = selectList;
                ImageLoader.displayAvatar(context, iv_head, selectList.get(0).getCompressPath());
                TextViewUtils.setHintText(tv_head_photo, "");
                break;
            case REQUEST_WX_IMG:
                selectList = PictureSelector.obtainMultipleResult(data);
                cardForm.wxImage = selectList;
                // 图片选择结果回调
                ImageLoader.display(context, iv_wx_img, selectList.get(0).getCompressPath());
                TextViewUtils.setHintText(tv_wx_img, "");
                break;
        }

    }

    private void updateRemainCount(TextViewTextChangeEvent event) {
        // For example, 37 characters show as "37/150". The 150 is only displayed here, not
        // enforced.
        int cursol = event.text().length();
        TextViewUtils.setTextString(tv_rest1, cursol + "/" + 150);
    }

    private void saveFieldText(int pos, TextViewTextChangeEvent event) {
        formParams.put(profileKeys[pos], safeText(event.text().toString()));
    }

    private void onMobileUpdated(String s) {
        // An empty value leaves the number shown unchanged.
        if (!TextUtils.isEmpty(s)) {
            TextViewUtils.setTextString(tv_mobile, s);
        }
    }

    /**
     * Checks run in order and only the first failure shows a toast. Avatar and QR image pass with
     * either a new pick or an existing link. The phone is checked from the view's text, not from
     * formParams.
     */
    private void submitCard() {
        if (CollectionUtils.isEmpty(cardForm.userHead) && TextUtils.isEmpty(mUserCardDetail.avatar)) {
            showToast("请选择头像！");
        } else if (TextUtils.isEmpty(formParams.get("busiOfficeName"))) {
            showToast("请填写公司！");
        } else if (TextUtils.isEmpty(TextViewUtils.getTrimmedText(tv_mobile))) {
            showToast("请绑定手机号！");
        } else if (CollectionUtils.isEmpty(cardForm.wxImage) && TextUtils.isEmpty(mUserCardDetail.wechatImg)) {
            showToast("微信二维码不能为空！");
        } else {
            // Cleared so repeated saves do not pile up media. The head photo goes in before the QR
            // image, and handleUploadResult relies on that order.
            cardForm.medias.clear();
            if (!CollectionUtils.isEmpty(cardForm.userHead)) {
                cardForm.medias.addAll(cardForm.userHead);
            }
            if (!CollectionUtils.isEmpty(cardForm.wxImage)) {
                cardForm.medias.addAll(cardForm.wxImage);
            }
            // With no new images, the upload step is skipped and only the JSON submit is sent.
            if (cardForm.medias.size() > 0) {
                MultipartBody body = UserManager.getInstance().buildMultipartBody(cardForm.medias);
                // flatMap runs the submit only after the upload returns, using the links it
                // returned. ioMain switches threads for the chain.
                rxManager.add(ApiClient.getApiService().uploadFiles(body)
                        .flatMap(baseResult -> handleUploadResult(baseResult))
                        .compose(RxSchedulers.ioMain())
                        .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                            @Override
                            protected void onSuccess(BaseCode data) {
                                onSubmitSuccess(data);
                            }
                        }));
            } else {
                rxManager.add(buildSubmitRequest()
                        .compose(RxSchedulers.ioMain())
                        .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                            @Override
                            protected void onSuccess(BaseCode data) {
                                onSubmitSuccess(data);
                            }
                        }));
            }
        }
    }

    private void onSubmitSuccess(BaseCode data) {
        // Tells other screens that the card changed, then shows the server message and closes.
        rxManager.post("update_user_card_success", "0");
        showToast(data.getMsg());
        finish();
    }

    // Uploaded links come back in the order of cardForm.medias: head photo first, then the WeChat QR code.
    private Observable handleUploadResult(BaseResult baseResult) {
        List mediaList = (List) baseResult.data;
        if (CollectionUtils.isEmpty(mediaList)) {
            // An empty upload result becomes an error, so the card submit is never sent.
            return ErrorObservables.of(baseResult);
        }
        if (!CollectionUtils.isEmpty(cardForm.userHead)) {
            formParams.put("avatar", ((OssBean) mediaList.get(0)).link);
        }
        if (!CollectionUtils.isEmpty(cardForm.wxImage)) {
            // The QR link sits right after the head photo links. For example, with one head photo
            // picked, it is read from index 1.
            List subList = mediaList.subList(cardForm.userHead.size(), cardForm.userHead.size() + 1);
            formParams.put("wechatImg", ((OssBean) subList.get(0)).link);
        }
        return buildSubmitRequest();
    }

    /**
     * Both save paths end here, posting the JSON body to the card submit endpoint.
     */
    private Observable<BaseCode> buildSubmitRequest() {
        return ApiClient.getApiService()
                .postJson(buildSubmitBody(), "api/blade-user/usercard/submit");
    }

    private RequestBody buildSubmitBody() {
        // Serializes the whole formParams map with the shared Gson instance as the JSON request
        // body.
        return RequestBody.create(AppConstants.JSON_MEDIA_TYPE, AppConstants.GSON.toJson(formParams));
    }


}
