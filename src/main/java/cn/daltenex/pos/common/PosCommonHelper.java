/*
 * Gathers shared app logic behind one lazily created singleton: session values from the user
 * stores, per-user gesture-password settings and cached push tags in Hawk, Retrofit calls run
 * through RxSchedulers.ioMain and added to a caller's RxManager so they can be cancelled with the
 * screen, and screen navigation through ARouter routes. Many public methods are thin wrappers that
 * fill in defaults and delegate to one general method, such as openWebViewNative,
 * createSharePopup, openImagePickerWithCrop or setupRecycler. Upload flows turn picked file paths
 * into a multipart form on an IO thread, optionally compressing them first, and send them with a
 * TripleDesHelper-encrypted JSON copy of the order. After a successful upload they clear the cache
 * directory and post the order number on the RxManager bus. The two instance fields, the bank
 * option list and the message-type map, are filled once and then reused for the life of the
 * singleton.
 */
package cn.daltenex.pos.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import appstack.ActivityStack;

import butterknife.ButterKnife;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api.RetrofitHelper;
import cn.daltenex.pos.bean.AddressParams;
import cn.daltenex.pos.bean.CustomerDict;
import cn.daltenex.pos.bean.Dict;
import cn.daltenex.pos.bean.MediaInfo;
import cn.daltenex.pos.bean.Option;
import cn.daltenex.pos.bean.Order;
import cn.daltenex.pos.bean.OrderDetail;
import cn.daltenex.pos.bean.ReportShare;
import cn.daltenex.pos.bean.ShareResult;
import cn.daltenex.pos.bean.SignPageData;
import cn.daltenex.pos.bean.TransItem;
import cn.daltenex.pos.bean.UserSign;
import cn.daltenex.pos.bean.VideoComment;
import cn.daltenex.pos.bean.VideoInfo;
import cn.daltenex.pos.bean.VideoListType1;
import cn.daltenex.pos.bean.WebViewBean;
import cn.daltenex.pos.bean.region.Area;
import cn.daltenex.pos.bean.region.City;
import cn.daltenex.pos.bean.region.Province;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.inter.AbstractLifecycleListener;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.inter.ResultPageLoader;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.common.tools.CallSmsHelper;
import cn.daltenex.pos.common.tools.TextViewUtils;
import cn.daltenex.pos.common.videocompressor.VideoController;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.BaseApplication;
import com.jaydenxiao.common.basebean.BaseBean;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.baserx.ErrorObservables;
import com.jaydenxiao.common.baserx.RxManager;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.ClipboardUtils;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DateUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.commonutils.ImageUtils;
import com.jaydenxiao.common.commonutils.KeyboardUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.RegexUtils;
import com.jaydenxiao.common.commonutils.ToastUtils;
import com.jaydenxiao.common.commonwidget.CheckableImageView;
import com.jaydenxiao.common.commonwidget.StatusBarUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mabeijianxi.smallvideorecord2.JianXiCamera;
import com.mabeijianxi.smallvideorecord2.LocalMediaCompress;
import com.mabeijianxi.smallvideorecord2.jniinterface.FFmpegBridge;
import com.mabeijianxi.smallvideorecord2.model.AutoVBRMode;
import com.mabeijianxi.smallvideorecord2.model.BaseMediaBitrateConfig;
import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;
import com.orhanobut.hawk.Hawk;
import com.tk.mediapicker.luban.Luban;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.tag.TagManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import crypto.TripleDesHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

import store.StoreManager;

import util.FileUtils;

/**
 * description ：公共方法
 */
public class PosCommonHelper {

    /**
     * Bank choices parsed from the bank.txt asset; null until the first successful
     * loadBankOptions, after which that method returns this list directly without reading the
     * asset again.
     */
    private List<Option> bankOptions;
    /**
     * Map from message type code to display title, decoded from the msg_types string resource on
     * the first getMsgTypes call; openLink looks page titles up here.
     */
    private HashMap<String, String> msgTypes;

    /**
     * Returns the holder's instance; the JVM initializes InstanceHolder on first access, so the
     * object is built lazily and only once.
     */
    public static PosCommonHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * User id from the persisted user store; buildGestureKey scopes every gesture setting with it,
     * so it may be empty when nobody is logged in.
     */
    public String getLoginUserId() {
        return StoreManager.getInstance().getUserStore().getUserId();
    }

    /**
     * Id of the user held by UserManager, sent as uId, userId or sys_id in many requests;
     * getUser() must return a user here, since its field is read directly.
     */
    public String getCompanyId() {
        return UserManager.getInstance().getUser().id;
    }

    /**
     * Deletes the whole app cache directory on a background thread through clearCompressCache; the
     * returned Subscription lets the caller cancel it, and refreshUserConfig adds it to an
     * RxManager after uploads.
     */
    public Subscription clearAppCache() {
        return clearCompressCache(FileUtils.getCacheDirPath(BaseApplication.getAppContext()));
    }

    /**
     * Tells the server this device is logged out (status "0"), ends the analytics profile, clears
     * the stored user, then asks the push service to delete every tag that loadUserTags cached
     * under um_tags.
     */
    public void logout() {
        getInstance().uploadDeviceToken(false);
        MobclickAgent.onProfileSignOff();
        StoreManager.getInstance().getUserStore().clear();
        // When no tags were cached, no remote delete is issued.
        List<String> tags = Hawk.get("um_tags", null);
        if (!CollectionUtils.isEmpty(tags)) {
            String[] removeTags = tags.toArray(new String[0]);
            // The delete runs asynchronously and its callback only logs the outcome, so logout
            // returns before the push service answers.
            PushAgent.getInstance(BaseApplication.getAppContext()).getTagManager().deleteTags((isSuccess, result) -> {
                LogUtils.logd("清除设备标签" + (isSuccess ? "成功，" : "失败，") + result.toString());
            }, removeTags);
        }
    }

    /**
     * Queries the push service for this device's tags and caches a non-empty result under um_tags
     * so logout can remove them later; an empty or failed query leaves the earlier cache as it
     * was.
     */
    public void loadUserTags() {
        PushAgent mPushAgent = PushAgent.getInstance(BaseApplication.getAppContext());
        mPushAgent.getTagManager().getTags((isSuccess, result) -> {
            if (isSuccess && !CollectionUtils.isEmpty(result)) {
                Hawk.put("um_tags", result);
                LogUtils.logd("查询用户标签成功:" + AppConstants.GSON.toJson(result));
            } else {
                LogUtils.logd("查询用户标签失败：" + result.toString());
            }
        });
    }

    /**
     * Swaps one push tag for another as a chain: delete removeTag, only after that succeeds add
     * addTag, and only if that also succeeds reload the tag list so the um_tags cache matches the
     * server.
     */
    public void deletePushTags(String removeTag, String addTag) {
        TagManager tagManager = PushAgent.getInstance(BaseApplication.getAppContext()).getTagManager();
        tagManager.deleteTags((isSuccess, result) -> {
            LogUtils.logd("changeUMTag删除用户标签：" + (isSuccess ? "成功, " : "失败, ") + result.toString());
            if (isSuccess) { //删除成功后再添加
                tagManager.addTags((isSuccess1, result1) -> {
                    LogUtils.logd("changeUMTag添加用户标签：" + (isSuccess1 ? "成功, " : "失败, ") + result1.toString());
                    if (isSuccess1) {
                        loadUserTags();
                    }
                }, addTag);
            }
        }, removeTag);
    }

    /**
     * Syncs the push device token saved under um_device_token with the server for the current
     * company id, sending loginStatus "1" on login and "0" on logout; the token is null when none
     * was saved, and the response message is only logged.
     */
    public void uploadDeviceToken(boolean isLogin) {
        String token = Hawk.get("um_device_token", null);
        String userId = getCompanyId();
        String loginStatus = isLogin ? "1" : "0";
        RetrofitHelper.getApi().syncDeviceToken(userId, token, loginStatus).compose(RxSchedulers.ioMain()).subscribe(new LoadingSubscriber<BaseBean>() {
            @Override
            protected void onSuccess(BaseBean baseBean) {
                LogUtils.logd("sychUserDeviceToken " + baseBean.getMsg());
            }
        });
    }

    /**
     * Sends content to userIds on behalf of the current company; any message the subscriber
     * reports is shown in a content dialog on the given activity, and callback receives null only
     * on success.
     */
    public void sendAndShowMessage(RxManager rxManager, Activity activity, String userIds, String content, ResultCallback callback) {
        String companyId = getCompanyId();
        rxManager.add(RetrofitHelper.getApi().sendMessage(companyId, userIds, content).compose(RxSchedulers.ioMain()).subscribe(new LoadingSubscriber<BaseBean>(activity) {
            @Override
            protected void showMessage(String message) {
                DialogHelper.getInstance().showContentDialog(activity, message, null);
            }

            @Override
            protected void onSuccess(BaseBean baseBean) {
                if (callback != null) {
                    callback.onResult(null);
                }
            }
        }));
    }

    /**
     * Compresses synchronously through LocalMediaCompress, so it runs for the whole encode on the
     * calling thread; returns the compressed path on success and null when the library reports
     * failure or throws.
     */
    public String compressVideo(String filePath) {
        LogUtils.logd("sourcePath ： " + filePath);
        try {
            long startTime = System.currentTimeMillis();
            // Bitrate config with quality value 28 and the "fast" velocity, handed to
            // doH264Compress below.
            BaseMediaBitrateConfig config = new AutoVBRMode(28);
            config.setVelocity("fast");
            // Scale divisor from the video's own size: a 1920x1080 video gives 1920/1000f + 1 =
            // 2.92, while unreadable metadata gives 0.
            float scaleDivisor = getVideoScaleFromMetadata(filePath);
            // Output is fixed at 15 frames per second, with the thumbnail time set to 1 and the
            // scale taken from the divisor above.
            LocalMediaConfig mediaConfig = new LocalMediaConfig.Buidler()
                    .setVideoPath(filePath)
                    .captureThumbnailsTime(1)
                    .doH264Compress(config)
                    .setFramerate(15)
                    .setScale(scaleDivisor)
                    .build();
            OnlyCompressOverBean mediaBean = new LocalMediaCompress(mediaConfig).startCompress();
            LogUtils.logd("compress spend time:" + (System.currentTimeMillis() - startTime));
            if (mediaBean.isSucceed()) {
                LogUtils.logd("视频压缩路径： " + mediaBean.getVideoPath());
                return mediaBean.getVideoPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logd("视频压缩错误： " + e.getMessage());
        }
        return null;
    }

    /**
     * Compresses through VideoController into a fresh timestamped file under DCIM/Camera; when
     * conversion fails or throws it returns the original filePath, so callers get the input back
     * instead of null, unlike compressVideo.
     */
    public String compressVideoWithController(String filePath) {
        LogUtils.logd("sourcePath ： " + filePath);
        try {
            String destinationPath = createVideoOutputPath();
            LogUtils.logd("destinationPath ： " + destinationPath);
            long startTime = System.currentTimeMillis();
            LogUtils.logd("视频压缩开始： " + DateUtils.formatDate(startTime, DateUtils.DEFAULT_PATTERN));
            // Blocks until the conversion ends; its boolean result alone decides which path is
            // returned.
            boolean result = VideoController.getInstance().convertVideo(filePath, destinationPath, 3, null);
            long endTime = System.currentTimeMillis();
            LogUtils.logd("视频压缩结束： " + DateUtils.formatDate(endTime, DateUtils.DEFAULT_PATTERN));
            // Elapsed milliseconds divided by 1000L truncate, so a 12,900 ms run logs as 12
            // seconds.
            LogUtils.logd("视频压缩耗时： " + (endTime - startTime) / 1000L + "秒");
            if (result) {
                return destinationPath;
            }
        } catch (Exception e) {
            ToastUtils.showShort("视频压缩错误!");
            e.printStackTrace();
            LogUtils.logd("视频压缩错误： " + e.getMessage());
        }
        return filePath;
    }

    /**
     * Builds <external storage>/DCIM/Camera/out_VID_<yyyyMMdd_HHmmss>_<ms>.mp4, where ms is
     * currentTimeMillis % 1000 (0 to 999, not zero-padded), so two calls within the same second
     * still get different names.
     */
    public String createVideoOutputPath() {
        String currTimeStr = "_" + System.currentTimeMillis() % 1000L;
        String videoName = "out_VID_" + DateUtils.formatDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss") + currTimeStr;
        String s1 = String.valueOf(Environment.getExternalStorageDirectory());
        String s2 = File.separator;
        return s1 + s2 + Environment.DIRECTORY_DCIM + s2 + "Camera" + s2 + videoName + ".mp4";
    }

    /**
     * Single image pick with compression; files under 300 KB are left uncompressed, and the result
     * reaches the activity's onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    public void openImagePicker(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .minimumCompressSize(300)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Same picker without selectionMode(SINGLE), so it uses the picker's multi-select mode capped
     * at maxSelectNum items.
     */
    public void openImagePickerMulti(Activity activity, int maxSelectNum) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .compress(true)
                .minimumCompressSize(300)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Single pick of whatever PictureMimeType value is passed as mimeType, such as ofImage(),
     * ofVideo() or ofAll().
     */
    public void openGalleryPicker(Activity activity, int mimeType) {
        PictureSelector.create(activity)
                .openGallery(mimeType)
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .minimumCompressSize(300)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Single image pick followed by a crop step locked to a w:h aspect ratio; the result arrives
     * under the caller's requestCode, so several pickers on one screen can be told apart.
     */
    public void openImagePickerWithCrop(Activity activity, int w, int h, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(w, h)
                .minimumCompressSize(300)
                .forResult(requestCode);
    }

    /**
     * Splits a comma-separated path string into LocalMedia items; null or empty input yields an
     * empty list, and "a,,b" yields an empty-path item in the middle because split keeps inner
     * empty tokens while dropping trailing ones.
     */
    public ArrayList<LocalMedia> toLocalMediaList(String imgArr) {
        if (TextUtils.isEmpty(imgArr)) {
            return new ArrayList<>();
        }
        String[] strings = imgArr.split(",");
        ArrayList<LocalMedia> localMediaList = new ArrayList<>();
        for (String str : strings) {
            localMediaList.add(getInstance().createLocalMedia(str));
        }
        return localMediaList;
    }

    /**
     * Wraps a path in a LocalMedia with only the path set, which is all the preview below needs.
     */
    public LocalMedia createLocalMedia(String path) {
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(path);
        return localMedia;
    }

    /**
     * Opens the picker's full-screen preview starting at position, which should lie within list.
     */
    public void previewLocalMedia(Activity activity, List<LocalMedia> list, int position) {
        PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style)
                .openExternalPreview(position, list);
    }

    public void previewSingleImage(Activity activity, String path) {
        List<LocalMedia> list = new ArrayList<>();
        list.add(createLocalMedia(path));
        previewLocalMedia(activity, list, 0);
    }

    /**
     * Converts plain paths to LocalMedia in order and previews them starting at position.
     */
    public void previewImages(Activity activity, List<String> imgList, int position) {
        List<LocalMedia> list = new ArrayList<>();
        for (String path : imgList) {
            list.add(createLocalMedia(path));
        }
        previewLocalMedia(activity, list, position);
    }

    /**
     * Parses the msg_types string resource once as a JSON object of string keys to string values
     * and keeps the map; the anonymous TypeToken subclass is what carries the generic HashMap type
     * to Gson.
     */
    public HashMap<String, String> getMsgTypes() {
        if (msgTypes == null) {
            String data = App.getInstance().getString(R.string.msg_types);
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            msgTypes = AppConstants.GSON.fromJson(data, type);
        }
        return msgTypes;
    }

    public void checkGesturePassword(Context context) {
        TextUtils.isEmpty(getGesturePassword());
    }

    /**
     * Asks with the exit-app message and exits through ActivityStack with Boolean.TRUE only on
     * confirm; dismissing the dialog leaves the app running.
     */
    public void confirmExitApp(Activity activity) {
        DialogHelper.getInstance().showCommonDialogRes(activity, R.string.message_dialog_exit_app, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                ActivityStack.getInstance().exitApp(activity, Boolean.TRUE);
            }
        });
    }

    /**
     * Shows the fragment at index and hides every other one in a single transaction, so the switch
     * happens in one step; an index outside 0..size-1 hides all of them. commitAllowingStateLoss
     * lets it run after onSaveInstanceState without throwing, though such a change may not survive
     * state restore.
     */
    public synchronized void showFragment(FragmentManager manager, List<Fragment> fragments, int index) {
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == index) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * description：底部
     *
     * @param list     数据
     * @param context  上下文
     * @param callback 点击方法
     */
    public void showPickerList(List list, Context context, ResultCallback<Integer> callback) {
        // A null or empty list shows a toast and opens no picker, so callback is not invoked.
        if (CollectionUtils.isEmpty(list)) {
            ToastUtils.showShort("数据选项为空");
            return;
        }
        // One accent colour serves both the submit and cancel buttons; the address and date
        // pickers use the same colour.
        int textColor = ContextCompat.getColor(context, R.color.col_83470C);
        // Only the first-column index reaches callback, matching the single list given to
        // setPicker below; callback must not be null.
        OptionsPickerView pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, (options1, option2, options3, clickedView) -> callback.onResult(options1)
        ).setSubmitColor(textColor)
                .setCancelColor(textColor)
                .setLineSpacingMultiplier(2.0F)
                .setContentTextSize(20)
                .setTitleText("")
                .build();
        pickerView.setPicker(list);
        pickerView.show();
    }

    /**
     * description：选择地区
     *
     * @param state           加载状态
     * @param activity        activity
     * @param addressParams   Address集合
     * @param provinceList    省
     * @param cityList        城市
     * @param regionList      区域
     * @param tvProvinceCity1 需要展示的文本
     */
    public void showAddressPicker(boolean state, BaseActivity activity, AddressParams addressParams, ArrayList<Province> provinceList, ArrayList<List<City>> cityList, ArrayList<List<List<Area>>> regionList,
                                  TextView tvProvinceCity1) {
        // state tells whether region data has finished loading (see fetchProvinces and
        // buildRegionLists); while it is false only a loading toast is shown.
        if (state) {
            int textColor = ContextCompat.getColor(BaseApplication.getAppContext(), R.color.col_83470C);
            // On confirm the three indices walk the parallel lists: provinceList[options1],
            // cityList[options1][option2], regionList[options1][option2][options3], so all three
            // lists need the same shape, which buildRegionLists produces by filling placeholder
            // cities and areas.
            OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity, (options1, option2, options3, clickedView) -> {
                //返回的分别是三个级别的选中位置
                addressParams.province = provinceList.get(options1).getPickerViewText();
                addressParams.proCode = provinceList.get(options1).code;
                addressParams.city = cityList.get(options1).get(option2).getPickerViewText();
                addressParams.cityCode = cityList.get(options1).get(option2).code;
                addressParams.area = regionList.get(options1).get(option2).get(options3).getPickerViewText();
                addressParams.areaCode = regionList.get(options1).get(option2).get(options3).code;
                // pca is the three names joined with no separator, and it is what the TextView
                // shows.
                addressParams.pca = addressParams.province + addressParams.city + addressParams.area;
                TextViewUtils.setTextString(tvProvinceCity1, addressParams.pca);
            })
                    .setContentTextSize(20)
                    .setSubmitColor(textColor)
                    .setCancelColor(textColor)
                    .build();
            // Three linked columns: the picker keeps the city and area columns in step with the
            // chosen province.
            pvOptions.setPicker(provinceList, cityList, regionList);
            pvOptions.show();
        } else {
            activity.showToast("数据加载中...");
        }
    }

    /**
     * Null when the current user never set a gesture password; refreshGestureStatus treats that as
     * not set.
     */
    public String getGesturePassword() {
        return Hawk.get(buildGestureKey("gesture_pwd"), null);
    }

    /**
     * Vertical list that starts in the refreshing state (needRefresh true).
     */
    public synchronized void setupRecyclerList(IRecyclerView rv, Context context, RecyclerView.Adapter adapter, ResultPageLoader resultPageLoader) {
        setupLinearList(rv, context, adapter, resultPageLoader, true);
    }

    /**
     * Removes both the password and the enabled flag for the current user only; keys of other user
     * ids stay stored.
     */
    public void clearGesturePassword() {
        String loginKey = buildGestureKey("gesture_login");
        String pwdKey = buildGestureKey("gesture_pwd");
        Hawk.delete(loginKey);
        Hawk.delete(pwdKey);
    }

    /**
     * Defaults to false when the flag was never stored for this user.
     */
    public boolean isGestureLoginEnabled() {
        return Hawk.get(buildGestureKey("gesture_login"), Boolean.FALSE).booleanValue();
    }

    public void setGesturePassword(String password) {
        Hawk.put(buildGestureKey("gesture_pwd"), password);
    }

    public void setGestureLogin(boolean isLogin) {
        Hawk.put(buildGestureKey("gesture_login"), isLogin);
    }

    /**
     * Prefixes a setting name with the logged-in user id, e.g. user 42 and "gesture_pwd" give
     * "42_gesture_pwd", so each account on the device keeps its own gesture settings; with no user
     * id the prefix is the literal text "null", giving "null_gesture_pwd".
     */
    public String buildGestureKey(String prefix) {
        String userKey = getLoginUserId();
        return (TextUtils.isEmpty(userKey) ? "null" : userKey).concat("_").concat(prefix);
    }

    /**
     * Vertical LinearLayoutManager; needRefresh chooses whether the list starts refreshing.
     */
    public synchronized void setupLinearList(IRecyclerView rv, Context context, RecyclerView.Adapter adapter, ResultPageLoader resultPageLoader, boolean needRefresh) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setupRecycler(rv, linearLayoutManager, adapter, resultPageLoader, needRefresh);
    }

    /**
     * Grid of spanCount columns, vertical and not reversed.
     */
    public synchronized void setupGridList(IRecyclerView rv, int spanCount, Context context, RecyclerView.Adapter adapter, ResultPageLoader resultPageLoader, boolean needRefresh) {
        setupRecycler(rv, new GridLayoutManager(context, spanCount, LinearLayoutManager.VERTICAL, false), adapter, resultPageLoader, needRefresh);
    }

    /**
     * Wires the layout manager, adapter and one ResultPageLoader as both the pull-to-refresh and
     * the load-more listener, so the loader must handle both events; needRefresh sets the initial
     * refreshing state.
     */
    public synchronized void setupRecycler(IRecyclerView rv, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter, ResultPageLoader resultPageLoader, boolean needRefresh) {
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        rv.setOnRefreshListener(resultPageLoader);
        rv.setOnLoadMoreListener(resultPageLoader);
        rv.setRefreshing(needRefresh);
    }

    /**
     * Obtains the OCR SDK access token from the license file named by App; callback receives true
     * only when a non-empty token arrives and false on error, so callers can hold back OCR
     * features until then.
     */
    public void initOcrToken(ResultCallback<Boolean> callback) {
        String licenseFileName = App.getInstance().getOcrLicenseName();
        Context context = BaseApplication.getAppContext();
        OCR.getInstance(context).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // 调用成功，返回AccessToken对象
                String token = result.getAccessToken();
                callback.onResult(!TextUtils.isEmpty(token));
                LogUtils.logd("token received: " + !TextUtils.isEmpty(token));
            }

            @Override
            public void onError(OCRError error) {
                // 调用失败，返回OCRError
                callback.onResult(Boolean.FALSE);
                error.printStackTrace();
                LogUtils.logd("licence方式获取token失败 " + error.getMessage());
            }
        }, licenseFileName, context);
    }

    /**
     * Sends the favourite change for the video with the given status and, only on success, flips
     * the check view, toasts its new state and posts "video_fav" on the RxManager bus so listening
     * screens can refresh.
     */
    public void toggleVideoFavorite(BaseActivity activity, CheckableImageView checkView, String id, String vodeId, String status) {
        activity.rxManager.add(RetrofitHelper.getApi().toggleVideoFav(id, vodeId, status).compose(RxSchedulers.ioMain()).subscribe(new LoadingSubscriber<BaseBean>(activity) {
            @Override
            protected void onSuccess(BaseBean baseBean) {
                // The view is toggled rather than set from status, so it relies on the view
                // showing the state from before the request.
                checkView.setChecked(!checkView.isChecked());
                activity.showToast(checkView.isChecked() ? "收藏成功" : "取消收藏");
                activity.rxManager.post("video_fav", "0");
            }
        }));
    }

    /**
     * Three states: no password gives not_set; a password with the login flag on gives enabled; a
     * password with the flag off gives disabled.
     */
    public void refreshGestureStatus(TextView tvGestureStatus) {
        tvGestureStatus.setText(TextUtils.isEmpty(getGesturePassword()) ? R.string.not_set : isGestureLoginEnabled() ? R.string.enabled : R.string.disabled);
    }

    /**
     * Native web page with pull-to-refresh on, back navigation off and no close button; isDetail
     * travels as the bean's ext and isWanxin as its type.
     */
    public void openWebViewDefault(String title, String url, int isWanxin, String isDetail) {
        openWebViewNative(title, url, null, isDetail, isWanxin, null, false, true, false);
    }

    /**
     * Loads details of video id as seen by the current company user and hands results to callback
     * on success; results may be null, which openVideoDetail checks.
     */
    public void fetchVideoInfo(Activity activity, RxManager mRxManager, String id, ResultCallback<VideoInfo> callback) {
        String uId = getInstance().getCompanyId();
        mRxManager.add(RetrofitHelper.getApi().getVideoInfo(id, uId).compose(RxSchedulers.ioMain()).subscribe(new LoadingSubscriber<ResultBean<VideoInfo>>(activity) {
            @Override
            protected void onSuccess(ResultBean<VideoInfo> videoInfoResultBean) {
                callback.onResult(videoInfoResultBean.results);
            }
        }));
    }

    /**
     * Fills the JzvdStd player and text views from videoInfo: vode is the source and thumb the
     * cover, the player's own title is hidden and its back button shown.
     */
    public void bindVideoPlayer(JzvdStd mPlayer, VideoInfo videoInfo, Activity activity, TextView tvTitle, TextView tvCreateTime, TextView tvVisit) {
        mPlayer.setUp(videoInfo.vode, videoInfo.title, 0);
        ImageLoader.display(activity, mPlayer.thumbImageView, videoInfo.thumb);
        TextViewUtils.setVisible(mPlayer.backButton, true);
        TextViewUtils.setVisible(mPlayer.titleTextView, false);
        TextViewUtils.setTextString(tvTitle, videoInfo.title);
        TextViewUtils.setTextString(tvCreateTime, videoInfo.create_time);
        TextViewUtils.setTextString(tvVisit, videoInfo.visit);
        // Jzvd.backPress gets the first chance to close full-screen playback; only when it had
        // nothing to close does the activity finish.
        mPlayer.backButton.setOnClickListener(view -> {
            if (!Jzvd.backPress()) {
                activity.finish();
            }
        });
    }

    /**
     * Reports the keyboard height on every global layout pass, including passes where nothing
     * changed, so callback should be cheap and repeatable; screen and status bar heights are read
     * once, at registration.
     */
    public void observeKeyboardHeight(Context context, View view, ResultCallback<Integer> callback) {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
        int screenHeight = DensityUtils.getScreenHeight();
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // 屏幕高度减去可见区域高度和状态栏高度，即为键盘高度
            Rect rect = new Rect();
            view.getWindowVisibleDisplayFrame(rect);
            // E.g. screen 2340, visible frame 1200 tall, status bar 80 gives 2340 - 1200 - 80 =
            // 1060; with the keyboard hidden the frame is 2260 and the result is 0.
            callback.onResult(screenHeight - (rect.bottom - rect.top) - statusBarHeight);
        });
    }

    /**
     * Returns the cached list at once when present; otherwise reads and parses the asset off the
     * main thread, stores it and hands it to callback. A read failure is only logged, so callback
     * is not called then.
     */
    public void loadBankOptions(RxManager rxManager, Context context, ResultCallback<List<Option>> callback) {
        List<Option> options = this.bankOptions;
        if (options != null) {
            callback.onResult(options);
            return;
        }
        // The create lambda runs at subscription, on the scheduler that ioMain sets for
        // subscribing.
        rxManager.add(Observable.<List<Option>>create(subscriber -> readBankOptions(context, subscriber))
                .compose(RxSchedulers.ioMain())
                .subscribe(new Observer<List<Option>>() {
                    @Override
                    public void onNext(List<Option> list) {
                        // The field is written on delivery, so two calls made before the first
                        // load finishes each read the asset.
                        bankOptions = list;
                        LogUtils.logd("onNext: " + list);
                        callback.onResult(list);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.logd("onError: " + e.getMessage());
                    }
                }));
    }

    /**
     * Parses bank.txt in assets as a JSON array of Option with Gson and wraps it in a mutable
     * ArrayList; try-with-resources closes reader and stream, and only IOException is passed to
     * onError here.
     */
    private static void readBankOptions(Context context, Subscriber<? super List<Option>> subscriber) {
        try (InputStream inputStream = context.getAssets().open("bank.txt");
             InputStreamReader reader = new InputStreamReader(inputStream)) {
            subscriber.onNext(new ArrayList<>(Arrays.asList(AppConstants.GSON.fromJson(reader, Option[].class))));
            subscriber.onCompleted();
        } catch (IOException e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    /**
     * The context argument is not passed on by the chain below, because navigation goes through
     * ARouter with FLAG_ACTIVITY_NEW_TASK; callers such as openWebViewUrl pass null.
     */
    public void openWebViewInContext(Context context, String title, String url) {
        openWebViewWithRefresh(context, title, url, true);
    }

    public void openWebViewWithRefresh(Context context, String title, String url, boolean refresh) {
        openWebViewPage(context, title, url, false, true, refresh, false);
    }

    /**
     * Opens WebViewActivity with a WebViewBean holding title, url and the four page flags under
     * "mData"; FLAG_ACTIVITY_NEW_TASK lets it start from a non-activity context.
     */
    public void openWebViewPage(Context context, String title, String url, boolean isShare, boolean isBack, boolean isRefresh, boolean isClosePage) {
        WebViewBean bean = new WebViewBean(title, url).setShowShare(isShare).setCanGoBack(isBack)
                .setCanPullRefresh(isRefresh).setShowClosePage(isClosePage);
        ARouter.getInstance().build("/activity/WebViewActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withParcelable("mData", bean)
                .navigation();
    }

    /**
     * Calls callback with null when the IME action is Done or Search, or an Enter key event
     * arrives; the caller must unsubscribe the returned Subscription to stop listening.
     */
    public Subscription observeTextChanges(TextView textView, ResultCallback callback) {
        return RxTextView.editorActionEvents(textView).subscribe(textViewEditorActionEvent -> {
            KeyEvent event = textViewEditorActionEvent.keyEvent();
            if ((textViewEditorActionEvent.actionId() == EditorInfo.IME_ACTION_DONE
                    || textViewEditorActionEvent.actionId() == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) && callback != null) {
                callback.onResult(null);
            }
        });
    }

    /**
     * Only the two callbacks given here are wired, to the WX and circle rows (callback1 and
     * callback2); the top text, QR, SMS, capture and qywx rows are hidden.
     */
    public PopupWindow createSharePopupBasic(Context context, View parent, ResultCallback<String> confirm1Callback, ResultCallback<String> confirm2Callback) {
        return createSharePopup(context, parent, false, null, false, false, false, false, confirm1Callback, confirm2Callback, null, null, null, null);
    }

    /**
     * shareQywx is true, so the qywx row shows and uses confirmCallback; cancelCallback and
     * captureCallback are bound to the WX and circle rows as callback1 and callback2.
     */
    public PopupWindow createSharePopupWithCancel(Context context, View parent, ResultCallback<String> confirmCallback, ResultCallback<String> cancelCallback, ResultCallback<String> captureCallback) {
        return createSharePopup(context, parent, false, null, false, false, false, true, cancelCallback, captureCallback, null, null, null, confirmCallback);
    }

    /**
     * isFlag is passed as isBtm, so it shows the SMS row, which is wired to callback3; callback1
     * and callback2 serve the WX and circle rows.
     */
    public PopupWindow createSharePopupWithFlag(Context context, View parent, ResultCallback<String> callback1, ResultCallback<String> callback2, ResultCallback<String> callback3, boolean isFlag) {
        return createSharePopup(context, parent, false, null, false, isFlag, false, false, callback1, callback2, null, callback3, null, null);
    }

    /**
     * Inflates the share sheet at screen width and full height and shows it at the bottom of
     * parent's window; each flag shows one row and each callback maps to one row: 1 WX, 2 circle,
     * 3 QR, 4 SMS, 5 capture, 6 qywx. A row whose callback is null ignores taps and leaves the
     * popup open; the shown popup is returned so the caller can dismiss it.
     */
    public PopupWindow createSharePopup(Context context, View parent, boolean showTop, String topStr, boolean qrCode, boolean isBtm, boolean flag, boolean shareQywx, ResultCallback<String> callback1,
                                        ResultCallback<String> callback2, ResultCallback<String> callback3, ResultCallback<String> callback4, ResultCallback<String> callback5, ResultCallback<String> callback6) {
        PopupWindow popupWindow = new PopupWindow(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_share_article_dialog, null);
        TextView tvContent = ButterKnife.findById(contentView, R.id.tv_content);
        TextView tvCopy = ButterKnife.findById(contentView, R.id.tv_copy);
        View vLine = ButterKnife.findById(contentView, R.id.v_line);
        TextView tvShareQywx = ButterKnife.findById(contentView, R.id.tv_share_qywx);
        TextView tvShareWx = ButterKnife.findById(contentView, R.id.tv_share_wx);
        TextView tvShareCircle = ButterKnife.findById(contentView, R.id.tv_share_circle);
        TextView tvShareQr = ButterKnife.findById(contentView, R.id.tv_share_qr);
        TextView tvShareSms = ButterKnife.findById(contentView, R.id.tv_share_sms);
        TextView tvShareCapture = ButterKnife.findById(contentView, R.id.tv_share_capture);
        TextView tvCancel = ButterKnife.findById(contentView, R.id.tv_cancel);
        // showTop controls the top text, its copy button and the divider together.
        TextViewUtils.setVisible(tvShareQywx, shareQywx);
        TextViewUtils.setVisible(tvContent, showTop);
        TextViewUtils.setVisible(tvCopy, showTop);
        TextViewUtils.setVisible(vLine, showTop);
        TextViewUtils.setVisible(tvShareQr, qrCode);
        TextViewUtils.setVisible(tvShareSms, isBtm);
        TextViewUtils.setVisible(tvShareCapture, flag);
        // With no topStr the layout's own text stays in the top line.
        if (!TextUtils.isEmpty(topStr)) {
            TextViewUtils.setTextString(tvContent, topStr);
        }
        // Each row dismisses the popup first, then passes its visible label to the callback, so a
        // shared callback can branch on the text.
        tvShareQywx.setOnClickListener(v -> {
            if (callback6 != null) {
                popupWindow.dismiss();
                callback6.onResult(((TextView) v).getText().toString());
            }
        });
        tvShareWx.setOnClickListener(v -> {
            if (callback1 != null) {
                popupWindow.dismiss();
                callback1.onResult(((TextView) v).getText().toString());
            }
        });
        tvShareCircle.setOnClickListener(v -> {
            if (callback2 != null) {
                popupWindow.dismiss();
                callback2.onResult(((TextView) v).getText().toString());
            }
        });
        tvShareQr.setOnClickListener(v -> {
            if (callback3 != null) {
                popupWindow.dismiss();
                callback3.onResult(((TextView) v).getText().toString());
            }
        });
        tvShareSms.setOnClickListener(v -> {
            if (callback4 != null) {
                popupWindow.dismiss();
                callback4.onResult(((TextView) v).getText().toString());
            }
        });
        tvShareCapture.setOnClickListener(v -> {
            if (callback5 != null) {
                popupWindow.dismiss();
                callback5.onResult(((TextView) v).getText().toString());
            }
        });
        // Copy acts only when topStr is non-empty and leaves the popup open.
        tvCopy.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(topStr)) {
                ClipboardUtils.copy(topStr);
                ToastUtils.showShort("复制成功");
            }
        });
        tvCancel.setOnClickListener(v -> popupWindow.dismiss());
        // A tap anywhere else on the full-height content, including the empty area above the
        // sheet, closes it; rows and cancel have their own listeners and handle their own taps.
        contentView.setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.setContentView(contentView);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(DensityUtils.getScreenWidth());
        popupWindow.setFocusable(true);
        // A non-null background drawable is needed for outside touches and the back key to dismiss
        // a PopupWindow on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.START, 0, 0);
        return popupWindow;
    }

    /**
     * Sends an ACTION_VIEW intent for url to whatever app handles it; startActivity throws
     * ActivityNotFoundException when no app can.
     */
    public void openUrlInBrowser(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent it = new Intent();
        it.setAction(Intent.ACTION_VIEW);
        it.setData(uri);
        context.startActivity(it);
    }

    /**
     * General launcher for WebViewNativeActivity2: img, isDetail (as ext), isWanxin (as type) and
     * show (as content) ride on the bean, sharing is set off, and the three booleans set back
     * navigation, pull refresh and the close button.
     */
    public void openWebViewNative(String title, String url, String img, String isDetail, int isWanxin, String show, boolean canGoBack, boolean isRefresh, boolean isClosePage) {
        WebViewBean webViewBean = new WebViewBean(title, url).setImg(img).setExt(isDetail).setType(isWanxin).setContent(show).setShowShare(false).setCanGoBack(canGoBack).setCanPullRefresh(isRefresh).setShowClosePage(isClosePage);
        ARouter.getInstance().build("/activity/WebViewNativeActivity2")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withParcelable("mData", webViewBean)
                .navigation();
    }

    /**
     * Untitled page with back navigation and pull refresh on, through openWebViewInContext.
     */
    public void openWebViewUrl(String url) {
        openWebViewInContext(null, null, url);
    }

    /**
     * Untitled native page with type -1, back navigation and refresh off, and the close button
     * shown.
     */
    public void openWebViewTitled(String url) {
        openWebViewWithOptions(null, url, -1, false, true);
    }

    /**
     * Native page without pull refresh or close button; flag sets back navigation and tp-style
     * titles can be passed as title.
     */
    public void openWebViewNoRefresh(String title, String url, int isWanxin, boolean flag) {
        openWebViewWithOptions(title, url, isWanxin, flag, false);
    }

    /**
     * Shared path for the two wrappers above: no image, ext or content, refresh off.
     */
    public void openWebViewWithOptions(String title, String url, int isWanxin, boolean flag, boolean isClosePage) {
        openWebViewNative(title, url, null, null, isWanxin, null, flag, false, isClosePage);
    }

    /**
     * Square (1:1) crop with the result under PictureConfig.CHOOSE_REQUEST.
     */
    public void openGalleryDefault(Activity activity) {
        openGalleryWithCrop(activity, 1, 1);
    }

    /**
     * Square crop with a request code chosen by the caller.
     */
    public void openGallerySelect(Activity activity, int requestCode) {
        openImagePickerWithCrop(activity, 1, 1, requestCode);
    }

    public void openGalleryWithCrop(Activity activity, int w, int h) {
        openImagePickerWithCrop(activity, w, h, PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Formats the ask-again text with the permission's display name, both taken from string
     * resources.
     */
    public String getAskAgainMessage(int permissionId) {
        return formatWithString(R.string.base_rationale_ask_again, permissionId);
    }

    /**
     * Prefixes the formatted rationale text with a fixed Chinese prefix.
     */
    public String getRationaleMessage(int permissionId) {
        return "慧达" + formatWithString(R.string.base_rationale_permissions, permissionId);
    }

    /**
     * argResId is resolved to its text first and used as the single format argument of
     * formatResId.
     */
    private String formatWithString(int formatResId, int argResId) {
        Context context = BaseApplication.getAppContext();
        return context.getString(formatResId, context.getString(argResId));
    }

    /**
     * Codes 100 (call) and 101 (SMS) choose the permission set and dialog text; any other code
     * checks an empty list. If some permission was permanently denied, a dialog offers the app
     * settings; otherwise, and only when a callback is given, the request goes on to
     * requestPermissions. A null object does nothing.
     */
    public void requestCallOrSmsPermission(Object object, int permission, ResultCallback callback) {
        if (object == null) {
            return;
        }
        ArrayList<String> permissions = new ArrayList<>();
        String requestStr = BaseApplication.getAppContext().getString(R.string.permissions_require);
        String tipContent;
        switch (permission) {
            case 100: {
                permissions = new ArrayList<>(Arrays.asList(AppConstants.CALL_PHONE_PERMISSIONS));
                tipContent = getInstance().getAskAgainMessage(R.string.permission_call_phone);
                break;
            }
            case 101: {
                permissions = new ArrayList<>(Arrays.asList(AppConstants.SEND_SMS_PERMISSIONS));
                tipContent = getInstance().getAskAgainMessage(R.string.permission_send_sms);
                break;
            }
            default:
                tipContent = "";
                break;
        }
        boolean isActivity = object instanceof Activity;
        // Anything that is not an Activity is cast to a support Fragment, so object must be one of
        // the two.
        boolean b = isActivity ? EasyPermissions.somePermissionPermanentlyDenied((Activity) object, permissions) : EasyPermissions.somePermissionPermanentlyDenied((Fragment) object, permissions);
        if (b) {
            // For a Fragment its host activity shows the dialog, so the fragment must be attached.
            Activity activity = isActivity
                    ? (Activity) object : ((Fragment) object).getActivity();
            DialogHelper.getInstance().showCommonDialog(activity, requestStr, tipContent, new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    CallSmsHelper.openAppSettings(activity);
                }
            });
        } else {
            if (callback != null) {
                requestPermissions(object, permission, callback);
            }
        }
    }

    /**
     * When every permission for the code is already granted, callback receives the code at once;
     * otherwise EasyPermissions shows the rationale and asks, using the code as request code, and
     * the outcome comes through the host's permission callbacks rather than through callback. An
     * unknown code has an empty array, which counts as granted, e.g. code 7 calls back with 7
     * immediately.
     */
    public void requestPermissions(Object object, int permission, ResultCallback<Integer> callback) {
        if (object == null) {
            return;
        }
        String[] permissions = new String[0];
        String tipContent;
        switch (permission) {
            case 100: {
                permissions = AppConstants.CALL_PHONE_PERMISSIONS;
                tipContent = getInstance().getRationaleMessage(R.string.permission_call_phone);
                break;
            }
            case 101: {
                permissions = AppConstants.SEND_SMS_PERMISSIONS;
                tipContent = getInstance().getRationaleMessage(R.string.permission_send_sms);
                break;
            }
            default:
                tipContent = "";
                break;
        }
        // The check uses the application context, so it does not depend on whether object is an
        // Activity or a Fragment.
        boolean hasPermission = EasyPermissions.hasPermissions(BaseApplication.getAppContext(), permissions);
        if (hasPermission) {
            if (callback != null) {
                callback.onResult(permission);
            }
        } else {
            if (object instanceof Activity) {
                Activity activity = (Activity) object;
                EasyPermissions.requestPermissions(activity, tipContent,
                        permission, permissions);
            } else if (object instanceof Fragment) {
                Fragment fragment = (Fragment) object;
                EasyPermissions.requestPermissions(fragment, tipContent,
                        permission, permissions);
            }
        }
    }

    /**
     * Returns a callback suited to requestPermissions: it receives the granted code (100 call, 101
     * SMS) and runs handleCallPhone with the button label from string resource btnNameId.
     */
    public ResultCallback<Integer> createCallAction(Activity activity, String phone, int btnNameId, ResultCallback action) {
        return type -> handleCallPhone(activity, type, phone, btnNameId, null, action);
    }

    /**
     * Same, with a literal button label; the -1 id tells handleCallPhone to use btnName.
     */
    public ResultCallback<Integer> createCallActionWithDesc(Activity activity, String phone, String btnName, ResultCallback action) {
        return type -> handleCallPhone(activity, type, phone, -1, btnName, action);
    }

    /**
     * Loads the region tree from the pca.json asset off the main thread and passes it to callback
     * when one is given; errors show their message as a toast.
     */
    public void fetchProvinces(RxManager rxManager, ResultCallback<List<Province>> callback) {
        rxManager.add(Observable.<List<Province>>create(result -> loadPcaRegions(result))
                .compose(RxSchedulers.ioMain())
                .subscribe(new Observer<List<Province>>() {
                    @Override
                    public void onNext(List<Province> provinces) {
                        LogUtils.logd("onNext: " + provinces);
                        if (callback != null) {
                            callback.onResult(provinces);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.logd("onError");
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        LogUtils.logd("onCompleted");
                    }
                }));
    }

    /**
     * Parses pca.json as a list of Province with nested city and area children via Gson; only
     * IOException is passed to onError here.
     */
    private void loadPcaRegions(Subscriber<? super List<Province>> result) {
        try (InputStream inputStream = BaseApplication.getAppContext().getAssets().open("pca.json");
             InputStreamReader reader = new InputStreamReader(inputStream)) {
            Type type = new TypeToken<List<Province>>() {
            }.getType();
            List<Province> list = AppConstants.GSON.fromJson(reader, type);
            result.onNext(list);
            result.onCompleted();
        } catch (IOException e) {
            e.printStackTrace();
            result.onError(e);
        }
    }

    /**
     * Flattens the province tree into the three parallel lists the address picker needs, one entry
     * per province at each level, and returns false without touching the lists when provinceData
     * is null or empty. The lists are appended to, so pass empty ones to keep their indices
     * aligned with provinceData.
     */
    public boolean buildRegionLists(List<Province> provinceData,
                                    ArrayList<Province> options1,
                                    ArrayList<List<City>> options2,
                                    ArrayList<List<List<Area>>> options3) {
        if (provinceData != null && provinceData.size() > 0) {
            for (Province province : provinceData) {
                options1.add(province);
                List<City> cities = province.children;
                if (cities != null) {
                    options2.add(cities);
                    List<List<Area>> areaList = new ArrayList<>();
                    for (City city : province.children) {
                        List<Area> areas = city.children;
                        // A city without areas gets a single area carrying the city's code and
                        // name, so the third picker column is never empty for it.
                        if (areas == null) {
                            areas = new ArrayList<>();
                            areas.add(new Area(city.code, city.getPickerViewText()));
                        }
                        areaList.add(areas);
                    }
                    options3.add(areaList);
                    continue;
                }
                // 没有下级城市时，用省份自身补齐城市和区域
                City city = new City(province.code, province.name);
                Area area = new Area(province.code, province.name);

                // province.children is replaced in the source data too, so the province now holds
                // one placeholder city for any later use.
                province.children = new ArrayList<>();
                city.children = new ArrayList<>();
                province.children.add(city);
                city.children.add(area);

                options2.add(province.children);
                List<List<Area>> areaList = new ArrayList<>();
                areaList.add(city.children);
                options3.add(areaList);
            }
            return true;
        }
        return false;
    }

    /**
     * Loads an order by id, passing uIdType through to the API; callback, if given, receives
     * results, which may be null.
     */
    public void fetchOrderDetail(RxManager rxManager, Context context, String orderId, int uIdType, ResultCallback<OrderDetail> callback) {
        rxManager.add(RetrofitHelper.getApi().getOrderDetail(orderId, uIdType)
                .compose(RxSchedulers.ioMain()).subscribe(new LoadingSubscriber<ResultBean<OrderDetail>>(context) {
                    @Override
                    protected void onSuccess(ResultBean<OrderDetail> orderDetailResultBean) {
                        if (callback != null) {
                            callback.onResult(orderDetailResultBean.results);
                        }
                    }
                }));
    }

    /**
     * Same as fetchOrderDetail but looks the order up by its number and sends no uIdType.
     */
    public void fetchOrderDetailByNo(RxManager rxManager, Context context, String orderId, ResultCallback<OrderDetail> callback) {
        rxManager.add(RetrofitHelper.getApi().getOrderDetailByNo(orderId)
                .compose(RxSchedulers.ioMain()).subscribe(new LoadingSubscriber<ResultBean<OrderDetail>>(context) {
                    @Override
                    protected void onSuccess(ResultBean<OrderDetail> orderDetailResultBean) {
                        if (callback != null) {
                            callback.onResult(orderDetailResultBean.results);
                        }
                    }
                }));
    }

    /**
     * Posts a question or a video comment depending on isQuestion; on success the input is
     * cleared, the keyboard hidden and the list set refreshing so the new item shows up.
     */
    public void submitComment(BaseActivity activity, boolean isQuestion, EditText etComment, String id, String cType, IRecyclerView irvComment) {
        String subType = isQuestion ? "quest/addquest" : "vode/addcomment";
        String comment = TextViewUtils.getText(etComment);
        // Length counts UTF-16 units, so each Chinese character counts as one and a 9-character
        // entry is rejected without a request.
        if (comment.length() < 10) {
            ToastUtils.showShort("输入内容不能少于10个字");
            return;
        }
        activity.rxManager.add(RetrofitHelper.getApi().addCommentOrQuest(subType, comment, id, cType)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<BaseBean>(activity) {
                    @Override
                    protected void onSuccess(BaseBean videoCommentResultBean) {
                        TextViewUtils.clearText(etComment);
                        KeyboardUtils.hideSoftInput(etComment);
                        irvComment.setRefreshing(true);
                    }
                }));
    }

    /**
     * The API has separate comment and question id slots; id goes into the one matching isQuestion
     * and the other is sent as null. On success the list refreshes.
     */
    private void deleteQuestOrComment(BaseActivity activity, boolean isQuestion, String id, IRecyclerView irvComment) {
        String subType = isQuestion ? "quest/delquest" : "vode/delcomment";
        activity.rxManager.add(RetrofitHelper.getApi().deleteCommentOrQuest(subType, isQuestion ? null : id, isQuestion ? id : null)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<BaseBean>(activity) {
                    @Override
                    protected void onSuccess(BaseBean videoCommentResultBean) {
                        irvComment.setRefreshing(true);
                    }
                }));
    }

    /**
     * Fetches full info for the list item first and navigates only after it arrives; when results
     * is null nothing opens.
     */
    public void openVideoDetailById(Activity activity, RxManager rxManager, VideoListType1 videoInfo1) {
        fetchVideoInfo(activity, rxManager, videoInfo1.id, (VideoInfo videoInfo) -> {
            openVideoDetail(videoInfo1, videoInfo);
        });
    }

    /**
     * type 1 opens /video/detail and any other type the second video activity; the list item's id
     * and question flag travel along.
     */
    private static void openVideoDetail(VideoListType1 videoInfo1, VideoInfo videoInfo) {
        if (videoInfo != null) {
            ARouter.getInstance().build(videoInfo.type == 1 ? "/video/detail" : "/activity/VideoInfo2Activity")
                    .withObject("mVideoInfo", videoInfo)
                    .withBoolean("question", videoInfo1.isQuestion())
                    .withString("id", videoInfo1.id)
                    .navigation();
        }
    }

    /**
     * Loads the "customer" dictionary for companyId; callback runs only with non-null results.
     */
    public void fetchCustomerDict(RxManager rxManager, String companyId, ResultCallback<CustomerDict> callback) {
        rxManager.add(RetrofitHelper.getApi().getCustomerDict("customer", companyId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<CustomerDict>>() {
                    @Override
                    protected void onSuccess(ResultBean<CustomerDict> dict) {
                        CustomerDict customerDict = dict.results;
                        if (customerDict != null) {
                            callback.onResult(customerDict);
                        }
                    }
                }));
    }

    /**
     * Keeps, in list order, the entries whose value occurs in the comma-separated values, e.g.
     * "2,5" over values 1 to 5 gives the entries for 2 and 5; empty input on either side gives an
     * empty list, and matching is exact, so "2, 5" does not match 5.
     */
    public List<Dict> matchDicts(String values, List<Dict> list) {
        List<Dict> resultList = new ArrayList<>();
        if (!TextUtils.isEmpty(values) && !CollectionUtils.isEmpty(list)) {
            List<String> valueList = Arrays.asList(values.split(","));
            for (Dict dict : list) {
                if (valueList.contains(dict.value)) {
                    resultList.add(dict);
                }
            }
        }
        return resultList;
    }

    /**
     * Turns each non-empty MediaInfo list into its picture URLs under the same key; keys with
     * empty or null lists are left out.
     */
    private Map<String, List<String>> extractPicUrls(Map<String, List<MediaInfo>> mediaInfo) {
        Map<String, List<String>> urlMap = new HashMap<>();
        for (Map.Entry<String, List<MediaInfo>> entry : mediaInfo.entrySet()) {
            if (!CollectionUtils.isEmpty(entry.getValue())) {
                List<String> picUrls = new ArrayList<>();
                for (MediaInfo info : entry.getValue()) {
                    picUrls.add(info.getPicurl());
                }
                urlMap.put(entry.getKey(), picUrls);
            }
        }
        return urlMap;
    }

    /**
     * description：压缩并提交图片及表单信息
     *
     * @param mediaInfo 图片信息
     */
    public void submitMediaOrder(RxManager rxManager, Context context, String signUrl, String orderNo, Object order, Map<String, List<MediaInfo>> mediaInfo) {
        // The paths are compressed (isMultiple true) and packed into a multipart body on an IO
        // thread, posted to signUrl, and on success the cache is cleared, orderNo is posted with
        // "0" on the RxManager bus and the top activity finishes.
        rxManager.add(uploadFilesObservable(extractPicUrls(mediaInfo), order, true)
                .flatMap(multipartBody -> postSignFile(signUrl, multipartBody))
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<BaseBean>(context) {
                    @Override
                    protected void onSuccess(BaseBean videoCommentResultBean) {
                        refreshUserConfig(rxManager);
                        rxManager.post(orderNo, "0");
                        // Finishes whatever activity is on top of ActivityStack when the response
                        // arrives, which is the uploading screen only if the user stayed on it.
                        ActivityStack.getInstance().currentActivity().finish();
                    }
                }));
    }

    /**
     * Posts the multipart body to a relative path chosen by the caller.
     */
    private static Observable<BaseBean> postSignFile(String postUrl, MultipartBody multipartBody) {
        return RetrofitHelper.getApi().postRequestByType(multipartBody, postUrl);
    }

    /**
     * description：表单提交文件等信息类
     */
    public void submitFormData(RxManager rxManager, Context context, String signUrl,
                               String orderNo, Object order, Map<String,
                    List<String>> mediaInfo, boolean isMultiple, boolean isFinish) {
        // Like submitMediaOrder but takes paths directly, lets isMultiple false send the files
        // uncompressed and lets isFinish keep the screen open; the server's results string is
        // posted under orderNo, or "0" when it is empty.
        rxManager.add(uploadFilesObservable(mediaInfo, order, isMultiple)
                .flatMap(multipartBody -> postAdditionalSign(signUrl, multipartBody))
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<String>>(context) {
                    @Override
                    protected void onSuccess(ResultBean<String> objectResultBean) {
                        refreshUserConfig(rxManager);
                        rxManager.post(orderNo,
                                TextUtils.isEmpty(objectResultBean.results) ? "0" : objectResultBean.results);
                        if (isFinish) {
                            ActivityStack.getInstance().currentActivity().finish();
                        }
                    }

                    @Override
                    protected void showMessage(String message) {
                        super.showMessage(message);
                    }
                }));
    }

    private static Observable<ResultBean<String>> postAdditionalSign(String postUrl, MultipartBody multipartBody) {
        return RetrofitHelper.getApi().uploadAdditionalSign(multipartBody, postUrl);
    }

    /**
     * With data, compression and packing run lazily inside map on Schedulers.io; with null data a
     * body holding only the encrypted order is built at once on the calling thread and wrapped by
     * ErrorObservables.of.
     */
    private Observable<MultipartBody> uploadFilesObservable(Map<String, List<String>> primaryData, Object orderRequest, boolean isMultiple) {
        if (primaryData != null) {
            return Observable.just(primaryData)
                    .subscribeOn(Schedulers.io())
                    .map((stringListMap) -> compressAndUpload(isMultiple, orderRequest, stringListMap));
        }
        return ErrorObservables.of(buildMultipartBody(new HashMap<>(), orderRequest));
    }

    /**
     * Builds a map from form field name to files: with isMultiple each list goes through Luban
     * into the cache directory, leaving files under 300 KB uncompressed; otherwise the paths
     * become File objects as they are. Keys with empty lists are dropped, and IOException is
     * rethrown unchecked so the Rx chain reports it through onError.
     */
    private MultipartBody compressAndUpload(boolean isMultiple, Object orderRequest, Map<String, List<String>> stringListMap) {
        try {
            String fileOutputRoot = FileUtils.getCacheDirPath(BaseApplication.getAppContext());
            Map<String, List<File>> dataMap = new HashMap<>();
            for (Map.Entry<String, List<String>> entry : stringListMap.entrySet()) {
                if (entry.getValue().size() > 0) {
                    List<File> fileList = isMultiple ? Luban.with(BaseApplication.getAppContext())
                            .setTargetDir(fileOutputRoot).ignoreBy(300)
                            .load(entry.getValue()).get() :
                            FileUtils.toFileList(entry.getValue());
                    dataMap.put(entry.getKey(), fileList);
                }
            }
            return buildMultipartBody(dataMap, orderRequest);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Form parts are one "value" field holding the order serialized by Gson and then encrypted
     * with TripleDesHelper, followed by one file part per file under its map key, with the file's
     * own name and a MIME type guessed from its extension.
     */
    private MultipartBody buildMultipartBody(Map<String, List<File>> dataMap, Object orderRequest) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        String orderStr = AppConstants.GSON.toJson(orderRequest);
        LogUtils.logd("value: " + orderStr);
        builder.addFormDataPart("value", TripleDesHelper.encrypt(orderStr));
        for (Map.Entry<String, List<File>> entry : dataMap.entrySet()) {
            List<File> files = entry.getValue();
            if (files != null && files.size() > 0) {
                for (File file : files) {
                    RequestBody body = RequestBody.create(MediaType.parse(getInstance().guessMimeType(file.getName())), file);
                    builder.addFormDataPart(entry.getKey(), file.getName(), body);
                }
            }
        }
        // FORM sets multipart/form-data; without it OkHttp's builder would send multipart/mixed.
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * Looks up the MIME type of the URL-encoded file name in the JDK's file-name map, e.g. "a.jpg"
     * gives image/jpeg, and falls back to application/octet-stream for unknown extensions; UTF-8
     * is a required charset, so the catch branch does not run.
     */
    public String guessMimeType(String fileName) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor;
        try {
            contentTypeFor = fileNameMap.getContentTypeFor(URLEncoder.encode(fileName, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            contentTypeFor = null;
        }
        return contentTypeFor == null ? "application/octet-stream" : contentTypeFor;
    }

    /**
     * description：删除压缩临时文件目录
     *
     * @param path 文件夹
     */
    public Subscription clearCompressCache(String path) {
        // Deletes the directory and its contents inside map, on the background side of ioMain, and
        // only logs whether it worked.
        return Observable.just(path)
                .map(dir -> com.jaydenxiao.common.commonutils.FileUtils.deleteDir(new File(dir)))
                .compose(RxSchedulers.ioMain())
                .subscribe(aBoolean -> {
                    LogUtils.logd("清除压缩临时文件：" + (aBoolean ? "成功" : "失败"));
                });
    }

    /**
     * Routes a message or push item by its type code to a web page or a native screen; an empty
     * type does nothing and unlisted codes are ignored. The title comes from getMsgTypes and may
     * be null, and each code uses id, tp and pType differently, as the cases show.
     */
    public void openLink(String type, String id, String tp, String pType, boolean isExtract) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        String title = getMsgTypes().get(type);
        switch (type) {
            case "1": {
                // Code 1 puts tp in the id slot of the template and passes id as the page's ext,
                // e.g. tp "7" gives showMsg?id=7&type=1.
                String url = String.format(getInstance().resolveUrl("request/showMsg?id=%s&type=%s"), tp, type);
                getInstance().openWebViewDefault(title, url, 102, id);
                break;
            }
            case "2": {
                ARouter.getInstance().build("/activity2/MessageListActivity")
                        .withString("mType", type)
                        .navigation();
                break;
            }
            case "3": {
                String url = getInstance().resolveUrl("request/showNotice?id=") + id;
                getInstance().openWebViewInContext(BaseApplication.getAppContext(), title, url);
                break;
            }
            // Codes 4 and 5 use id both in the URL and as ext.
            case "4":
            case "5": {
                String url = String.format(getInstance().resolveUrl("request/showMsg?id=%s&type=%s"), id, type);
                getInstance().openWebViewDefault(title, url, 102, id);
                break;
            }
            // pType "1" opens the order detail by contract number tp, pType "2" the bank card
            // change detail for id tp, and any other pType does nothing.
            case "6": {
                if (TextUtils.equals(pType, "1")) {
                    ARouter.getInstance().build("/activity2/OrderDetailActivity")
                            .withString("conNumber", tp)
                            .withInt("mType", 1)
                            .navigation();
                } else if (TextUtils.equals(pType, "2")) {
                    ARouter.getInstance().build("/activity2/BankCardChangeDetailActivity")
                            .withString("id", tp)
                            .navigation();
                }
                break;
            }
            case "10": {
                ARouter.getInstance().build("/activity/AccessRadar2Activity")
                        .withInt("mCurrentIndex", 2)
                        .navigation();
                break;
            }
            case "11": {
                // isExtract opens the message list; otherwise tp is the page title and id is used
                // as the URL of a native page without refresh.
                if (isExtract) {
                    ARouter.getInstance().build("/activity2/MessageListActivity")
                            .withString("mType", type)
                            .navigation();
                } else {
                    openWebViewNoRefresh(tp, id, -1, false);
                }
                break;
            }
            case "12": {
                if (TextUtils.equals(pType, "1")) {
                    ARouter.getInstance().build("/native/customerDetail")
                            .withString("id", tp)
                            .navigation();
                }
                break;
            }
            case "13": {
                ARouter.getInstance().build("/activity2/MessageListActivity")
                        .withString("mType", "13")
                        .navigation();
                break;
            }
            // tp must already contain a query string, since the company id is appended with &
            // directly, e.g. "page?a=1" becomes "page?a=1&sys_id=<company id>".
            case "100":
            case "101":
            case "102":
            case "401": {
                openWebViewInContext(null, null, tp + "&sys_id=" + getCompanyId());
                break;
            }
            default:
                break;
        }
    }

    /**
     * Clears the app cache, including compressed upload copies, and ties the deletion to
     * rxManager.
     */
    private void refreshUserConfig(RxManager rxManager) {
        rxManager.add(getInstance().clearAppCache());
    }

    /**
     * Opens the save-success screen with the order number and whether to show its icon.
     */
    public void showOrderSaveSuccess(String orderNo, boolean isShowIcon) {
        ARouter.getInstance().build("/activity/OrderSaveSuccessActivity")
                .withString("orderNo", orderNo)
                .withBoolean("showIcon", isShowIcon)
                .navigation();
    }

    /**
     * description：申请电子签章
     *
     * @param orderNoId 订单号
     * @param signCode  签约编码
     * @param orderNo   订单编号
     */
    public void requestElectronicSign(RxManager rxManager, String orderNoId, String signCode, String orderNo) {
        // Asks the server which page name belongs to orderNoId, then opens request/<name> with
        // signCode and orderNo in a native web page; an empty name opens nothing.
        rxManager.add(RetrofitHelper.getApi().getSignPageName(orderNoId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<String>>() {
                    @Override
                    protected void onSuccess(ResultBean<String> stringResultBean) {
                        if (!TextUtils.isEmpty(stringResultBean.results)) {
                            // The template must stay identical to a case in resolveUrl, since that
                            // method matches the literal and returns "" for anything else.
                            String url = String.format(resolveUrl("request/%s?signCode=%s&orderNo=%s"), stringResultBean.results, signCode, orderNo);
                            PosCommonHelper.getInstance().openWebViewNoRefresh("电子签章", url, -1, false);
                        }
                    }
                })
        );
    }

    /**
     * Fetches sign-page data for data with source "app"; only non-null results open the sign page,
     * after which the calling activity, if any, is finished so back skips it.
     */
    public void openSignPage(RxManager rxManager, Activity activity, boolean isNewOrder, String data, boolean isOnline) {
        rxManager.add(RetrofitHelper.getApi().getSignPageData(data, "app")
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<SignPageData>>(activity) {
                    @Override
                    protected void onSuccess(ResultBean<SignPageData> orderSaveResult) {
                        if (orderSaveResult.results != null) {
                            ARouter.getInstance().build("/activity2/OrderSaveSignPageActivity")
                                    .withBoolean("isNewOrder", isNewOrder)
                                    .withBoolean("isOnline", isOnline)
                                    .withObject("mSignPageData", orderSaveResult.results)
                                    .navigation();
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    }
                }));
    }

    /**
     * isSelect wins and opens screen 3 with the order number; otherwise neither flag opens screen
     * 1 without data, isShow alone opens screen 2, and any case with isSave opens screen 3.
     * isSummary and isOnline do not affect the choice.
     */
    public void navigateOrderSaveSuccess(boolean isSummary, boolean isSelect, boolean isShow, boolean isSave,
                                         String data, boolean isOnline) {
        if (isSelect) {
            ARouter.getInstance().build("/activity/OrderSaveSuccess3Activity")
                    .withString("orderNo", data).navigation();
        } else {
            if (!isShow && !isSave) {
                ARouter.getInstance().build("/activity/OrderSaveSuccess1Activity").navigation();
            } else if (isShow && !isSave) {
                ARouter.getInstance().build("/activity/OrderSaveSuccess2Activity")
                        .withString("orderNo", data).navigation();
            } else {
                ARouter.getInstance().build("/activity/OrderSaveSuccess3Activity")
                        .withString("orderNo", data).navigation();
            }
        }
    }

    /**
     * Maps a known path template to a full URL by exact string match: "base" returns the base
     * itself, the request/ templates get the API base, the pro/ templates the media base, and
     * everything else, including the listed pro/product paths, returns "". The test_mode flag in
     * Hawk picks test or production hosts for both bases. Callers fill the %s slots with
     * String.format afterwards, so the key passed must be the unfilled template.
     */
    public String resolveUrl(String url) {
        Boolean testMode = Hawk.get("test_mode", Boolean.FALSE);
        String baseUrl;
        if (testMode) {
            baseUrl = "http://203.0.113.10:9899/";
        } else {
            baseUrl = "http://api.example/";
        }
        String videoUrl = testMode ? "http://media-test.example/" : "http://media.example/";
        switch (url) {
            case "base":
                return baseUrl;
            case "request/index1?uId=":
            case "request/groupStat?statType=company&uId=":
            case "request/showMsg?id=%s&type=%s":
            case "request/showStat":
            case "request/showPrivacy":
            case "request/showNotice?id=":
            case "request/sendVideo?orderNo=":
            case "request/deptStatQuery?period=1&uId=":
            case "request/toSign?signCode=":
            case "request/toViewDetail?signCode=%s&orderNo=%s":
            case "request/toSignEntrust?signType=h5&signCode=%s&orderNo=%s":
            case "request/toSignAdditional?signType=h5&signCode=%s&orderNo=%s":
            case "request/myCard?uId=":
            case "request/courseList?uId=":
            case "request/%s?signCode=%s&orderNo=%s":
            case "request/toViewBankNumberDetail?bankNumberId=%s":
            case "request/toSignBankChange?bankNumberId=%s&signType=h5":
                return baseUrl.concat(url);
            case "pro/persontact/contactinfo?user_id=%s&cus_id=%s":
            case "pro/getlibrary/articleinfo?user_id=%s&article_id=%s&is_jf=%s":
            case "pro/getlibrary/shareinfo?user_id=%s&share_id=%s&article_id=%s&souce=%s":
            case "pro/card/index?sys_id=%s&share_id=%s&customer_id=%s":
            case "pro/newcard/getVisitorCard?sys_id=%s&souce=%s&share_id=%s":
            case "pro/microshop/myMicroShop?sys_id=%s&souce=%s":
            case "pro/wxdian/product?souce=%s":
            case "/pro/wxdian/productInfo?souce=%s&id=%s":
            case "pro/activesys/sysActivePage?sys_id=%s&souce=%s":
            case "pro/giveegg/index?sys_id=%s&souce=%s":
            case "pro/writeoffadmin/index?sys_id=%s&souce=%s":
            case "pro/cardmanage/cardIndex?sys_id=%s&showexport=true&souce=%s":
            case "pro/cardmanage/sendCardList?sys_id=%s&souce=%s":
                return videoUrl.concat(url);
            case "pro/product/safe.shtml":
            case "pro/service/index":
            case "pro/product/product?uId=":
            default:
                return "";
        }
    }

    /**
     * The port is chosen by test_mode and passed as a request argument; the other arguments are
     * the order's signer and contract fields in the API's order.
     */
    public Observable<UserSign> requestUserSign(Order order) {
        String port = Hawk.get("test_mode", Boolean.FALSE).booleanValue() ? ":8088" : ":8081";
        return RetrofitHelper.getApi().requestUserSign(port, order.signer_code, order.signer_name, order.signer_phone, order.signer_type, order.signer_idtype,
                order.signer_idcode, order.contract_tlp_code, order.contract_name, order.warrantCode, order.doc_metadata);
    }

    /**
     * Returns <cache dir>/<name>.jpg, so the same name always maps to the same file.
     */
    public String buildImagePath(String name) {
        return FileUtils.getCacheDirPath(BaseApplication.getAppContext()) + "/" + name + ".jpg";
    }

    /**
     * E.g. prefix "img", suffix ".png" at 12:30:05.042 gives "img_<yyyyMMdd>_123005_42.png"; an
     * empty prefix drops both it and its underscore, and suffix must carry its own dot.
     */
    public String buildTimestampFileName(String prefix, String suffix) {
        long currentTimeMillis = System.currentTimeMillis();
        String dateString = DateUtils.formatDate(currentTimeMillis, "yyyyMMdd_HHmmss");
        String currTimeStr = "_" + currentTimeMillis % 1000L;
        return (TextUtils.isEmpty(prefix) ? "" : prefix + "_") + dateString + currTimeStr + suffix;
    }

    /**
     * type 0 needs a UMWeb and offers WEIXIN and WEIXIN_CIRCLE, any other type needs a UMMin and
     * offers WEIXIN only, and a media object of the other kind throws ClassCastException; the
     * listener only logs, and the opened ShareAction is returned.
     */
    public ShareAction shareMedia(Activity activity, BaseMediaObject media, int type) {
        ShareAction shareAction = new ShareAction(activity);
        shareAction.setCallback(new UMShareListener() {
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
                LogUtils.logd("onError:" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                LogUtils.logd("onCancel");
            }
        });
        if (type == 0) {
            shareAction.withMedia((UMWeb) media);
            shareAction.setDisplayList(SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE);
        } else {
            shareAction.withMedia((UMMin) media);
            shareAction.setDisplayList(SHARE_MEDIA.WEIXIN);
        }
        shareAction.open();
        return shareAction;
    }

    /**
     * shareWithApi without a memo.
     */
    public void shareArticle(RxManager rxManager, String venuesUrl, int shareByH5, int id, String title, String coverUrl, String bUrl, String type, ResultCallback<ShareResult> callback) {
        shareWithApi(rxManager, venuesUrl, shareByH5, id, title, coverUrl, bUrl, type, null, callback);
    }

    /**
     * Registers the share with the server and passes the ShareResult to callback when one is
     * given.
     */
    public void shareWithApi(RxManager rxManager, String venuesUrl, int shareByH5, int id, String title, String coverUrl, String bUrl, String type, String memo, ResultCallback<ShareResult> callback) {
        rxManager.add(RetrofitHelper.getApi().shareArticle(venuesUrl, shareByH5, id, title, coverUrl, bUrl, type, memo).compose(RxSchedulers.ioMain()).subscribe(new LoadingSubscriber<ShareResult>() {
            @Override
            protected void onSuccess(ShareResult shareResult) {
                if (callback != null) {
                    callback.onResult(shareResult);
                }
            }
        }));
    }

    /**
     * Asks the server for the share id of the item and passes results to callback when one is
     * given.
     */
    public void fetchShareUrl(RxManager rxManager, String venuesUrl, int shareByH5, int id, String type, ResultCallback<String> callback) {
        rxManager.add(RetrofitHelper.getApi().getShareId(venuesUrl, shareByH5, id, type).compose(RxSchedulers.ioMain()).subscribe(new LoadingSubscriber<ResultBean<String>>() {
            @Override
            protected void onSuccess(ResultBean<String> stringResultBean) {
                if (callback != null) {
                    callback.onResult(stringResultBean.results);
                }
            }
        }));
    }

    /**
     * description：上报分享
     *
     * @param id   id
     * @param type 分享的类型
     */
    public void getReportShare(RxManager rxManager, String id, String type, ResultCallback<ReportShare> callback) {
        // Reports the share and passes the ReportShare response to callback when one is given.
        rxManager.add(RetrofitHelper.getApi().reportShare(id, type).compose(RxSchedulers.ioMain()).subscribe(new LoadingSubscriber<ReportShare>() {
            @Override
            protected void onSuccess(ReportShare reportShare) {
                if (callback != null) {
                    callback.onResult(reportShare);
                }
            }
        }));
    }

    /**
     * description：显示存入的查询内容
     *
     * @param tvResult 显示的文本
     * @param jsonStr  数据
     */
    public void showTransItemsFromJson(TextView tvResult, String jsonStr) {
        // Empty JSON clears the text; otherwise the string is parsed as a TransItem list and shown
        // as per-channel totals, and any parse or number error is caught and printed, leaving the
        // old text.
        if (TextUtils.isEmpty(jsonStr)) {
            TextViewUtils.setTextString(tvResult, "");
            return;
        }
        try {
            Type type = new TypeToken<List<TransItem>>() {
            }.getType();
            List<TransItem> transItems = AppConstants.GSON.fromJson(jsonStr, type);
            showTransItemsStats(tvResult, transItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums amounts per payment channel with BigDecimal so decimal strings add exactly, e.g. bank
     * items "1.5" and "2.25" give "银行转账，2笔，共3.75万"; an item passing several channel checks counts
     * in each, and an empty list leaves the view unchanged.
     */
    public void showTransItemsStats(TextView tvResult, List<TransItem> transItems) {
        if (!CollectionUtils.isEmpty(transItems)) {
            StringBuilder builder = new StringBuilder();
            BigDecimal bankTotal = BigDecimal.ZERO;
            BigDecimal posTotal = BigDecimal.ZERO;
            BigDecimal walletTotal = BigDecimal.ZERO;
            int bankCount = 0;
            int posCount = 0;
            int walletCount = 0;
            for (TransItem item : transItems) {
                // Amounts are trimmed strings; a non-numeric amount throws NumberFormatException,
                // which showTransItemsFromJson catches.
                BigDecimal subSum = new BigDecimal(item.getAmount().trim());
                if (item.isBankPay()) {
                    bankTotal = bankTotal.add(subSum);
                    bankCount++;
                }
                if (item.isPosPay()) {
                    posTotal = posTotal.add(subSum);
                    posCount++;
                }
                if (item.isWalletPay()) {
                    walletTotal = walletTotal.add(subSum);
                    walletCount++;
                }
            }
            if (bankCount > 0) {
                builder.append("银行转账，" + bankCount + "笔，共" + bankTotal + "万\n");
            }
            if (posCount > 0) {
                builder.append("POS机，" + posCount + "笔，共" + posTotal + "万\n");
            }
            if (walletCount > 0) {
                builder.append("通联支付，" + walletCount + "笔，共" + walletTotal + "万\n");
            }
            // Drops the trailing line break of the last line.
            TextViewUtils.setTextString(tvResult, builder.substring(0, builder.length() - 1));
        }
    }

    /**
     * One line per item: transfer status "0" uses the bank-transfer label with the amount, any
     * other status shows referNo and amount; the trailing line break is removed and an empty list
     * leaves the view unchanged.
     */
    public void showTransItemsSummary(TextView tvResult, List<TransItem> transItems) {
        if (!CollectionUtils.isEmpty(transItems)) {
            StringBuilder builder = new StringBuilder();
            for (TransItem item : transItems) {
                if (TextUtils.equals("0", item.getTransferStatus())) {
                    builder.append("银行转账：");
                    builder.append(item.getAmount());
                    builder.append("笔\n");
                } else {
                    builder.append("POS：");
                    builder.append(item.getReferNo());
                    builder.append(" | ");
                    builder.append(item.getAmount());
                    builder.append("万元\n");
                }
            }
            TextViewUtils.setTextString(tvResult, builder.substring(0, builder.length() - 1));
        }
    }

    /**
     * description：保存view为图片
     *
     * @param view View
     */
    public void saveViewToAlbum(RxManager rxManager, Context context, View view) {
        // Renders view to a bitmap and saves it as a PNG in DCIM/Camera through captureViewBitmap
        // off the main thread, then toasts whether it worked; errors are only logged.
        rxManager.add(Observable.<Boolean>create(d -> captureViewBitmap(view, context, d))
                .compose(RxSchedulers.ioMain())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        ToastUtils.showShort(Boolean.TRUE.equals(aBoolean) ? "保存成功！" : "保存失败！");
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.logd("onError: " + e.getMessage());
                    }
                }));
    }

    /**
     * Configures and loads url: JavaScript and DOM storage on, no cache, pinch zoom without
     * on-screen buttons, the page fitted to the screen width, hardware layers above API 19 and
     * software ones otherwise. Web links stay in this WebView, other schemes go to the system, and
     * downloads open through an ACTION_VIEW intent; progressBar may be null.
     */
    public void setupWebView(final Context context, final String url, final WebView mWebView, final ProgressBar progressBar) {
        WebSettings settings = mWebView.getSettings();
        int sdk = Build.VERSION.SDK_INT;
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportZoom(true);//可以有缩放功能
        settings.setBuiltInZoomControls(true);//设置显示缩放按钮
        settings.setDisplayZoomControls(false);//不显示webView缩放按钮
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不用缓存,只从网络获取数据.
        settings.setJavaScriptEnabled(true); //支持js
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        if (sdk > 19) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        mWebView.removeJavascriptInterface("searchBoxJavaBredge_");
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 网页链接在当前页面打开，其它链接交给系统处理
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    // Returning true after loadUrl keeps the navigation in this view and skips the
                    // default handling.
                    view.loadUrl(url);
                    return true;
                }
                try {
                    // Other schemes open through the system as a browsable intent; clearing
                    // component and selector stops the parsed URI from naming a target component,
                    // and when no app handles it the exception is printed and the page stays.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressBar != null) {
                    // 加载完成
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (progressBar != null) {
                    // 开始加载网页时显示进度条
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError webResourceError) {
                super.onReceivedError(webView, request, webResourceError);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });
        // The WebView does not download anything itself; the URL goes to openDownloadUrl.
        mWebView.setDownloadListener((s, s1, s2, s3, l) -> openDownloadUrl(context, s, s1, s2, s3, l));
        mWebView.loadUrl(url);
    }

    /**
     * description：交给系统打开下载链接
     *
     * @param mContext 上下文
     * @param url      路径
     */
    private static void openDownloadUrl(final Context mContext, String url, String userAgent,
                                        String contentDisposition, String mimetype, long contentLength) {
        // Only url is used; user agent, content disposition, MIME type and length are ignored, and
        // the system picks the app.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        mContext.startActivity(intent);
    }

    /**
     * Shows a one-item menu with 删除 and a cancel button; any non-null selection deletes the
     * comment or question by comment.id and refreshes the list on success.
     */
    public void showDeleteMenu(BaseActivity activity, boolean isQuestion, VideoComment comment, IRecyclerView irvComment) {
        AbstractLifecycleListener<Option> listener = new AbstractLifecycleListener<Option>() {
            @Override
            public void onStart(Option option) {
                if (option != null) {
                    deleteQuestOrComment(activity, isQuestion, comment.id, irvComment);
                }
            }
        };
        List<Option> mCommands = new ArrayList<>();
        mCommands.add(new Option("0", "删除"));
        DialogHelper.getInstance().showMenuDialog(activity, false, true, true, listener, "取消", mCommands);
    }

    /**
     * Points the recorder library's video cache and initialization at the app cache directory,
     * with a trailing separator; call it before recording or compressing with that library.
     */
    public void initCamera() {
        String cachePath = FileUtils.getCacheDirPath(BaseApplication.getAppContext()) + File.separator;
        JianXiCamera.setVideoCachePath(cachePath);
        JianXiCamera.initialize(false, cachePath);
    }

    /**
     * Whole megabytes come from integer division, so 20,971,519 bytes counts as 19 and is returned
     * as is while 20,971,520 is compressed; a path whose file does not exist also goes to
     * compressVideoWithController, which returns the original path on failure, and an empty path
     * toasts and returns null.
     */
    public String compressVideoIfNeeded(String videoPath) {
        LogUtils.logd("sourcePath ： " + videoPath);
        if (!TextUtils.isEmpty(videoPath)) {
            File videoFile = new File(videoPath);
            // 小于20兆的视频不压缩
            if (videoFile.exists() && videoFile.length() / 1024L / 1024L < 20L) {
                return videoPath;
            }
            return compressVideoWithController(videoPath);
        }
        ToastUtils.showShort("视频文件不存在!");
        return null;
    }

    /**
     * Converts "H:MM:SS.ss" to whole seconds, e.g. "01:02:03.6" gives 3600 + 120 + 4 = 3724; a
     * part that is exactly "0" or empty is skipped, and input with fewer than three parts throws
     * ArrayIndexOutOfBoundsException.
     */
    private int parseDurationSeconds(String duration) {
        String[] times = duration.split(":");
        int mDuration = 0;
        if ((times[0].compareTo("0")) > 0)
            mDuration = mDuration + Integer.valueOf(times[0]) * 60 * 60;
        if ((times[1].compareTo("0")) > 0)
            mDuration = mDuration + Integer.valueOf(times[1]) * 60;
        if ((times[2].compareTo("0")) > 0)
            mDuration = mDuration + Math.round(Float.valueOf(times[2]));
        return mDuration;
    }

    /**
     * Decodes the image and returns a divisor from its longest side by integer division, e.g. 2448
     * px gives 2448 / 1000 + 1 = 3.0 and 800 px gives 1.0; an undecodable file reports no size and
     * gives 1.0.
     */
    private float getImageScale(String imagePath) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            LogUtils.logd("width:" + outWidth + ",height:" + outHeight);
            int maxLen = Math.max(outWidth, outHeight);
            if (maxLen > 0) {
                return maxLen / 1000 + 1;
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1.0F;
    }

    /**
     * Reads width and height from the file's metadata and returns longest side / 1000f + 1, e.g.
     * 1280x720 gives 2.28; missing metadata makes parseInt throw, which is caught and gives 0, and
     * the retriever is released in finally either way.
     */
    public float getVideoScaleFromMetadata(String videoPath) {
        try {
            float scaleDivisor = 0;
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {
                mmr.setDataSource(videoPath);
                String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                int videoWidth = Integer.parseInt(width);
                int videoHeight = Integer.parseInt(height);
                int maxLen = videoWidth > videoHeight ? videoWidth : videoHeight;
                if (maxLen > 0) {
                    scaleDivisor = maxLen / 1000f + 1;
                }
                return scaleDivisor;
            } finally {
                mmr.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Runs the ffmpeg command with filePath as input and <root>/videoInfo as output, reads that
     * file, and returns longest side / 1000 + 1 by integer division, e.g. 1920x1080 gives 2.0; a
     * non-zero result, missing match or any exception returns 1.
     */
    public float getVideoScaleFromFfmpeg(String filePath) {
        try {
            String destinationPath = FileUtils.getRootDirPath() + File.separator + "videoInfo";
            String cmd = String.format("ffmpeg  -i  %s  %s ", filePath, destinationPath);
            int result = FFmpegBridge.jxFFmpegCMDRun(cmd);
            if (result == 0) {
                File videoInfoFile = new File(destinationPath);
                InputStream inputStream = new FileInputStream(videoInfoFile);
                BufferedReader mBufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder videoInfoBuilder = new StringBuilder();
                String temp;
                while ((temp = mBufferedReader.readLine()) != null) {
                    videoInfoBuilder.append(temp);
                }
                mBufferedReader.close();
                String videoInfo = videoInfoBuilder.toString();
                LogUtils.logd("result:" + videoInfo);
                // Captures the three comma-separated fields after "Video: ", the third ending at
                // the next comma or whitespace, so "Video: h264 (High), yuv420p, 1920x1080 [SAR
                // 1:1]" yields "1920x1080" as group 3.
                String regex = "Video: (.*?), (.*?), (.*?)[,\\s]";
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(videoInfo);
                if (matcher.find()) {
                    LogUtils.logd("编码格式：" + matcher.group(1) + ", 视频格式：" + matcher.group(2) + ", 分辨率：" + matcher.group(3) + "kb/s");
                    String[] resolutionArr = matcher.group(3).split("x");
                    if (resolutionArr.length == 2) {
                        int videoWidth = Integer.parseInt(resolutionArr[0]);
                        int videoHeight = Integer.parseInt(resolutionArr[1]);
                        int maxLen = videoWidth > videoHeight ? videoWidth : videoHeight;
                        if (maxLen > 0) {
                            float scaleDivisor = maxLen / 1000 + 1;
                            return scaleDivisor;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    public Subscription loadBitmapInto(ImageView imgView, String url, int errorIcon) {
        return Observable.<Bitmap>create(d -> completeSubscriber(d))
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<Bitmap>() {
                    @Override
                    protected void onSuccess(Bitmap bitmap) {
                        imgView.setImageBitmap(bitmap);
                    }
                });
    }

    private static void completeSubscriber(Subscriber<? super Bitmap> d) {
        try {
            d.onCompleted();
        } catch (Throwable e) {
            e.printStackTrace();
            d.onError(e);
        }
    }

    /**
     * type 100 shows a confirm dialog and dials only on confirm, type 101 opens the SMS composer
     * at once, and action runs after either; an empty phone toasts and does nothing, and type is
     * unboxed, so null throws NullPointerException.
     */
    public void handleCallPhone(Activity activity, Integer type, String phone, int btnNameId, String btnName, @Nullable ResultCallback action) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("电话为空！");
            return;
        }
        switch (type) {
            case 100: {
                String phoneNum = "";
                // A mobile number is grouped through phone_format into digits 1–3, 4–7 and the
                // rest; any other number is shown unchanged.
                if (RegexUtils.isMobile(phone)) {
                    phoneNum = BaseApplication.getAppContext().getString(R.string.phone_format, phone.substring(0, 3), phone.substring(3, 7), phone.substring(7));
                }
                phoneNum = TextUtils.isEmpty(phoneNum) ? phone : phoneNum;
                // A resource id other than -1 wins over the literal btnName, and the label is
                // appended to the message only when non-empty.
                btnName = btnNameId != -1 ? BaseApplication.getAppContext().getString(btnNameId) : btnName;
                String message = BaseApplication.getAppContext().getString(R.string.call_phone_number, phoneNum);
                if (!TextUtils.isEmpty(btnName)) {
                    message = message.concat(BaseApplication.getAppContext().getString(R.string.call_description, btnName));
                }
                DialogHelper.getInstance().showCommonDialogFull(activity, "", message, activity.getString(R.string.cancel), BaseApplication.getAppContext().getString(R.string.call_out), false, true,
                        new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                CallSmsHelper.call(activity, phone);
                                if (action != null) {
                                    action.onResult(null);
                                }
                            }
                        }, false);
                break;
            }
            case 101: {
                CallSmsHelper.composeSms(activity, phone);
                if (action != null) {
                    action.onResult(null);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * description：判断登陆是否过期
     */
    public boolean isLoginExpired() {
        // A stored time of 0 means no recorded login and is never treated as expired; 604800000 ms
        // is 7 × 24 × 3600 × 1000, and exactly 7 days after login still counts as valid.
        long lastTime = Hawk.get("last_login_time", 0L).longValue();
        long currentTime = System.currentTimeMillis();
        LogUtils.logd("lastTime = " + lastTime + " , currentTime = " + currentTime);
        // 超过7天视为过期
        return lastTime != 0L && currentTime - lastTime > 604800000L;
    }

    /**
     * Gets the image through Glide into a local file off the main thread, then copies it to a new
     * PNG-named file in DCIM/Camera and broadcasts a media scan so the gallery lists it; an empty
     * path does nothing and errors are only logged.
     */
    public void saveImageToAlbum(Context context, RxManager mRxManager, String imgPath) {
        if (!TextUtils.isEmpty(imgPath)) {
            mRxManager.add(Observable.<File>create(f -> downloadImageToFile(context, imgPath, f))
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new Observer<File>() {
                        @Override
                        public void onNext(File file) {
                            LogUtils.logd("onNext: " + file.getAbsolutePath());
                            File f = getInstance().createPhotoFile();
                            com.jaydenxiao.common.commonutils.FileUtils.copyFile(file, f);
                            // 通知图库更新
                            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + f.getAbsolutePath())));
                            ToastUtils.showShort("保存相册成功");
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.logd("onError: " + e.getMessage());
                        }
                    }));
        }
    }

    /**
     * submit().get() blocks the subscribing thread until Glide finishes; both failure kinds are
     * passed to onError.
     */
    private static void downloadImageToFile(Context context, String imgPath, Subscriber<? super File> f) {
        try {
            f.onNext(Glide.with(context).asFile().load(imgPath).submit().get());
            f.onCompleted();
        } catch (ExecutionException e) {
            e.printStackTrace();
            f.onError(e);
        } catch (InterruptedException e) {
            e.printStackTrace();
            f.onError(e);
        }
    }

    /**
     * Emits whether the view's bitmap was saved at quality 100 into a new album file from
     * createPhotoFile, then completes.
     */
    private static void captureViewBitmap(View view, Context context, Subscriber<? super Boolean> d) {
        d.onNext(ImageUtils.saveBitmap(context, ImageUtils.getViewBitmap(view, 0), getInstance().createPhotoFile(), 100));
        d.onCompleted();
    }

    /**
     * Returns <external storage>/DCIM/Camera/JZGJ_<yyyyMMdd_HHmmss>_<ms>.png without creating the
     * file or its folder; ms is currentTimeMillis % 1000.
     */
    public File createPhotoFile() {
        String currTimeStr = "_" + System.currentTimeMillis() % 1000L;
        String photoName = "JZGJ_" + DateUtils.formatDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss") + currTimeStr;
        String s1 = String.valueOf(Environment.getExternalStorageDirectory());
        String separator = File.separator;
        String storePath = s1 + separator + Environment.DIRECTORY_DCIM + separator + "Camera" + separator;
        return new File(storePath, photoName + ".png");
    }

    /**
     * description：注册监听
     * 键盘观察者
     *
     * @param etSearch       搜索输入栏
     * @param alertMessage   提示的文本
     * @param resultCallback 接受参数
     */
    public void bindSearchAction(EditText etSearch, String alertMessage, ResultCallback<String> resultCallback) {
        // Handles Done, Search or Enter: with alertMessage set and an empty field it toasts and
        // stops, otherwise it hides the keyboard and passes the text, possibly empty, to
        // resultCallback; returning true consumes the action so the IME does not apply its default
        // behaviour.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                String content = TextViewUtils.getText(etSearch);
                if (!TextUtils.isEmpty(alertMessage) && TextUtils.isEmpty(content)) {
                    ToastUtils.showShort(alertMessage);
                    return true;
                }
                KeyboardUtils.hideSoftInput(etSearch);
                resultCallback.onResult(content);
                return true;
            }
            return false;
        });
    }

    /**
     * Builds and shows a date picker with the library's default columns.
     */
    public TimePickerView buildDatePickerDefault(Context context, ResultCallback<Date> callback) {
        return buildDatePicker(context, callback, true, null);
    }

    /**
     * type, when given, is the library's six-flag array choosing which of year, month, day, hour,
     * minute and second show; show false returns the picker unshown so the caller can show it
     * later.
     */
    public TimePickerView buildDatePicker(Context context, ResultCallback<Date> callback, boolean show, boolean[] type) {
        int textColor = ContextCompat.getColor(context, R.color.col_83470C);
        com.bigkoo.pickerview.builder.TimePickerBuilder builder = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, (date, clickedView) -> {
            onDatePicked(callback, date, clickedView);
        })
                .setSubmitColor(textColor)
                .setCancelColor(textColor)
                .setLineSpacingMultiplier(2.0F)
                .setContentTextSize(20);
        if (type != null) {
            builder.setType(type);
        }
        TimePickerView timePickerView = builder.build();
        if (show) {
            timePickerView.show();
        }
        return timePickerView;
    }

    /**
     * Fills the write-off page template with the company id and the user's type, then appends
     * scan_flag=1 and the scanned key as it is.
     */
    public String buildWriteOffUrl(String qrKey) {
        String webUrl = String.format(getInstance().resolveUrl("pro/writeoffadmin/index?sys_id=%s&souce=%s"),
                getCompanyId(), UserManager.getInstance().getUser().getType());
        return webUrl + "&scan_flag=1&key_str=" + qrKey;
    }

    /**
     * Passes the picked date on; the clicked view is not used.
     */
    private static void onDatePicked(ResultCallback callback, Date date, View v) {
        callback.onResult(date);
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and the JVM
     * runs class initialization only once even under concurrent first calls.
     */
    private static final class InstanceHolder {
        private static final PosCommonHelper INSTANCE = new PosCommonHelper();
    }
}
