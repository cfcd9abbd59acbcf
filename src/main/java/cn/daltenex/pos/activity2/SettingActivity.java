/*
 * Runs the settings screen: cache size, the version check and update, cache clearing, password
 * change, the user agreement page and logout. initView starts two independent tasks: loadCacheSize
 * sums the app's cache directories, and checkVersion fetches the version list. latestVersion and
 * hasNewVersion are set by showVersionHint and read by startUpdate. Tapping the version row before
 * the check has answered, or when no newer version exists, therefore does nothing. Clearing the
 * cache and logging out each wait for a confirmation dialog.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.Version;
import cn.daltenex.pos.common.App;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.SpannableHelper;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateManager;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseListResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.LogUtils;

import java.io.File;

import appstack.ActivityStack;
import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import util.FileUtils;

@Route(path = "/activity2/SettingActivity")
public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_cache_size)
    TextView tv_cache_size;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_logout)
    TextView tv_logout;

    private Version latestVersion;
    private boolean hasNewVersion;

    private void loadCacheSize(){
        // computeCacheSize is the observable's body and emits one formatted size; errors are only
        // logged.
        Observable observable=Observable.create((load)->computeCacheSize(load));
        rxManager.add(observable.compose(RxSchedulers.ioMain()).subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.logd("onError: " +e.getMessage());
            }

            @Override
            public void onNext(String size) {
                // An empty size string is ignored, so the existing text stays.
                if(!TextUtils.isEmpty(size)){
                    TextViewUtils.setTextString(tv_cache_size,size);
                }
            }
        }));
    }

    /**
     * 检查最新版本
     */
    private void checkVersion(){
        Observable observable= ApiClient.getApiService()
                .getVersionList("2",App.getInstance().getPlatformId());
        rxManager.add(observable.compose(RxSchedulers.ioMain()).subscribe(new BaseCodeSubscriber<BaseListResult<Version>>() {
            @Override
            protected void onSuccess(BaseListResult<Version> result) {
                // Only the first record is used as the latest version; an empty or missing list
                // leaves the version text and hasNewVersion unchanged.
                if(result.data!=null&&!CollectionUtils.isEmpty(result.data.records)){
                    Version version= result.data.records.get(0);
                    showVersionHint(version);
                }
            }
        }));
    }

    /**
     * 显示版本提示
     * @param version
     */
    private void showVersionHint(Version version){
        // latestVersion is stored even when it is not newer, but startUpdate also needs
        // hasNewVersion, which is only set below.
        latestVersion=version;
        try{
            String currentVersion= AppUtils.getVersionName(context);
            // A positive comparison means the server version is newer. With "1.3.0" from the
            // server and "1.2.5" installed, tv_version shows "v1.2.5", a line break and
            // "新版本v1.3.0", with the red color applied through SpannableHelper. Any exception is
            // printed and not rethrown.
            if(AppUpdateManager.compareVersion(version.getAppVersionName(),currentVersion)>0){
                hasNewVersion=true;
                String version_midfix="v";
                String new_prefix="新版本";
                SpannableHelper.of(version_midfix+currentVersion+"\n").append(new_prefix+version_midfix+version.getAppVersionName())
                        .foregroundColor(ContextCompat.getColor(context,R.color.red))
                        .into(tv_version);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * 自动更新下载apk
     */
    private void startUpdate(){
        if(hasNewVersion&&latestVersion!=null){
            // isConstraint is set on the cached Version before the DownloadInfo is built, so
            // forceAppUpdateFlag() below is read after the change. Each tap repeats this and calls
            // startUpdate again.
            latestVersion.isConstraint= "1";
            DownloadInfo downloadInfo=new DownloadInfo()
                    .setApkUrl(latestVersion.getAppApkUrls())
                    .setProdVersionName(latestVersion.getAppVersionName())
                    .setForceUpdateFlag(latestVersion.forceAppUpdateFlag())
                    .setUpdateLog(latestVersion.getAppUpdateLog());
            AppUpdateManager.getInstance().startUpdate(downloadInfo);
        }
    }

   @OnClick({R.id.rl_clear_cache,R.id.rl_edit_pwd,R.id.rl_user_agreement,R.id.rl_version,R.id.tv_logout})
    void onClick(View view){
        switch (view.getId()){
            case R.id.tv_logout:
               confirmLogout();
                break;
            case R.id.rl_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.rl_version:
                startUpdate();
                break;
            case R.id.rl_user_agreement:
                // UserManager turns the privacy path into a full URL before it is opened in a web
                // view.
                String url= UserManager.getInstance().getPrivacyPath();
                url= UserManager.getInstance().buildUrl(url);
                PosCommonHelper.getInstance().openWebViewInContext(context,
                        "用户协议与隐私政策",url);
                break;
            case R.id.rl_edit_pwd:
                ARouter.getInstance().build("/activity2/UpdatePwdActivity").navigation();
                break;
            default:
                break;
        }
    }

    private void showClearCacheDialog(){
        // clearCache runs only when the user confirms the dialog.
        DialogHelper.getInstance().showCommonDialog(this, "",
                "确定要清除缓存吗？",
                new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        clearCache();
                    }
                });
    }

    private void clearCache(){
        // Glide's memory cache is cleared here on the calling thread, while its disk cache is
        // cleared inside clearCacheData in the observable; Glide expects clearMemory on the main
        // thread and clearDiskCache off it.
        Glide.get(context).clearMemory();
        Observable observable=Observable.create(load->clearCacheData(load));
        rxManager.add(observable.compose(RxSchedulers.ioMain()).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.logd("onError: " + e.getMessage());
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // The toast reports the size text still on screen as the amount freed. The text is
                // then reset to "0.00B" whatever the deletion result was, and that result is only
                // logged.
                showToast("成功清理缓存"+TextViewUtils.getText(tv_cache_size));
                TextViewUtils.setTextString(tv_cache_size, "0.00B");
                LogUtils.logd("clearCache: " +aBoolean);
            }
        }));
    }

    private void confirmLogout(){
       DialogHelper.getInstance().showCommonDialogRes(context, R.string.message_dialog_logout, new ConfirmCallback() {
           @Override
           public void onConfirm() {
               // Device tags are cleared and every stacked activity is finished before the login
               // route is opened, so login does not sit on top of the old screens.
               UserManager.getInstance().clearDeviceTags();
               ActivityStack.getInstance().finishAll();
               ARouter.getInstance().build("/activity2/LoginActivity").navigation();
           }
       });
    }

    /**
     * Sums the internal cache directory and, when external storage is mounted, the external one,
     * then emits the total once as formatted text and completes. For example, 1048576 bytes inside
     * plus 524288 outside give 1572864 bytes before formatting.
     */
    private void computeCacheSize(Subscriber emitter){
        File internalCacheDir = context.getCacheDir();
        long s = com.jaydenxiao.common.commonutils.FileUtils.getDirSize(internalCacheDir);
        LogUtils.logd("cacheLen: "+s);
        if (FileUtils.isExternalStorageMounted()) {
            File externalCacheDir = context.getExternalCacheDir();
            long l = com.jaydenxiao.common.commonutils.FileUtils.getDirSize(externalCacheDir);
            LogUtils.logd("extCacheLen: "+l);
            s += l;
        }
        emitter.onNext(com.jaydenxiao.common.commonutils.FileUtils.formatSize(s));
        emitter.onCompleted();
    }

    private void clearCacheData(Subscriber load) {
        Glide.get(context).clearDiskCache();
        // r becomes false if either deletion reports failure; the external directory is only
        // touched when external storage is mounted.
        boolean r = com.jaydenxiao.common.commonutils.FileUtils.deleteDir(context.getCacheDir());
        if (FileUtils.isExternalStorageMounted()) {
            r &= com.jaydenxiao.common.commonutils.FileUtils.deleteDir(context.getExternalCacheDir());
        }
        load.onNext(r);
        load.onCompleted();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadCacheSize();
        checkVersion();
    }

    @Override
    public void initTheme() {
        super.initTheme();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public String getTitleText() {
        return "设置";
    }
}
