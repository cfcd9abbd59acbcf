/*
 * Hosts a web page for a routed WebViewBean and turns the page's custom-scheme links into native
 * actions: share popups, picture dialogs, file export, album saving, QR scanning and closing the
 * page. onCustomScheme reads the uri path and hands off to a handler. Most handlers load share
 * data from the server through two chained requests, then open a share popup or pass a link, image
 * or file to the share SDK, the system chooser or SMS. The single sharePopup field is rebuilt for
 * whichever popup type is asked for, and shareType, queryUri, proShare and wdShare carry state
 * from one step to the next, so a handler that reads queryUri depends on an earlier handler having
 * stored it. initView picks the title-bar actions from mData.type and subscribes to bus events
 * that reload the page.
 */
package cn.daltenex.pos.activity;

import com.jaydenxiao.common.commonutils.ClipboardUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.commonutils.DensityUtils;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean.ReportShare;
import cn.daltenex.pos.bean.ShareData;
import cn.daltenex.pos.bean.ShareMedia;
import cn.daltenex.pos.bean.ShareResult;
import cn.daltenex.pos.bean.WDProShare;
import cn.daltenex.pos.bean.WDShare;
import cn.daltenex.pos.bean.WebViewBean;
import cn.daltenex.pos.bean2.User;
import cn.daltenex.pos.common.App;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.common.tools.CallSmsHelper;
import cn.daltenex.pos.common.tools.KeyboardAdjuster;
import cn.daltenex.pos.common.tools.TextViewUtils;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.download.DownloadManager;
import cn.daltenex.pos.common.encrypt.codec.ParamCodec;
import cn.daltenex.pos.common.inter.ResultCallback;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jaydenxiao.common.basebean.BaseBean;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ImageUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import util.FileUtils;

/**
 * Registered under this router path; the generated injector class sets mData from the Intent extra
 * of the same name.
 */
@Route(path = "/activity/WebViewNativeActivity2")
public class WebViewNativeActivity2 extends WebViewActivity
{

    /**
     * Launch parameters; initView and most share handlers dereference this field, so it must be
     * non-null by the time they run.
     */
    @Autowired
    WebViewBean mData;

    /**
     * Popup types. The first four choose the button layout in showArticleDialog and the branch in
     * dispatchShare, and TYPE_EGGS marks the eggs popup. TYPE_WX and TYPE_PRODUCT are also sent to
     * the server as the numeric share type, chosen from the share platform.
     */
    private static final int TYPE_WX = 1;
    private static final int TYPE_PRODUCT = 2;
    private static final int TYPE_ARTICLE = 3;
    private static final int TYPE_MEDIA = 4;
    private static final int TYPE_EGGS = 5;

    /**
     * Last product share loaded by fetchProShare; QR, SMS and popup text reuse it instead of
     * making a new request.
     */
    private WDProShare proShare;
    private TextView articleContent;
    /**
     * One popup shared by showArticleDialog and showShareEggsPopup; sharePopupType records which
     * layout it holds, so a request for another type rebuilds it.
     */
    private PopupWindow sharePopup;
    private int sharePopupType;
    /**
     * Last store share from fetchWdShare; loadQrImage reads its QR url directly, so this must be
     * set before that call.
     */
    private WDShare wdShare;
    private User user;

    /**
     * Capture of rl_container taken by showWdShareDialog and sent by shareWdImage.
     */
    private Bitmap captureBitmap;
    private ImageView shareImage;
    private PopupWindow wdSharePopup;

    /**
     * Type of the latest showArticleDialog call; shareQrCode, shareProductContent,
     * updateShareTexts and shareWebLink branch on it.
     */
    private int shareType;

    /**
     * Request code for the scanner started by /native/openScan; onPickerResult matches it to load
     * the scanned url.
     */
    private static final int REQUEST_CODE_SCAN = 100;

    @Override
    public void initView(Bundle savedInstanceState)
    {
        KeyboardAdjuster.assistActivity(this);
        user = UserManager.getInstance().getUser();
        // Reads mData.showSecure, so mData must already be set here.
        applySecureFlag();
        // Hands mData to the base class before super.initView runs; the type read afterwards then
        // picks the title-bar actions.
        setParams(mData);
        super.initView(savedInstanceState);
        int type = mData.type;
        // Types not listed get no extra title-bar action. Only TYPE_WD checks the profile here,
        // which shows a tip when the avatar or phone is missing.
        if (type == WebViewBean.TYPE_SHARE_ARTICLE || type == WebViewBean.TYPE_SHARE_REPORT)
        {
            setTitleText("详情");
        } else if (type == WebViewBean.TYPE_SHARE_CAPTURE)
        {
            setRightIcon(R.mipmap.icon_share);
            setRightIconClickListener(this::onShareClicked);
        } else if (type == WebViewBean.TYPE_WD)
        {
            checkProfileComplete();
        } else if (type == WebViewBean.TYPE_MY_ACTIVITY)
        {
            setTitleText("");
            setRightText(R.string.export);
            setRightClickListener(this::onExportClicked);
        } else if (type == WebViewBean.TYPE_CARD_MANAGE)
        {
            setRightText(R.string.card_list);
            setRightClickListener(this::onCardListClicked);
        }
        // Bus subscriptions go through rxManager, which also holds every request this class
        // starts.
        registerEvents();
    }

    private void registerEvents()
    {
        // The payload is cast to boolean, so a non-Boolean value on this event throws
        // ClassCastException; true reloads the page.
        rxManager.on("pro_state_changed", (Object value) -> {
            refreshIfNeeded((boolean) value);
        });
        rxManager.on("update_user_success", (String value) -> {
            onUserUpdated(value);
        });
    }

    private void onUserUpdated(String value)
    {
        // An empty value does nothing. Otherwise the user is fetched again, and refreshIfNeeded
        // runs right after fetchUser returns rather than from its callback.
        if (!TextUtils.isEmpty(value))
        {
            UserManager.getInstance().fetchUser(rxManager, (User user) -> {
                setUser(user);
            });
            refreshIfNeeded(true);
        }
    }

    private void refreshIfNeeded(boolean changed)
    {
        if (changed)
        {
            refresh();
        }
    }

    private void setUser(User user)
    {
        this.user = user;
    }

    /**
     * Returns true when the profile is incomplete (avatar or phone empty), after showing a tip
     * whose confirm does nothing; returns false when both are present. user must be non-null.
     */
    private boolean checkProfileComplete()
    {
        if (TextUtils.isEmpty(user.avatar) || TextUtils.isEmpty(user.phone))
        {
            DialogHelper.getInstance()
                    .showTipWithButtons(this, "请完善信息", "请上传微店联系电话、微信二维码", "确定", new ConfirmCallback()
                    {
                        @Override
                        public void onConfirm()
                        {
                        }
                    });
            return true;
        }
        return false;
    }

    @Override
    public int getOrientation()
    {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    private void onExportClicked(View view)
    {
        exportFile();
    }

    private void onCardListClicked(View view)
    {
        loadCardList();
    }

    /**
     * Asks the server for an export of the user's share data, then downloads the file and sends it
     * to WeChat through downloadAndOpenFile. An empty url only shows a toast.
     */
    public void exportFile()
    {
        rxManager.add(RetrofitManager.getDefaultService()
                .exportShareData(user.id)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ShareData>(context)
                {
                    @Override
                    protected void onSuccess(ShareData data)
                    {
                        if (!TextUtils.isEmpty(data.url))
                        {
                            String destPath = FileUtils.getDownloadDir(WebViewNativeActivity2.this.context);
                            // Example: file_name "report" gives "report.xls"; an empty file_name
                            // gives a timestamp-based name with the ".xls" suffix.
                            String name = TextUtils.isEmpty(data.file_name) ? PosCommonHelper.getInstance().buildTimestampFileName("", ".xls") : data.file_name + ".xls";
                            downloadAndOpenFile(data.url, destPath, name);
                        } else
                        {
                            showToast("导出文件路径为空");
                        }
                    }
                }));
    }

    /**
     * 分享控件截图到微信
     *
     * @param view 要截图的控件
     */
    private void shareViewImage(View view)
    {
        // The bitmap is the view as drawn at this moment. The image is its own thumbnail with
        // SCALE compression, and share errors are only logged.
        Bitmap bitmap = ImageUtils.getViewBitmap(view);
        UMImage image = new UMImage(context, bitmap);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        image.setThumb(image);
        new ShareAction(this).withMedia(image)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(new UMShareListener()
                {
                    @Override
                    public void onStart(SHARE_MEDIA share_media)
                    {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media)
                    {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable)
                    {
                        LogUtils.logd("onError:" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media)
                    {
                    }
                })
                .share();
    }

    /**
     * 分享本地图片文件到微信
     *
     * @param file 本地图片文件
     */
    private void shareLocalFile(File file)
    {
        // Same share flow as shareViewImage, but the image comes from a local file.
        UMImage image = new UMImage(context, file);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        image.setThumb(image);
        new ShareAction(this).withMedia(image)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(new UMShareListener()
                {
                    @Override
                    public void onStart(SHARE_MEDIA share_media)
                    {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media)
                    {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable)
                    {
                        LogUtils.logd("onError:" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media)
                    {
                    }
                })
                .share();
    }

    /**
     * 加载图片后通过系统分享
     *
     * @param imagePath 图片地址
     */
    private void shareImageUrl(String imagePath)
    {
        // Glide loads the url as a bitmap. The chooser opens only after a successful load, because
        // this target overrides only onResourceReady.
        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(imagePath)
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>()
                {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition)
                    {
                        // insertImage writes the bitmap into the media store and returns its
                        // content uri string, or null on failure; null shows a toast and stops.
                        String url = MediaStore.Images.Media.insertImage(getContentResolver(), resource, null, null);
                        if (url == null)
                        {
                            showToast("分享失败");
                            return;
                        }
                        Uri uri = Uri.parse(url);
                        LogUtils.logd("url = " + url);
                        Intent intentSend = new Intent(Intent.ACTION_SEND);
                        intentSend.setType("image/*");
                        intentSend.putExtra(Intent.EXTRA_STREAM, uri);
                        startActivity(Intent.createChooser(intentSend, "share image"));
                    }
                });
    }

    /**
     * 通过微信发送文件
     *
     * @param file
     */
    private void shareFileToWx(File file)
    {
        Uri uri;
        // On Android N and later, and only when isWxApiSupported also holds, a FileProvider
        // content uri is built and read permission is granted to the receiving package; otherwise
        // a plain file uri is used.
        if (isNougatOrLater() && isWxApiSupported())
        {
            uri = FileProvider.getUriForFile(context, "com.guotoujinfu.jh365.provider", file);
            context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else
        {
            uri = Uri.fromFile(file);
        }
        LogUtils.logd("path = " + uri.getPath());
        // The message carries the absolute file path, while the uri above feeds only the
        // permission grant and the log. The title is the file name and the scene sends to a single
        // chat.
        WXFileObject fileObject = new WXFileObject(file.getAbsolutePath());
        WXMediaMessage msg = new WXMediaMessage(fileObject);
        msg.title = file.getName();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // Sent through the app-wide WeChat API object held by App.
        App.getInstance().getWeixinApi().sendReq(req);
    }

    /**
     * Shows a loading indicator, wraps downloadFile in an Observable and sends the downloaded file
     * to WeChat in onNext. Loading is hidden in onNext, onError and onCompleted, so every outcome
     * clears it.
     */
    public void downloadAndOpenFile(String url, String path, String name)
    {
        showLoading("文件下载中...");
        // The download listener drives the emitter: success emits the file and then completes, and
        // an error goes to onError.
        rxManager.add(Observable.<File>create(emitter -> {
            downloadFile(url, path, name, emitter);
        })
                .compose(RxSchedulers.ioMain())
                .subscribe(new Observer<File>()
                {
                    @Override
                    public void onCompleted()
                    {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        hideLoading();
                        LogUtils.logd("onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(File file)
                    {
                        hideLoading();
                        LogUtils.logd("onNext: " + file.getAbsolutePath());
                        shareFileToWx(file);
                    }
                }));
    }

    /**
     * Adapts the DownloadManager listener to an Rx subscriber; progress updates are ignored.
     */
    private void downloadFile(String url, String destPath, String fileName, Subscriber emitter)
    {
        DownloadManager.getInstance().download(url, destPath, fileName, new DownloadManager.DownloadListener()
        {
            @Override
            public void onDownloadSuccess(File file)
            {
                emitter.onNext(file);
                emitter.onCompleted();
            }

            @Override
            public void onDownloadError(Exception e)
            {
                emitter.onError(e);
            }

            @Override
            public void onDownloading(int progress)
            {
            }
        });
    }

    public boolean isNougatOrLater()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * Compares the client's supported API level with a fixed minimum; shareFileToWx uses a content
     * uri only when this holds.
     */
    public boolean isWxApiSupported()
    {
        return App.getInstance().getWeixinApi().getWXAppSupportAPI() >= 654314752;
    }

    /**
     * Dispatch goes by the uri path alone. A null uri or an empty path does nothing, and unknown
     * paths go to navigateToUri.
     */
    @Override
    public void onCustomScheme(Uri uri)
    {
        if (uri == null)
            return;

        String path = uri.getPath();
        if (path == null || TextUtils.isEmpty(path))
        {
            return;
        }

        switch (path)
        {
            case "/native/shareProduct":
                handleShareProduct(uri);
                break;
            case "/native/shareUrl":
                handleShareUrl(uri);
                break;
            case "/native/sharePic":
                handleSharePic(uri);
                break;
            // Both paths close the page.
            case "/native/back":
            case "/native/error_page":
                finish();
                break;
            case "/native/shareMedia":
                handleShareMedia(uri);
                break;
            case "/native/shareMyWD":
                handleShareMyWd(uri);
                break;
            // 签到成功
            case "/native/sign_success":
                // Listeners on the bus receive "sign_success" with "0" before this page finishes.
                rxManager.post("sign_success", "0");
                finish();
                break;
            case "/native/coinNotice":
                // Mini-program share built from decoded query parameters.
                shareMiniProgram(uri);
                break;
            case "/native/shareArticle":
                handleShareArticle(uri);
                break;
            case "/native/openScan":
                // Opens the scanner with request code 100. The scanned text returns through
                // onActivityResult and is loaded only if it is an http or https url.
                ARouter.getInstance().build("/activity/ScanBarCodeActivity").withInt("openFlag", 1).navigation(context, REQUEST_CODE_SCAN);
                break;
            case "/native/shareEggs":
                showShareEggsPopup(uri);
                break;
            default:
                navigateToUri(uri);
                break;
        }
    }

    private void handleShareArticle(Uri uri)
    {
        // The uri is not used; the article text comes from mData.
        showArticleDialog(TYPE_ARTICLE);
    }

    private void handleShareMyWd(Uri uri)
    {
        // checkProfileComplete returns false only when avatar and phone are both set, so the store
        // popup opens only then; otherwise the user sees the tip instead.
        boolean profileComplete = checkProfileComplete();
        if (!profileComplete)
        {
            showArticleDialog(TYPE_WX);
        }
    }

    /**
     * A product popup copies the loaded share text if there is one, and an article popup copies
     * mData.content. The toast is shown after the switch for any type, including a product popup
     * whose proShare is still null.
     */
    private void copyShareContent(int type, View view)
    {
        switch (type)
        {
            case TYPE_PRODUCT:
                if (proShare != null)
                {
                    ClipboardUtils.copy(proShare.share_content);
                }
                break;
            case TYPE_ARTICLE:
                ClipboardUtils.copy(mData.content);
                break;
        }
        showToast("复制成功");
    }

    /**
     * Only product popups get text here, and only after proShare is loaded; the SMS button follows
     * proShare.messageFlag(). This runs on each showArticleDialog call, so a reused popup picks up
     * new product text.
     */
    private void updateShareTexts()
    {
        if (sharePopup != null)
        {
            if (proShare != null && shareType == TYPE_PRODUCT)
            {
                TextViewUtils.setTextString(articleContent, safeText(proShare.share_content));
                TextViewUtils.setVisible(smsShareView, proShare.messageFlag());
            }
        }
    }

    /**
     * Sends mData.ext to the server and, on success, posts it on "update_share_status" for other
     * listeners. shareWebViewCapture calls this right after starting a share, not after the share
     * result.
     */
    private void reportShareStatus()
    {
        String param = mData.ext;
        UserManager.getInstance().getUserId();
        rxManager.add(ApiClient.getApiService().updateShareStatus(param)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<BaseCode>()
                {
                    @Override
                    protected void onSuccess(BaseCode code)
                    {
                        LogUtils.logd("code：" + code.getCode() + " , msg:" + code.getMsg());
                        if (code.success())
                        {
                            WebViewNativeActivity2.this.rxManager.post("update_share_status", param);
                        }
                    }
                }));
    }

    private boolean checkUrl(String url, String title)
    {
        return false;
    }

    /**
     * 保存图片到相册
     *
     * @param imgUrl
     */
    private void saveImageToAlbum(String imgUrl)
    {
        // An empty url does nothing. downloadBitmap fetches the image through Glide into its cache
        // file; onNext copies it to a new photo file and announces that file to the media scanner
        // with a file uri so it appears in the album.
        if (!TextUtils.isEmpty(imgUrl))
        {
            rxManager.add(Observable.<File>create(emitter -> {
                downloadBitmap(imgUrl, emitter);
            }).compose(RxSchedulers.ioMain()).subscribe(new Observer<File>()
            {
                @Override
                public void onCompleted()
                {
                }

                @Override
                public void onError(Throwable e)
                {
                    // Download failures from downloadBitmap arrive here and show a failure toast.
                    LogUtils.logd("onError: " + e.getMessage());
                    showToast("保存相册失败");
                }

                @Override
                public void onNext(File file)
                {
                    LogUtils.logd("onNext: " + file.getAbsolutePath());
                    File dir = PosCommonHelper.getInstance().createPhotoFile();
                    com.jaydenxiao.common.commonutils.FileUtils.copyFile(file, dir);
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + dir.getAbsolutePath())));
                    showToast("保存相册成功");
                }
            }));
        }
    }

    /**
     * The blocking get() waits for the download to finish. On ExecutionException or
     * InterruptedException the error is passed to the subscriber's onError.
     */
    private void downloadBitmap(String imgUrl, Subscriber emitter)
    {
        try
        {
            File file = com.bumptech.glide.Glide.with(context).downloadOnly().load(imgUrl).submit().get();
            emitter.onNext(file);
            emitter.onCompleted();
        } catch (ExecutionException e)
        {
            e.printStackTrace();
            emitter.onError(e);
        } catch (InterruptedException e)
        {
            e.printStackTrace();
            emitter.onError(e);
        }
    }

    /**
     * Captures the view, saves it at quality 100 into a new photo file and emits saveBitmap's
     * result, which saveViewAsImage reads as a Boolean.
     */
    private void captureViewToFile(View view, Subscriber emitter)
    {
        Bitmap bitmap = ImageUtils.getViewBitmap(view);
        File dir = PosCommonHelper.getInstance().createPhotoFile();
        emitter.onNext(ImageUtils.saveBitmap(context, bitmap, dir, 100));
        emitter.onCompleted();
    }

    /**
     * 分享小程序
     *
     * @param uri
     */
    private void shareMiniProgram(Uri uri)
    {
        // Each of the four query values goes through ParamCodec.decode unless it is empty, in
        // which case it becomes an empty string. Example: a missing "path" gives an empty
        // mini-program path.
        String imgUrl = uri.getQueryParameter("image");
        String title = uri.getQueryParameter("title");
        String content = uri.getQueryParameter("url");
        String tarPath = uri.getQueryParameter("path");

        String url = TextUtils.isEmpty(content) ? "" : new String(ParamCodec.decode(content));
        String realTitle = TextUtils.isEmpty(title) ? "" : new String(ParamCodec.decode(title));
        String imgAddress = TextUtils.isEmpty(imgUrl) ? "" : new String(ParamCodec.decode(imgUrl));
        String path = TextUtils.isEmpty(tarPath) ? "" : new String(ParamCodec.decode(tarPath));

        LogUtils.logd("url = " + url);
        LogUtils.logd("title = " + realTitle);
        LogUtils.logd("image = " + imgAddress);
        LogUtils.logd("path = " + path);

        UserManager.getInstance().checkLogin();
        // The thumbnail loads from the decoded image address. Results go to umShareListener, whose
        // callbacks do nothing.
        UMImage umImage = new UMImage(context, imgAddress);
        UMMin min = new UMMin(url);
        min.setThumb(umImage);
        min.setTitle(realTitle);
        min.setPath(path);
        min.setUserName("YOUR_MINI_PROGRAM_ID");
        ShareAction shareAction = new ShareAction(this).withMedia(min);
        shareAction.setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).share();
    }

    /**
     * Builds a web-link share for any platform. An empty description becomes a single space. The
     * thumbnail is the given image when it starts with "http" (https included), saved as PNG;
     * otherwise it is the bundled store icon when shareType is TYPE_WX, or else the user's share
     * icon. Example: shareWdWithMedia passes null while shareType is TYPE_WX, so the bundled icon
     * is used.
     */
    private void shareWebLink(SHARE_MEDIA media, String url, String title, String desc, String img)
    {
        if (TextUtils.isEmpty(desc))
        {
            desc = " ";
        }
        UMImage umImage;
        if (!TextUtils.isEmpty(img) && img.startsWith("http"))
        {
            umImage = new UMImage(context, img);
            umImage.compressFormat = Bitmap.CompressFormat.PNG;
        } else
        {
            if (shareType == TYPE_WX)
            {
                umImage = new UMImage(context, R.mipmap.icon_share_wd);
            } else
            {
                umImage = new UMImage(context, UserManager.getInstance().getShareIcon());
            }
        }
        UMWeb web = new UMWeb(url, title, desc, umImage);

        ShareAction shareAction = new ShareAction(this).withMedia(web);

        shareAction.setPlatform(media);

        shareAction.setCallback(umShareListener).share();
    }

    /**
     * The report and result variants take only share_url from the server reply and pass it, with
     * the caller's texts, to shareWebLink or sendTextShare.
     */
    private void shareReportWithMedia(SHARE_MEDIA media, String title, String content, String img, ReportShare result)
    {
        shareWebLink(media, result.share_url, title, content, img);
    }

    private void shareReportText(String title, String content, String img, ReportShare result)
    {
        sendTextShare(result.share_url, title, content, img);
    }

    private void shareResultWithMedia(SHARE_MEDIA share_media, String title, String content, String img, ShareResult result)
    {
        shareWebLink(share_media, result.share_url, title, content, img);
    }

    private void shareResultText(String title, String content, String img, ShareResult result)
    {
        sendTextShare(result.share_url, title, content, img);
    }

    private void shareResultViaIntent(String title, String content, ShareResult result)
    {
        sendTextShare(result.share_url, title, content, result.thumb);
    }

    private void sendTextShare(String url, String title, String content, String img)
    {
        Intent intentSend = new Intent(Intent.ACTION_SEND);
        intentSend.setType("text/plain"); //纯文本分享
        intentSend.putExtra(Intent.EXTRA_TEXT, title + " " + url);
        startActivity(Intent.createChooser(intentSend, title));
    }

    private void shareResultViaMedia(SHARE_MEDIA share_media, String title, String content, ShareResult result)
    {
        shareWebLink(share_media, result.share_url, title, content, result.thumb);
    }

    /**
     * 分享彩蛋活动
     *
     * @param share_media
     */
    private void shareEggContent(SHARE_MEDIA share_media)
    {
        // Reads id and minscore from queryUri at click time, so they match the latest
        // showShareEggsPopup call. An empty title keeps the popup open and shows a toast;
        // otherwise the popup closes before the request.
        String minscore = queryUri.getQueryParameter("minscore");
        queryUri.getQueryParameter("maxscore");
        String share_id = queryUri.getQueryParameter("id");

        String title = TextViewUtils.getText(eggTitleEdit);
        String desc = TextViewUtils.getText(eggDescEdit);

        if (TextUtils.isEmpty(title))
        {
            showToast("分享标题不能为空");
            return;
        }

        dismissSharePopup();

        String sysId = user.id;
        // Only WEIXIN maps to TYPE_WX; circle and the TWITTER button send TYPE_PRODUCT. TWITTER
        // goes through shareWithApi and a system text share, and the others go through
        // shareArticle and a link share of the returned url.
        int type = share_media == SHARE_MEDIA.WEIXIN ? TYPE_WX : TYPE_PRODUCT;
        if (share_media == SHARE_MEDIA.TWITTER)
        {
            PosCommonHelper.getInstance()
                    .shareWithApi(rxManager, sysId, type, 8, share_id, minscore, title, desc, "1", (ShareResult result) -> {
                        shareResultViaIntent(title, desc, result);
                    });
        } else
        {
            PosCommonHelper.getInstance().shareArticle(rxManager, sysId, type, 8, share_id, minscore, title, desc, (ShareResult result) -> {
                shareResultViaMedia(share_media, title, desc, result);
            });
        }
    }

    private void shareProductWithMedia(SHARE_MEDIA share_media, WDProShare result)
    {
        // Every field passes through safeText before the link share; the product name becomes the
        // title and share_wx the link.
        shareWebLink(share_media, safeText(result.share_wx), safeText(result.pro_name), safeText(result.share_content), safeText(result.image));
    }

    /**
     * The popup, its visibility settings and its click listeners are built again whenever the type
     * differs from the one it was built for, so the captured type matches the current call. Later
     * calls with the same type change only shareType and the product text. This field is also the
     * one showShareEggsPopup fills, and each method rebuilds it when the other built it last.
     */
    private void showArticleDialog(int type)
    {
        shareType = type;
        if (sharePopup == null || sharePopupType != type)
        {
            dismissSharePopup();
            sharePopupType = type;
            sharePopup = new PopupWindow(context);
            //    解析布局
            View root = LayoutInflater.from(context).inflate(R.layout.layout_share_article_dialog, null);
            articleContent = ButterKnife.findById(root, R.id.tv_content);
            TextView copyBtn = ButterKnife.findById(root, R.id.tv_copy);
            View copyLine = ButterKnife.findById(root, R.id.v_line);
            TextView shareQywx = ButterKnife.findById(root, R.id.tv_share_qywx);
            TextView shareWx = ButterKnife.findById(root, R.id.tv_share_wx);
            TextView shareCircle = ButterKnife.findById(root, R.id.tv_share_circle);
            TextView shareQr = ButterKnife.findById(root, R.id.tv_share_qr);
            smsShareView = ButterKnife.findById(root, R.id.tv_share_sms);
            TextView shareCapture = ButterKnife.findById(root, R.id.tv_share_capture);
            TextView cancel = ButterKnife.findById(root, R.id.tv_cancel);

            // Visibility is set only while building, so it matches the type the popup was built
            // for. TYPE_WX hides text and copy, TYPE_PRODUCT hides capture, TYPE_ARTICLE shows the
            // enterprise button and hides QR, SMS and capture, and TYPE_MEDIA hides everything
            // except the platform buttons. The capture button is hidden here for every type except
            // TYPE_WX.
            if (type == TYPE_WX)
            {
                TextViewUtils.setVisible(articleContent, false);
                TextViewUtils.setVisible(copyBtn, false);
                TextViewUtils.setVisible(copyLine, false);
            }

            if (type == TYPE_PRODUCT)
            {
                TextViewUtils.setVisible(shareCapture, false);
            }

            if (type == TYPE_ARTICLE)
            {
                TextViewUtils.setVisible(shareQywx, true);
                TextViewUtils.setVisible(shareQr, false);
                TextViewUtils.setVisible(smsShareView, false);
                TextViewUtils.setVisible(shareCapture, false);

                // Empty article text hides the text and the copy row, so an empty article cannot
                // be copied.
                if (TextUtils.isEmpty(mData.content))
                {
                    TextViewUtils.setVisible(articleContent, false);
                    TextViewUtils.setVisible(copyBtn, false);
                    TextViewUtils.setVisible(copyLine, false);
                } else
                {
                    TextViewUtils.setTextString(articleContent, safeText(mData.content));
                }

            }

            if (type == TYPE_MEDIA)
            {
                TextViewUtils.setVisible(articleContent, false);
                TextViewUtils.setVisible(copyBtn, false);
                TextViewUtils.setVisible(copyLine, false);
                TextViewUtils.setVisible(shareQr, false);
                TextViewUtils.setVisible(smsShareView, false);
                TextViewUtils.setVisible(shareCapture, false);
            }

            // Each listener captures the type of this build. Because a different type rebuilds the
            // popup, the captured type and shareType agree.
            shareQywx.setOnClickListener((View view) -> {
                onQywxShareClicked(type, view);
            });

            shareWx.setOnClickListener((View view) -> {
                onWxShareClicked(type, view);
            });

            shareCircle.setOnClickListener((View view) -> {
                onWxCircleShareClicked(type, view);
            });

            shareQr.setOnClickListener((View view) -> {
                onQrShareClicked(type, view);
            });

            smsShareView.setOnClickListener((View view) -> {
                onSmsShareClicked(type, view);
            });

            shareCapture.setOnClickListener((View view) -> {
                onCaptureShareClicked(type, view);
            });

            copyBtn.setOnClickListener((View view) -> {
                copyShareContent(type, view);
            });

            cancel.setOnClickListener((View view) -> {
                onCancelClicked(view);
            });

            // A tap on the root dismisses the popup; taps on child buttons go to their own
            // listeners.
            root.setOnClickListener((View view) -> {
                onOutsideClicked(view);
            });

            sharePopup.setContentView(root);
            sharePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            sharePopup.setWidth(DensityUtils.getScreenWidth());
            sharePopup.setFocusable(true);
            sharePopup.setBackgroundDrawable(new BitmapDrawable());
            sharePopup.setOutsideTouchable(true);
        }

        // Runs for new and reused popups alike.
        updateShareTexts();

        // Shown from rootView at the bottom-start corner, full height and screen width.
        sharePopup.showAtLocation(rootView, Gravity.START | Gravity.BOTTOM, 0, 0);
    }

    private void dismissSharePopup()
    {
        if (sharePopup != null)
        {
            sharePopup.dismiss();
        }
    }

    private void onOutsideClicked(View view)
    {
        dismissSharePopup();
    }

    private void onCancelClicked(View view)
    {
        dismissSharePopup();
    }

    private void onCaptureShareClicked(int type, View view)
    {
        onCaptureActionClicked(type);
    }

    /**
     * Dismisses first; only TYPE_WX goes on to the store capture, and other types just end with
     * the popup closed.
     */
    private void onCaptureActionClicked(int type)
    {
        dismissSharePopup();
        if (type == TYPE_WX)
        {
            showWdCapture();
        }
    }

    /**
     * The SMS button leads to onShareActionClicked, which sends the SMS text for store and product
     * popups.
     */
    private void onSmsShareClicked(int type, View view)
    {
        onShareActionClicked(type);
    }

    private void onQrShareClicked(int type, View view)
    {
        onQrActionClicked(type);
    }

    private void onWxCircleShareClicked(int type, View view)
    {
        dispatchShare(type, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    private void onWxShareClicked(int type, View view)
    {
        dispatchShare(type, SHARE_MEDIA.WEIXIN);
    }

    /**
     * The enterprise button maps to SHARE_MEDIA.TWITTER, which shareByMedia and shareEggContent
     * turn into a system text share.
     */
    private void onQywxShareClicked(int type, View view)
    {
        dispatchShare(type, SHARE_MEDIA.TWITTER);
    }

    /**
     * Closes the popup, then routes by popup type. TYPE_EGGS is not handled here because the eggs
     * popup calls shareEggContent itself.
     */
    private void dispatchShare(int type, SHARE_MEDIA media)
    {
        dismissSharePopup();
        switch (type)
        {
            case TYPE_WX://分享微店
                shareWdStore(media);
                break;
            case TYPE_PRODUCT://分享产品
                shareProductByMedia(media);
                break;
            case TYPE_ARTICLE://分享文章
                shareByMedia(media);
                break;
            case TYPE_MEDIA://分享媒体
                shareMediaItem(media);
                break;
        }
    }

    //媒体分享
    private void shareMediaItem(SHARE_MEDIA shareMedia)
    {
        // Needs queryUri from handleShareMedia. Loads the media record by id and user and shares
        // its url, title, description and image; a null record shares nothing.
        String share_id = queryUri.getQueryParameter("id");
        rxManager.add(RetrofitManager.getDefaultService()
                .getShareMedia(share_id, user.id)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<ShareMedia>>()
                {
                    @Override
                    protected void onSuccess(ResultBean<ShareMedia> result)
                    {
                        ShareMedia media = result.results;
                        if (media != null)
                        {
                            UMImage image = new UMImage(WebViewNativeActivity2.this.context, media.image);
                            UMWeb web = new UMWeb(media.url, media.title, media.desc, image);
                            new ShareAction(WebViewNativeActivity2.this).withMedia(web)
                                    .setPlatform(shareMedia)
                                    .setCallback(umShareListener)
                                    .share();
                        }
                    }
                }));
    }

    private void shareProductByMedia(SHARE_MEDIA media)
    {
        // Fetches a fresh product share on every platform tap instead of reusing proShare; the
        // platform also picks the numeric type sent to getShareId.
        fetchProShare(media, (WDProShare result) -> {
            shareProductWithMedia(media, result);
        });
    }

    private void shareByMedia(SHARE_MEDIA shareMedia)
    {
        String agentID = UserManager.getInstance().getUserId();
        // All mData texts pass through safeText before use. Report pages fetch a report share url
        // keyed by mData.ext; other pages request an article share keyed by mData.ext with no
        // score or texts.
        String param = safeText(mData.ext);
        String title = safeText(mData.title);
        String img = safeText(mData.img);
        String content = safeText(mData.content);

        // Only WEIXIN sends TYPE_WX; every other platform sends TYPE_PRODUCT.
        int type = shareMedia == SHARE_MEDIA.WEIXIN ? TYPE_WX : TYPE_PRODUCT;

        // TWITTER 对应企业微信按钮，走系统文本分享
        if (shareMedia == SHARE_MEDIA.TWITTER)
        {
            if (mData.type == WebViewBean.TYPE_SHARE_REPORT)
            {
                PosCommonHelper.getInstance().getReportShare(rxManager, param, user.id, (ReportShare share) -> {
                    shareReportText(title, content, img, share);
                });
            } else
            {
                PosCommonHelper.getInstance()
                        .shareWithApi(rxManager, agentID, type, 1, param, null, null, null, "1", (ShareResult result) -> {
                            shareResultText(title, content, img, result);
                        });
            }
        } else
        {
            if (mData.type == WebViewBean.TYPE_SHARE_REPORT)
            {
                PosCommonHelper.getInstance().getReportShare(rxManager, param, user.id, (ReportShare share) -> {
                    shareReportWithMedia(shareMedia, title, content, img, share);
                });
            } else
            {
                PosCommonHelper.getInstance()
                        .shareArticle(rxManager, agentID, type, 1, param, null, null, null, (ShareResult result) -> {
                            shareResultWithMedia(shareMedia, title, content, img, result);
                        });
            }
        }
    }

    /**
     * QR saving applies to store and product popups; shareQrCode then branches on shareType, which
     * equals this type.
     */
    private void onQrActionClicked(int type)
    {
        dismissSharePopup();
        if (type == TYPE_WX || type == TYPE_PRODUCT)
        {//分享二维码
            shareQrCode();
        }
    }

    private void shareWdStore(SHARE_MEDIA media)
    {
        // The title is the user's name with a fixed suffix and the text is fixed. shareWdWithMedia
        // passes a null image, so shareWebLink falls back to the store icon while shareType is
        // TYPE_WX.
        String title = user.name + "的微店，原来这么方便";
        String content = "精心挑选最适合你的产品，看得懂，够简单，轻松了解最靠谱的家族财富咨询服务";
        fetchWdShare(media, (WDShare wdShare) -> {
            shareWdWithMedia(media, title, content, wdShare);
        });
    }

    private void shareWdWithMedia(SHARE_MEDIA media, String title, String content, WDShare share)
    {
        shareWebLink(media, safeText(share.share_wx_url), title, content, null);
    }

    private void shareQrCode()
    {
        // Uses the cached share if it is loaded; otherwise it fetches one with a null platform,
        // which sends TYPE_PRODUCT as the type. Either way the QR url opens showSaveDialog, whose
        // confirm saves it to the album.
        if (shareType == TYPE_PRODUCT)
        {
            if (proShare != null)
            {
                showSaveDialog(proShare.qr);
            } else
            {
                fetchProShare(null, (WDProShare result) -> {
                    showSaveDialog(result.qr);
                });
            }
        } else if (shareType == TYPE_WX)
        {
            if (wdShare != null)
            {
                showSaveDialog(wdShare.wx_qr_url);
            } else
            {
                fetchWdShare(null, (WDShare result) -> {
                    showSaveDialog(result.wx_qr_url);
                });
            }
        }
    }

    private void onShareActionClicked(int type)
    {
        dismissSharePopup();
        if (type == TYPE_WX || type == TYPE_PRODUCT)
        {
            shareProductContent();
        }
    }

    /**
     * Sends an SMS with no recipient filled in. Product uses share_content_message; store joins
     * share_content and share_message_url with nothing between them.
     */
    private void shareProductContent()
    {
        if (shareType == TYPE_PRODUCT)
        {
            if (proShare != null)
            {
                CallSmsHelper.sendSms(context, "", proShare.share_content_message);
            } else
            {
                fetchProShare(null, (WDProShare result) -> {
                    shareProMessage(result);
                });
            }
        } else if (shareType == TYPE_WX)
        {
            if (wdShare != null)
            {
                String message = wdShare.share_content + wdShare.share_message_url;
                CallSmsHelper.sendSms(context, "", message);
            } else
            {
                fetchWdShare(null, (WDShare result) -> {
                    shareWdMessage(result);
                });
            }
        }
    }

    /**
     * 分享图片框主要逻辑
     *
     * @param imgUrl
     * @param showType 操作类型：0不显示操作，1仅保存，2仅分享
     */
    private void showPictureDialog(String imgUrl, String showType, String picHeight, String picWidth)
    {
        LogUtils.logd("url = " + imgUrl + " , enable = " + showType + " , height = " + picHeight + " , width = " + picWidth);
        View root = LayoutInflater.from(context).inflate(R.layout.layout_share_pic, null);
        FrameLayout bottom = ButterKnife.findById(root, R.id.fl_content);
        ImageView image = ButterKnife.findById(root, R.id.iv_img);
        ImageView closeBtn = ButterKnife.findById(root, R.id.iv_close);
        TextView saveBtn = ButterKnife.findById(root, R.id.tv_save);
        TextView shareBtn = ButterKnife.findById(root, R.id.tv_share);
        View space = ButterKnife.findById(root, R.id.v_space);
        LinearLayout ins = ButterKnife.findById(root, R.id.ll_actions);
        // An empty or unrecognised enable value leaves both buttons and the space visible.
        if (!TextUtils.isEmpty(showType))
        {
            switch (showType)
            {
                case "0"://不显示操作
                    TextViewUtils.setVisible(ins, false);
                    break;
                case "1"://仅保存
                    TextViewUtils.setVisible(space, false);
                    TextViewUtils.setVisible(shareBtn, false);
                    break;
                case "2"://仅分享
                    TextViewUtils.setVisible(space, false);
                    TextViewUtils.setVisible(saveBtn, false);
                    break;
            }
        }

        Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(root, new ViewGroup.LayoutParams(DensityUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Back closes the dialog, but touches outside it do not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        closeBtn.setOnClickListener((View view) -> {
            dismissDialog(dialog, view);
        });

        saveBtn.setOnClickListener((View view) -> {
            onSaveImageClicked(image, view);
        });

        shareBtn.setOnClickListener((View view) -> {
            onShareImageClicked(image, view);
        });

        // Layout params change after show; the image view's params must be RelativeLayout params
        // or the cast below fails.
        dialog.show();

        //设置图片大小
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) image.getLayoutParams();

        // Bounds are the screen height minus 160dp and the screen width minus 30dp. Example on a
        // 1080x1920 screen at density 3: height 1920-480=1440, width 1080-90=990.
        int height = (DensityUtils.getScreenHeight() - DensityUtils.dp2px(160.0F));
        int width = DensityUtils.getScreenWidth() - DensityUtils.dp2px(30.0F);

        //图片以屏幕高度的比例显示
        LogUtils.logd("maxHeight = " + height + " , maxWidth = " + width);

        if (!TextUtils.isEmpty(picHeight) && !TextUtils.isEmpty(picWidth))
        {
            // A non-numeric value makes parseFloat throw NumberFormatException, which is not
            // caught here.
            float h = Float.parseFloat(picHeight);
            // The width and the height may both be decimals.
            float w = Float.parseFloat(picWidth);
            // A zero or negative side only logs and keeps the params from the layout.
            if (h > 0 && w > 0)
            {
                //根据图片宽高比计算显示尺寸
                lp.width = (int) (height * (w / h));
                lp.height = (int) (width * (h / w));
                LogUtils.logd("layoutParams.width = " + lp.width + " , layoutParams.height = " + lp.height);
                // Each side is derived from the other bound and then clamped on its own. Example
                // with h=2, w=1 and bounds 1440 and 990: width 1440*0.5=720, height 990*2=1980
                // clamped to 1440, giving 720x1440.
                if (lp.width > width)
                {
                    lp.width = width;
                }

                if (lp.height > height)
                {
                    lp.height = height;
                }
            } else
            {
                LogUtils.logd("图片长宽参数异常");
            }
        } else
        {
            //不知道图片宽高  设置默认宽高比
            lp.height = height;
            // Without sizes the image takes the full height bound and a fixed ratio of it as its
            // width. Example: height 1440 gives width (int)(1440*0.56390977)=812.
            lp.width = (int) (height * 0.56390977F);
        }
        image.setLayoutParams(lp);
        // The url loads into the sized view after the dialog is on screen.
        ImageLoader.display(context, image, imgUrl);
    }

    private static void dismissDialog(Dialog dialog, View view)
    {
        dialog.dismiss();
    }

    /**
     * 分享图片
     */
    private void handleSharePic(Uri uri)
    {
        // Only img is decoded with ParamCodec; enable, type, height and width are used as given.
        String showType = uri.getQueryParameter("enable");
        String img = uri.getQueryParameter("img");
        String type = uri.getQueryParameter("type");
        String height = uri.getQueryParameter("height");
        String width = uri.getQueryParameter("width");

        String imgUrl = TextUtils.isEmpty(img) ? "" : new String(ParamCodec.decode(img));
        LogUtils.logd("enable = " + showType);
        LogUtils.logd("img = " + imgUrl);
        LogUtils.logd("type = " + type);

        // An empty image address stops with a toast. Without a type the picture dialog opens and
        // nothing is reported.
        if (TextUtils.isEmpty(imgUrl))
        {
            showToast("图片地址为空");
            return;
        } else if (TextUtils.isEmpty(type))
        {
            showPictureDialog(imgUrl, showType, height, width);
            return;
        }

        // With a type, the full uri string is reported before acting; type values other than "1"
        // and "2" report and then do nothing else.
        sendShareReport(uri.toString());

        switch (type)
        {
            case "1"://保存相册
                saveImageToAlbum(imgUrl);
                break;
            case "2"://分享给朋友
                shareImageUrl(imgUrl);
                break;
        }
    }

    private void sendShareReport(String url)
    {
        // The server reply is only logged.
        rxManager.add(RetrofitManager.getDefaultService()
                .reportShareImage(url)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<BaseBean>()
                {
                    @Override
                    protected void onSuccess(BaseBean bean)
                    {
                        LogUtils.logd("result = " + bean.toString());
                    }
                }));
    }

    private void onSaveImageClicked(ImageView image, View view)
    {
        saveViewAsImage(image);
    }

    private void onShareImageClicked(ImageView image, View view)
    {
        shareViewImage(image);
    }

    /**
     * Runs captureViewToFile and shows a toast by its Boolean result; a null or false result
     * counts as failure, and an exception is only logged.
     */
    private void saveViewAsImage(View view)
    {
        rxManager.add(Observable.<Boolean>create(emitter -> {
            captureViewToFile(view, emitter);
        }).compose(RxSchedulers.ioMain()).subscribe(new Observer<Boolean>()
        {
            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onError(Throwable e)
            {
                LogUtils.logd("onError: " + e.getMessage());
            }

            @Override
            public void onNext(Boolean result)
            {
                if (Boolean.TRUE.equals(result))
                {
                    showToast("保存成功！");
                } else
                {
                    showToast("保存失败！");
                }
            }
        }));
    }

    /**
     * Last uri stored by showShareEggsPopup, handleShareMedia or handleShareProduct.
     * shareEggContent, shareMediaItem and fetchProShare read its id, so one of those handlers must
     * have run first.
     */
    private Uri queryUri;
    /**
     * Views of the eggs popup, set when it is built and reused while it stays the eggs popup.
     */
    private TextView eggTitleEdit;
    private TextView eggDescEdit;
    private TextView awardText;
    private TextView eggDescText;

    /**
     * The listeners are built only when the popup does not already hold this layout, so
     * openShareActivity keeps the share_id and minscore of the call that built it.
     * shareEggContent reads queryUri again on each click, so it always sees the latest
     * uri.
     */
    private void showShareEggsPopup(Uri uri)
    {
        this.queryUri = uri;

        String share_id = queryUri.getQueryParameter("id");
        String minscore = queryUri.getQueryParameter("minscore");
        queryUri.getQueryParameter("maxscore");
        String day = queryUri.getQueryParameter("day");
        String title = queryUri.getQueryParameter("title");
        String desc = queryUri.getQueryParameter("desc");

        if (sharePopup == null || sharePopupType != TYPE_EGGS)
        {
            dismissSharePopup();
            sharePopupType = TYPE_EGGS;
            sharePopup = new PopupWindow(context);
            //    解析布局
            View root = LayoutInflater.from(context).inflate(R.layout.layout_share_eggs_dialog, null);
            ImageView eggMinus = ButterKnife.findById(root, R.id.iv_minus);
            ImageView eggPlus = ButterKnife.findById(root, R.id.iv_plus);
            awardText = ButterKnife.findById(root, R.id.tv_award);
            eggDescText = ButterKnife.findById(root, R.id.tv_desc);
            eggTitleEdit = ButterKnife.findById(root, R.id.et_title);
            eggDescEdit = ButterKnife.findById(root, R.id.et_desc);
            TextView share = ButterKnife.findById(root, R.id.tv_share_image);
            TextView shareQywx = ButterKnife.findById(root, R.id.tv_share_qywx);
            TextView shareWx = ButterKnife.findById(root, R.id.tv_share_wx);
            TextView shareCircle = ButterKnife.findById(root, R.id.tv_share_circle);
            TextView cancel = ButterKnife.findById(root, R.id.tv_cancel);

            share.setOnClickListener((View view) -> {
                openShareActivity(share_id, minscore, view);
            });

            shareQywx.setOnClickListener((View view) -> {
                onTwitterClicked(view);
            });

            shareWx.setOnClickListener((View view) -> {
                onWxClicked(view);
            });

            shareCircle.setOnClickListener((View view) -> {
                onCircleShareClicked(view);
            });

            cancel.setOnClickListener((View view) -> {
                onDialogCancelClicked(view);
            });

            root.setOnClickListener((View view) -> {
                onDialogOutsideClicked(view);
            });

            ButterKnife.findById(root, R.id.cl_share_board).setOnClickListener((View view) -> {
                onBoardClicked(view);
            });

            eggMinus.setOnClickListener((View view) -> {
                onMinusClicked(view);
            });

            eggPlus.setOnClickListener((View view) -> {
                onPlusClicked(view);
            });

            sharePopup.setContentView(root);
            sharePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            sharePopup.setWidth(DensityUtils.getScreenWidth());
            sharePopup.setFocusable(true);
            sharePopup.setBackgroundDrawable(new BitmapDrawable());
            sharePopup.setOutsideTouchable(true);
        }

        // Texts are filled on every call, so a reused popup shows the new title, description,
        // minscore and day even though its listeners keep the first values.
        TextViewUtils.setTextString(eggTitleEdit, safeText(title));
        TextViewUtils.setTextString(eggDescEdit, safeText(desc));
        TextViewUtils.setTextString(awardText, getString(R.string.award_gold, minscore));
        TextViewUtils.setTextString(eggDescText, getString(R.string.egg_text2, day));

        sharePopup.showAtLocation(rootView, Gravity.START | Gravity.BOTTOM, 0, 0);
    }

    // 拦截面板内点击，避免关闭弹窗
    private static void onBoardClicked(View view)
    {
    }

    private void onPlusClicked(View view)
    {
        onEggsChanged(true);
    }

    private void onMinusClicked(View view)
    {
        onEggsChanged(false);
    }

    private void onEggsChanged(boolean plusOrMinus)
    {
    }

    private void onDialogOutsideClicked(View view)
    {
        dismissSharePopup();
    }

    private void onDialogCancelClicked(View view)
    {
        dismissSharePopup();
    }

    private void onTwitterClicked(View view)
    {
        shareEggContent(SHARE_MEDIA.TWITTER);
    }

    private void onWxClicked(View view)
    {
        shareEggContent(SHARE_MEDIA.WEIXIN);
    }

    private void onCircleShareClicked(View view)
    {
        shareEggContent(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    /**
     * Reads the title from the edit field at click time, while id and score come from the call
     * that built the popup.
     */
    private void openShareActivity(String share_id, String minscore, View view)
    {
        dismissSharePopup();
        String title = TextViewUtils.getText(eggTitleEdit);
        ARouter.getInstance().build("/native/shareActivity2").
                withString("id", share_id).
                withString("score", minscore).withString("title", title).navigation();
    }

    /**
     * 处理媒体分享点击逻辑
     *
     * @param uri
     */
    private void handleShareMedia(Uri uri)
    {
        // Stores the uri for shareMediaItem, which reads its id when a platform is tapped.
        queryUri = uri;
        showArticleDialog(TYPE_MEDIA);
    }

    /**
     * 处理产品分享点击逻辑
     *
     * @param uri
     */
    private void handleShareProduct(Uri uri)
    {
        // Stores the uri first because fetchProShare reads its id. The popup opens only after the
        // product share has loaded and is cached in proShare for updateShareTexts; loading with
        // WEIXIN sends TYPE_WX to getShareId.
        queryUri = uri;
        fetchProShare(SHARE_MEDIA.WEIXIN, (WDProShare proShare) -> {
            onProShareLoaded(proShare);
        });
    }

    private void onProShareLoaded(WDProShare result)
    {
        showArticleDialog(TYPE_PRODUCT);
    }

    /**
     * 处理链接分享逻辑
     *
     * @param uri
     */
    private void handleShareUrl(Uri uri)
    {
        String url = uri.getQueryParameter("url");
        String title = uri.getQueryParameter("title");
        String desc = uri.getQueryParameter("desc");
        String img = uri.getQueryParameter("image");

        LogUtils.logd("url = " + url);
        LogUtils.logd("title = " + title);
        LogUtils.logd("desc = " + desc);
        LogUtils.logd("image = " + img);

        //解码链接和图片地址
        String realUrl = TextUtils.isEmpty(url) ? "" : new String(ParamCodec.decode(url));
        String realImg = TextUtils.isEmpty(img) ? "" : new String(ParamCodec.decode(img));

        //标题和描述使用URLDecoder解码
        try
        {
            // URLDecoder also turns '+' into a space. UTF-8 is a charset every Java platform must
            // support, so the catch is not expected to run.
            title = TextUtils.isEmpty(title) ? "" : URLDecoder.decode(title, "utf-8");
            desc = TextUtils.isEmpty(desc) ? "" : URLDecoder.decode(desc, "utf-8");
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }

        // Url, title and image are required, while an empty description is allowed and becomes a
        // space in shareWebLink. Example: a link without an image shows the toast and shares
        // nothing.
        if (TextUtils.isEmpty(realUrl) || TextUtils.isEmpty(title) || TextUtils.isEmpty(realImg))
        {
            showToast("分享参数错误");
            return;
        }

        //分享到微信
        shareWebLink(SHARE_MEDIA.WEIXIN, realUrl, title, desc, realImg);
    }

    private void onWdShareReady(Object result)
    {
        showWdShareDialog();
    }

    /**
     * rl_contact is made visible only for the capture of rl_container, so the saved bitmap
     * includes the contact card with name, phone and QR; the card is then hidden again. The popup
     * is built once, and its image is reset from captureBitmap on each show.
     */
    private void showWdShareDialog()
    {
        TextViewUtils.setVisible(rl_contact, true);
        Bitmap bitmap = ImageUtils.getViewBitmap(rl_container);
        captureBitmap = bitmap;
        TextViewUtils.setVisible(rl_contact, false);
        if (wdSharePopup == null)
        {
            wdSharePopup = new PopupWindow(context);
            // 解析布局
            View root = LayoutInflater.from(context).inflate(R.layout.layout_share_wd_dialog, null);
            shareImage = ButterKnife.findById(root, R.id.iv_image);
            TextView shareWx = ButterKnife.findById(root, R.id.tv_share_wx);
            TextView shareCicle = ButterKnife.findById(root, R.id.tv_share_circle);
            TextView wdCancel = ButterKnife.findById(root, R.id.tv_cancel);

            shareWx.setOnClickListener(this::onWdWxClicked);
            shareCicle.setOnClickListener(this::onWdCircleClicked);
            wdCancel.setOnClickListener(this::onWdCancelClicked);
            root.setOnClickListener(this::onWdBackgroundClicked);

            wdSharePopup.setContentView(root);
            wdSharePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            wdSharePopup.setWidth(DensityUtils.getScreenWidth());
            wdSharePopup.setFocusable(true);
            wdSharePopup.setBackgroundDrawable(new BitmapDrawable());
            wdSharePopup.setOutsideTouchable(true);
        }
        ImageLoader.display(context, shareImage, captureBitmap);
        wdSharePopup.showAtLocation(rootView, Gravity.START | Gravity.BOTTOM, 0, 0);
    }

    private void onWdBackgroundClicked(View v)
    {
        dismissWdDialog(v);
    }

    /**
     * dismissWdDialog and closeWdDialog do the same thing; the background tap uses one and cancel
     * uses the other.
     */
    private void dismissWdDialog(View view)
    {
        if (wdSharePopup != null)
        {
            wdSharePopup.dismiss();
        }
    }

    private void onWdCancelClicked(View v)
    {
        closeWdDialog(v);
    }

    private void closeWdDialog(View view)
    {
        if (wdSharePopup != null)
        {
            wdSharePopup.dismiss();
        }
    }

    private void onWdCircleClicked(View v)
    {
        shareWdImage(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    private void onWdWxClicked(View v)
    {
        shareWdImage(SHARE_MEDIA.WEIXIN);
    }

    /**
     * Closes the popup before sharing. A null capture stops with a toast, and the capture serves
     * as its own thumbnail.
     */
    private void shareWdImage(SHARE_MEDIA shareMedia)
    {
        if (wdSharePopup != null)
        {
            wdSharePopup.dismiss();
        }
        if (captureBitmap == null)
        {
            showToast("分享截屏内容不能为空！");
            return;
        }
        UMImage umImage = new UMImage(this, captureBitmap);//分享图片
        umImage.compressStyle = UMImage.CompressStyle.SCALE;//压缩
        umImage.setThumb(umImage);
        new ShareAction(this).withMedia(umImage)
                .setPlatform(shareMedia)
                .setCallback(umShareListener)
                .share();
    }

    private void onShareClicked(View view)
    {
        shareWebViewCapture();
    }

    /**
     * Captures the whole WebView content, shares it to WeChat and reports the share status right
     * after starting the share, without waiting for its result.
     */
    private void shareWebViewCapture()
    {
        Bitmap bitmap = ImageUtils.getWebViewBitmap(context, mWebView);
        UMImage umImage = new UMImage(this, bitmap);
        umImage.compressStyle = UMImage.CompressStyle.SCALE;
        umImage.setThumb(umImage);
        new ShareAction(this).withMedia(umImage)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .share();
        reportShareStatus();
    }

    private void showSaveDialog(String imageUrl)
    {
        // The confirm callback downloads the same url and saves it to the album.
        DialogHelper.getInstance().showImageDialog(this, imageUrl, new ConfirmCallback()
        {
            @Override
            public void onConfirm()
            {
                saveImageToAlbum(imageUrl);
            }
        });
    }

    private void applySecureFlag()
    {
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        if (mData.showSecure)
        {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * SMS button of the article popup; set when that popup is built and read by updateShareTexts.
     */
    private TextView smsShareView;

    private void shareWdMessage(WDShare result)
    {
        CallSmsHelper.sendSms(context, "", result.share_content + result.share_message_url);
    }

    private void onWdShareLoaded(WDShare result)
    {
        loadContactQr();
    }

    /**
     * Fills the hidden contact card with the user's name and phone, then loads the QR. With
     * wdShare cached it goes straight to loadContactQr; otherwise fetchWdShare loads it, and its
     * own loadQrImage(null) runs before the callback starts loadContactQr, so the QR is requested
     * twice. The chain ends in showWdShareDialog once the QR is drawn.
     */
    private void showWdCapture()
    {
        TextView nameView = ButterKnife.findById(rl_contact, R.id.tv_name);
        TextView mobileView = ButterKnife.findById(rl_contact, R.id.tv_mobile);
        TextViewUtils.setTextString(nameView, user.name);
        TextViewUtils.setTextString(mobileView, user.phone);
        if (wdShare != null)
        {
            loadContactQr();
        } else
        {
            fetchWdShare(null, (WDShare result) -> {
                onWdShareLoaded(result);
            });
        }
    }

    /**
     * Two chained requests: getShareId returns a share id string in results, and fetchShareReport
     * passes it with the product id to getProShare. Only a non-null result is cached in proShare
     * and given to the callback; otherwise neither happens. Example: a null platform sends
     * TYPE_PRODUCT (2) as the type.
     */
    private void fetchProShare(SHARE_MEDIA shareMedia, ResultCallback<WDProShare> callback)
    {
        String id = queryUri.getQueryParameter("id");
        int type = shareMedia == SHARE_MEDIA.WEIXIN ? TYPE_WX : TYPE_PRODUCT;
        rxManager.add(RetrofitManager.getDefaultService()
                .getShareId(user.id, type, 7, id)
                .flatMap(bean -> {
                    return fetchShareReport(id, bean);
                })
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<WDProShare>>()
                {
                    @Override
                    protected void onSuccess(ResultBean<WDProShare> result)
                    {
                        if (result.results != null)
                        {
                            WebViewNativeActivity2.this.proShare = result.results;
                            callback.onResult(proShare);
                        }
                    }
                }));
    }

    /**
     * Same two-step shape with 5 and no item id; the share id goes to getWdShare with the user's
     * type. A non-null result is cached, its QR starts loading with no callback, and then the
     * callback runs.
     */
    private void fetchWdShare(SHARE_MEDIA shareMedia, ResultCallback<WDShare> callback)
    {
        int type = shareMedia == SHARE_MEDIA.WEIXIN ? TYPE_WX : TYPE_PRODUCT;
        rxManager.add(RetrofitManager.getDefaultService()
                .getShareId(user.id, type, 5, null).flatMap(bean -> {
                    return fetchShareLink(bean);
                })
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<WDShare>>()
                {
                    @Override
                    protected void onSuccess(ResultBean<WDShare> result)
                    {
                        if (result.results != null)
                        {
                            WebViewNativeActivity2.this.wdShare = result.results;
                            loadQrImage(null);
                            callback.onResult(wdShare);
                        }
                    }
                }));
    }

    private Observable<ResultBean<WDProShare>> fetchShareReport(String id, ResultBean bean)
    {
        // bean.results is cast to String; any other type throws ClassCastException inside flatMap,
        // which ends the stream with an error.
        LogUtils.logd("shareId: " + (String) bean.results);
        return RetrofitManager.getDefaultService().getProShare(id, user.id, (String) bean.results);
    }

    private Observable<ResultBean<WDShare>> fetchShareLink(ResultBean bean)
    {
        LogUtils.logd("shareId: " + (String) bean.results);
        // The source type comes from UserManager's current user.
        String source = UserManager.getInstance().getUser().getType();
        return RetrofitManager.getDefaultService().getWdShare(source, user.id, (String) bean.results);
    }

    private void loadCardList()
    {
        // The query holds two %s slots that String.format fills with the user id and type.
        // Example: id "42" and type "A" end in "sys_id=42&souce=A". A null WebView skips loading.
        String cardUrl = PosCommonHelper.getInstance().resolveUrl("pro/cardmanage/sendCardList?sys_id=%s&souce=%s");
        String url = String.format(cardUrl, user.id, user.getType());
        if (mWebView != null)
        {
            mWebView.loadUrl(url);
        }
    }

    /**
     * Its callback opens the capture popup once the QR is drawn.
     */
    private void loadContactQr()
    {
        loadQrImage((String result) -> {
            onWdShareReady(result);
        });
    }

    /**
     * Needs wdShare to be set, since its wx_qr_url is read directly. The QR is drawn into iv_qr
     * inside rl_contact with center crop and full disk caching; a non-null callback gets an empty
     * string once the image is set, and a failed load never calls it.
     */
    private void loadQrImage(ResultCallback<String> callback)
    {
        ImageView qrView = ButterKnife.findById(rl_contact, R.id.iv_qr);
        RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
        com.bumptech.glide.Glide.with(context)
                .load(wdShare.wx_qr_url)
                .apply(options)
                .into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>()
                {
                    @Override
                    public void onResourceReady(Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition)
                    {
                        qrView.setImageDrawable(resource);
                        if (callback != null)
                        {
                            callback.onResult("");
                        }
                    }
                });
    }

    private void shareProMessage(WDProShare result)
    {
        CallSmsHelper.sendSms(context, "", result.share_content_message);
    }

    /**
     * umeng相关回调
     */
    private final UMShareListener umShareListener = new UMShareListener()
    {
        @Override
        public void onStart(SHARE_MEDIA share_media)
        {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform)
        {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable)
        {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media)
        {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logd("requestCode：" + requestCode + " , resultCode:" + resultCode + " , data:" + data);
        // Only RESULT_OK results are passed on; cancels and other codes end here after the log.
        switch (resultCode)
        {
            case RESULT_OK:
                onPickerResult(requestCode, data);
                break;
        }
    }

    private void onPickerResult(int requestCode, Intent data)
    {
        switch (requestCode)
        {
            case REQUEST_CODE_SCAN:
                // data is read without a null check, so a RESULT_OK scan result must carry an
                // Intent.
                String result = data.getStringExtra("result");
                if (mWebView != null && isWebUrl(result))
                {
                    mWebView.loadUrl(result);
                }
                break;
        }
    }

    private static boolean isWebUrl(String url)
    {
        if (TextUtils.isEmpty(url))
        {
            return false;
        }
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    public void refresh()
    {
        // The bus handlers call this to reload the page through the base class.
        reloadPage();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

}
