/*
 * Shows a list of posters in a paged ViewPager, with one PosterFragment per poster. The user can
 * share the visible page as an image to the WEIXIN or WEIXIN_CIRCLE targets, save it to a photo
 * file, or toggle the info area. posters and index arrive through injected fields. initView
 * finishes the activity on empty data and otherwise runs setupPosters, which clamps index, sizes
 * the layout and builds the pager. Page changes keep currentPoster in step, and updateLayoutSize
 * and both share methods read it. infoVisible is shared by toggleInfo, the pager height and each
 * fragment's QR visibility.
 */
package cn.daltenex.pos.activity2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.FragmentTabAdapter2;
import cn.daltenex.pos.bean.Poster2;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.fragment2.PosterFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.Loadable;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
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

@Route(path = "/activity2/PosterShare3Activity")
public class PosterShare3Activity extends BaseActivity {

    /**
     * Filled from the "mData" extra. It must be non-empty before setupPosters runs, which initView
     * checks.
     */
    @Autowired
    List<Poster2> posters;
    /**
     * Start page taken from "mIndex". setupPosters resets it to 0 when it is out of range.
     */
    @Autowired
    int index;
    @BindView(R.id.vp_poster)
    ViewPager viewPager;
    @BindView(R.id.ll_actions)
    LinearLayout ll_actions;
    /**
     * Poster on the visible page. It must be set before updateLayoutSize runs, because that method
     * calls isActive() on it.
     */
    private Poster2 currentPoster;
    /**
     * Parallel to posters in the same order, so a pager position indexes both lists.
     * setupViewPager rebuilds it.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * While true, non-active posters get the taller pager height. The value is also pushed to
     * every fragment as its QR visibility.
     */
    public boolean infoVisible = true;

    /**
     * An out-of-range start falls back to the first page. For example, with 3 posters and index 5,
     * index becomes 0. currentPoster is assigned before updateLayoutSize because the size depends
     * on currentPoster.isActive().
     */
    private void setupPosters() {
        if (index < 0 || index >= posters.size()) {
            index = 0;
        }
        currentPoster = posters.get(index);

        updateLayoutSize();
        setupViewPager();
    }

    private void setupViewPager() {
        // Cleared first so that a repeated call does not append a second set of fragments.
        fragments.clear();
        for (int i = 0; i < posters.size(); i++) {
            Poster2 p = posters.get(i);
            PosterFragment fragment = PosterFragment.newInstance(p, true, true);
            fragments.add(fragment);
        }
        // The limit equals the page count, so every page stays retained on either side instead of
        // being recreated during swipes.
        viewPager.setOffscreenPageLimit(posters.size());

        FragmentTabAdapter2 adapter = new FragmentTabAdapter2(getSupportFragmentManager(), fragments, null);
        viewPager.setPageMargin(DensityUtils.dp2px(10));
        viewPager.setPageTransformer(true, new PageTransformerWrapper(new DefaultPageTransformer()));
        viewPager.setAdapter(adapter);
        // The listener is attached after the start page is set, so the initial page does not pass
        // through onPageSelected or loadFragment.
        viewPager.setCurrentItem(index);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updates currentPoster first, so the resize and later share or save actions act
                // on the newly visible poster.
                currentPoster = posters.get(position);
                updateLayoutSize();
                loadFragment(position);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // With no poster data, the user is told and the activity closes without building any
        // views.
        if (CollectionUtils.isEmpty(posters)) {
            showToast("海报数据为空");
            finish();
        } else {
            setupPosters();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so it can complete shares that returned through
        // another activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_share, R.id.tv_hide, R.id.tv_save})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_hide:
                toggleInfo();
                break;
            case R.id.tv_share:
                showShareDialog();
                break;
            case R.id.tv_save:
                savePoster();
                break;
        }
    }

    /**
     * Page 0 is never lazy-loaded here. Every other page is lazy-loaded each time it is selected,
     * so each fragment must implement Loadable or the cast throws ClassCastException. The
     * parameter shadows the index field.
     */
    private void loadFragment(int index) {
        if (index != 0) {
            Loadable fragment = (Loadable) fragments.get(index);
            fragment.lazyLoad();
        }
    }

    /**
     * Renders the whole pager view to a bitmap and writes it to a new photo file at quality 100.
     * The success flag is emitted, then the stream completes.
     */
    private void saveBitmap(Subscriber e) {
        Bitmap bitmap = ImageUtils.getViewBitmap(viewPager);
        File dest = PosCommonHelper.getInstance().createPhotoFile();
        boolean result = ImageUtils.saveBitmap(context, bitmap, dest, 100);
        e.onNext(result);
        e.onCompleted();
    }

    /**
     * Sizes both containers from the screen height. For example, with a 2000px screen and dp2px
     * scaling by 3: height = 2000 − 825 = 1175, width = (int)(1175 × 0.55833334) + 60 = 716,
     * height2 = 1175 + 60 = 1235, and the final height = 300 + 1175 = 1475.
     */
    private void updateLayoutSize() {
        DensityUtils.init();
        int height = DensityUtils.getScreenHeight() - DensityUtils.dp2px(275);
        int width = (int) (height * 0.55833334f) + DensityUtils.dp2px(20);
        int height2 = height + DensityUtils.dp2px(20);
        height = DensityUtils.dp2px(100) + height;

        ViewGroup.LayoutParams layoutParams = ll_actions.getLayoutParams();
        layoutParams.width = width;
        ll_actions.setLayoutParams(layoutParams);

        layoutParams = viewPager.getLayoutParams();
        layoutParams.width = width;
        // Active posters always use the shorter height2. Other posters use the taller height only
        // while infoVisible is true.
        if (currentPoster.isActive()) {
            layoutParams.height = height2;
        } else {
            layoutParams.height = infoVisible ? height : height2;
        }
        viewPager.setLayoutParams(layoutParams);
    }


    private void savePoster() {
        // The result arrives as a toast that reports success or failure. Errors are only logged
        // and show the user nothing.
        rxManager.add(Observable.<Boolean>create(e -> saveBitmap(e)).compose(RxSchedulers.ioMain()).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.loge("onError: " + e.getMessage());
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    showToast("保存成功！");
                } else {
                    showToast("保存失败！");
                }
            }
        }));
    }

    private void showShareDialog() {
        // Only non-active posters open the share popup, so tapping share on an active poster does
        // nothing. The string each popup callback passes is not used.
        if (!currentPoster.isActive()) {
            PosCommonHelper.getInstance().createSharePopupBasic(context, rootView, s -> shareToWeixin(s), s -> shareToWeixinCircle(s));
        }
    }

    private void shareToPlatform(SHARE_MEDIA platform) {
        boolean hadActivity = currentPoster.isActive();
        // Shares a snapshot of the pager as currently drawn, so the hidden or visible info state
        // is included. The image also serves as its own thumbnail.
        Bitmap bitmap = ImageUtils.getViewBitmap(viewPager);
        UMImage imageLocal = new UMImage(this, bitmap);
        imageLocal.compressStyle = UMImage.CompressStyle.SCALE;
        imageLocal.setThumb(imageLocal);

        ShareAction shareAction = new ShareAction(this);
        shareAction.withMedia(imageLocal);

        // Only errors are acted on, and only by logging. Success and cancel are silent.
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                LogUtils.loge("onError:" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        };
        shareAction.setCallback(umShareListener);
        shareAction.setPlatform(platform).share();
    }

    private void shareToWeixin(String url) {
        shareToPlatform(SHARE_MEDIA.WEIXIN);
    }

    private void shareToWeixinCircle(String url) {
        shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    private void doNothing() {

    }

    /**
     * Flips the flag, resizes for the new state and pushes it to every fragment. The cast holds
     * because setupViewPager only adds PosterFragment instances.
     */
    private void toggleInfo() {
        infoVisible = !infoVisible;
        updateLayoutSize();
        for (Fragment f : fragments) {
            PosterFragment p = (PosterFragment) f;
            p.setQrVisible(infoVisible);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_poster_share4;
    }

    @Override
    public String getTitleText() {
        return "分享海报";
    }
}
