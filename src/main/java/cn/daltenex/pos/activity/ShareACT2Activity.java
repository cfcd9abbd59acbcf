/*
 * Shows a poster built from server data and lets the user save or share it. initView caches the
 * user, sizes the poster to the screen, then requests the share content with the routed id, score
 * and title. The response is stored in shareEggs and bound to the title, name, company, avatar, QR
 * image and a background pager. Sharing snapshots the cl_share layout as a bitmap. The two
 * SHARE_MEDIA buttons send it through the Umeng ShareAction and need shareEggs loaded first, while
 * the third button stores it in MediaStore and opens the system chooser.
 */
package cn.daltenex.pos.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.ImagePagerAdapter;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.bean.ShareEggs;
import cn.daltenex.pos.bean2.User;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ImageUtils;
import com.jaydenxiao.common.pagetransformer.DefaultPageTransformer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;


/**
 * 海报分享
 */
@Route(path = "/native/shareActivity2")
public class ShareACT2Activity extends BaseActivity {

    /**
     * Filled by the ARouter injector from the "id" extra and sent as the share id in
     * loadShareEggs.
     */
    @Autowired(name = "id")
    String shareId;

    @Autowired
    String score;

    @Autowired(name = "title")
    String shareTitle;

    @BindView(R.id.cl_share)
    ConstraintLayout cl_share;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.iv_qr)
    ImageView iv_qr;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_company)
    TextView tv_company;

    //缓存数据
    private User user;

    /**
     * Stays null until loadShareEggs succeeds with results; sharePosterToPlatform refuses to share
     * while it is null.
     */
    private ShareEggs shareEggs;

    /**
     * 加载分享内容
     */
    private void loadShareEggs() {
        // Runs on an io thread and delivers on the main thread via RxSchedulers.ioMain(), with the
        // subscription kept in rxManager. user.id is read here, so initView must set user before
        // calling this.
        rxManager.add(RetrofitManager.getDefaultService().shareArticleEggs
                (user.id, 2, 8, shareId, score, shareTitle, null, "2")
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<ShareEggs>>(context) {
                    @Override
                    protected void onSuccess(ResultBean<ShareEggs> bean) {
                        // A response without results leaves the poster unbound and shareEggs null,
                        // so the platform buttons keep showing the not-generated toast.
                        if (bean.results != null) {
                            bindShareEggs(bean.results);
                        }
                    }
                }));
    }

    private void adjustPosterSize() {
        int screenHeight = DensityUtils.getScreenHeight();
        LogUtils.logd("screenHeight：" + screenHeight);
        // Space left for the poster is the screen height minus 210dp and the status bar. For
        // example, a 1920px screen at density 3 with a 72px status bar gives 1920 - (630 + 72) =
        // 1218.
        int validHeight = screenHeight -
                (DensityUtils.dp2px(210.0F) + DensityUtils.getStatusBarHeight());
        ConstraintLayout.LayoutParams clParams = (ConstraintLayout.LayoutParams) cl_share.getLayoutParams();
        // Width follows height at a fixed ratio: 1218 * 0.5622189 = 684.78, truncated to 684 by
        // the int cast.
        clParams.width = (int) (validHeight * 0.5622189F); //宽高比
        clParams.height = validHeight;
        cl_share.setLayoutParams(clParams);

        ConstraintLayout.LayoutParams tvParams = (ConstraintLayout.LayoutParams) tv_title.getLayoutParams();
        // Integer division, so 1218 / 6 = 203px; the title gets 15dp side margins and no bottom
        // margin.
        int topMargin = validHeight / 6; //距离顶部1/6
        int leftRightMargin = DensityUtils.dp2px(15.0F);
        tvParams.setMargins(leftRightMargin, topMargin, leftRightMargin, 0);
        tv_title.setLayoutParams(tvParams);
    }

    /**
     * 分享海报
     */
    private void sharePosterToChooser() {
        Bitmap bitmap = ImageUtils.getViewBitmap(cl_share);
        // insertImage returns a content URI string, or null when the insert fails; every tap
        // stores another copy of the poster.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
        if (path == null) {
            showToast("海报图片生成失败！");
            return;
        }
        Uri parse = Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, parse);
        startActivity(Intent.createChooser(intent, "share poster"));
    }

    /**
     * 分享海报
     */
    private void sharePosterToPlatform(SHARE_MEDIA shareMedia) {
        // Unlike the chooser path, which snapshots the layout even before data arrives, this path
        // requires the content to have loaded.
        if (shareEggs == null) {
            showToast("分享二维码未生成！");
            return;
        }
        Bitmap bitmap = ImageUtils.getViewBitmap(cl_share, 0);
        UMImage image = new UMImage(this, bitmap);//bitmap文件
        image.compressStyle = UMImage.CompressStyle.SCALE;
        // SCALE compression is applied, and the image doubles as its own thumbnail.
        image.setThumb(image);
        new ShareAction(this)
                .withMedia(image)
                .setPlatform(shareMedia)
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
                })
                .share();
    }

    /**
     * 绑定数据
     *
     * @param eggs
     */
    private void bindShareEggs(final ShareEggs eggs) {
        // Stored first so the platform share buttons are enabled as soon as any result has been
        // bound.
        this.shareEggs = eggs;
        TextViewUtils.setTextString(tv_title, safeText(eggs.name));
        TextViewUtils.setTextString(tv_name, safeText(eggs.sys_name));
        TextViewUtils.setTextString(tv_company, safeText(eggs.topCom));

        ImageLoader.displayAvatar(context, iv_head, safeText(eggs.photo));
        ImageLoader.display(context, iv_qr, safeText(eggs.wx_qr_url));

        // The pager is set up only when back_url has entries; otherwise it stays without an
        // adapter.
        if (!CollectionUtils.isEmpty(eggs.back_url)) {
            viewpager.setPageMargin(util.DensityUtils.toPx(context, 20.0F));
            // The offscreen limit equals the background count, so every background page stays
            // created while swiping.
            viewpager.setOffscreenPageLimit(eggs.back_url.size());
            ImagePagerAdapter adapter = new ImagePagerAdapter(context, eggs.getUrls(), 5);
            viewpager.setPageTransformer(true,
                    new com.jaydenxiao.common.pagetransformer.PageTransformerWrapper(new DefaultPageTransformer()));
            viewpager.setAdapter(adapter);
            // Each page selection recolours the title with eggs.getTextColor(i), so the text
            // colour follows the visible background.
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    tv_title.setTextColor(eggs.getTextColor(i));
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_act2;
    }

    @Override
    public String getTitleText() {
        return "海报分享";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Order matters: user must be cached before loadShareEggs reads user.id, and the poster is
        // sized before it is filled.
        user = UserManager.getInstance().getUser();
        adjustPosterSize();
        loadShareEggs();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the Umeng SDK complete share flows that return through activity results
        // and fire the UMShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_save, R.id.tv_share_wx, R.id.tv_share_circle, R.id.tv_share_qywx})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save://保存
                // Saving hands the live cl_share view to the helper together with rxManager and
                // context.
                PosCommonHelper.getInstance().saveViewToAlbum(rxManager, context, cl_share);
                break;
            case R.id.tv_share_qywx://企业微信
                // This button uses the system chooser rather than a SHARE_MEDIA platform.
                sharePosterToChooser();
                break;
            case R.id.tv_share_wx://微信
                sharePosterToPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_share_circle://朋友圈
                sharePosterToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
        }
    }
}
