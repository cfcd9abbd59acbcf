/*
 * Shows one poster with a QR image, choosing the flow from the poster's active state. For an
 * active poster, updateView shows iv_code and fetches a poster-specific code with loadPosterCode.
 * For an inactive poster, it shows the user's name and phone, sets rl_qr from qrVisible, and
 * fetches a card QR through two chained requests. The poster image itself is displayed in both
 * cases. Loading happens at initView when loaded was preset, otherwise once through lazyLoad.
 */
package cn.daltenex.pos.fragment2;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.bean.Poster2;
import cn.daltenex.pos.bean.PosterCode;
import cn.daltenex.pos.bean2.User;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.commonutils.LogUtils;

import rx.Observable;

public class PosterFragment extends BaseFragment {
    @BindView(R.id.iv_poster)
    ImageView iv_poster;

    @BindView(R.id.iv_code)
    ImageView iv_code;

    /**
     * Supplied by newInstance; while it is null, updateView does nothing.
     */
    private Poster2 poster;

    private boolean loaded;

    @BindView(R.id.iv_qr)
    ImageView iv_qr;


    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_fix)
    TextView tv_fix;
    @BindView(R.id.rl_qr)
    RelativeLayout rl_qr;

    /**
     * Controls rl_qr only for inactive posters; active posters always hide it.
     */
    private boolean qrVisible;

    private User user;

    private PosterCode posterCode;


    @Override
    protected void initView() {
        // user must be read here, before any refresh, because both QR requests and the name and
        // phone fields read it.
        user = UserManager.getInstance().getUser();
        if (loaded) {
            refresh();
        }
    }

    private void updateView() {
        // Without a poster there is no image and no QR to request.
        if (poster == null) return;

        if (poster.isActive()) {
            TextViewUtils.setVisible(rl_qr, false);
            TextViewUtils.setVisible(iv_code, true);

            loadPosterCode();
        } else {
            // Inactive posters show the user's name and phone, and rl_qr follows qrVisible.
            TextViewUtils.setVisible(rl_qr, qrVisible);
            TextViewUtils.setVisible(iv_code, false);


            TextViewUtils.setTextString(tv_name, safeText(user.name));
            TextViewUtils.setTextString(tv_mobile, safeText(user.phone));

            loadCardQr();

        }

        // Runs for both active and inactive posters.
        ImageLoader.display(context, iv_poster, safeText(poster.imgFile));

    }

    public static PosterFragment newInstance(Poster2 poster, boolean qrVisible, boolean loaded) {
        PosterFragment fragment = new PosterFragment();
        fragment.poster = poster;
        fragment.qrVisible = qrVisible;
        fragment.loaded = loaded;

        return fragment;
    }


    @Override
    public void lazyLoad() {
        if (!loaded) {
            // Set before refresh so that repeated lazyLoad calls load only once.
            loaded = true;
            refresh();
        }
    }

    @Override
    public void refresh() {
        updateView();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_poster_qr_share;
    }
    private void adjustPosterSize() {
        // Width and height come from the screen width minus 225dp. For example, a 1080px screen at
        // density 3 gives 1080-675=405, so the height is 405 and the width is
        // (int)(405*0.55833334)=226.
        int w = DensityUtils.getScreenWidth() - DensityUtils.dp2px(225.0F);
        int h = w;
        ViewGroup.LayoutParams lp = iv_poster.getLayoutParams();
        lp.width = (int) (w * 0.55833334F);
        lp.height = h;
        iv_poster.setLayoutParams(lp);

    }
    /**
     * 名片二维码
     */
    private void loadCardQr() {
        PosterFragment fragment = this;
        // Two chained requests. requestShareId yields a share id, then flatMap calls requestShare to
        // fetch the card QR. The final results is the image shown in iv_qr.
        rxManager.add(RetrofitManager.getDefaultService()
                .getShareId(user.id, 2, 2, null)
                .flatMap(resultBean -> fragment.requestShare(resultBean))
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<String>>() {

                    @Override
                    protected void onSuccess(ResultBean<String> resultBean) {
                        LogUtils.logd("名片二维码：" + resultBean.results);
                        if (TextUtils.isEmpty(resultBean.results)) {
                            // An empty result is shown as the server message instead of loading a
                            // blank image.
                            showToast(resultBean.getMsg());
                        } else {
                            loadImage(iv_qr, safeText(resultBean.results));
                        }
                    }
                })
        );
    }
    /**
     * 二维码
     */

    private Observable requestShare(ResultBean resultBean) {
        // Casts results to String, so a non-string share id throws a ClassCastException inside the
        // chain.
        String shareId = (String) resultBean.results;
        LogUtils.logd("shareId: " + shareId);

        // The card QR request needs the share id together with the user's type and id.
        return RetrofitManager.getDefaultService().getCardQrCode(shareId, user.getType(), user.id);
    }

    private void loadPosterCode() {
        rxManager.add(RetrofitManager.getDefaultService()
                .getPosterCode(user.id, poster.id)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<PosterCode>>(context) {
                    @Override
                    protected void onSuccess(ResultBean<PosterCode> resultBean) {
                        // A null result leaves posterCode and iv_code unchanged.
                        if (resultBean.results != null) {
                            posterCode = resultBean.results;
                            loadImage(iv_code, safeText(posterCode.qr));
                        }
                    }
                })
        );
    }

    private void loadImage(ImageView iv_code, String qr) {
        ImageLoader.display(context, iv_code, qr);
    }

    public void setQrVisible(boolean qrVisible) {
        // Stored as well as applied, so a later updateView for an inactive poster keeps the same
        // visibility.
        this.qrVisible = qrVisible;
        TextViewUtils.setVisible(rl_qr, qrVisible);

    }
}
