/*
 * Runs the main screen: a bottom tab bar whose tabs and fragments are built from a bar list the
 * server sends. initView reads the current user, then requests the bar list, the latest app
 * version and the message permissions, and subscribes to app-wide events; each result comes back
 * through a subscription held by rxManager. initTabs builds four lists that share tab positions:
 * tab entities, bar codes, bars and fragments. selectTab uses a position to show a fragment,
 * trigger lazy loading and restyle the status bar. Each resume asks again whether the compliance
 * promise must be signed and, if so, shows a modal dialog whose cancel button logs the user out.
 */
package cn.daltenex.pos.activity2;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.BottomBar;
import cn.daltenex.pos.bean2.MsgPermission;
import cn.daltenex.pos.bean2.PromiseSign;
import cn.daltenex.pos.bean2.User;
import cn.daltenex.pos.bean2.UserConfirm;
import cn.daltenex.pos.bean2.Version;
import cn.daltenex.pos.common.App;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tablayout.CommonTabLayout;
import cn.daltenex.pos.common.tablayout.CustomTabEntity;
import cn.daltenex.pos.common.tablayout.TabEntity;
import cn.daltenex.pos.common.tools.TextViewUtils;
import cn.daltenex.pos.fragment.WebViewFragment;
import cn.daltenex.pos.fragment2.CustomerFragment;
import cn.daltenex.pos.fragment2.DiscoverFragment;
import cn.daltenex.pos.fragment2.Me2Fragment;
import cn.daltenex.pos.fragment2.ProductTabFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateManager;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.BaseApplication;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseListResult;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonwidget.StatusBarUtils;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

@Route(path = "/activity2/MainPageActivity")
public class MainPageActivity extends BaseActivity {
    @BindView(R.id.tab_bar)
    CommonTabLayout mTabBar;
    private boolean confirmShown;
    /**
     * Current user, read once in initView; its id is used by the promise request and in the
     * university tab's URL.
     */
    private User user;
    /**
     * Only the bars that actually got a tab, in tab order, so bottomBars.get(position) matches the
     * tab at that position.
     */
    private List<BottomBar> bottomBars;
    /**
     * Tab fragments in tab order, parallel to tabEntities, tabCodes and bottomBars.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Last value returned by StatusBarUtils.setLightMode, passed back to setDarkMode when the
     * "user" tab is shown.
     */
    private int statusBarStyle;
    /**
     * Created once by the first handlePromiseSign that needs a signature, then re-shown instead of
     * rebuilt on later checks.
     */
    private Dialog promiseDialog;
    /**
     * Becomes true once the server reports that no signature is needed or that it is already
     * signed, and is never reset, so the dialog is not shown again while this activity lives.
     */
    private boolean promiseSigned;


    @Override
    protected void onResume() {
        // The promise state is re-fetched on every resume, so returning from the signing page
        // re-checks it and can dismiss the dialog.
        super.onResume();
        loadPromiseSign();
    }

    @Override
    public int getFullLayoutId() {
        return R.layout.activity_main_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The user must be read before loadBottomBars, because initTabs uses user.id to build the
        // university tab's URL.
        user = UserManager.getInstance().getUser();
        loadBottomBars();
        checkVersion();
        registerEventBus();
        loadMsgPermission();
    }

    private void setupPushTags(MsgPermission permission) {
        // Adds three tags in one call: the fixed "com1" and the two permission strings, with
        // safeText applied to both. A successful add is followed by UserManager.queryTags.
        PushAgent.getInstance(BaseApplication.getAppContext()).getTagManager().addTags((success, result) -> {
            LogUtils.logd("添加用户标签：" + (success ? "成功, " : "失败, ") + result.toString());
            if (success) {
                UserManager.getInstance().queryTags();
            }
        }, "com1", safeText(permission.msgPermission), safeText(permission.singleMsgPermission));
    }

    private void loadMsgPermission() {
        String userId = UserManager.getInstance().getUserId();
        rxManager.add(ApiClient.getApiService().getMsgPermission(userId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<MsgPermission>>() {
                    @Override
                    protected void onSuccess(BaseResult<MsgPermission> result) {
                        // A response with no data adds no tags.
                        if (result.data != null) {
                            setupPushTags(result.data);
                        }
                    }
                }));
    }

    /**
     * 版本检查
     */
    private void checkVersion() {
        rxManager.add(ApiClient.getApiService().getVersionList("2", App.getInstance().getPlatformId())
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseListResult<Version>>() {
                    @Override
                    protected void onSuccess(BaseListResult<Version> result) {
                        LogUtils.logd("测试接口：" + AppConstants.GSON.toJson(result));
                        // Only the first record is used; a null or empty list starts no update.
                        if (result.data != null
                                && !CollectionUtils.isEmpty(result.data.records)) {
                            Version version = result.data.records.get(0);
                            startUpdate(version);
                        }
                    }
                })
        );
    }

    private void showUpdateDialog(Version version) {
        Dialog dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(R.layout.dialog_app_update2);
        TextView tvVersion = dialog.findViewById(R.id.tv_version);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        ImageView ivCancel = dialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
        TextView tvOk = dialog.findViewById(R.id.versionchecklib_version_dialog_commit);
        tvVersion.setText(String.format("v%s", version.versionCode));
        tvContent.setText(safeText(version.updateLog));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (!version.forceUpdate()) {
            ivCancel.setOnClickListener(v -> {
                dialog.dismiss();
            });
        }
        tvOk.setOnClickListener(v -> {
            if (TextUtils.isEmpty(version.apkFile)) {
                showToast("下载地址为空");
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.apkFile)));
            }
        });
        dialog.show();
    }

    /**
     * 加载底部导航
     */
    protected void loadBottomBars() {
        rxManager.add(ApiClient.getApiService().getBottomBars("2", App.getInstance().getPlatformId())
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseListResult<BottomBar>>() {
                    @Override
                    protected void onSuccess(BaseListResult<BottomBar> result) {
                        // Bars whose isDisplay() is false are dropped here, and initTabs drops
                        // more, so the tab count can be lower than the record count.
                        LogUtils.logd("BottomBar List：" + AppConstants.GSON.toJson(result));
                        if (result.data != null
                                && result.data.records != null) {
                            // 过滤
                            List<BottomBar> bars = new ArrayList<>();
                            for (BottomBar bottomBar : result.data.records) {
                                if (bottomBar.isDisplay()) {
                                    bars.add(bottomBar);
                                }
                            }
                            initTabs(bars);
                        }
                    }
                })
        );
    }

    private void initTabs(List<BottomBar> bottomBars) {
        // An empty or null list shows a toast and leaves the tab bar without tabs.
        if (CollectionUtils.isEmpty(bottomBars)) {
            showToast("用户配置信息获取失败");
            return;
        }
        this.bottomBars = new ArrayList<>();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The tab entities and codes are cleared before refilling, so they only hold bars from
        // this list.
        tabEntities.clear();
        tabCodes.clear();
        for (int i = 0; i < bottomBars.size(); i++) {
            BottomBar bottomBar = bottomBars.get(i);
            // A bar with an empty barUrl gets no tab, since barUrl is also the fragment's tag.
            if (TextUtils.isEmpty(bottomBar.barUrl)) {
                continue;
            }
            CustomTabEntity tabEntity = new CustomTabEntity(bottomBar.barName, bottomBar.checkedFile, bottomBar.uncheckFile);
            tabEntities.add(tabEntity);
            tabCodes.add(bottomBar.barCode);
            // 首页、客户、学院、产品、个人中心
            Fragment fragment;

            switch (bottomBar.barCode) {
                case "index":
                    fragment = DiscoverFragment.newInstance();
                    fragments.add(fragment);
                    break;
                case "customer":
                    fragment = CustomerFragment.newInstance(false, null);
                    fragments.add(fragment);
                    break;
                case "university":
                    // h5
                    String url = safeText(bottomBar.barUrl) + user.id;
                    WebViewFragment webViewFragment = WebViewFragment.newInstance("学府", false, true, true, url);
                    webViewFragment.setShowBack(false);
                    fragment = webViewFragment;
                    fragments.add(fragment);
                    break;
                case "product":
                    fragment = ProductTabFragment.newInstance();
                    fragments.add(fragment);
                    break;
                case "user":
                    fragment = Me2Fragment.newInstance();
                    fragments.add(fragment);
                    break;
                default:
                    // An unknown barCode undoes the two additions above and skips adding a
                    // fragment and a bar, which keeps all four lists the same length.
                    tabEntities.remove(tabEntities.size() - 1);
                    tabCodes.remove(tabCodes.size() - 1);
                    continue;
            }
            this.bottomBars.add(bottomBar);
            // Each fragment is added under the tag of its barUrl; visibility is then set by
            // showFragment.
            transaction.add(R.id.fl_container, fragment, bottomBar.barUrl);
        }

        mTabBar.setTabData(tabEntities);
        mTabBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // commitAllowingStateLoss is used because this runs from a network callback that can
        // arrive after the activity state is saved.
        transaction.commitAllowingStateLoss();
        // currentTab is still 0 on the first build, so this selects the first tab without calling
        // showTabFragment.
        selectTab(currentTab);
    }

    /**
     * 切换到指定tab
     */
    public void selectTab(int position) {
        // Auto-login is chosen by display name, not by barCode, so only bars named exactly "产品" or
        // "我的" trigger it.
        if (!CollectionUtils.isEmpty(bottomBars)) {
            BottomBar bottomBar = bottomBars.get(position);
            if (TextUtils.equals(bottomBar.barName, "产品")
                    || TextUtils.equals(bottomBar.barName, "我的")) {
                // 产品、个人中心则需要自动登录
                UserManager.getInstance().autoLogin(rxManager);
            }
        }
        mTabBar.setCurrentTab(position);
        // currentTab still holds the previous tab here, so lazyLoad runs only when moving to a
        // different tab, not when reselecting the same one.
        if (position != currentTab) {
            showTabFragment(position);
        }
        currentTab = position;

        // showFragment and updateStatusBar run on every call, including reselecting the current
        // tab.
        showFragment(position);
        updateStatusBar(position);
    }

    /**
     * 根据当前tab设置状态栏颜色
     */
    public void updateStatusBar(int position) {
        // position must be valid in tabCodes, which has one code per tab built by initTabs.
        String barCode = tabCodes.get(position);
        switch (barCode) {
            case "index":
            case "product":
                // A non-zero result from setLightMode picks the light color and zero falls back to
                // black; "index" and "product" use white, while "customer" and "university" use
                // default_bg.
                statusBarStyle = StatusBarUtils.setLightMode(MainPageActivity.this);
                setStatusBarColor(statusBarStyle != 0 ? R.color.white : R.color.black);
                break;
            case "customer":
            case "university":
                statusBarStyle = StatusBarUtils.setLightMode(MainPageActivity.this);
                setStatusBarColor(statusBarStyle != 0 ? R.color.default_bg : R.color.black);
                break;
            case "user":
                // Reuses the style stored by the last light-mode tab, or 0 if no light-mode tab
                // has been shown yet.
                StatusBarUtils.setDarkMode(MainPageActivity.this, statusBarStyle);
                setStatusBarTransparent();
                break;
            default:
                break;
        }
    }

    private void showFragment(int position) {
        PosCommonHelper.getInstance().showFragment(getSupportFragmentManager(), fragments, position);
    }

    private void showTabFragment(int position) {
        // Every tab fragment must be a com.jaydenxiao.common.base.Loadable, or this cast throws
        // ClassCastException.
        com.jaydenxiao.common.base.Loadable loadable = (com.jaydenxiao.common.base.Loadable) fragments.get(position);
        loadable.lazyLoad();
    }

    private int currentTab;

    private final List<String> tabCodes = new ArrayList<>();

    private void
    registerEventBus() {
        // 订阅刷新token 401异常通知
        rxManager.on("refresh_token_401", (String msg) -> {
        });
        // 订阅参数错误 400通知
        rxManager.on("bad_request_400", (BaseCode baseCode) -> {
            // A null payload is ignored; otherwise the server's message is shown as a toast.
            if (baseCode != null) {
                LogUtils.logd("code = " + baseCode);
                showToast(baseCode.getMsg());
            }
        });
        // 切换到产品页
        rxManager.on("switch_to_product_tab", (String m) -> {
            switchToProductTab();
        });
        rxManager.on("sign_success", (String m) -> {
            // Only a non-empty message closes the promise dialog; the next resume's check decides
            // whether it returns.
            if (!TextUtils.isEmpty(m)) {
                dismissPromiseDialog();
            }
        });
    }

    /**
     * Scans the bars that got tabs, so index i is the matching tab position; it picks the first
     * bar whose barUrl is "product" and does nothing if none matches.
     */
    private void switchToProductTab() {
        if (!CollectionUtils.isEmpty(bottomBars)) {
            for (int i = 0; i < bottomBars.size(); i++) {
                BottomBar bottomBar = bottomBars.get(i);
                if (TextUtils.equals(bottomBar.barUrl, "product")) {
                    selectTab(i);
                    break;
                }
            }
        }
    }

    /**
     * This screen is full-screen, with its layout supplied by getFullLayoutId instead.
     */
    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    protected void loadPromiseSign() {
        rxManager.add(ApiClient.getApiService().getPromiseSign(user.id)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<PromiseSign>>() {
                    @Override
                    protected void onSuccess(BaseResult<PromiseSign> result) {
                        // result.data can be null, and handlePromiseSign ignores that case.
                        handlePromiseSign(result.data);
                    }
                }));
    }

    private void handlePromiseSign(PromiseSign promiseSign) {
        if (promiseSign != null) {
            // The dialog is needed only while nothing has marked the promise as settled, the
            // server requires signing and it is not yet signed; any other non-null answer latches
            // promiseSigned and closes the dialog.
            if (!promiseSigned && promiseSign.needSign() && !promiseSign.isSigned()) {
                // 显示
                if (promiseDialog == null) {
                    // createPromiseDialog already shows the dialog, so the first time only needs
                    // to keep a reference to it.
                    promiseDialog = createPromiseDialog("温馨提示", "请签署《销售人员合规承诺书》", new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            // Confirming opens the promise page and leaves the dialog up; it is
                            // closed by a "sign_success" event or by a later check.
                            PosCommonHelper.getInstance().openWebViewWithOptions("销售人员合规承诺书", promiseSign.promiseUrl, -1, false, false);
                        }

                        @Override
                        public void onCancel() {
                            // Declining closes the dialog and logs the user out, so the app cannot
                            // be used without signing.
                            dismissPromiseDialog();
                            UserManager.getInstance().logout();
                        }
                    });
                } else {
                    promiseDialog.show();
                }
            } else {
                promiseSigned = true;
                dismissPromiseDialog();
            }
        }
    }

    private void loadUserConfirm() {
        rxManager.add(ApiClient.getApiService().getUserConfirm(user.id)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<UserConfirm>>() {
                    @Override
                    protected void onSuccess(BaseResult<UserConfirm> result) {
                        if (result.data != null) {
                            handleUserConfirm(result.data);
                        }
                    }
                }));
    }

    private void handleUserConfirm(UserConfirm userConfirm) {
        if (userConfirm.needConfirm()) {
            confirmShown = true;
            DialogHelper.getInstance().showConfirmDialog(this, "温馨提示", safeText(userConfirm.performConfirmText), "稍后确认",
                    "去确认", new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            ARouter.getInstance().build("/activity2/PerformanceConfirmActivity").navigation();
                        }
                    });
        }
    }


    private void dismissPromiseDialog() {
        if (promiseDialog != null) {
            promiseDialog.dismiss();
        }
    }

    /**
     * Builds the dialog from layout_promise_dialog, wires the confirm and cancel buttons to the
     * callback and shows it before returning it; a null callback leaves both buttons doing
     * nothing.
     */
    public Dialog createPromiseDialog(String title, String content, DialogCallback dialogCallback) {
        View contentView = getLayoutInflater().inflate(R.layout.layout_promise_dialog, null);
        TextView tvTitle = ButterKnife.findById(contentView, R.id.tv_title);
        TextView tvContent = ButterKnife.findById(contentView, R.id.tv_content);
        TextView tvOK = ButterKnife.findById(contentView, R.id.tv_ok);
        TextView tvCancel = ButterKnife.findById(contentView, R.id.tv_cancel);
        TextViewUtils.setTextString(tvTitle, title);
        TextViewUtils.setTextString(tvContent, content);
        tvOK.setOnClickListener(v -> {
            if (dialogCallback != null) {
                dialogCallback.onConfirm();
            }
        });
        tvCancel.setOnClickListener(v -> {
            if (dialogCallback != null) {
                dialogCallback.onCancel();
            }
        });
        Dialog dialog = new Dialog(this, R.style.MyDialog);
        // Width is 0.8 times DensityUtils.getScreenWidth(), truncated to int; for example 1080 gives 864.
        dialog.setContentView(contentView, new ViewGroup.LayoutParams((int) (DensityUtils.getScreenWidth() * 0.8d),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(false);
        // Back presses and outside touches cannot close it, so only its two buttons or
        // dismissPromiseDialog can.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity directly; the exit is left to
        // confirmExitApp.
        PosCommonHelper.getInstance().confirmExitApp(this);
    }

    private void startUpdate(Version version) {
        // Maps the first version record onto a DownloadInfo; the download and any prompt are
        // handled by the update library.
        DownloadInfo downloadInfo = new DownloadInfo()
                .setApkUrl(version.getAppApkUrls())
                .setProdVersionName(version.getAppVersionName())
                .setForceUpdateFlag(version.forceAppUpdateFlag())
                .setUpdateLog(version.getAppUpdateLog());
        AppUpdateManager.getInstance()
                .startUpdate(downloadInfo);
    }

    /**
     * 测试更新接口
     */
    private void testUpdate() {
        Version version = new Version();
        version.apkFile = "https://downloads.example/upload/20210525/app_v3.6.9.apk";
        version.versionCode = "1.7.7";
        version.isConstraint = "0";
        version.updateLog = "1、优化细节和体验，更加稳定\n2、引入大量优质用户\n3、修复已知bug\n4、风格修改";
        startUpdate(version);
    }
}
