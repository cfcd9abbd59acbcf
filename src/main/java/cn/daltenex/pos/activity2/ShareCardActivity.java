/*
 * Shows the current user's business card in two layouts and lets the user share it to WeChat
 * friends or Moments, either as a web link or as an image of the card. initView loads the card
 * detail from the API and listens for an update event that triggers a reload. Each successful load
 * fills the views and stores the detail in userCardDetail, which both share paths read. Link
 * sharing goes through a helper popup, then a server call for the share URL, then a UMeng
 * ShareAction. Image sharing opens a copy of the card in a popup, renders it to a bitmap and
 * shares that bitmap.
 */
package cn.daltenex.pos.activity2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean.ShareResult;
import cn.daltenex.pos.bean2.UserCardDetail;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseResult;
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
import com.umeng.socialize.media.UMWeb;

/**
 * 分享名片
 *
 */
@Deprecated
public class ShareCardActivity extends BaseActivity {
    @BindView(R.id.iv_head1)
    ImageView iv_head1;
    @BindView(R.id.iv_head2)
    ImageView iv_head2;
    @BindView(R.id.iv_qr)
    ImageView iv_qr;

    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_name2)
    TextView tv_name2;

    @BindView(R.id.tv_company1)
    TextView tv_company1;
    @BindView(R.id.tv_company2)
    TextView tv_company2;

    @BindView(R.id.tv_wechat2)
    TextView tv_wechat2;
    @BindView(R.id.tv_mobile2)
    TextView tv_mobile2;
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    /**
     * Rebuilt on every showSharePopup call; it is held only so the cancel, background and share
     * handlers can dismiss it.
     */
    private PopupWindow sharePopup;
    /**
     * Created once through PosCommonHelper and reused on later showCardDialog calls.
     */
    private PopupWindow cardPopup;
    /**
     * Stays null until loadUserCard succeeds; the share paths return early while it is still
     * null.
     */
    private UserCardDetail userCardDetail;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The load is asynchronous, so userCardDetail stays null for a while after initView
        // returns; the update listener is registered afterwards so that later card edits trigger a
        // fresh load.
        loadUserCard();
        registerUpdateListener();
    }

    /**
     * Stores the loaded detail and writes it into both card layouts. The fields ending in 1 and in
     * 2 get the same name, company and avatar, while the WeChat number, phone, signature and QR
     * image appear only in the second layout. It runs on every successful load, so a reload
     * overwrites whatever the views showed before.
     */
    private void bindCardDetail(UserCardDetail userCardDetail) {
        this.userCardDetail = userCardDetail;

        TextViewUtils.setTextString(tv_name1,safeText(this.userCardDetail.name));
        TextViewUtils.setTextString(tv_name2,safeText(this.userCardDetail.name));

        TextViewUtils.setTextString(tv_company1,safeText(this.userCardDetail.busiOfficeName));
        TextViewUtils.setTextString(tv_company2,safeText(this.userCardDetail.busiOfficeName));

        TextViewUtils.setTextString(tv_wechat2,safeText(this.userCardDetail.wechatNo));
        TextViewUtils.setTextString(tv_mobile2,safeText(this.userCardDetail.phone));

        // The WeChat and phone rows are hidden when their text is empty, so a card without a phone
        // number shows no blank line.
        TextViewUtils.setVisible(tv_wechat2,!TextUtils.isEmpty(safeText(this.userCardDetail.wechatNo)));
        TextViewUtils.setVisible(tv_mobile2,!TextUtils.isEmpty(safeText(this.userCardDetail.phone)));

        TextViewUtils.setTextString(tv_desc,safeText(this.userCardDetail.signature));

        // The QR code comes from wechatImg; shareCardImage refuses to share when that same field
        // is empty.
        ImageLoader.display(context, iv_qr,safeText(this.userCardDetail.wechatImg));
        ImageLoader.displayAvatar(context, iv_head1, safeText(this.userCardDetail.avatar));
        ImageLoader.displayAvatar(context, iv_head2, safeText(this.userCardDetail.avatar));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_card;
    }

    @Override
    public String getTitleText() {
        return "获客名片";
    }

    /**
     * share1 opens the link-share dialog and share2 opens the image-share popup; the two edit
     * buttons open the URL and picture editors through ARouter.
     */
    @OnClick({R.id.tv_share1,
               R.id.tv_share2,
               R.id.tv_edit1,
               R.id.tv_edit2})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share1:
                showCardDialog();
                break;
            case R.id.tv_share2:
                showSharePopup();
                break;
            case R.id.tv_edit1:
                // The detail is handed over under the key mUserCardDetail as it stands at the
                // moment of the tap, which is null if the first load has not finished.
                ARouter.getInstance()
                       .build("/activity2/EditURLShareCardActivity")
                       .withObject("mUserCardDetail",userCardDetail)
                       .navigation();
                break;
            case R.id.tv_edit2:
                ARouter.getInstance()
                       .build("/activity2/EditPICShareCardActivity")
                       .withObject("mUserCardDetail",userCardDetail)
                       .navigation();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share screens opened by the UMeng SDK report back through this activity, so their
        // results are forwarded here or the SDK's share callbacks will not fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /***********************************************************************************************
     * 注册更新监听
     **********************************************************************************************/
    private void registerUpdateListener() {
        // Any event with a non-empty payload reloads the whole card from the server; the payload
        // itself is not applied.
        rxManager.on("update_user_card_success", (String s) -> onCardUpdated(s));
    }

    private void onCardUpdated(String s) {
        if (!TextUtils.isEmpty(s)) {
            loadUserCard();
        }
    }

    /***********************************************************************************************
     * 加载用户名片信息
     **********************************************************************************************/
    private void loadUserCard() {
        String userId = UserManager.getInstance().getUserId();
        // The request runs on an IO thread and its result is delivered on the main thread. A
        // response with null data leaves both the views and userCardDetail unchanged.
        rxManager.add(ApiClient.getDefaultService()
                             .getUserCardDetail(userId)
                             .compose(RxSchedulers.ioMain())
                             .subscribe(new BaseCodeSubscriber<BaseResult<UserCardDetail>>(context) {
                                 @Override
                                 protected void onSuccess(BaseResult<UserCardDetail> result) {
                                     if (result.data != null) {
                                         bindCardDetail(result.data);
                                     }
                                 }
                             }));
    }

    /***********************************************************************************************
     * share popup
     **********************************************************************************************/

    private void showSharePopup() {
        // Without loaded detail there is nothing to draw on the card, so the tap is ignored.
        if (userCardDetail == null) {
            return;
        }
        // A fresh popup and layout are built on every tap, so the copied card always reflects the
        // latest userCardDetail.
        sharePopup = new PopupWindow(context);
        View root = LayoutInflater.from(context)
                                  .inflate(R.layout.layout_share_card_dialog2, null);

        ImageView ivHead = ButterKnife.findById(root, R.id.iv_head2);
        ImageView ivQr = ButterKnife.findById(root, R.id.iv_qr);

        TextView tvName = ButterKnife.findById(root, R.id.tv_name2);
        TextView tvCompany = ButterKnife.findById(root, R.id.tv_company2);
        TextView tvWechat = ButterKnife.findById(root, R.id.tv_wechat2);
        TextView tvMobile = ButterKnife.findById(root, R.id.tv_mobile2);
        TextView tvDesc = ButterKnife.findById(root, R.id.tv_desc);

        TextView tvWeixin = ButterKnife.findById(root, R.id.tv_share_wx);
        TextView tvCircle = ButterKnife.findById(root, R.id.tv_share_circle);
        TextView tvCancel = ButterKnife.findById(root, R.id.tv_cancel);
        // vbg2 is the view that is handed to shareCardImage and rendered as the shared image.
        View card = ButterKnife.findById(root, R.id.vbg2);

        TextViewUtils.setTextString(tvName,safeText(this.userCardDetail.name));
        TextViewUtils.setTextString(tvCompany,safeText(this.userCardDetail.busiOfficeName));
        TextViewUtils.setTextString(tvWechat,safeText(this.userCardDetail.wechatNo));
        TextViewUtils.setTextString(tvMobile,safeText(this.userCardDetail.phone));

        TextViewUtils.setVisible(tvWechat,!TextUtils.isEmpty(safeText(this.userCardDetail.wechatNo)));
        TextViewUtils.setVisible(tvMobile,!TextUtils.isEmpty(safeText(this.userCardDetail.phone)));

        TextViewUtils.setTextString(tvDesc,safeText(this.userCardDetail.signature));

        ImageLoader.display(context, ivQr,safeText(this.userCardDetail.wechatImg));
        ImageLoader.displayAvatar(context, ivHead,safeText(this.userCardDetail.avatar));

        tvWeixin.setOnClickListener(v -> onWeixinShareClick(card, v));

        tvCircle.setOnClickListener(v -> onCircleShareClick(card, v));

        tvCancel.setOnClickListener(this::onSharePopupCancel);

        // A tap on the popup's background closes it, the same as pressing cancel.
        root.setOnClickListener(this::onSharePopupDismiss);

        sharePopup.setContentView(root);
        // The popup matches the parent's height and the screen's width and is shown at the
        // bottom-start of rootView, so it covers the activity.
        sharePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        sharePopup.setWidth(DensityUtils.getScreenWidth());
        // Being focusable and having a background drawable lets the popup take the back key and
        // outside touches as a request to close.
        sharePopup.setFocusable(true);
        sharePopup.setBackgroundDrawable(new BitmapDrawable());
        sharePopup.setOutsideTouchable(true);
        sharePopup.showAtLocation(rootView, Gravity.START | Gravity.BOTTOM, 0, 0);
    }

    private void dismissSharePopup() {
        if (sharePopup != null) {
            sharePopup.dismiss();
        }
    }

    private void onSharePopupCancel(View v) {
        dismissSharePopup();
    }

    private void onSharePopupDismiss(View v) {
        dismissSharePopup();
    }

    private void onCircleShareClick(View card, View v) {
        shareCardImage(card, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    private void onWeixinShareClick(View card, View v) {
        shareCardImage(card, SHARE_MEDIA.WEIXIN);
    }

    /***********************************************************************************************
     * card popup
     **********************************************************************************************/
    private void showCardDialog() {
        // The first call builds the popup through PosCommonHelper and passes it rootView and both
        // callbacks. Later calls only show the cached popup at the bottom-start of rootView.
        if (cardPopup == null) {
            cardPopup = PosCommonHelper.getInstance()
                                      .createSharePopupBasic(context, rootView, this::onCardDialogWeixin, this::onCardDialogCircle);
        } else {
            cardPopup.showAtLocation(rootView, Gravity.START | Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * The string that the helper passes in is not used; only the target platform matters.
     */
    private void onCardDialogCircle(String s) {
        requestShareLink(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    private void onCardDialogWeixin(String s) {
        requestShareLink(SHARE_MEDIA.WEIXIN);
    }

    /***********************************************************************************************
     * share helpers
     **********************************************************************************************/
    private void requestShareLink(SHARE_MEDIA media) {
        // 1: WeChat friend, 2: anything else (moments)
        int channel = media == SHARE_MEDIA.WEIXIN ? 1 : 2;
        String userId = UserManager.getInstance().getUserId();
        // Asks the server for a share link, then passes the returned ShareResult and the chosen
        // platform to shareWebCard. Apart from the channel, every argument is the same for both
        // platforms.
        PosCommonHelper.getInstance()
                      .shareArticle(rxManager,
                          userId,
                          channel,
                          2,
                          null,
                          null,
                          null,
                          null,
                          result -> shareWebCard(media, result));
    }

    /**
     * Builds a UMWeb from the server's share_url. Its title is the user's name followed by the
     * fixed personal-card suffix, and its description is the signature. The thumbnail is the
     * avatar URL when one is present, otherwise the share icon from UserManager. Nothing is shared
     * if the detail was never loaded.
     */
    private void shareWebCard(SHARE_MEDIA media, ShareResult data) {
        if (userCardDetail == null) {
            return;
        }
        String title = safeText(userCardDetail.name) + "的个人名片";
        String txt = safeText(userCardDetail.signature);
        UMImage image;
        if (!TextUtils.isEmpty(userCardDetail.avatar)) {
            image = new UMImage(this, safeText(userCardDetail.avatar));
        } else {
            image = new UMImage(this, UserManager.getInstance().getShareIcon());
        }
        UMWeb web = new UMWeb(data.share_url, title, txt, image);
        new ShareAction(this).withMedia(web).setPlatform(media).setCallback(shareListener).share();
    }

    private void shareCardImage(View card, SHARE_MEDIA media) {
        // Sharing needs an uploaded WeChat QR image; without one a toast asks for it and the popup
        // stays open. This path is reachable only from the popup that showSharePopup opens after
        // its null check, so userCardDetail is set here.
        if (TextUtils.isEmpty(safeText(userCardDetail.wechatImg))) {
            showToast("请先上传微信二维码！");
            return;
        }
        // The popup is dismissed first, and then the card view taken from it is rendered into a
        // bitmap.
        dismissSharePopup();
        Bitmap bitmap = ImageUtils.getViewBitmap(card, 0);
        UMImage image = new UMImage(this, bitmap);
        // Scale-style compression is requested, and the same image is also used as its own
        // thumbnail.
        image.compressStyle = UMImage.CompressStyle.SCALE;
        image.setThumb(image);
        // This listener only logs errors and ignores start, success and cancel, whereas link
        // shares use shareListener.
        new ShareAction(this).withMedia(image).setPlatform(media).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {}

            @Override
            public void onResult(SHARE_MEDIA share_media) {}

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                LogUtils.logd("onError:" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {}
        }).share();
    }

    /**
     * Used by every link share from shareWebCard; it only logs each stage and changes no state.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.logd("onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtils.logd("onResult");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtils.logd("onError:" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtils.logd("onCancel");
        }
    };
}
