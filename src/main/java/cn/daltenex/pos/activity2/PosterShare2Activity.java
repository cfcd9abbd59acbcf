/*
 * Shows a pager of poster images with a card overlay and lets the user save or share the rendered
 * card. The routed arguments mData and mIndex pick the posters and the first page. initView clamps
 * the index, sizes the card and builds the pager, then takes one of two paths: active posters
 * fetch a per-poster code image into iv_code, while other posters show the user's name and phone
 * and fetch a card QR into iv_qr through two chained requests. Saving and sharing both snapshot
 * ll_group as a bitmap, so they capture whatever the card shows at that moment. currentPoster,
 * posterCode and currentUser are state shared by the click, share and load methods.
 */
package cn.daltenex.pos.activity2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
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
import cn.daltenex.pos.adapter.ImagePagerAdapter;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.bean.Poster2;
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
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.commonutils.ImageUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.pagetransformer.DefaultPageTransformer;
import com.jaydenxiao.common.pagetransformer.PageTransformerWrapper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

@Route(path = "/activity2/PosterShare2Activity")
@Deprecated
public class PosterShare2Activity extends BaseActivity {

    /**
     * Filled from the Intent by the generated ARouter injector; initView finishes the activity
     * when CollectionUtils reports this list empty.
     */
    @Autowired
    List<Poster2> mData;
    /**
     * Start page chosen by the caller; it may be out of range until initView clamps it.
     */
    @Autowired
    int mIndex;

    @BindView(R.id.vp_poster)
    ViewPager viewpager;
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
     * The poster on the visible page. initView sets it from mIndex, and every page selection
     * replaces it.
     */
    private Poster2 currentPoster;
    /**
     * Latest code fetched by loadPosterCode. shareImageToPlatform checks its qr, sharePoster
     * checks its message_url, and sharePosterText builds the SMS from it.
     */
    private PosterCode posterCode;
    /**
     * Taken from UserManager in initView. Both load methods send its id, so neither may run before
     * it is set.
     */
    private User currentUser;

    @Override
    public int getLayoutId() {
        return R.layout.activity_poster_share2;
    }

    /**
     * One handler serves all four ids. Tapping the poster retries the code request for active
     * posters, which is what the share error toast asks the user to do.
     */
    @OnClick({R.id.tv_save, R.id.tv_share, R.id.iv_poster, R.id.tv_detail})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                savePoster();
                break;
            case R.id.tv_share:
                sharePoster();
                break;
            case R.id.iv_poster:
                if (currentPoster.isActive()) {
                    //刷新海报二维码
                    loadPosterCode();
                }
                break;
            case R.id.tv_detail:
                onDetailClicked();
                break;
        }
    }

    /**
     * For active posters this opens the info page with imgName and active_info_url. For other
     * posters the same button hides or shows the card QR.
     */
    private void onDetailClicked() {
        if (currentPoster != null) {
            if (currentPoster.isActive()) {
                PosCommonHelper.getInstance().openWebViewInContext(context, currentPoster.imgName, currentPoster.active_info_url);
            } else {
                toggleCard();
            }
        }
    }

    /**
     * Builds the image list from each poster's imgFile in mData order, so a page position indexes
     * mData directly.
     */
    private void initPosterPager() {
        List<String> posterList = new ArrayList<>();
        for (Poster2 poster : mData) {
            posterList.add(poster.imgFile);
        }
        if (!CollectionUtils.isEmpty(posterList)) {
            // With the limit equal to the page count, every page stays alive instead of being
            // recreated when the user swipes back.
            viewpager.setOffscreenPageLimit(posterList.size());

            ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(context, posterList);
            viewpager.setPageTransformer(true, new PageTransformerWrapper(new DefaultPageTransformer()));
            viewpager.setAdapter(pagerAdapter);
            // The listener is added after this call, so the initial page doesn't reach
            // onPageSelected; initView loads the first poster's data itself once currentUser is
            // set.
            viewpager.setCurrentItem(mIndex);
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Non-active posters fetch nothing here; posterCode keeps its last value.
                    currentPoster = mData.get(position);
                    if (currentPoster.isActive()) {
                        loadPosterCode();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    public String getTitleText() {
        return "分享海报";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (CollectionUtils.isEmpty(mData)) {
            finish();
        } else {
            // Out-of-range indexes fall back to the first poster. With three posters, both 5 and
            // -1 become 0.
            if (mIndex < 0) {
                //防止越界
                mIndex = 0;
            }
            if (mIndex >= mData.size()) {
                //防止越界
                mIndex = 0;
            }

            // adjustCardLayout reads currentPoster, so currentPoster is set first; the card starts
            // in its large form.
            currentPoster = mData.get(mIndex);
            adjustCardLayout(true);
            initPosterPager();

            // Set before either load below, because both send currentUser.id.
            currentUser = UserManager.getInstance().getUser();
            // Active posters show the poster code instead of the card QR block, and the detail
            // button appears only when isShowDetail allows it.
            if (currentPoster.isActive()) {
                TextViewUtils.setVisible(tv_detail, currentPoster.isShowDetail());
                TextViewUtils.setVisible(rl_qr, false);
                loadPosterCode();
            } else {
                // Non-active posters start with the card QR block showing, so the toggle button
                // starts with the hide label.
                TextViewUtils.setTextString(tv_detail, "隐藏名片");
                TextViewUtils.setVisible(iv_code, false);

                TextViewUtils.setTextString(tv_name, safeText(currentUser.name));
                TextViewUtils.setTextString(tv_mobile, safeText(currentUser.phone));

                loadCardQr();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share SDK so it can complete a share flow that returned
        // through this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 保存海报图片
     */
    private void savePoster() {
        // saveCardImage runs inside an Observable composed with RxSchedulers.ioMain, and a toast
        // reports the outcome. A null or false result counts as failure, and so does any error.
        rxManager.add(Observable.<Boolean>create(subscriber -> saveCardImage(subscriber))
                .compose(RxSchedulers.<Boolean>ioMain())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.logd("onError: " + e.getMessage());
                        showToast("保存失败！");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean != null && aBoolean) {
                            showToast("保存成功！");
                        } else {
                            showToast("保存失败！");
                        }
                    }
                }));
    }

    private void shareImageToPlatform(final SHARE_MEDIA shareMeida) {
        if (currentPoster.isActive()) {
            // For active posters the shared card must already show a code. Without a non-empty qr
            // the share stops, and the toast asks for a tap on the poster, which reloads the code.
            if (posterCode == null || TextUtils.isEmpty(posterCode.qr)) {
                showToast("分享二维码未生成，请点击海报重新加载！");
                return;
            }
        }
        // Captures the card group as currently drawn, including its code or QR image.
        Bitmap bitmap = ImageUtils.getViewBitmap(ll_group);
        //分享图片
        UMImage image = new UMImage(this, bitmap);
        //缩略图
        image.compressStyle = UMImage.CompressStyle.SCALE;
        // The image is used as its own thumbnail, with compressStyle set to SCALE.
        image.setThumb(image);

        new ShareAction(this)
                .withMedia(image)
                .setPlatform(shareMeida)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // Only errors are logged; start, result and cancel are ignored.
                        LogUtils.logd("onError:" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .share();
    }

    /**
     * 分享海报
     */
    private void sharePoster() {
        // Active posters get a popup with image shares to the two platforms plus a text share. The
        // last argument is true only when posterCode has a non-empty message_url. Other posters
        // get only the two image shares.
        if (currentPoster.isActive()) {
            //活动海报
            PosCommonHelper.getInstance().createSharePopupWithFlag(context, rootView,
                    s -> shareToWeixin(s),
                    s -> shareToMoments(s),
                    s -> shareTextToPlatform(s),
                    posterCode != null && !TextUtils.isEmpty(posterCode.message_url));

        } else {
            //原始海报
            PosCommonHelper.getInstance().createSharePopupBasic(context, rootView,
                    (content -> sharePosterToWeixin(content)),
                    (content -> sharePosterToMoments(content)));
        }

    }

    private void sharePosterText() {
        if (posterCode != null) {
            // Message and link are joined by one space; for example, content "Join us" and url
            // "u1" give "Join us u1". With no posterCode, nothing is sent.
            String link = posterCode.message_content + " " + posterCode.message_url;
            CallSmsHelper.sendSms(context, "", safeText(link));
        }
    }

    private void loadPosterCode() {
        // Requests the code for the current user and poster. A response with non-null results
        // replaces posterCode and shows its qr in iv_code; otherwise the previous posterCode
        // stays.
        rxManager.add(RetrofitManager.getDefaultService().getPosterCode(currentUser.id, currentPoster.id)
                .compose(RxSchedulers.<ResultBean<PosterCode>>ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<PosterCode>>(context) {
                    @Override
                    protected void onSuccess(ResultBean<PosterCode> posterCodeResultBean) {
                        if (posterCodeResultBean.results != null) {
                            posterCode = posterCodeResultBean.results;
                            ImageLoader.display(PosterShare2Activity.this.context, iv_code, safeText(posterCode.qr));
                        }
                    }
                }));
    }

    /**
     * Two chained calls: the first call's results string becomes the share id for getCardQrCode,
     * and the second call's result reaches the subscriber.
     */
    private void loadCardQr() {
        // The second response decides the outcome. An empty QR string shows the server message,
        // and a non-empty one is loaded into iv_qr.
        rxManager.add(RetrofitManager.getDefaultService().getShareId(currentUser.id, 2, 2, null)
                .flatMap(ret -> requestShareQr(ret))
                .compose(RxSchedulers.<ResultBean<String>>ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<String>>() {
                    @Override
                    protected void onSuccess(ResultBean<String> qrResult) {
                        LogUtils.logd("名片二维码：" + qrResult.results);
                        if (TextUtils.isEmpty(qrResult.results)) {
                            showToast(qrResult.getMsg());
                        } else {
                            ImageLoader.display(getApplicationContext(), iv_qr, safeText(qrResult.results));
                        }
                    }
                }));
    }

    /**
     * Raw types: results is cast to String and sent together with the user's type and id.
     */
    private Observable requestShareQr(ResultBean shareIdResult) {
        LogUtils.logd("shareId: " + (String) shareIdResult.results);
        return RetrofitManager.getDefaultService().getCardQrCode((String) shareIdResult.results, currentUser.getType(), currentUser.id);
    }

    /**
     * Runs when the save Observable is subscribed. It writes the card bitmap at quality 100 into a
     * new file from createPhotoFile, emits saveBitmap's result, then completes.
     */
    private void saveCardImage(Subscriber<? super Boolean> subscriber) {
        Bitmap bitmap = ImageUtils.getViewBitmap(ll_group);

        File captureFile = PosCommonHelper.getInstance().createPhotoFile();
        subscriber.onNext(ImageUtils.saveBitmap(context, bitmap, captureFile, 100));
        subscriber.onCompleted();
    }

    /**
     * 调整名片尺寸
     */
    private void adjustCardLayout(boolean largeCard) {
        // Sizes ll_group from the screen width minus a fixed top space. Example at 3 px per dp,
        // with a screen width of 1080 and a status bar of 72: topSpace is 522, bottomSpace 249,
        // groupSpaceH 42 and maxHeight 558. maxWidth is (558-42-249)*0.6918919, truncated to 184,
        // plus 42, giving 226. A non-active card is then 226 wide, and 558 tall when large or 309
        // when small. An active poster subtracts 240 from the height to get 318 and a width of
        // 220, ignoring largeCard.
        int screenWidth = DensityUtils.getScreenWidth();
        int topSpace = DensityUtils.dp2px(150f) + DensityUtils.getStatusBarHeight();
        int bottomSpace = DensityUtils.dp2px(83f);

        int groupSpaceH = DensityUtils.dp2px(7f) * 2;
        int maxHeight = screenWidth - topSpace;
        int maxWidth = (int) ((maxHeight - groupSpaceH - bottomSpace) * 0.6918919f) + groupSpaceH;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_group.getLayoutParams();
        if (currentPoster.isActive()) {
            LinearLayout.LayoutParams frameLayoutParams = (LinearLayout.LayoutParams) fl_container.getLayoutParams();
            // Active posters also clear fl_container's margins.
            frameLayoutParams.setMargins(0,0,0,0);
            fl_container.setLayoutParams(frameLayoutParams);
            maxHeight = maxHeight - DensityUtils.dp2px(80f);
            layoutParams.width = (int) (maxHeight * 0.6918919f);
            layoutParams.height = maxHeight;
        } else {
            layoutParams.width = maxWidth;
            if (largeCard) {
                layoutParams.height = maxHeight;
            } else {
                layoutParams.height = maxHeight - bottomSpace;
            }
        }
        ll_group.setLayoutParams(layoutParams);
    }

    private void toggleCard() {
        // Flips the QR block and its label together and resizes the card to match: hiding the QR
        // gives the small card, showing it gives the large one.
        boolean codeVisible = rl_qr.getVisibility() == View.VISIBLE;
        rl_qr.setVisibility(codeVisible ? View.GONE : View.VISIBLE);
        TextViewUtils.setTextString(tv_detail, codeVisible ? "显示名片" : "隐藏名片");
        adjustCardLayout(!codeVisible);
    }

    @Override
    public void initTheme() {
        // After the base theme, this colours tv_fix and passes the three action buttons to
        // UserManager.clearViews.
        super.initTheme();
        UserManager.getInstance().setTextColors(tv_fix);

        UserManager.getInstance().clearViews(tv_save, tv_share, tv_detail);
    }

    /**
     * The groupName from the popup is unused. The active and basic popups map to the same two
     * platform constants.
     */
    private void shareToWeixin(String groupName) {
        shareImageToPlatform(SHARE_MEDIA.WEIXIN);
    }


    private void shareToMoments(String groupName) {
        shareImageToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    /**
     * Text sharing goes by SMS rather than through a share platform.
     */
    private void shareTextToPlatform(String groupName) {
        sharePosterText();
    }

    private void sharePosterToWeixin(String groupName) {
        shareImageToPlatform(SHARE_MEDIA.WEIXIN);
    }


    private void sharePosterToMoments(String groupName) {
        shareImageToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

}
