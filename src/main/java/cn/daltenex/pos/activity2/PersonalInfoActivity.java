/*
 * Displays the signed-in user's profile and lets the user open the avatar preview, the
 * mobile-binding flow, the compliance promise document and a QR code screen. The profile is first
 * drawn from UserManager's cached user. It is fetched again on every resume and whenever an
 * "update_user_success" event carries a non-empty payload, while a mobile-change event writes the
 * new number straight into its field. A picked image passes through onActivityResult to an upload;
 * the first returned link is saved as the avatar, then the screen announces the update and closes.
 * The promise row starts hidden and appears only after the server says a signature is needed.
 */
package cn.daltenex.pos.activity2;

import android.content.Intent;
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
import cn.daltenex.pos.bean2.OssBean;
import cn.daltenex.pos.bean2.PromiseSign;
import cn.daltenex.pos.bean2.User;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.ErrorObservables;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Collection;
import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;

/**
 * 个人信息
 */
@Route(path = "/activity2/PersonalInfoActivity")
public class PersonalInfoActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_dept)
    TextView tv_dept;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.rl_promise_sign)
    RelativeLayout rl_promise_sign;
    /**
     * Set from the picture selector result just before upload; uploadSelectedImages turns it into
     * the multipart body.
     */
    private List<LocalMedia> selectedMedia;
    /**
     * Replaced by each fetch; showUserInfo reads only this field, and loadPromiseSign reads its
     * id.
     */
    private User user;
    /**
     * Stays null until the promise query returns data, so tapping the row before then opens
     * nothing.
     */
    private PromiseSign promiseSign;

    private void loadPromiseSign() {
        // The query runs only when isJfUser is false; otherwise the row stays hidden as set in
        // initView.
        boolean isJfUser = UserManager.getInstance().isJfUser();
        if (!isJfUser) {
            rxManager.add(ApiClient.getApiService()
                    .getPromiseSign(user.id)
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseResult<PromiseSign>>() {
                        @Override
                        protected void onSuccess(BaseResult<PromiseSign> result) {
                            if (result.data != null) {
                                promiseSign = result.data;
                                // needSign decides whether the row is visible, and the same result
                                // is kept for openPromiseDocument.
                                TextViewUtils.setVisible(rl_promise_sign, result.data.needSign());
                            }
                        }
                    }));
        }
    }

    private void openPromiseDocument() {
        if (promiseSign != null) {
            PosCommonHelper.getInstance().openWebViewWithOptions("销售人员合规承诺书", promiseSign.promiseUrl, -1, false, false);
        }
    }

    private void onPictureSelected(int code, Intent data) {
        // request code of the picture selector
        if (code == PictureConfig.CHOOSE_REQUEST) {
            // All chosen items are read from the result intent and uploaded together; other
            // request codes are ignored.
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            uploadSelectedImages();
        }
    }

    private void registerEventListeners() {
        // The payload acts as a flag: onUserUpdated fetches again only when it is non-empty, so
        // the "0" posted after an avatar upload triggers a fetch in any listening screen.
        rxManager.on("update_user_success", (String it) -> {
            onUserUpdated(it);
        });

        rxManager.on("user_mobile_update_success", (String it) -> {
            onMobileUpdated(it);
        });
    }

    private void onUserLoaded(User it) {
        this.user = it;
        showUserInfo();
    }

    private void onUserUpdated(String it) {
        if (!TextUtils.isEmpty(it)) {
            loadUserInfo();
        }
    }

    private void onMobileUpdated(String it) {
        if (!TextUtils.isEmpty(it)) {
            // The new number is shown directly, without fetching the user again.
            TextViewUtils.setTextString(tv_mobile, safeText(it));
        }
    }

    /**
     * Turns the upload response into the avatar update. An empty data list becomes an error
     * observable built from the response, so the subscriber's failure path runs and updateAvatar
     * is never called. Otherwise only the first uploaded file's link is used; for example, two
     * uploaded files still save just the first link.
     */
    private static Observable handleUploadResult(BaseResult result) {
        if (CollectionUtils.isEmpty((Collection) result.data)) {
            return ErrorObservables.of(result);
        }
        //上传后头像信息
        List<OssBean> ossBeans = (List<OssBean>) result.data;
        String link = ossBeans.get(0).link;
        String userId = UserManager.getInstance().getUserId();
        //保存头像信息至账号
        return ApiClient.getApiService().updateAvatar(userId, link);
    }

    private void uploadSelectedImages() {
        MultipartBody requestBody = UserManager.getInstance().buildMultipartBody(this.selectedMedia);
        rxManager.add(ApiClient.getApiService()
                .uploadFiles(requestBody)
                .flatMap((BaseResult result) -> {
                    return handleUploadResult(result);
                })
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                    @Override
                    protected void onSuccess(BaseCode result) {
                        // Other screens listening for this event refresh their user; this one
                        // closes right after showing the server message.
                        rxManager.post("update_user_success", "0");
                        showToast(result.getMsg());
                        finish();
                    }
                })
        );
    }

    /**
     * Nothing is drawn when no user is held. The phone is written only for a bound account, so an
     * unbound one keeps whatever tv_mobile already shows.
     */
    private void showUserInfo() {
        if (user != null) {
            ImageLoader.display(context, iv_head, safeText(user.avatar));
            TextViewUtils.setTextString(tv_name, safeText(user.name));
            TextViewUtils.setTextString(tv_title, safeText(user.postName));
            TextViewUtils.setTextString(tv_company, safeText(user.tenantName));
            TextViewUtils.setTextString(tv_dept, safeText(user.deptName));
            if (user.isBind()) {
                TextViewUtils.setTextString(tv_mobile, safeText(user.phone));
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Hidden first so that it appears only if loadPromiseSign later reports that signing is
        // needed.
        TextViewUtils.setVisible(rl_promise_sign, false);
        user = UserManager.getInstance().getUser();
        showUserInfo();
        registerEventListeners();
        loadPromiseSign();
    }

    @OnClick({R.id.iv_head, R.id.rl_mobile, R.id.rl_promise_sign, R.id.rl_qr_code})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // Opens the avatar preview with imgType 1 and a fixed title.
                ARouter.getInstance()
                        .build("/activity2/PreviewImageActivity")
                        .withString("title", "头像")
                        .withInt("imgType", 1)
                        .navigation();
                break;
            case R.id.rl_mobile:
                UserManager.getInstance().openBindMobile();
                break;
            case R.id.rl_promise_sign:
                openPromiseDocument();
                break;
            case R.id.rl_qr_code:
                openActivity(MyQRCodeActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result never reaches onPictureSelected.
        if (resultCode == RESULT_OK && data != null) {
            onPictureSelected(requestCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so edits made in other screens show up here.
        loadUserInfo();
    }

    private void loadUserInfo() {
        UserManager.getInstance().fetchUser(rxManager, (User it) -> {
            onUserLoaded(it);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public String getTitleText() {
        return "个人信息";
    }
}
