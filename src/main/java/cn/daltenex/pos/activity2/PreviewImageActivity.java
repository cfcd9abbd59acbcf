/*
 * Shows the current user's avatar full screen in a zoomable PhotoView, and tapping it slides the
 * header out or back in. The user can pick a new image from the gallery. When imageType is 1, the
 * picked images are uploaded, the first returned link is set as the avatar, "update_user_success"
 * is posted, and the activity finishes. initView loads the user first, then hides the title bar,
 * registers listeners, loads the avatar and builds the header animator. The photo-tap handler
 * depends on that animator.
 */
package cn.daltenex.pos.activity2;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean.Option;
import cn.daltenex.pos.bean2.OssBean;
import cn.daltenex.pos.bean2.User;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.inter.AbstractLifecycleListener;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.ErrorObservables;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;

@Route(path = "/activity2/PreviewImageActivity")
public class PreviewImageActivity extends BaseActivity {

    /**
     * Used in the header, the menu option text and the success toast.
     */
    @Autowired
    String title;
    /**
     * Per the code below, 1 means the user avatar. Any other value opens the cropping gallery, and
     * uploadSelectedImages then ignores the picked images.
     */
    @Autowired
    int imageType;

    @BindView(R.id.photoView)
    PhotoView photoView;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.header_layout)
    LinearLayout headerLayout;

    private User user;
    private ValueAnimator headerAnimator;
    /**
     * Flipped only when an animation ends, so during a run it still describes the starting state.
     * onHeaderAnimationUpdate reads it to choose the direction.
     */
    private boolean headerShown = true;

    private void setupHeaderAnimator() {
        // A single 0-to-1 animator over 500 ms serves both directions. onHeaderAnimationUpdate
        // maps the value to a hide or a show.
        headerAnimator = ValueAnimator.ofFloat(0f, 1f);
        headerAnimator.setDuration(500);
        headerAnimator.addUpdateListener(valueAnimator -> onHeaderAnimationUpdate(valueAnimator));
        headerAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                headerShown = !headerShown;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    private void registerListeners() {
        rxManager.on("update_user_success", (String s) -> onUserUpdated(s));
        // tapping the photo toggles the header
        PhotoViewAttacher mAttacher = new PhotoViewAttacher(photoView);
        mAttacher.setOnPhotoTapListener((view, x, y) -> onPhotoTap(view, x, y));
    }

    /**
     * Moves the header by giving it a negative top margin. For example, with a header height of
     * 150 and a value of 0.4, hiding gives a margin of -60 and showing gives -(150 × 0.6) = -90.
     * The parent must be a RelativeLayout, and the header needs an explicit pixel height in its
     * layout params.
     */
    private void onHeaderAnimationUpdate(ValueAnimator animator) {
        float newValue = (float) animator.getAnimatedValue();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerLayout.getLayoutParams();
        if (headerShown) {
            layoutParams.setMargins(0, (int) (-layoutParams.height * newValue), 0, 0);
        } else {
            layoutParams.setMargins(0, (int) (-layoutParams.height * (1 - newValue)), 0, 0);
        }
        headerLayout.setLayoutParams(layoutParams);
    }

    private void onUserUpdated(String s) {
        // An empty payload is ignored. Any other payload shows a toast and closes the screen.
        if (!TextUtils.isEmpty(s)) {
            showToast(title + "更新成功");
            finish();
        }
    }

    private void onPhotoTap(View view, float x, float y) {
        // Taps during a running animation are dropped, so the direction cannot change midway.
        if (!headerAnimator.isRunning()) {
            headerAnimator.start();
        }
    }

    /**
     * Treats result.data as a list of OssBean. An empty list becomes an error observable carrying
     * the result. Otherwise only the first link is used, even if several files were uploaded.
     */
    private static Observable uploadAvatar(BaseResult result) {
        if (CollectionUtils.isEmpty((List<OssBean>) result.data)) {
            return ErrorObservables.of(result);
        }
        String link = ((List<OssBean>) result.data).get(0).link;
        String userId = UserManager.getInstance().getUserId();
        return ApiClient.getApiService().updateAvatar(userId, link);
    }

    private final AbstractLifecycleListener<Option> menuCallback = new AbstractLifecycleListener<Option>() {
        @Override
        public void onStart(Option data) {
            // Any non-null chosen option opens the gallery. Cancelling passes no option, so
            // nothing happens.
            if (data != null) {
                // type 1 is the user avatar
                if (imageType == 1) {
                    PosCommonHelper.getInstance().openGalleryDefault(context);
                } else {
                    PosCommonHelper.getInstance().openGalleryWithCrop(context, 2, 1);
                }
            }
        }
    };

    private void showAvatarMenu() {
        // The menu holds a single option, so its id is never inspected.
        List<Option> optionList = new ArrayList<>();
        optionList.add(new Option("0", "更换" + title));
        DialogHelper.getInstance().showMenuDialogAt(context, false, true, true, menuCallback, "取消", optionList, UserManager.getInstance().getThemeColorInt());
    }

    private void uploadSelectedImages(List<LocalMedia> imgList) {
        // Nothing is uploaded unless images were picked and imageType is 1. The chain uploads the
        // files, then flatMaps the result into the avatar update. It then runs through
        // RxSchedulers.ioMain, and on success it posts the event, shows the server message and
        // finishes.
        if (!CollectionUtils.isEmpty(imgList) && imageType == 1) {
            MultipartBody body = UserManager.getInstance().buildMultipartBody(imgList);
            rxManager.add(ApiClient.getApiService().uploadFiles(body)
                    // 执行头像修改操作
                    .flatMap(result -> uploadAvatar(result))
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                        @Override
                        protected void onSuccess(BaseCode result) {
                            rxManager.post("update_user_success", "0");
                            showToast(result.getMsg());
                            finish();
                        }
                    }));
        }
    }

    @OnClick({R.id.back, R.id.iv_more})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_more:
                showAvatarMenu();
                break;
        }
    }

    private void loadAvatar() {
        // Relies on initView having set user first.
        String avatar = user.avatar;
        if (!TextUtils.isEmpty(avatar)) {
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            // Decodes the avatar to a bitmap with a 480×800 target and caches it on disk. A failed
            // load leaves the PhotoView empty.
            Glide.with(this).asBitmap().load(avatar).apply(requestOptions).into(new SimpleTarget<Bitmap>(480, 800) {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    photoView.setImageBitmap(resource);
                }
            });
        }

        // The title text is only set when non-empty. Otherwise the layout's default stays.
        if (!TextUtils.isEmpty(title)) {
            TextViewUtils.setTextString(tvTitle, title);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        user =  UserManager.getInstance().getUser();

        // The built-in title bar is hidden because the activity draws its own header, which the
        // tap animation slides.
        setTitleBarVisible(false);
        registerListeners();
        loadAvatar();
        setupHeaderAnimator();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or data-less results are ignored before the request code is checked.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        handlePictureResult(requestCode, data);
    }

    private void handlePictureResult(int requestCode, Intent data) {
        // Only PictureConfig.CHOOSE_REQUEST is handled; any other code does nothing.
        switch (requestCode) {
            // 图片选择结果回调
            case PictureConfig.CHOOSE_REQUEST:
                uploadSelectedImages(PictureSelector.obtainMultipleResult(data));
                break;
        }
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_image;
    }

    @Override
    public String getTitleText() {
        return "";
    }
}
