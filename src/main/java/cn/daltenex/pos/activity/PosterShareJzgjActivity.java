/*
 * Screen that shows a poster and lets the user save it as an image, share it as an image, or send
 * its link by SMS. Most behaviour splits on mPoster.isActive(). Active posters fetch a per-poster
 * QR into posterCode and hide the business card area. Inactive posters show the user's name and
 * phone, plus a card QR fetched by two chained requests. Saving and sharing both snapshot ll_group
 * into a bitmap, so the sizes set by adjustCardLayout and the current card visibility shape every
 * captured image.
 */
package cn.daltenex.pos.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.bean.Poster;
import cn.daltenex.pos.bean.PosterCode;
import cn.daltenex.pos.bean2.User;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.common.tools.CallSmsHelper;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ImageUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

/**
 * 海报分享页面
 */
@Route(path = "/activity/PosterShareActivity")
@Deprecated
public class PosterShareJzgjActivity extends BaseActivity {
    /**
     * Filled from the Intent by the Autowired injector; initView closes the screen when it is
     * still null, and later methods dereference it without checking.
     */
    @Autowired
    Poster mPoster;

    @BindView(R.id.iv_poster)
    ImageView iv_poster;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.iv_qr)
    ImageView iv_qr;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_fix)
    TextView tv_fix;

    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_detail)
    TextView tv_detail;

    @BindView(R.id.ll_group)
    LinearLayout ll_group;
    @BindView(R.id.rl_qr)
    RelativeLayout rl_qr;
    @BindView(R.id.fl_container)
    FrameLayout fl_container;

    /**
     * Read from UserManager in initView; its name, phone, id and type are dereferenced without
     * null checks by the card fields and both QR requests.
     */
    private User user;

    /**
     * Set only when getPosterCode returns a non-null result. Until then shareCard refuses to share
     * an active poster, shareText does nothing, and the share popup's message flag is false.
     */
    private PosterCode posterCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_poster_share;
    }

    @Override
    public String getTitleText() {
        return "分享海报";
    }

    @Override
    public void initTheme() {
        super.initTheme();
        UserManager.getInstance().setTextColors(tv_fix);
        UserManager.getInstance().clearViews(tv_save, tv_share, tv_detail);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Nothing can be shown without a poster, so the screen closes and none of the loading
        // below runs.
        if (mPoster == null) {
            finish();
        } else {
            // cardVisible is true here. For active posters adjustCardLayout ignores this flag.
            adjustCardLayout(true);

            loadPosterImage();

            user = UserManager.getInstance().getUser();

            // Active posters use the per-poster code in iv_code and hide the card area. The detail
            // button appears only when the poster asks for it.
            if (mPoster.isActive()) {
                TextViewUtils.setVisible(tv_detail, mPoster.isShowDetail());
                TextViewUtils.setVisible(rl_qr, false);

                loadPosterCode();
            } else {
                // Inactive posters start with the card shown, so tv_detail is labelled as the hide
                // action, matching what toggleCard expects on the first tap.
                TextViewUtils.setTextString(tv_detail, "隐藏名片");
                TextViewUtils.setVisible(iv_code, false);

                TextViewUtils.setTextString(tv_name, safeText(user.name));
                TextViewUtils.setTextString(tv_mobile, safeText(user.phone));

                loadCardQr();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to UMShareAPI, so the share SDK receives results
        // that return through this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_poster, R.id.tv_save, R.id.tv_share, R.id.tv_detail})
    void onClick(View view) {
        switch (view.getId()) {
            // Tapping the poster retries the per-poster code request for active posters. This is
            // the recovery step that the shareCard warning asks the user to take.
            case R.id.iv_poster: {
                if (mPoster.isActive()) {
                    loadPosterCode();
                }
            }
            break;
            case R.id.tv_save: {
                saveCardImage();
            }
            break;
            case R.id.tv_share: {
                onShareClick();
            }
            break;
            case R.id.tv_detail: {
                onDetailClick();
            }
            break;
        }
    }

    /**
     * 详情按钮点击事件
     */
    private void onDetailClick() {
        // Active posters open their info URL in a web view titled with the poster name; for
        // inactive posters the same button shows or hides the card.
        if (mPoster != null) {
            if (mPoster.isActive()) {
                PosCommonHelper.getInstance().openWebViewInContext(context, mPoster.name, mPoster.active_info_url);
            } else {
                toggleCard();
            }
        }
    }

    /**
     * 加载海报
     */
    private void loadPosterImage() {
        if (mPoster != null) {
            ImageLoader.display(context, iv_poster, safeText(mPoster.image));
        }
    }

    /**
     * Second step of loadCardQr: takes the share id from the first response's results field and
     * requests the card QR for it, using the user's type and id.
     */
    private Observable requestShareCode(ResultBean<String> resultBean) {
        String shareId = resultBean.results;

        LogUtils.logd("shareId: " + shareId);

        return RetrofitManager.getDefaultService().getCardQrCode(shareId, user.getType(), user.id);
    }

    /**
     * Emits exactly one value, the result of saving the ll_group snapshot at quality 100 into a
     * new photo file, and then completes.
     */
    private void captureCard(Subscriber subscriber) {
        Bitmap bitmap = ImageUtils.getViewBitmap(ll_group);

        File photoFile = PosCommonHelper.getInstance().createPhotoFile();
        subscriber.onNext(ImageUtils.saveBitmap(context, bitmap, photoFile, 100));
        subscriber.onCompleted();
    }

    /**
     * 根据海报ID加载二维码
     */
    private void loadPosterCode() {
        // This LoadingSubscriber is built with the context. A null results field leaves posterCode
        // unchanged, so any code fetched earlier stays in use.
        rxManager.add(RetrofitManager.getDefaultService().getPosterCode(user.id, mPoster.poster_id)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<PosterCode>>(context) {
                    @Override
                    protected void onSuccess(ResultBean<PosterCode> resultBean) {
                        PosterCode result = resultBean.results;
                        if (result != null) {
                            posterCode = result;

                            ImageLoader.display(context, iv_code, safeText(posterCode.qr));
                        }
                    }
                }));
    }

    /**
     * 加载名片二维码
     */
    private void loadCardQr() {
        // flatMap chains getShareId into requestShareCode, so the card QR request starts only
        // after the share id arrives, and only the second response reaches onSuccess.
        rxManager.add(RetrofitManager.getDefaultService().getShareId(user.id, 2, 2, null)
                .flatMap(this::requestShareCode)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<String>>() {
                    @Override
                    protected void onSuccess(ResultBean<String> resultBean) {
                        LogUtils.logd("名片二维码：" + resultBean.results);
                        // When results is empty, the server's message is shown as a toast instead
                        // of loading an image.
                        if (TextUtils.isEmpty(resultBean.results)) {
                            showToast(resultBean.getMsg());
                        } else {
                            ImageLoader.display(getApplicationContext(), iv_qr, safeText(resultBean.results));
                        }
                    }
                }));
    }

    /**
     * 调整卡片容器大小
     *
     * @param cardVisible 名片是否显示
     */
    private void adjustCardLayout(boolean cardVisible) {
        // Worked example at density 1, with a screen height of 800 and a status bar of 24.
        // reserved is 174, rest is 626, the divider is 83 and the white border is 7. allowedWidth
        // is (626-14-83)*0.6918919 = 366, plus 14, giving 380.
        int screenHeight = DensityUtils.getScreenHeight();

        int reservedHeight = DensityUtils.dp2px(150f) + DensityUtils.getStatusBarHeight();

        int dividerHeight = DensityUtils.dp2px(83f);

        int whiteWidth = DensityUtils.dp2px(7f);

        int rest = screenHeight - reservedHeight;

        // The ratio applies only to the height left after the two borders and the divider; the two
        // borders are then added back to the width.
        int allowedWidth = (int) ((rest - whiteWidth * 2 - dividerHeight) * 0.6918919f) + whiteWidth * 2;

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ll_group.getLayoutParams();
        // Active posters drop fl_container's margins and give up a further 80dp. In the example,
        // rest becomes 546 and the width becomes (int)(0.6918919*546) = 377, with no border term.
        if (mPoster.isActive()) {
            LinearLayout.LayoutParams fb = (LinearLayout.LayoutParams) fl_container.getLayoutParams();
            fb.setMargins(0, 0, 0, 0);
            fl_container.setLayoutParams(fb);

            rest = rest - DensityUtils.dp2px(80f);
            allowedWidth = (int) (0.6918919f * rest);

            layoutParams.width = allowedWidth;
            layoutParams.height = rest;
        } else {
            layoutParams.width = allowedWidth;

            // In the example, an inactive poster is 380 wide and 626 tall with the card shown, or
            // 543 tall with it hidden. The width stays the same either way.
            if (cardVisible) {
                layoutParams.height = rest;
            } else {
                layoutParams.height = rest - dividerHeight;
            }
        }

        ll_group.setLayoutParams(layoutParams);
    }

    /**
     * 截图保存卡片
     */
    private void saveCardImage() {
        // Errors are only logged, and the user sees no message. A false save result shows a
        // failure toast.
        rxManager.add(Observable.<Boolean>create(this::captureCard)
                .compose(RxSchedulers.ioMain())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.logd("onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean success) {
                        // Boolean.TRUE.equals counts a null result as a failure.
                        if (Boolean.TRUE.equals(success)) {
                            showToast("保存成功！");
                        } else {
                            showToast("保存失败！");
                        }
                    }
                }));
    }

    /**
     * 一键分享
     */
    private void onShareClick() {
        // The final flag enables the message option only when the fetched code has a message URL.
        // Inactive posters get the basic popup, which receives only the two card-sharing
        // callbacks.
        if (mPoster.isActive()) {
            PosCommonHelper.getInstance().createSharePopupWithFlag(context, rootView,
                    this::shareWeixinWithCode,
                    this::shareMomentsWithCode,
                    this::shareMessageText,
                    posterCode != null && !TextUtils.isEmpty(posterCode.message_url)
            );
        } else {
            PosCommonHelper.getInstance().createSharePopupBasic(context, rootView, this::shareWeixinNoCode, this::shareMomentsNoCode);
        }
    }

    /**
     * Each callback ignores its key. The WithCode and NoCode pairs both end in shareCard, which
     * does its own posterCode check.
     */
    private void shareWeixinWithCode(String key) {
        shareCard(SHARE_MEDIA.WEIXIN);
    }

    private void shareMomentsWithCode(String key) {
        shareCard(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    private void shareMessageText(String key) {
        shareText();
    }

    private void shareWeixinNoCode(String key) {
        shareCard(SHARE_MEDIA.WEIXIN);
    }

    private void shareMomentsNoCode(String key) {
        shareCard(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    /**
     * 分享卡片到微信
     *
     * @param share_media 平台
     */
    private void shareCard(SHARE_MEDIA share_media) {
        // For an active poster, a missing posterCode or an empty qr stops the share, so no
        // snapshot is taken without the code. Inactive posters skip this check.
        if (mPoster.isActive() && (posterCode == null || TextUtils.isEmpty(posterCode.qr))) {
            showToast("分享二维码未生成，请点击海报重新加载！");
            return;
        }

        Bitmap bitmap = ImageUtils.getViewBitmap(ll_group);
        UMImage imgLogo = new UMImage(this, bitmap);

        imgLogo.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        // The compressed image also serves as its own thumbnail.
        imgLogo.setThumb(imgLogo);

        // The callback only logs errors; start, result and cancel are ignored.
        ShareAction shareAction = new ShareAction(this).withMedia(imgLogo)
                .setPlatform(share_media)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        LogUtils.logd("onError:" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
        shareAction.share();
    }

    private void shareText() {
        if (posterCode != null) {
            // The concatenation happens before safeText, so a null content or URL becomes the text
            // "null" inside msg rather than being replaced.
            String msg = safeText(posterCode.message_content + " " + posterCode.message_url);
            CallSmsHelper.sendSms(context, "", msg);
        }
    }

    /**
     * 显示/隐藏名片
     */
    private void toggleCard() {
        // The visibility of rl_qr is the only toggle state. The label and the layout height are
        // both derived from it, and the layout is resized for the new visibility.
        boolean toHide = (rl_qr.getVisibility() == View.VISIBLE);
        rl_qr.setVisibility(toHide ? View.GONE : View.VISIBLE);

        TextViewUtils.setTextString(tv_detail, toHide ? "显示名片" : "隐藏名片");

        adjustCardLayout(!toHide);
    }
}
