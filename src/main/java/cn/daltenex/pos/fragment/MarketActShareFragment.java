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
import com.jaydenxiao.common.commonutils.g_2;
import com.jaydenxiao.common.commonutils.l_2;
import com.jaydenxiao.common.commonutils.q_2;
import com.jaydenxiao.common.commonutils.v_2;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Shows a share poster for one activity and lets it be saved or shared. The poster data is
 * requested again on each w() call until a non-null result has been shown.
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

    private String actId;
    boolean dataLoaded;

    @Override
    protected int d() {
        return R.layout.fragment_activity_share;
    }

    @Override
    protected void m() {
    }

    /**
     * Fills the poster views. The whole cl_share layout is what gets saved or shared later, so it
     * holds only what was set here.
     */
    private void showShareInfo(ActivityShare activityShare) {
        int size = g_2.b(10.0F);
        l_2.m(e, size, iv_poster, i(activityShare.image_url));

        l_2.h(e, iv_head, i(activityShare.header_image));
        l_2.d(e, iv_qr, i(activityShare.wx_code));

        TextViewUtils.setText(tv_name, i(activityShare.name));
        TextViewUtils.setText(tv_company, i(activityShare.company));
        TextViewUtils.setText(tv_mobile, i(activityShare.phone));
    }

    /**
     * Passing dataLoaded as true makes w() skip the request.
     */
    public static MarketActShareFragment newInstance(String actId, boolean dataLoaded) {
        MarketActShareFragment fragment = new MarketActShareFragment();
        fragment.actId = actId;
        fragment.dataLoaded = dataLoaded;

        return fragment;
    }

    private void requestShareInfo() {
        String companyId = PosCommonHelper.getInstance().getCompanyId();
        c.a(RetrofitManager.getDefaultService().getActivityShare(actId, companyId)
                .w0(RxSchedulers.a())
                .u5(new LoadingSubscriber<ResultBean<ActivityShare>>() {
                    @Override
                    protected void onSuccess(ResultBean<ActivityShare> resultBean) {
                        ActivityShare activityShare = resultBean.results;
                        // A null result leaves dataLoaded false, so the next w() call requests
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
        switch (view.getId()) {
            case R.id.tv_save:
                PosCommonHelper.getInstance().saveViewToAlbum(c, e, cl_share);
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
        Bitmap bitmap = v_2.b(cl_share);
        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(e.getContentResolver(), bitmap, null, null));
        Intent it = new Intent(Intent.ACTION_SEND);
        it.setType("image/*");
        it.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(it, "share poster"));
    }

    private void shareToPlatform(SHARE_MEDIA media) {
        // The captured bitmap is both the shared image and its own thumbnail, with compress style
        // SCALE.
        Bitmap bitmap = v_2.c(cl_share, 0);
        UMImage image = new UMImage(e, bitmap);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        image.setThumb(image);

        new ShareAction(d)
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
                        q_2.b("onError:" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).share();
    }

    @Override
    public void refresh() {
        requestShareInfo();
    }

    @Override
    public void w() {
        // Requests only while no result has been shown yet.
        if (!dataLoaded) {
            refresh();
        }
    }
}
