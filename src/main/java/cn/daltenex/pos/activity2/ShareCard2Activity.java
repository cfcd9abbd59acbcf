/*
 * Shows the signed-in user's business card in two layouts, a link version and a picture version,
 * and shares either one. initView loads the card from the API and subscribes to an update event
 * that reloads it. The loaded UserCardDetail is kept in userCard, which the edit buttons pass to
 * the editor screens and which both share paths read. The picture card is rendered from the
 * rl_card_pic view to a bitmap and sent through the system chooser or the share SDK. The link card
 * first gets a share URL through PosCommonHelper.shareArticle, then sends it as text or as a web
 * link.
 */
package cn.daltenex.pos.activity2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.commonutils.ImageUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

@Route(path = "/native/shareCard")
public class ShareCard2Activity extends BaseActivity {

    @BindView(R.id.tv_position1)
    TextView tv_position1;
    @BindView(R.id.tv_position2)
    TextView tv_position2;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.iv_head1)
    ImageView iv_head1;
    @BindView(R.id.iv_head2)
    ImageView iv_head2;
    @BindView(R.id.tv_wechat2)
    TextView tv_wechat2;
    @BindView(R.id.tv_tel2)
    TextView tv_tel2;
    @BindView(R.id.tv_company1)
    TextView tv_company1;
    @BindView(R.id.tv_company2)
    TextView tv_company2;
    @BindView(R.id.rl_card_pic)
    RelativeLayout rl_card_pic;
    /**
     * Picture-version share sheet. It is rebuilt on every tap of tv_share2, and hideShareDialog
     * dismisses only the instance stored last.
     */
    private PopupWindow shareDialog;
    /**
     * The last card returned by loadUserCard. It stays null until the first successful response
     * with non-null data, and the edit screens receive whatever it holds, null included.
     */
    private UserCardDetail userCard;
    /**
     * Link-version share popup. It is created on the first tap and reused after that.
     */
    private PopupWindow quickSharePopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_card2;
    }

    @Override
    public String getTitleText() {
        return "获客名片";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The card loads once here. Later reloads come only from the update event registered next.
        loadUserCard();
        registerUpdateListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every activity result to the share SDK, which relies on it to complete platform
        // shares and fire their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void registerUpdateListener() {
        // When this event key arrives with a non-empty string, the card is fetched again. Empty or
        // null payloads are ignored by onUserCardUpdated.
        rxManager.on("update_user_card_success",
                (String s) -> onUserCardUpdated(s));
    }

    @OnClick({R.id.tv_share1, R.id.tv_share2,
            R.id.tv_edit2,
            R.id.tv_edit1})
    void OnClick(View v) {
        // The edit buttons pass the current userCard object to the editor route. If the load has
        // not finished yet, that object is still null.
        switch (v.getId()) {
            case R.id.tv_edit1:
                //编辑链接版名片
                ARouter.getInstance().build("/activity2/EditURLShareCardActivity").withObject("mUserCardDetail", userCard).navigation();
                break;
            case R.id.tv_edit2:
                //编辑图片版名片
                ARouter.getInstance().build("/activity2/EditPICShareCardActivity").withObject("mUserCardDetail", userCard).navigation();
                break;
            case R.id.tv_share1:
                showQuickShare();
                //分享链接版名片
                break;
            case R.id.tv_share2:
                //分享图片版名片
                showShareDialog();
                break;
        }
    }

    private void onUserCardUpdated(String v) {
        if (!TextUtils.isEmpty(v)) {
            loadUserCard();
        }
    }

    private void loadUserCard() {
        String userId = UserManager.getInstance().getUserId();
        rxManager.add(ApiClient.getApiService()
                .getUserCardDetail(userId)
                .compose(RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseResult<UserCardDetail>>(this.context) {
                    @Override
                    protected void onSuccess(BaseResult<UserCardDetail> result) {
                        // A success with null data leaves the previous card and the views
                        // untouched.
                        if (result.data != null) {
                            updateCardInfo(result.data);
                        }
                    }
                }));
    }

    private void updateCardInfo(UserCardDetail data) {
        // data is stored in userCard first, so the later userCard reads in this method refer to
        // the same object. Every value goes through safeText before display.
        this.userCard = data;
        TextViewUtils.setTextString(tv_name1, safeText(data.name));
        TextViewUtils.setTextString(tv_name2, safeText(userCard.name));

        TextViewUtils.setTextString(tv_position1, safeText(userCard.userTitle));
        TextViewUtils.setTextString(tv_position2, safeText(userCard.userTitle));

        TextViewUtils.setTextString(tv_company1, safeText(userCard.busiOfficeName));
        TextViewUtils.setTextString(tv_company2, safeText(userCard.busiOfficeName));
        // An empty WeChat id shows a fixed prompt instead, and the phone row below is hidden when
        // the phone is empty.
        TextViewUtils.setTextString(tv_wechat2, !TextUtils.isEmpty(safeText(userCard.wechatNo)) ? safeText(userCard.wechatNo) : "扫一扫加微信");

        TextViewUtils.setTextString(tv_tel2, safeText(userCard.phone));
        TextViewUtils.setVisible(tv_tel2, !TextUtils.isEmpty(safeText(userCard.phone)));
        // The wechatImg image is drawn plainly into iv_head2, and the avatar is drawn into
        // iv_head1 through the rounded loader.
        ImageLoader.display(context, iv_head2, safeText(userCard.wechatImg));

        ImageLoader.displayRound(context, 5, iv_head1, safeText(data.avatar));
    }

    /**
     * Listener for link shares made through the SDK. It only logs each stage and changes no screen
     * state.
     */
    private final UMShareListener umShareListener = new UMShareListener() {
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

    private void showShareDialog() {
        // A new PopupWindow and content view are made on every call and replace the field.
        shareDialog = new PopupWindow(context);
        View shareDialogView = LayoutInflater.from(context).inflate(R.layout.layout_share_card_dialog, null);
        TextView share_qywx = ButterKnife.findById(shareDialogView, R.id.tv_share_qywx);
        TextView share_wx = ButterKnife.findById(shareDialogView, R.id.tv_share_wx);
        TextView share_circle = ButterKnife.findById(shareDialogView, R.id.tv_share_circle);
        TextView cancel = ButterKnife.findById(shareDialogView, R.id.tv_cancel);
        share_qywx.setOnClickListener(v -> onShareTwitterClick(v));
        share_wx.setOnClickListener(v -> onShareWeixinClick(v));
        share_circle.setOnClickListener(v -> onShareCircleClick(v));
        cancel.setOnClickListener(v -> onCancelClick(v));
        // Tapping the full-screen backdrop outside the buttons dismisses the sheet, the same as
        // Cancel.
        shareDialogView.setOnClickListener(v -> onOutsideClick(v));
        shareDialog.setContentView(shareDialogView);
        shareDialog.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        shareDialog.setWidth(DensityUtils.getScreenWidth());
        shareDialog.setFocusable(true);
        // A background drawable is set together with outside-touchable, so touches beyond the
        // content dismiss the popup.
        shareDialog.setBackgroundDrawable(new BitmapDrawable());
        shareDialog.setOutsideTouchable(true);
        shareDialog.showAtLocation(rootView,
                Gravity.BOTTOM | Gravity.START, 0, 0);
    }

    private void showQuickShare() {
        // On the first tap the helper builds the popup from rootView and the three callbacks, and
        // nothing here shows it. Each later tap shows the cached popup at the bottom of rootView.
        if (quickSharePopup == null) {
            quickSharePopup = PosCommonHelper.getInstance().createSharePopupWithCancel(context, rootView,
                    s -> onQuickTwitter(s),
                    s -> onQuickWeixin(s),
                    s -> onQuickCircle(s));
        } else {
            quickSharePopup.showAtLocation(rootView,
                    Gravity.BOTTOM | Gravity.START, 0, 0);
        }
    }

    /**
     * The tv_share_qywx button is routed to the TWITTER branch, which shares through the system
     * chooser rather than the SDK.
     */
    private void onShareTwitterClick(View v) {
        shareCardImage(rl_card_pic, SHARE_MEDIA.TWITTER);
    }

    private void onShareWeixinClick(View v) {
        shareCardImage(rl_card_pic, SHARE_MEDIA.WEIXIN);
    }

    private void onShareCircleClick(View v) {
        shareCardImage(rl_card_pic, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    private void shareCardImage(View shareView, SHARE_MEDIA shareMedia) {
        // Sharing the picture card needs a non-empty wechatImg. If no card has loaded or the image
        // is missing, a toast appears and the sheet stays open.
        String wechatImg = userCard == null ? "" : safeText(userCard.wechatImg);
        if (TextUtils.isEmpty(wechatImg)) {
            showToast("请先上传微信二维码！");
            return;
        }
        hideShareDialog();
        // The card view is captured as currently drawn, so the image reflects the last
        // updateCardInfo.
        Bitmap bitmap = ImageUtils.getViewBitmap(shareView, 0);
        UMImage image = new UMImage(ShareCard2Activity.this, bitmap);//bitmap文件
        image.compressStyle = UMImage.CompressStyle.SCALE; //大小压缩
        // The same scaled-compressed image serves as its own thumbnail.
        image.setThumb(image);

        if (shareMedia == SHARE_MEDIA.TWITTER) {
            // Share through the system chooser with the image saved to the gallery
            String savedPath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
            if (savedPath == null) {
                showToast("图片保存失败");
                return;
            }
            Uri uri = Uri.parse(savedPath);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(shareIntent, "share poster"));

        } else {
            // Other platforms go through the SDK with an inline listener that only logs errors.
            new ShareAction(ShareCard2Activity.this).
                    withMedia(image).setPlatform(shareMedia).
                    setCallback(new UMShareListener() {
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
                    }).
                    share();
        }
    }

    private void onOutsideClick(View v) {
        hideShareDialog();
    }

    private void hideShareDialog() {
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    private void onCancelClick(View v) {
        hideShareDialog();
    }

    private void onQuickWeixin(String s) {
        shareToPlatform(SHARE_MEDIA.WEIXIN);
    }

    private void onQuickCircle(String s) {
        shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    private void onQuickTwitter(String s) {
        shareToPlatform(SHARE_MEDIA.TWITTER);
    }

    private void shareToPlatform(SHARE_MEDIA shareMedia) {
        // The tag sent to shareArticle is 1 for WEIXIN and 2 for anything else, so WEIXIN_CIRCLE
        // and TWITTER both send 2.
        int shareTag = shareMedia == SHARE_MEDIA.WEIXIN ? 1 : 2;
        String userId = UserManager.getInstance().getUserId();
        // The share URL comes back later through the callback, which hands it to shareCardLink
        // together with the platform captured here.
        PosCommonHelper.getInstance()
                .shareArticle(this.rxManager,
                        userId,
                        shareTag,
                        2,
                        null,
                        null,
                        null,
                        null, shareResult -> {
                            onShareResult(shareMedia, shareResult);
                        });
    }

    private void onShareResult(SHARE_MEDIA shareMedia, ShareResult shareResult) {
        shareCardLink(shareMedia, shareResult.share_url);
    }

    private void shareCardLink(SHARE_MEDIA shareMedia, String shareUrl) {
        // If no card ever loaded, the share ends silently even though a URL was already fetched.
        if (userCard == null) {
            return;
        }
        // The title joins the name with a fixed suffix and also serves as the chooser title. desc
        // is used only by the SDK web link.
        String title = safeText(userCard.name) + "的个人名片";
        String desc = safeText(userCard.signature);

        if (shareMedia == SHARE_MEDIA.TWITTER) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // TWITTER sends plain text made of the title, a space and the URL.
            shareIntent.putExtra(Intent.EXTRA_TEXT, title + " " + shareUrl);
            startActivity(Intent.createChooser(shareIntent, title));
        } else {
            // An empty avatar falls back to the account's share icon from UserManager as the link
            // thumbnail.
            UMImage umUserImage = TextUtils.isEmpty(userCard.avatar)
                    ? new UMImage(this, UserManager.getInstance().getShareIcon())
                    : new UMImage(this, safeText(userCard.avatar));
            UMWeb umWeb = new UMWeb(shareUrl, title, desc, umUserImage);
            new ShareAction(ShareCard2Activity.this).withMedia(umWeb).setPlatform(shareMedia).setCallback(umShareListener).share();
        }
    }
}
