/*
 * Runs the launch sequence: a privacy-policy dialog on first launch, then, after a one-second
 * delay, a permission check, an app-style fetch and navigation onward. The first-launch flag lives
 * in Hawk under "first_launch" and is cleared only when the policy is accepted. On API 23 and
 * above, checkPermissions requests phone-state and storage access through EasyPermissions and runs
 * again once they are granted. A permanent denial leads to the settings screen, and on return
 * ensurePermissions either continues or finishes. The style fetch moves on to navigateNext on both
 * success and error.
 */
package cn.daltenex.pos.activity2;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.AppStyle;
import cn.daltenex.pos.bean2.User;
import cn.daltenex.pos.common.App;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.SpannableHelper;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.orhanobut.hawk.Hawk;
import com.vinpin.selectorhelper.ShapeHelper;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * loading加载页面
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class LoadingActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    /**
     * Set once the policy is accepted. onPolicyRejected finishes the activity only while this is
     * still false.
     */
    private boolean policyAccepted;

    private void checkFirstLaunch() {
        // Hawk returns the default true when the key was never stored, so a fresh install shows
        // the dialog.
        Boolean firstLaunch = Hawk.get("first_launch",
                true);
        if (firstLaunch) {
            showPrivacyPolicyDialog();
        } else {
            scheduleStartup();
        }
    }

    private void ensurePermissions() {
        // If any of the three permissions is still missing, the activity closes rather than asking
        // again.
        if (EasyPermissions.hasPermissions(this, REQUIRED_PERMISSIONS)) {
            loadAppStyle();
        } else {
            finish();
        }
    }

    private void loadAppStyle() {
        rxManager.add(ApiClient.getApiService().getAppStyle("2",
                App.getInstance().getPlatformId())
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<AppStyle>>() {
                    @Override
                    protected void onSuccess(BaseResult<AppStyle> response) {
                        // A missing style keeps App's current setting; navigation continues either
                        // way.
                        if (null != response.data) {
                            App.getInstance().setStyle(response.data.isStyle);
                        }
                        navigateNext();
                    }

                    // A failed style request does not block startup. After the subscriber's own
                    // error handling, navigation still proceeds.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        navigateNext();
                    }
                }));
    }

    private void navigateNext() {
        // Without the guide, control passes to UserManager.checkLoginAndOpenMain with this
        // activity's rxManager. This branch does not finish the activity itself.
        if (UserManager.getInstance().isFirstShowGuide()) {
            ARouter.getInstance().build("/activity2/UserGuideActivity").navigation();
            finish();
        } else {
            UserManager.getInstance().checkLoginAndOpenMain(rxManager, this);
        }
    }

    private void goToLogin() {
        ARouter.getInstance().build("/activity2/LoginActivity")
                .navigation();
        finish();
    }

    private void goToMainPage(User user) {
        ARouter.getInstance().build("/activity2/MainPageActivity").navigation();
        finish();
    }

    /**
     * Both dialog buttons dismiss the dialog first. The View argument is not used.
     */
    private void onPolicyRejected(Dialog privacyDialog, View v) {
        privacyDialog.dismiss();
        if (!policyAccepted) {
            finish();
        }
    }

    private void onPolicyAccepted(Dialog privacyDialog, View v) {
        privacyDialog.dismiss();
        policyAccepted = true;
        // Storing false before scheduling means later launches skip the dialog and go straight to
        // the delayed startup.
        Hawk.put("first_launch", false);
        scheduleStartup();
    }

    /**
     * Checked as a group: hasPermissions is true only when all three are granted.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private void startPermissionCheck() {
        // Below API 23, permissions are granted at install time, so the runtime request is
        // skipped.
        if (Build.VERSION.SDK_INT >= 23) {
            checkPermissions();
        } else {
            loadAppStyle();
        }
    }

    private void showPrivacyPolicyDialog() {
        final String privacyPath = UserManager.getInstance().getPrivacyPath();
        final String privacyUrl = UserManager.getInstance().buildUrl(privacyPath);
        // The span draws the agreement title in the theme colour without an underline and opens
        // the policy URL in a web view when tapped.
        ClickableSpan spanPrivacy = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(UserManager.getInstance().getThemeColorInt());
                ds.setUnderlineText(false);//去除下划线
            }

            @Override
            public void onClick(@NonNull View widget) {
                PosCommonHelper.getInstance().openWebViewWithRefresh(context,
                        "用户协议与隐私政策", privacyUrl,
                        false);
            }
        };
        View dialogView =
                LayoutInflater.from(context).inflate(R.layout.layout_private_policy_dialog,
                        null);
        TextView tv_title = ButterKnife.findById(dialogView, R.id.tv_title);
        TextView tv_content = ButterKnife.findById(dialogView, R.id.tv_content);
        TextView tv_cancel = ButterKnife.findById(dialogView, R.id.tv_cancel);
        TextView tv_ok = ButterKnife.findById(dialogView, R.id.tv_ok);
        String name = UserManager.getInstance().getAppName(context);
        UserManager.getInstance().setTextColors(tv_title);
        tv_ok.setBackground(ShapeHelper.getInstance()
                .solidColor(UserManager.getInstance().getThemeColor())
                .cornerRadius(DensityUtils.dp2px(8.0F))
                .create());
        TextViewUtils.setTextString(tv_title, "用户协议与隐私政策");
        // Only the bracketed agreement name is clickable. It sits between the welcome sentence and
        // the explanation that follows.
        SpannableHelper.of("欢迎您使用" + name + "！我们将通过")
                .append("《" + name + "用户协议与隐私政策》").clickable(spanPrivacy)
                .append("帮助您了解我们收集、使用、存储和共享个人信息的情况，了解您的相关权利。为了帮您保存下载的相关资料和识别设备、安全风险，我们需要申请设备权限和设备信息。\n如您同意，请点击下方确定按钮以接受我们的服务。")
                .into(tv_content);
        // LinkMovementMethod is what lets the ClickableSpan inside tv_content receive taps.
        tv_content.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        Dialog alertDialog = new Dialog(this, R.style.MyDialog);
        // The dialog takes 85% of the screen width, cast down to whole pixels. For example, 1080
        // px gives 918.
        alertDialog.setContentView(dialogView,
                new ViewGroup.LayoutParams(
                        (int) (DensityUtils.getScreenWidth() * 0.85),
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        // Neither outside taps nor back can close the dialog, so it ends only through one of its
        // two buttons.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        tv_cancel.setOnClickListener(v -> onPolicyRejected(alertDialog, v));
        tv_ok.setOnClickListener(v -> onPolicyAccepted(alertDialog, v));
        alertDialog.show();
    }

    private static final int PERMISSIONS_REQUEST_CODE = 100;

    /**
     * EasyPermissions calls this method again once every permission for this request code is
     * granted, so a successful request continues to loadAppStyle.
     */
    @AfterPermissionGranted(PERMISSIONS_REQUEST_CODE)
    private void checkPermissions() {
        String[] perms = REQUIRED_PERMISSIONS;
        if (EasyPermissions.hasPermissions(this, perms)) {
            loadAppStyle();
        } else {
            // Shows the rationale built from the phone and storage string, then asks for all three
            // permissions under PERMISSIONS_REQUEST_CODE.
            EasyPermissions.requestPermissions(this,
                    PosCommonHelper.getInstance().getRationaleMessage(R.string.permissions_phone_storage),
                    PERMISSIONS_REQUEST_CODE, perms);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        com.jaydenxiao.common.commonwidget.WidgetTheme.setZxMode(UserManager.getInstance().isZxMode());
        checkFirstLaunch();
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public int getFullLayoutId() {
        return R.layout.activity_loading_jh365;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        //一般会在这个方法里面增加一个提示 toast 或者 dialog，然后告诉用户为什么一定要给你这个权限
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Once the user has chosen not to be asked again, only the app settings screen can
            // grant access. An AppSettingsDialog is shown, and its result comes back through
            // onActivityResult.
            String rationaleMessage =
                    PosCommonHelper.getInstance().getAskAgainMessage(R.string.permissions_phone_storage);
            new AppSettingsDialog.Builder(this).setTitle(R.string.permissions_require)
                    .setRationale(rationaleMessage).build().show();
        } else {
            //权限请求
            checkPermissions();
        }
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logd("onActivityResult:" + requestCode);
        // 从系统设置页返回
        if (requestCode == 16061) {
            ensurePermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwarding lets EasyPermissions dispatch to onPermissionsGranted, onPermissionsDenied
        // and the @AfterPermissionGranted method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
                this);
    }

    private void noop() {
    }

    /**
     * 通过token登录
     *
     * @param token
     */
    private void loginWithToken(String token) {
        // On success goToMainPage opens the main page; on failure onLoginError falls back to the
        // login screen. Both finish this activity.
        UserManager.getInstance().fetchUserInfo(rxManager, token,
                this::goToMainPage, this::onLoginError);
    }

    /**
     * 登录异常
     */
    private void onLoginError(String s) {
        goToLogin();
    }

    /**
     * Kept in one field so onDestroy can remove the same instance that scheduleStartup posted.
     */
    private final Runnable startupTask = this::startPermissionCheck;

    private void scheduleStartup() {
        // Startup begins 1000 ms later on the app's main handler, whether reached on a repeat
        // launch or after accepting the policy.
        App.mainHandler.postDelayed(startupTask, 1_000);
    }

    @Override
    public void onDestroy() {
        // Removing the pending task stops startup from running against this activity if it is
        // destroyed within that second.
        App.mainHandler.removeCallbacks(startupTask);
        super.onDestroy();
    }
}
