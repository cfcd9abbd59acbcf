/*
 * Shows a bank-account change contract in an embedded web fragment loaded from templateUrl, and
 * offers signing, editing, sharing and cancelling. Signing opens signUrl in a separate web view.
 * Completion comes back as a "sign_success" event, and the screen closes when its payload is "0".
 * Editing fetches the change detail for cardId and opens the apply screen in edit mode. The
 * overflow menu shares shareUrl to WeChat or, after confirmation, cancels the application, posts
 * "cancel_bank_number_success" and finishes.
 */
package cn.daltenex.pos.activity2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean.Option;
import cn.daltenex.pos.bean2.ChangeCardDetail;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.inter.AbstractLifecycleListener;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.fragment.WebViewFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity2/BankCardChangeSignActivity")
public class BankCardChangeSignActivity extends BaseActivity {
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @Autowired
    String templateUrl;
    @Autowired
    String shareUrl;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @Autowired
    String cardId;
    @Autowired
    String signUrl;

    /**
     * showMoreMenu shows this dialog again when it is set instead of building a new menu.
     */
    private Dialog optionDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_card_sign_preview;
    }


    @Override
    public void initTheme() {
        super.initTheme();
        UserManager.getInstance().styleButton(tv_edit);
        UserManager.getInstance().setBackgroundColors(tv_sign);
    }

    @Override
    public String getTitleText() {
        return "银行账户信息变更";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setRightIcon(R.mipmap.icon_more2);
        // The title bar's right icon is the only entry to the share and cancel menu.
        setRightIconClickListener(v->onMoreClick(v));
        // initView reads templateUrl, so the routed fields need to be set by this point. A null
        // value is passed to the fragment unchanged.
        WebViewFragment fragment = WebViewFragment.newInstance(templateUrl,false);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, fragment);
        // commitAllowingStateLoss lets the fragment be added even if the activity state was
        // already saved. The cost is that this transaction may not survive a state restore.
        fragmentTransaction.commitAllowingStateLoss();
        // The listener is registered once per initView, so sign results arriving while this screen
        // exists close it.
        listenSignSuccess();
    }

    @OnClick({R.id.tv_sign, R.id.tv_edit})
    void next(View v) {
        // Both buttons are wired to this method by the view binding, so the view id is what tells
        // them apart.
        switch (v.getId()) {
            case R.id.tv_sign:
                startESign();
                break;
            case R.id.tv_edit:
                requestChangeCardDetail();
                break;
        }
    }

    private void requestChangeCardDetail(){
        rxManager.add(ApiClient.getApiService().getChangeCardDetail(cardId).compose(RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseResult<ChangeCardDetail>>(context){
            @Override
            protected void onSuccess(BaseResult<ChangeCardDetail> baseResult) {
                // A response with null data opens nothing and shows no message.
                if(baseResult.data != null){
                    // The detail object travels as an ARouter object extra, so the apply screen
                    // receives the server copy rather than anything held here.
                    ARouter.getInstance().build("/activity2/BankCardChangeApplyActivity")
                            .withObject("mChangeCardDetail", baseResult.data)
                            .withBoolean("isEdit", true)
                            .navigation();
                }
            }
        }));
    }

    private void onMoreClick(View view){
        showMoreMenu();
    }

    private void confirmCancelApply(){
        // The cancel request is sent only from onConfirm, so dismissing the dialog leaves the
        // application untouched.
        DialogHelper.getInstance().showCommonDialogMessage(context, "确认后，不可再对此申请进行修改及提交", new ConfirmCallback() {
            @Override
            public void onConfirm() {
                BankCardChangeSignActivity.this.rxManager.add(ApiClient.getApiService().cancelChangeCard(cardId).compose(RxSchedulers.ioMain())
                        .subscribe(new LoadingSubscriber<BaseCode>(BankCardChangeSignActivity.this.context){
                            @Override
                            protected void onSuccess(BaseCode baseCode) {
                                // The event is posted before finish so other screens listening on
                                // rxManager learn of the cancellation even though this one closes.
                                BankCardChangeSignActivity.this.rxManager.post("cancel_bank_number_success","success");
                                BankCardChangeSignActivity.this.showToast(baseCode.getMsg());
                                BankCardChangeSignActivity.this.finish();
                            }
                        }));
            }
        });
    }

    private void startESign() {
        // Signing does not return through onActivityResult; its outcome arrives as the
        // "sign_success" event handled in onSignResult.
        PosCommonHelper.getInstance().openWebViewNoRefresh("电子签章", signUrl, -1, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI because the Umeng share SDK completes its WeChat
        // callbacks from the host activity's results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void listenSignSuccess() {
        rxManager.on("sign_success", (String s) -> onSignResult(s));
    }

    private void onSignResult(String s){
        // TextUtils.equals tolerates null, so a null or any other payload keeps the screen open
        // and only "0" finishes it.
        if(TextUtils.equals(s,"0")){
            finish();
        }
    }

    private void showMoreMenu(){
        if(optionDialog == null) {
            List<Option> data = new ArrayList<>();
            // The keys "0" and "1" must match the cases in onStart below. A new menu entry needs a
            // matching case, or selecting it does nothing.
            data.add(new Option("0", "转发签章"));
            data.add(new Option("1", "取消申请"));
            AbstractLifecycleListener lifecycleListener = new AbstractLifecycleListener<Option>() {
                @Override
                public void onStart(Option o) {
                    // A null option is ignored, and an unknown key falls through the switch with
                    // no action.
                    if (o == null) return;
                    switch (o.getKey()) {
                        case "0":
                            shareWeb();
                            break;
                        case "1":
                            confirmCancelApply();
                            break;
                    }
                }
            };
            DialogHelper.getInstance().showMenuDialog(this, false, true, true, lifecycleListener, "取消", data);
        }else{
            optionDialog.show();
        }
    }

    private void shareWeb() {
        // The page shared is shareUrl, not templateUrl, so the recipient opens the link the server
        // provided for signing.
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle("银行账户信息变更签约");//标题
        web.setDescription(" ");//描述
        web.setThumb(new UMImage(context,UserManager.getInstance().getShareIcon()));
        // Sharing targets WeChat only. Every callback just logs, so a failed or cancelled share
        // gives the user no feedback.
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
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
}
