/*
 * After a bank card change is saved, lets the user open the electronic signing page or share the
 * contract link to WeChat, using the ApplyBankCardResult injected from the launch intent.
 * initTheme colours the header, icon and divider lines according to UserManager's zx mode. Each
 * onResume requests the change detail for result.id and shows its sign status name in tv_value, so
 * the status refreshes after returning from the signing page. Share results arrive through
 * onActivityResult, which forwards them to the UMeng share SDK.
 */
package cn.daltenex.pos.activity2;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.ApplyBankCardResult;
import cn.daltenex.pos.bean2.ChangeCardDetail;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.vinpin.selectorhelper.ShapeHelper;

@Route(path = "/activity2/BankCardChangeSaveSuccessActivity")
public class BankCardChangeSaveSuccessActivity extends BaseActivity {

    /**
     * Filled only when a SerializationService parses the "mResult" extra; it stays null otherwise.
     */
    @Autowired   //只支持序列化对象的获取
            ApplyBankCardResult result;

    @BindView(R.id.iv_success)
    ImageView iv_success;

    @BindView(R.id.tv_share)
    TextView tv_share;

    @BindView(R.id.v_line)
    View v_line;

    @BindView(R.id.v_line2)
    View v_line2;

    @BindView(R.id.tv_value)
    TextView tv_value;

    @BindView(R.id.v_top_bg)
    View v_top_bg;

    @BindView(R.id.tv_top_tip)
    TextView tv_top_tip;


    @Override
    public int getLayoutId() {
        return R.layout.activity_change_card_save_success;
    }

    @Override
    public String getTitleText() {

        return "电子文件签署";
    }

    @Override
    public void initTheme() {
        super.initTheme();

        // One flag chooses between two sets of colour and icon resources for every themed view
        // below.
        boolean zxMode = UserManager.getInstance().isZxMode();

        int topBgColor=ContextCompat.getColor(context,zxMode? R.color.col_2D: R.color.col_change_card_top_bg);
        v_top_bg.setBackgroundColor(topBgColor);

        iv_success.setImageResource(zxMode?R.mipmap.icon_order_save2_zx365:R.mipmap.icon_order_save2);

        int topTextColor=ContextCompat.getColor(context,zxMode?R.color.col_change_card_top_text:R.color.col_FFE1DE);
        tv_top_tip.setTextColor(topTextColor);

        UserManager.getInstance().clearViews(tv_share);
        UserManager.getInstance().setBackgroundColors(v_line);

        // Builds a gradient between two colours, picked by the same mode flag, as the background
        // of the second divider.
        GradientDrawable shape = zxMode? ShapeHelper.getInstance().gradientRes(R.color.col_994646, R.color.white).create()
                : ShapeHelper.getInstance().gradientRes(R.color.col_AA8D62, R.color.white).create();
        v_line2.setBackground(shape);


    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without result, neither the detail request nor the click actions have an id or URLs to
        // work with, so the screen reports the problem and closes.
        if (result==null){
            showToast("参数获取异常！");
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not only once in initView, picks up a sign status changed
        // while the user was on the signing page.
        loadCardDetail();
    }

    private void loadCardDetail(){
        // The subscription is added to rxManager. onSuccess fills tv_value only when the response
        // carries data, so the previous text stays otherwise.
        rxManager.add(ApiClient.getApiService().getChangeCardDetail(result.id)
                .compose( RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<ChangeCardDetail>>(context) {
                    @Override
                    protected void onSuccess(BaseResult<ChangeCardDetail> msgResult) {
                        ChangeCardDetail data = msgResult.data;
                        if (data!=null){
                            TextViewUtils.setTextString(tv_value,data.signStatusName);
                        }
                    }
                }));
    }

    @OnClick({R.id.rl_url,R.id.tv_share})
    void onClick(View v) {
        // Both actions read fields of result, so clicks are ignored when it was never injected.
        if (result == null)
            return;
        switch (v.getId()) {
            case R.id.rl_url:
                openSignPage();
                break;
            case R.id.tv_share:
                shareContract();
                break;
        }

    }

    private void openSignPage() {
        // Opens result.signUrl in the app's web view, with a page title meaning "electronic
        // signature".
        PosCommonHelper.getInstance().openWebViewNoRefresh("电子签章", result.signUrl, -1, false);
    }
    private void shareContract() {

        // Shares result.toViewUrl as a web link card with a fixed title, meaning "bank account
        // information change signing", and the app's share icon as the thumbnail.
        UMWeb        web         = new UMWeb(result.toViewUrl);
        web.setTitle("银行账户信息变更签约");//标题
        web.setDescription(" ");//描述
        web.setThumb(new UMImage(context,UserManager.getInstance().getShareIcon()));

        // Targets WeChat only. The callback just logs each outcome, so a failed or cancelled share
        // is not reported to the user.
        new ShareAction(BankCardChangeSaveSuccessActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(new UMShareListener() {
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
                        LogUtils.logd("onError");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        LogUtils.logd("onCancel");
                    }
                }).share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMeng's share SDK receives its results through this activity's onActivityResult, so this
        // forward is needed for the share callbacks above to fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
