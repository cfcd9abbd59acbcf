/*
 * Drives the login screen: initView reads saved environment flags, wires reactive input checks,
 * restores the last user name and tenant, asks the server whether the login-mode toggle should
 * show, and checks for an app update. Login runs in one of two modes chosen by codeLoginMode,
 * which doLogin validates before handing off to UserManager. A returned token leads to a user
 * lookup, navigation to the main page and finishing this screen. Hawk holds state shared across
 * launches: the last name, secret and tenant, plus test and local environment flags that two
 * hidden five-tap gestures flip before calling ApiClient.reset().
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.Dict;
import cn.daltenex.pos.bean2.Tenant;
import cn.daltenex.pos.bean2.Token;
import cn.daltenex.pos.bean2.User;
import cn.daltenex.pos.bean2.Version;
import cn.daltenex.pos.common.App;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateManager;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseListResult;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.RegexUtils;
import com.jaydenxiao.common.commonwidget.BaseTitleBar;
import com.jaydenxiao.common.commonwidget.TickButton;
import com.orhanobut.hawk.Hawk;

import crypto.HashUtil;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

@Route(path = "/activity2/LoginActivity")
public class LoginActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    BaseTitleBar titleBar;
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_com_name)
    TextView tv_com_name;
    @BindView(R.id.tv_welcome)
    TextView tv_welcome;
    @BindView(R.id.et_code)
    TextView et_code;
    @BindView(R.id.tv_pwd_login)
    TextView tv_pwd_login;
    @BindView(R.id.btn_send_sms)
    TickButton btn_send_sms;
    @BindView(R.id.rl_pwd)
    RelativeLayout rl_pwd;
    @BindView(R.id.rl_code)
    RelativeLayout rl_code;

    /**
     * Tenant list from the server; it stays null or empty until loadTenants succeeds, and that
     * fetch starts only when a tap on the tenant name finds the list empty.
     */
    private List<Tenant> tenants;
    /**
     * When true, the password row is shown and validated and the MD5 hash is sent. When false (the
     * starting value), the code row applies, the user name must be a mobile number and the 4-digit
     * code is sent.
     */
    private boolean codeLoginMode;
    /**
     * Boxed flags read from Hawk with FALSE as the default; the toggle methods unbox them, so
     * initView must set them before any tap arrives.
     */
    private Boolean testMode, localMode;

    @Override
    public void initTheme() {
        super.initTheme();
    }

    @Override
    public boolean isTranslucentStatusBar() {
        return true;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public int getToolbarType() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login3;
    }

    @Override
    public void initView(Bundle b) {
        TextViewUtils.setTextString(tv_welcome, "Hello!\n欢迎进入" + UserManager.getInstance().getAppName(context));
        addStatusBar(titleBar);
        titleBar.setLeftIconVisible(false);
        testMode = Hawk.get("test_mode", Boolean.FALSE);
        localMode = Hawk.get("local_mode", Boolean.FALSE);
        // The mode toggle stays hidden unless applyLoginDisplay later finds the server flag set to
        // "1".
        TextViewUtils.setVisible(tv_pwd_login, false);
        // Events are bound before the restore, so a restored user name flows through the
        // text-change streams into the login button state.
        bindEvents();
        restoreLastLogin();
        loadLoginDisplay();
        checkVersion();
    }

    private void restoreLastLogin() {
        String last_login_name = Hawk.get("last_login_name", "");
        if (!TextUtils.isEmpty(last_login_name)) {
            et_username.setText(last_login_name);
            // Only moves the password cursor to the start; the password field is not filled.
            et_pwd.setSelection(0);
        }
        // Shows the tenant saved by showTenant on an earlier run without waiting for the tenant
        // list.
        Tenant tenant = Hawk.get("last_login_tenant", null);
        if (tenant != null) {
            showTenant(tenant);
        }
    }

    private void checkVersion() {
        // Requests the version list with type "2" and this platform's id; only the first record,
        // when there is one, starts an update.
        rxManager.add(ApiClient.getApiService().getVersionList("2", App.getInstance().getPlatformId())
                .compose(RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseListResult<Version>>() {
                    @Override
                    protected void onSuccess(BaseListResult<Version> data) {
                        LogUtils.logd("测试接口：" + AppConstants.GSON.toJson(data));
                        if (data.data != null && !CollectionUtils.isEmpty(data.data.records)) {
                            startAppUpdate(data.data.records.get(0));
                        }
                    }
                }));
    }

    private void bindEvents() {
        titleBar.setLeftIconClickListener(this::onBackClick);
        Func1<TextViewTextChangeEvent, Boolean> textChangeFilter = AppConstants.TEXT_CHANGE_FILTER;
        Observable<Boolean> userNameObserver = RxTextView.textChangeEvents(et_username).map(textChangeFilter);
        Observable<Boolean> passwordObserver = RxTextView.textChangeEvents(et_pwd).map(textChangeFilter);
        Observable<Boolean> codeObserver = RxTextView.textChangeEvents(et_code).map(textChangeFilter);
        // combineLatest emits once all three fields have emitted, then again on every change, and
        // each emission recomputes the button's enabled state from the latest three flags.
        rxManager.add(Observable.combineLatest(userNameObserver, passwordObserver, codeObserver,
                this::combineInputValid).subscribe(this::updateLoginButton));
        // Every text change in the password or code field also attempts a login; when input is
        // incomplete, doLogin's checks show a toast and stop.
        rxManager.add(PosCommonHelper.getInstance().observeTextChanges(et_pwd, this::onPasswordInput));
        rxManager.add(PosCommonHelper.getInstance().observeTextChanges(et_code, this::onCodeInput));
        rxManager.add(RxTextView.textChangeEvents(et_username).subscribe(LoginActivity::ignoreTextChange));
    }

    // The login button needs a user name plus either a password or a verification code, depending on the mode
    private Boolean combineInputValid(Boolean userNameValid, Boolean passwordValid, Boolean codeValid) {
        // Uses non-short-circuit & on the unboxed flags: the password flag counts when
        // codeLoginMode is true, otherwise the code flag does. For example, in the starting mode a
        // valid name and valid code give true even with an empty password.
        return userNameValid & (codeLoginMode ? passwordValid : codeValid);
    }

    private void updateLoginButton(Boolean enable) {
        tv_login.setEnabled(enable);
    }

    private void loadLoginDisplay() {
        UserManager.getInstance().fetchDicts(rxManager, "login_display", this::applyLoginDisplay);
    }

    private void applyLoginDisplay(Map<String, List<Dict>> dictMap) {
        // Only the first entry matters: key "1" shows the mode toggle and any other key hides it.
        // A missing or empty list leaves the hidden state set in initView.
        List<Dict> loginDisplays = dictMap.get("login_display");
        if (!CollectionUtils.isEmpty(loginDisplays)) {
            boolean show = TextUtils.equals("1", loginDisplays.get(0).getKey());
            TextViewUtils.setVisible(tv_pwd_login, show);
        }
    }

    private void onPasswordInput(Object event) {
        doLogin();
    }

    private void onCodeInput(Object event) {
        doLogin();
    }

    private static void ignoreTextChange(TextViewTextChangeEvent event) {

    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Resets the SMS countdown button before the base class teardown runs.
        btn_send_sms.reset();
        super.onDestroy();
    }

    @OnClick({R.id.tv_login, R.id.tv_com_name, R.id.tv_welcome,
            R.id.tv_pwd_login, R.id.btn_send_sms, R.id.tv_forget_pwd, R.id.tv_version1})
    void onClick(View v) {
        // The forget-password view is bound to this handler but reaches the default branch, so a
        // tap on it does nothing.
        switch (v.getId()) {
            case R.id.tv_pwd_login:
                toggleLoginMode();
                break;
            case R.id.tv_login:
                doLogin();
                break;
            case R.id.tv_com_name:
                KeyboardUtils.hideSoftInput(v);
                selectTenant();
                break;
            case R.id.btn_send_sms:
                sendSmsCode();
                break;
            case R.id.tv_welcome:
                toggleTestModeOnTap();
                break;
            case R.id.tv_version1:
                toggleLocalModeOnTap();
                break;
            default:
                break;
        }
    }

    private void sendSmsCode() {
        String phone = TextViewUtils.getText(et_username);
        // Only a valid mobile number is sent, with the platform id as the token argument; the
        // countdown starts only after the server reports success.
        if (RegexUtils.isMobile(phone)) {
            String token = App.getInstance().getPlatformId();
            rxManager.add(ApiClient.getApiService().getValidCode(phone,
                    token, null, "1").compose(RxSchedulers.ioMain())
                    .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                        @Override
                        protected void onSuccess(BaseCode data) {
                            btn_send_sms.start();
                            showToast("验证码发送成功");
                        }
                    }));
        } else {
            showToast(getString(R.string.please_input_correct_mobile));
        }
    }

    private void selectTenant() {
        // With no list yet, a fetch starts and the user must tap again once it arrives; otherwise
        // a picker passes the chosen index to selectTenantAt.
        if (CollectionUtils.isEmpty(tenants)) {
            loadTenants();
            showToast("重新加载机构数据");
        } else {
            PosCommonHelper.getInstance().showPickerList(tenants, context, this::selectTenantAt);
        }
    }

    private void selectTenantAt(Integer i) {
        // The index comes from a picker built over this same tenants list.
        showTenant(tenants.get(i));
    }

    private void toggleLoginMode() {
        codeLoginMode = !codeLoginMode;
        // The rows, label and hint all follow the new mode, and the label names the mode the next
        // tap switches to.
        TextViewUtils.setVisible(rl_pwd, codeLoginMode);
        TextViewUtils.setVisible(rl_code, !codeLoginMode);
        String forgetVisible = codeLoginMode ? "验证码登录" : "密码登录";
        TextViewUtils.setTextString(tv_pwd_login, forgetVisible);
        String inputHint = codeLoginMode ? "请输入您的手机号码或工号" : "请输入您的手机号码";
        TextViewUtils.setHintText(et_username, inputHint);
        // combineLatest recomputes only on text changes, so the button state is rebuilt here from
        // synthetic events that carry the current texts. Without this, the button would keep the
        // previous mode's result.
        Func1<TextViewTextChangeEvent, Boolean> textChangeFilter = AppConstants.TEXT_CHANGE_FILTER;
        updateLoginButton(combineInputValid(
                textChangeFilter.call(TextViewTextChangeEvent.create(et_username, et_username.getText(), 0, 0, 0)),
                textChangeFilter.call(TextViewTextChangeEvent.create(et_pwd, et_pwd.getText(), 0, 0, 0)),
                textChangeFilter.call(TextViewTextChangeEvent.create(et_code, et_code.getText(), 0, 0, 0))));
    }

    private void doLogin() {
        final String username = TextViewUtils.getText(et_username);
        final String pwd = TextViewUtils.getText(et_pwd);
        // Hashed from the trimmed password text.
        final String pwdMd5 = HashUtil.md5(TextViewUtils.getTrimmedText(et_pwd));
        final String verifyCode = TextViewUtils.getText(et_code);
        // Checks run in order and stop at the first failure with a toast: the name is present, the
        // name is a mobile number in the starting mode, the password length fits in password mode,
        // and the code is four digits in code mode. For example, code "12a4" fails the last check.
        if (TextUtils.isEmpty(username)) {
            showToast(codeLoginMode ? "请输入您的手机号码或工号" : "请输入您的手机号码");
            return;
        }
        if (!codeLoginMode && !RegexUtils.isMobile(username)) {
            showToast(getString(R.string.please_input_correct_mobile));
            return;
        }
        if (codeLoginMode && !TextViewUtils.isLengthInRange(pwd)) {
            showToast("请输入6~18位密码");
            return;
        }
        if (!codeLoginMode && !TextViewUtils.isDigitsOfLength(verifyCode, 4)) {
            showToast("请输入正确验证码");
            return;
        }
        // codeLoginMode -> 密码登录：true， 验证码登录：false
        final String secret = codeLoginMode ? pwdMd5 : verifyCode;
        // Sends the chosen secret together with the mode flag. The success callback receives the
        // token, and null is passed as the last argument.
        UserManager.getInstance().loginWithPassword(rxManager, context, username,
                secret, codeLoginMode,
                (token) -> onTokenReceived(secret, username, token), null);
    }

    private void onTokenReceived(String pwdMd5, String username, Token token) {
        // Saves whichever secret was sent, hash or code, along with the name that restoreLastLogin
        // fills in on the next launch.
        Hawk.put("last_login_pwd", pwdMd5);
        Hawk.put("last_login_name", username);
        loadUser(token.user_id);
    }

    private void loadUser(String user_id) {
        UserManager.getInstance().fetchUserById(rxManager, user_id, this::onLoginSuccess);
    }

    private void onLoginSuccess(User userInfo) {
        // Opens the main page and starts the Wework setup, then finishes this screen so back
        // navigation does not return to login.
        ARouter.getInstance().build("/activity2/MainPageActivity").navigation();
        App.getInstance().initWework();
        finish();
    }

    private void loadTenants() {
        rxManager.add(ApiClient.getApiService().getTenantList()
                .compose(RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseResult<List<Tenant>>>() {
                    @Override
                    protected void onSuccess(BaseResult<List<Tenant>> data) {
                        // Replaces the list with the server's data, then re-selects the saved
                        // tenant from it.
                        tenants = data.data;
                        restoreLastTenant();
                    }
                }));
    }

    private void restoreLastTenant() {
        Tenant lastTenant = Hawk.get("last_login_tenant", null);
        if (tenants == null || lastTenant == null) {
            return;
        }
        // Matches by tenantId, so the fresh server object replaces the saved copy both in the view
        // and in Hawk. With no match, the label keeps its current text.
        for (Tenant tenant : tenants) {
            if (TextUtils.equals(lastTenant.tenantId, tenant.tenantId)) {
                showTenant(tenant);
                break;
            }
        }
    }

    // Toggles the test environment once the last five taps fall within the click window
    public void toggleTestModeOnTap() {
        // Shifts the five-slot history left and appends this tap's uptime. For example, taps at
        // 10000, 10300, 10600, 10900 and 11200 ms leave 10000 in slot 0, and 10000 >= 11200 - 1500
        // = 9700, so the mode flips.
        System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.length - 1);
        clickTimestamps[clickTimestamps.length - 1] = SystemClock.uptimeMillis();
        if (clickTimestamps[0] >= SystemClock.uptimeMillis() - clickWindowMillis) {
            // Clearing the history means the next toggle needs five fresh taps.
            clickTimestamps = new long[clickCountLimit];
            testMode = !testMode;
            Hawk.put("test_mode", testMode);
            ApiClient.reset();
            showToast(testMode ? "已切换为测试环境" : "已切换为生产环境");
            LogUtils.logd("5次点击事件已发生，开始执行");
        }
    }

    private void showTenant(Tenant tenant) {
        // The tag carries the tenantId for readers of tv_com_name. The tenant is also persisted
        // for restoreLastLogin and restoreLastTenant.
        TextViewUtils.setTextString(tv_com_name, tenant.getPickerViewText());
        TextViewUtils.setTag(tv_com_name, tenant.tenantId);
        Hawk.put("last_login_tenant", tenant);
    }

    private void startAppUpdate(Version remoteVersion) {
        // Maps the server version's apk url, version name, force flag and update log into the
        // updater's download request.
        DownloadInfo downloadInfo = new DownloadInfo()
                .setApkUrl(remoteVersion.getAppApkUrls())
                .setProdVersionName(remoteVersion.getAppVersionName())
                .setForceUpdateFlag(remoteVersion.forceAppUpdateFlag())
                .setUpdateLog(remoteVersion.getAppUpdateLog());
        AppUpdateManager.getInstance().startUpdate(downloadInfo);
    }

    /**
     * The tap count and time window are shared by both gestures; the arrays are sized from
     * clickCountLimit, so changing it changes how many taps are needed.
     */
    private final int clickCountLimit = 5;
    private long[] clickTimestamps = new long[clickCountLimit];
    /**
     * A separate history for the version-text gesture, so taps on the welcome text and on the
     * version text never count toward each other.
     */
    private long[] localClickTimestamps = new long[clickCountLimit];
    private final long clickWindowMillis = 1500L;

    // Toggles the local environment once the last five taps fall within the click window
    private void toggleLocalModeOnTap() {
        System.arraycopy(localClickTimestamps, 1, localClickTimestamps, 0, localClickTimestamps.length - 1);
        localClickTimestamps[localClickTimestamps.length - 1] = SystemClock.uptimeMillis();
        // Uses the same five-tap window as the test-mode gesture, but with its own history and the
        // local_mode key.
        if (localClickTimestamps[0] >= SystemClock.uptimeMillis() - clickWindowMillis) {
            localClickTimestamps = new long[clickCountLimit];
            localMode = !localMode;
            Hawk.put("local_mode", localMode);
            ApiClient.reset();
            showToast(localMode ? "本地环境已开启" : "本地环境已关闭");
            LogUtils.logd("5次点击事件已发生，开始执行");
        }
    }
}
