/*
 * Sets up app-wide services when the process starts, and on every activity resume checks the
 * current user's forbidden status and the clipboard for an article link to share. onCreate runs
 * the setup in a fixed order: the static instance and main handler, Hawk storage, logging,
 * routing, the WeChat and WeWork clients, Umeng analytics and push, OCR, auto-update, the video
 * player engine, and finally the saved share URL from Hawk. Push registration stores the device
 * token in Hawk. A tapped notification routes through ARouter to the main or login page and then
 * dispatches the message. Other code reaches this state through getInstance() and lazily cached
 * getters for device id, screen width and version info.
 */
package cn.daltenex.pos.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.daltenex.pos.R;
import cn.daltenex.pos.activity2.AppUpdateActivity;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.User;
import cn.daltenex.pos.bean2.UserForbiddenMsg;
import cn.daltenex.pos.common.arouter.RouteRegistry;
import cn.daltenex.pos.common.customplayer.CustomMediaPlayer;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.common.tools.DeviceUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.BaseApplication;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.ClipboardUtils;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.WWAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import appstack.ActivityStack;

import analytics.AnalyticsSettings;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ocr.OcrService;

import rx.Observable;

import selector.SelectorHelper;

import startup.StartupConfig;
import startup.StartupInitializer;

public class App extends BaseApplication {

    /**
     * Set in initAppContext during onCreate; getInstance() returns null before that point.
     */
    private static App instance;

    /**
     * Handler bound to the main looper, created in initAppContext so work from any thread can be
     * posted to the UI thread.
     */
    public static Handler mainHandler;

    private IWXAPI weixinApi;
    private IWWAPI weworkApi;
    /**
     * The last clipboard article link that was offered for sharing. It is persisted under the
     * share_url Hawk key and reloaded at the end of onCreate, so the same link is not offered
     * again after a restart.
     */
    private String shareUrl;

    /**
     * Cached screen width; 0 means it has not been read yet (see getDeviceWidth).
     */
    private int deviceWidth;
    private String deviceId;
    private int versionCode;
    /**
     * Written by setStyle and returned by getPendingUrl.
     */
    private String pendingUrl;

    /**
     * The disable dialog currently shown to a forbidden user, kept so a later check can dismiss or
     * replace it.
     */
    private Dialog forbiddenDialog;
    private String versionName;

    private OcrService ocrService;
    private List<String> excludedActivityList;

    /**
     * Simple class names of activities on which checkUserForbidden skips both the clipboard prompt
     * and the forbidden-status request; onCreate wraps them as a list.
     */
    private final String[] excludedActivityNames = {
            "LoadingActivity", "LoginActivity", "UserGuideActivity"
    };

    static {
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");

        //设置微信分享使用的fileprovider
        PlatformConfig.setWXFileProvider("com.guotoujinfu.jh365.fileprovider");
    }

    /**
     * 点击推送消息处理
     */
    private void dispatchPushMessage(UMessage msg) {
        Map<String, String> extraMap = msg.extra;
        String title = msg.title;
        String text = msg.text;
        // A key missing from the extras map yields null, which is passed on to openMessageTarget
        // unchanged.
        String businessId = extraMap.get("id");
        String type = extraMap.get("type");
        String gladId = extraMap.get("gladId");
        String origin = extraMap.get("origin");
        String isCommon = extraMap.get("isCommon");
        LogUtils.logd("title: " + title + ", text: " + text + ", id: " + businessId + ", type: " + type
                        + ", gladId: " + gladId + ", origin: " + origin + ", isCommon: " + isCommon
        );

        // Only the exact string "1" marks a common-business message; null, an empty string or any
        // other value gives false.
        boolean isCommonBusiness = !TextUtils.isEmpty(isCommon) && TextUtils.equals(isCommon, "1");
        UserManager.getInstance().openMessageTarget(title, type, businessId, gladId, origin, isCommonBusiness);
    }

    /**
     * Registers the auto-update library with this app's icon for download notifications and with
     * AppUpdateActivity as the update screen.
     */
    private void initAutoUpdate() {
        int iconId = getAppIconRes();
        com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateManager.init(this, new UpdateConfig()
                .setDebug(false)
                .setDataSourceType(10)
                .setShowNotification(true)
                .setNotificationIconRes(iconId)
                .setUiThemeType(399)
                .setCustomActivityClass(AppUpdateActivity.class)
                .setNeedFileMD5Check(false)
        );
    }

    /**
     * Hawk has to be built before anything reads or writes it. That is why onCreate calls this
     * ahead of initUmeng, which stores the push token, and ahead of the share_url lookup.
     */
    private void initHawk() {
        // 配置hawk
        Hawk.init(this)
                .setEncryption(new NoEncryption())
                .setLogInterceptor(App::ignoreHawkResult)
                .build();
    }

    /**
     * Log interceptor handed to Hawk; it discards every message, so Hawk logs nothing.
     */
    private static void ignoreHawkResult(String result) {
    }

    /**
     * 初始化appContext,分发消息
     */
    private void initAppContext() {
        // Assigned first so that code started later in onCreate can already call getInstance().
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper());
        StartupInitializer.init(BaseApplication.getAppInstance(), StartupConfig.class);
    }

    /**
     * 初始化友盟
     */
    private void initUmeng() {
        // Unless the analytics settings ask for automatic page collection, Umeng page tracking is
        // switched to manual mode.
        if (!AnalyticsSettings.isAutoPageCollection(this)) {
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        }

        // 关闭debug
        UMConfigure.setLogEnabled(false);
        // 开启加密功能
        UMConfigure.setEncryptEnabled(true);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_APP_KEY");

        String userId = UserManager.getInstance().getUserId();
        if (!TextUtils.isEmpty(userId)) {
        }
        // 初始化pushAgent
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.setResourcePackageName("cn.daltenex.pos");
        //关闭推送检测
        pushAgent.setPushCheck(false);
        //注册推送服务
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                LogUtils.logd("deviceToken:" + deviceToken);
                // The token is saved in Hawk under um_device_token. onFailure below does nothing,
                // so a failed registration leaves any earlier stored token in place.
                Hawk.put("um_device_token", deviceToken);
            }

            @Override
            public void onFailure(String code, String desc) {

            }
        });

        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                super.dealWithNotificationMessage(context, uMessage);
                // After the default handling displays the notification, each arriving notification
                // marks that unread messages exist.
                setHasNewMessage(true);
            }
        };
        pushAgent.setMessageHandler(messageHandler);
        //友盟通知click处理
        UmengNotificationClickHandler umengNotificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage msg) {
                // A logged-in user lands on the main page and the message's target is then opened
                // on top of it. A logged-out user is sent to login and the message is not
                // dispatched.
                if(UserManager.getInstance().getUser().isLogin()) {
                    ARouter.getInstance().build("/activity2/MainPageActivity").navigation();
                    dispatchPushMessage(msg);
                } else {
                    ARouter.getInstance().build("/activity2/LoginActivity").navigation();
                }
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                LogUtils.logd("UMessage：" + msg.custom);
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
            }

            @Override
            public void openUrl(Context context, UMessage msg) {
                super.openUrl(context, msg);
            }
        };

        pushAgent.setNotificationClickHandler(umengNotificationClickHandler);
    }

    /**
     * 初始化微信
     */
    private void initWeixin() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        weixinApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // 将该app注册到微信
        weixinApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 显示分享文章
     */
    private void showWeixinShareDialog(BaseActivity baseActivity, Long delay) {
        // String.valueOf turns a null clipboard value into the text "null", which fails the prefix
        // test below.
        String newWxURL = String.valueOf(ClipboardUtils.getText());
        String url = getShareUrl();
        LogUtils.logd("newWxURL = " + newWxURL + " ,url = " + url);
        // The prompt appears only for a link with this prefix that differs from the last one
        // offered. For example, copying the same article twice shows the dialog once, because
        // setShareUrl records the link before the dialog opens.
        if (!TextUtils.isEmpty(newWxURL) && newWxURL.startsWith("https://mp.weixin.qq.com") && !TextUtils.equals(url, newWxURL)) {
            LogUtils.logd("showDialog");
            setShareUrl(newWxURL);
            DialogHelper.getInstance().showForwardTipDialog(baseActivity, newWxURL, new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    // Reads the shareUrl field when the user confirms, not the local newWxURL; the
                    // field holds the link set just above unless a later prompt has replaced it.
                    UserManager.getInstance().openArticleById(baseActivity.rxManager, baseActivity, shareUrl);
                }
            });
        }
    }

    /**
     * Persists the unread flag and posts it on RxBus under the same key. Current subscribers learn
     * of the change, and the stored value survives restarts.
     */
    private void setHasNewMessage(boolean hasNew) {
        Hawk.put("has_new_message", hasNew);
        RxBus.getInstance().post("has_new_message", hasNew);
    }

    private void checkUserForbidden() {
        // Acts only when an activity is on the stack and that activity is a BaseActivity outside
        // the excluded list, because both requests are registered with that activity's rxManager.
        if (ActivityStack.getInstance().size() > 0) {
            Activity activity = ActivityStack.getInstance().currentActivity();
            String activityName = activity.getClass().getSimpleName();
            LogUtils.logd("class name = " + activityName);

            BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
            if (!excludedActivityList.contains(activityName) && activity instanceof BaseActivity) {
                // After a 600 ms timer, with results delivered on the main thread, the clipboard
                // is checked for an article link; the emitted tick is passed on as the delay
                // argument.
                baseActivity.rxManager.add(Observable.timer(
                        600L, TimeUnit.MILLISECONDS
                ).compose(RxSchedulers.ioMain()).subscribe(aLong -> showWeixinShareDialog(baseActivity, aLong)));
                // Requests the forbidden message for the current user id; the subscription is held
                // by the activity's rxManager.
                baseActivity.rxManager.add(ApiClient.getService().getUserForbiddenMsg(UserManager.getInstance().getUserId())
                        .compose(RxSchedulers.ioMain())
                        .subscribe(new LoadingSubscriber<BaseResult<UserForbiddenMsg>>() {
                                    @Override
                                    protected void onSuccess(BaseResult<UserForbiddenMsg> result) {
                                        // When the flag is set, a dialog that is still showing is
                                        // dismissed first so only one disable dialog exists, and a
                                        // new one is shown with the server message. When the flag
                                        // is clear, an existing dialog is dismissed and the
                                        // reference released.
                                        if (result.data.getMsgShowFlag()) {
                                            if (forbiddenDialog != null && forbiddenDialog.isShowing()) {
                                                forbiddenDialog.dismiss();
                                                forbiddenDialog = null;
                                            }
                                            forbiddenDialog = DialogHelper.getInstance().showDisableDialog(baseActivity, result.data.getMsg());
                                        } else {
                                            if (forbiddenDialog != null) {
                                                forbiddenDialog.dismiss();
                                                forbiddenDialog = null;
                                            }
                                        }
                                    }
                                }
                        )
                );
            }
        }
    }

    @Override
    public void onActResume() {
        LogUtils.logd("onActResume");
        // Every resumed activity triggers a fresh forbidden check and clipboard scan.
        checkUserForbidden();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The excluded list must exist before the first onActResume call reaches
        // checkUserForbidden.
        excludedActivityList = Arrays.asList(excludedActivityNames);
        initAppContext();
        initHawk();
        LogUtils.init();
        //初始化arouter
        initArouter();
        initWeixin();
        //初始化企业微信
        initWework();
        //初始化Umeng
        initUmeng();
        //初始化ocr服务
        initOcr();
        initAutoUpdate();

        // Installs CustomMediaPlayer as the JZ media manager's playback implementation.
        cn.jzvd.JZMediaManager.instance().jzMediaInterface = new CustomMediaPlayer();
        // Restores the last offered share link, or null if none was saved, so a link already
        // offered before a restart is not offered again.
        shareUrl = Hawk.get("share_url", null);
        SelectorHelper.init(this);
    }

    private void initArouter() {
        RouteRegistry.register();
        ARouter.init(this);
    }

    private void initOcr() {
        ocrService = new OcrService(getApplicationContext());
    }

    @Override
    public void onTerminate() {
        // 程序终止的时候执行
        ARouter.getInstance().destroy();

        // weworkApi is null only if initWework never ran; otherwise the app is unregistered from
        // the client before terminating.
        if(weworkApi!=null){
            weworkApi.unregisterApp();
        }

        super.onTerminate();
    }

    public static App getInstance() {
        return instance;
    }

    public IWXAPI getWeixinApi() {
        return weixinApi;
    }

    /**
     * 获取设备id
     */
    public String getDeviceIdentifier() {
        // The id is fetched lazily and cached. If the lookup yields nothing, the fixed fallback
        // string is returned but not cached, so the next call retries the lookup.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceUtils.getDeviceId(this);
        }

        return TextUtils.isEmpty(deviceId) ? "device_id_get_fail" : deviceId;
    }

    public int getDeviceWidth() {
        // 0 doubles as the not-yet-read marker, so a reported width of 0 would be queried again on
        // every call.
        if (deviceWidth == 0) {
            deviceWidth = DensityUtils.getScreenWidth();
        }

        return deviceWidth;
    }

    /**
     * Maps the running package name to a fixed channel code; a null or unrecognised package gives
     * an empty string.
     */
    public String getChannelCode() {
        String packageName = getPackageName();
        if (packageName != null) {
            switch (packageName) {
                case "cn.daltenex.pos":
                    return "000000";
                case "com.guotoujinfu.jh365":
                    return "555159";
                case "com.guotoujinfu.zx365":
                    return "009012";
                default:
                    break;
            }
        }
        return "";
    }

    public String getPlatformId() {
        return "20";
    }

    public boolean isZxBuild() {
        return TextUtils.equals("com.guotoujinfu.jh365", "com.guotoujinfu.zx365");
    }

    public boolean isJh365Build() {
        return TextUtils.equals("com.guotoujinfu.jh365", "com.guotoujinfu.jh365");
    }

    public int getVersionCode() {
        // Read from PackageManager on the first call and cached. If the package lookup fails, the
        // stack trace is printed and 0 is returned, so the next call repeats the lookup.
        if (versionCode == 0) {
            try {
                PackageManager manager = getPackageManager();
                PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
                versionCode = info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return versionCode;
    }

    public String getVersionName() {
        // Follows the same lazy pattern as getVersionCode, with null or empty meaning not yet
        // read; a failed lookup returns null.
        if (TextUtils.isEmpty(versionName)) {
            try {
                PackageManager manager = getPackageManager();
                PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
                versionName = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return versionName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        // Also written to Hawk so the value survives restarts; onCreate reads it back.
        Hawk.put("share_url", shareUrl);
    }

    public void setStyle(String pendingUrl) {
        this.pendingUrl = pendingUrl;
        // The IRecyclerView flag is refreshed from isZxMode whenever a style is set,
        // including null.
        IRecyclerView.setIsJf(UserManager.getInstance().isZxMode());
    }

    /**
     * 是否Jf用户
     */
    public boolean isJfUser() {
        User user = UserManager.getInstance().getUser();
        // A logged-in user reports their own flag; otherwise the answer falls back to isZxBuild.
        if (user.isLogin()) {
            return user.isJf();
        } else {
            return isZxBuild();
        }
    }

    public int getAppIconRes() {
        return R.mipmap.app_icon_jh365;
    }

    public IWWAPI getWeworkApi() {
        return weworkApi;
    }

    /**
     * Returns the name of the running process whose pid matches this one, or null if the list is
     * empty or no entry matches.
     */
    private String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = mActivityManager.getRunningAppProcesses();
        if (!CollectionUtils.isEmpty(processInfos)) {
            for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {
                try {
                    if (appProcess.pid == pid) {
                        return appProcess.processName;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Creates the client on the first call. On later calls it first unregisters the previous app,
     * so the id UserManager currently holds replaces it. With no id, the client stays
     * unregistered.
     */
    public void initWework() {
        if (weworkApi == null) {
            weworkApi = WWAPIFactory.createWWAPI(getAppContext());
        } else {
            weworkApi.unregisterApp();
        }
        String appId = UserManager.getInstance().getWxAppId();

        if (!TextUtils.isEmpty(appId)) {
            LogUtils.logd("registerApp = " + weworkApi.registerApp(appId));
        }
    }

    public String getPendingUrl() {
        return pendingUrl;
    }

    public String getOcrLicenseName() {
        return "aip-ocr_android_jiaheng.license";
    }

    public OcrService getOcrService() {
        return ocrService;
    }
}
