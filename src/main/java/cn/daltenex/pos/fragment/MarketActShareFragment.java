/*
 * Fills a poster layout from an ActivityShare result and offers four actions on it: saving the
 * rendered cl_share layout to the album, sending it through the system share chooser, or sharing
 * it to one of two targets through the UMeng ShareAction. lazyLoad() and refresh() both lead to
 * requestShareInfo(), which runs the call on an IO thread, delivers on the main thread and hands a
 * non-null result to showShareInfo(). Every action renders cl_share as it looks at click time,
 * whether or not the data has arrived yet.
 */
package cn.daltenex.pos.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.bean.ActivityShare;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ImageUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Shows a share poster for one activity and lets it be saved or shared. The poster data is
 * requested again on each lazyLoad() call until a non-null result has been shown.
 */
public class MarketActShareFragment extends BaseFragment {
    @BindView(R.id.cl_share)
    ConstraintLayout cl_share;
    @BindView(R.id.iv_poster)
    ImageView iv_poster;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.iv_qr)
    ImageView iv_qr;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;

    /**
     * Activity id sent with the company id in the share request; it is assigned only in
     * newInstance().
     */
    private String actId;
    boolean dataLoaded;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_activity_share;
    }

    @Override
    protected void initView() {
    }

    private void showShareInfo(ActivityShare activityShare) {
        // 10 dp converted to pixels and passed as the rounding size for the poster image, for
        // example 20 px on a screen of density 2.
        int size = DensityUtils.dp2px(10.0F);
        ImageLoader.displayRound(context, size, iv_poster, safeText(activityShare.image_url));

        ImageLoader.displayAvatar(context, iv_head, safeText(activityShare.header_image));
        ImageLoader.display(context, iv_qr, safeText(activityShare.wx_code));

        TextViewUtils.setTextString(tv_name, safeText(activityShare.name));
        TextViewUtils.setTextString(tv_company, safeText(activityShare.company));
        TextViewUtils.setTextString(tv_mobile, safeText(activityShare.phone));
    }

    /**
     * Passing dataLoaded as true makes lazyLoad() skip the request.
     */
    public static MarketActShareFragment newInstance(String actId, boolean dataLoaded) {
        MarketActShareFragment fragment = new MarketActShareFragment();
        // Both values go straight into fields rather than into a Bundle.
        fragment.actId = actId;
        fragment.dataLoaded = dataLoaded;

        return fragment;
    }

    private void requestShareInfo() {
        // Read at request time, so each refresh sends whatever company id PosCommonHelper holds at
        // that moment.
        String companyId = PosCommonHelper.getInstance().getCompanyId();
        // The subscription is added to rxManager together with the fragment's other subscriptions.
        rxManager.add(RetrofitManager.getDefaultService().getActivityShare(actId, companyId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<ActivityShare>>() {
                    @Override
                    protected void onSuccess(ResultBean<ActivityShare> resultBean) {
                        ActivityShare activityShare = resultBean.results;
                        // A null result leaves dataLoaded false, so the next lazyLoad() call requests
                        // again.
                        if (activityShare != null) {
                            dataLoaded = true;
                            showShareInfo(activityShare);
                        }
                    }
                }));
    }

    @OnClick({R.id.tv_share_qywx, R.id.tv_share_wx, R.id.tv_share_circle, R.id.tv_save})
    void onClick(View view) {
        // Each of the four ids bound by @OnClick maps to one action: tv_save stores the layout in
        // the album, tv_share_qywx opens the system chooser, and the remaining two go to
        // shareToPlatform() with different SHARE_MEDIA values.
        switch (view.getId()) {
            case R.id.tv_save:
                PosCommonHelper.getInstance().saveViewToAlbum(rxManager, context, cl_share);
                break;
            case R.id.tv_share_circle:
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_share_qywx:
                shareToSystem();
                break;
            case R.id.tv_share_wx:
                shareToPlatform(SHARE_MEDIA.WEIXIN);
                break;
        }
    }

    private void shareToSystem() {
        Bitmap bitmap = ImageUtils.getViewBitmap(cl_share);
        // insertImage stores the bitmap in the media store and returns its content URI as a
        // string, or null when the insert fails.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null);
        // On failure a toast is shown and no chooser opens.
        if (path == null) {
            showToast("海报图片生成失败！");
            return;
        }
        Uri uri = Uri.parse(path);
        Intent it = new Intent(Intent.ACTION_SEND);
        it.setType("image/*");
        it.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(it, "share poster"));
    }

    private void shareToPlatform(SHARE_MEDIA media) {
        Bitmap bitmap = ImageUtils.getViewBitmap(cl_share, 0);
        UMImage image = new UMImage(context, bitmap);
        // compressStyle is set to SCALE, and the same UMImage is also used as its own thumbnail.
        image.compressStyle = UMImage.CompressStyle.SCALE;
        image.setThumb(image);

        new ShareAction(activity)
                .withMedia(image)
                .setPlatform(media)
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
    public void refresh() {
        // Unlike the list fragments in this package, refresh() sends the request directly instead
        // of putting a list into its refreshing state.
        requestShareInfo();
    }

    @Override
    public void lazyLoad() {
        // Once a non-null result has been shown, later calls do nothing.
        if (!dataLoaded) {
            refresh();
        }
    }
}
