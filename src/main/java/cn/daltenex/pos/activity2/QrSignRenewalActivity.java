/*
 * Shows one of two screens, chosen by fields that the ARouter injector fills from intent extras.
 * When success is false, the screen shows the renewal-signing QR code, loaded from url into iv_qr.
 * When success is true, it shows a reduced result screen with the QR block and actions hidden. The
 * share tap renders ll_qr to a bitmap and sends it to WeChat through the Umeng share SDK. The save
 * tap renders iv_qr to a bitmap and writes it to a photo file inside an Rx pipeline, then shows a
 * toast with the result. onActivityResult forwards every result to UMShareAPI so the share SDK can
 * finish its callbacks after control returns from WeChat.
 */
package cn.daltenex.pos.activity2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.ImageUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.commonutils.LogUtils;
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
 * 签署续期协议
 */
@Route(path = "/activity2/QrSignRenewalActivity")
public class QrSignRenewalActivity extends BaseActivity {

    @BindView(R.id.v_top_bg)
    View v_top_bg;
    @BindView(R.id.iv_success)
    ImageView iv_success;
    @BindView(R.id.tv_success)
    TextView tv_success;
    @BindView(R.id.tv_top_tip)
    TextView tv_top_tip;
    @BindView(R.id.ll_qr)
    LinearLayout ll_qr;
    @BindView(R.id.iv_qr)
    ImageView iv_qr;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.v_rounder_bg)
    View v_rounder_bg;
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.v_line2)
    View v_line2;
    @BindView(R.id.ll_actions)
    LinearLayout ll_actions;

    /**
     * This is the QR image address; it is displayed only when success is false.
     */
    @Autowired
    String url;
    /**
     * This field is filled from the "isSuccess" extra, not from an extra named "success". It
     * defaults to false, so RenewalDetailsActivity's sign button, which passes only "url", opens
     * the QR screen.
     */
    @Autowired
    boolean success;//是否保存成功

    @Override
    public int getLayoutId() {
        // Butter Knife binds these views as required views, so both layouts must contain every
        // bound id, or binding throws.
        return UserManager.getInstance().isZxMode() ? R.layout.activity_order_qr_sign_renewal_zx365 : R.layout.activity_order_qr_sign_renewal;
    }

    @Override
    public String getTitleText() {
        // getTitleText reads success, so the injected value must already be set when the title is
        // requested.
        return success ? "保存成功" : "签署续期协议";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (success) {//保存成功
            // On the result screen the QR image is never loaded, so url is ignored.
            hideSuccessViews();
        } else {//继续签署协议
            ImageLoader.display(context, iv_qr, url);
        }
    }

    /**
     * Hides the top background, tip, QR block, rounded background, both lines, the action row and
     * the share view, and turns tv_success to color_333. Among the bound views, only iv_success
     * and tv_success stay visible.
     */
    private void hideSuccessViews() {
        tv_success.setTextColor(ContextCompat.getColor(context, R.color.color_333));
        TextViewUtils.setVisible(v_top_bg, false);
        TextViewUtils.setVisible(tv_top_tip, false);
        TextViewUtils.setVisible(ll_qr, false);
        TextViewUtils.setVisible(v_rounder_bg, false);
        TextViewUtils.setVisible(v_line, false);
        TextViewUtils.setVisible(v_line2, false);
        TextViewUtils.setVisible(ll_actions, false);
        TextViewUtils.setVisible(tv_share, false);
    }

    /**
     * Both ids reach this method through the debounced listeners set in
     * QrSignRenewalActivity_ViewBinding.
     */
    @OnClick({R.id.tv_share, R.id.tv_share_url})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share://分享
                // Shares the whole ll_qr container, whereas saving captures only iv_qr.
                shareImage(ll_qr);
                break;
            case R.id.tv_share_url://保存二维码
                saveQrImage(iv_qr);
                break;
        }
    }

    //保存二维码图片
    private void saveQrImage(View view) {
        // The save is scheduled through RxSchedulers.ioMain() and held in mRxManager with the
        // activity's other subscriptions. Errors are only logged.
        rxManager.add(Observable.<Boolean>create(e -> saveQrBitmap(view, e))
                .compose(RxSchedulers.ioMain())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Boolean.TRUE.equals treats a null emission as a failure.
                        if (Boolean.TRUE.equals(aBoolean)) {
                            showToast("保存成功！");
                        } else {
                            showToast("保存失败！");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.logd("onError: " + e.getMessage());
                    }
                }));
    }

    /**
     * Runs when the save observable is subscribed. It captures the view, writes the bitmap at
     * quality 100 to the file from createPhotoFile, and emits exactly one result followed by
     * completion.
     */
    private void saveQrBitmap(View view, Subscriber<? super Boolean> emitter) {
        Bitmap bitmap = ImageUtils.getViewBitmap(view);
        File appDir = PosCommonHelper.getInstance().createPhotoFile();
        boolean ok = ImageUtils.saveBitmap(context, bitmap, appDir, 100);
        emitter.onNext(ok);
        emitter.onCompleted();
    }

    private void shareImage(View view) {
        Bitmap bitmap = ImageUtils.getViewBitmap(view, 0);

        // The image is built from the bitmap in memory, so no file is written when sharing.
        UMImage umImage = new UMImage(this, bitmap);
        umImage.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        // The shared image is also used as its own thumbnail.
        umImage.setThumb(umImage);

        // The share goes directly to WeChat; of the callbacks, only onError acts, and it just
        // logs.
        new ShareAction(this).withMedia(umImage)
                .setPlatform(SHARE_MEDIA.WEIXIN)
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
                }).share();

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
