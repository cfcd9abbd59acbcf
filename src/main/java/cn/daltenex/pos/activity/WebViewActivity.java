/*
 * Hosts an in-app web page whose behaviour is set by the injected WebViewBean. initView fixes the
 * orientation, configures the WebView and wires listeners, then either finishes (no params) or
 * sets up the toolbar, optional pull-to-refresh and the first load. Two static inner clients hold
 * the activity only weakly. PageClient tracks the current URL, the loading bar and link routing.
 * ChromeClient feeds progress, titles, file choosers, confirm dialogs and fullscreen video back
 * into activity fields. A page's file-chooser callback is stashed in filePathCallback and
 * completed from onActivityResult. A menu offers sharing the page and a text-size panel whose zoom
 * (100 to 200) is persisted with Hawk.
 */
package cn.daltenex.pos.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean.WebViewBean;
import cn.daltenex.pos.bean2.User;
import cn.daltenex.pos.common.dialog.DialogCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.tools.CallSmsHelper;
import cn.daltenex.pos.common.widget.LTSelectPouWindow;
import cn.daltenex.pos.common.widget.MenuItem;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.hawk.Hawk;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/activity/WebViewActivity")
public class WebViewActivity extends BaseActivity {

    /**
     * Request code for the system document chooser; onPickerResult matches it to hand the chosen
     * Uri back to the page.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 301;

    /**
     * Filled from the "mData" extra by the generated injector. initView finishes the activity when
     * it is still null, and most later code assumes it is set.
     */
    @Autowired
    WebViewBean params;

    @BindView(R.id.rl_contact)
    RelativeLayout rl_contact;

    @BindView(R.id.rl_container)
    RelativeLayout rl_container;

    @BindView(R.id.rl_error)
    RelativeLayout mErrorView;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.pb_loading)
    ProgressBar mProgressbar;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_text_size)
    LinearLayout textSizeLayout;

    @BindView(R.id.view_trans)
    View textSizeBg;

    @BindView(R.id.seekbar)
    SeekBar mSeekBar;

    /**
     * Title reported by the page itself; shareWeb falls back to it when params.title is empty.
     */
    private
    @Nullable
    String pageTitle;

    /**
     * Last URL that finished loading, or the initial URL once it has been requested. Once this is
     * set, reloadPage reloads it instead of params.url.
     */
    private
    @Nullable
    String loadedUrl;

    /**
     * Mirrors whether the text-size panel is shown, so a tap on the menu button closes the panel
     * instead of opening the menu.
     */
    private boolean textSizeVisible;

    private LTSelectPouWindow menuWindow;

    /**
     * Menu entries by position. The order must match the cases in onMenuItemClick (0 shares, 1
     * opens the text-size panel), and menuIcons must have the same length.
     */
    private final String[] menuTitles = {"分享", "字体"};

    private final int[] menuIcons = {
            R.mipmap.icon_share_white,
            R.mipmap.icon_text_size};

    /**
     * Set in initWebView and used by applyTextSize, so initWebView must run before setupToolbar.
     */
    private WebSettings webSettings;

    /**
     * Wall-clock times of the last onResume and onStop, read by getDurationSeconds.
     */
    private long resumeTime;

    private long stopTime;

    private ShareAction shareAction;

    /**
     * Fullscreen view handed over by the WebView; null when none is shown. The following fields
     * keep the UI flags, orientation and callback needed to restore the window afterwards.
     */
    private View customView;

    private int savedUiVisibility;

    private int savedOrientation;

    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Pending result for a page's file input. It is completed once, with a Uri array or null, and
     * then cleared so a later chooser gets a fresh callback.
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * Each URL that finished loading, plus the initial URL added in initView.
     */
    private final ArrayList<String> history = new ArrayList<>();

    /**
     * Lets the pull-to-refresh gesture start only when the page is at its top; any scrollY above 0
     * means the page can still scroll up.
     */
    private static boolean canChildScrollUp(SwipeRefreshLayout refreshLayout, View layout) {
        return layout.getScrollY() > 0;
    }

    protected void initWebView() {
        // Tints the loading bar with the user's theme color.
        ColorStateList colorStateList = ColorStateList.valueOf(UserManager.getInstance().getThemeColorInt());
        mProgressbar.setProgressTintList(colorStateList);

        webSettings = mWebView.getSettings();
        // Lets media start playing without a tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Wide viewport with overview mode lays pages out at their declared width and starts them
        // zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Every load goes to the network rather than the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Script and DOM storage are enabled so pages that rely on them run as they would in a
        // browser.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mWebView.removeJavascriptInterface("searchBoxJavaBredge_");
        mWebView.setVerticalScrollBarEnabled(false);
        // Both clients receive the activity but keep only a weak reference, so the WebView does
        // not hold a destroyed activity alive.
        mWebView.setWebViewClient(new PageClient(this));
        mWebView.setWebChromeClient(new ChromeClient(this));
        // Downloads are not fetched in-app; the URL is handed to another app through
        // onDownloadStart.
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view_layout;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void initView(Bundle bundle) {
        // The orientation is applied first, taken from getOrientation.
        setRequestedOrientation(getOrientation());
        initWebView();
        setupListeners();
        // Without params there is nothing to load, so the activity closes. The WebView and
        // listeners are already set up at this point.
        if (params == null) {
            finish();
        } else {
            setupToolbar();
            setTitleText(params.title);
            // Seeds history with the starting URL; onPageFinished appends later pages.
            if (!TextUtils.isEmpty(params.url)) history.add(params.url);

            // Pull-to-refresh stays off unless the caller asked for it.
            if (params.canPullRefresh) {
                setupRefresh();
            } else {
                mSwipeRefreshLayout.setEnabled(false);
            }

            // First load. loadedUrl is still null here, so this takes the params.url branch.
            reloadPage();
        }
    }

    @Override
    public void initTheme() {

    }

    /**
     * Resets the loading, error and text-size views, shows the more-menu icon only when sharing is
     * allowed, and restores the saved text zoom.
     */
    private void setupToolbar() {
        mProgressbar.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
        textSizeBg.setVisibility(View.GONE);
        textSizeLayout.setVisibility(View.GONE);
        if (params.showShare) {
            setRightIcon(R.mipmap.icon_more);
            setRightVisible(params.showShare);
        }

        // The seek bar covers 0 to 100 and maps to text zoom 100 to 200 by adding 100. For
        // example, a stored "font_size" of 130 puts the thumb at 30, and the default 100 means
        // normal size at progress 0.
        mSeekBar.setMax(100);
        int frontSize = Hawk.get("font_size", 100);
        applyTextSize(frontSize);
        mSeekBar.setProgress(frontSize - 100);
        // Adds a close button that leaves the activity directly, skipping web back-navigation.
        if (params.showClosePage) {
            titleBar.setCloseIconVisible(true);
            titleBar.setCloseIconClickListener(this::onCloseClick);
        }
    }

    private void setupRefresh() {
        // The spinner travels from 0 to 100 px, and each pull calls reloadPage.
        mSwipeRefreshLayout.setOnChildScrollUpCallback(WebViewActivity::canChildScrollUp);
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 100);
        mSwipeRefreshLayout.setColorSchemeColors(UserManager.getInstance().getThemeColorInt());
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(this::reloadPage);
    }

    /**
     * The first call loads params.url. Later calls, such as pull-to-refresh, reload loadedUrl,
     * which PageClient keeps on the last finished URL.
     */
    public void reloadPage() {
        LogUtils.logd("url:" + params.url);
        if (TextUtils.isEmpty(loadedUrl)) {
            if (TextUtils.isEmpty(params.url)) {
                // Stops any spinner a pull may have started, since nothing will load.
                mSwipeRefreshLayout.setRefreshing(false);
                showToast("链接地址不能为空");
            } else {
                // Recorded before loading so a refresh during the first load reloads the same URL.
                // For TYPE_BANK the POST body is the content string's bytes in the default
                // charset, while a later refresh reloads loadedUrl with a plain GET.
                loadedUrl=params.url;
                // type 100: load the page with a POST of the content
                if (params.type == WebViewBean.TYPE_BANK && !TextUtils.isEmpty(params.content)) {
                    mWebView.postUrl(params.url, params.content.getBytes());
                } else {
                    mWebView.loadUrl(params.url);
                }
            }
        } else {
            mWebView.loadUrl(loadedUrl);
        }


    }

    /**
     * The seek bar applies and saves the zoom live while dragging; progress 50 gives zoom 150.
     */
    protected void setupListeners() {
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                applyTextSize(i + 100);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Wires the title bar's right icon, its back button and the error-page retry to their
        // handlers.
        setRightClickListener(this::showMenu);
        setOnBackClickListener(this::onBackClick);
        mErrorView.setOnClickListener(this::onRetryClick);

    }

    /**
     * Results are forwarded to the share SDK first. A successful result with data goes to the
     * picker handler. A cancel completes the pending file chooser with null, so the page's file
     * input can be used again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {
            onPickerResult(requestCode, data);
        } else if (resultCode == RESULT_CANCELED) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }

    }


    /**
     * Completes filePathCallback from a picker result. A gallery pick passes a file Uri for its
     * first item, preferring the compressed path when one is set. A document pick passes the Uri
     * returned in the Intent. Any other request code is ignored.
     */
    private void onPickerResult(int requestCode, Intent data) {
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST: {
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                if (!CollectionUtils.isEmpty(localMedia)) {
                    LocalMedia media = localMedia.get(0);
                    String path;
                    if (TextUtils.isEmpty(media.getCompressPath())) {
                        path = media.getPath();
                    } else {
                        path = media.getCompressPath();
                    }
                    LogUtils.logd("path: " + path);
                    Uri uri = Uri.fromFile(new File(path));
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(new Uri[]{uri});
                        filePathCallback = null;
                    }
                }
                break;
            }
            case FILE_CHOOSER_RESULT_CODE: {
                if (filePathCallback != null) {
                    // getData holds the single chosen document's Uri.
                    Uri uri = data.getData();
                    filePathCallback.onReceiveValue(new Uri[]{uri});
                    filePathCallback = null;
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves the activity only when handleBackKey has nothing left to undo.
        if (handleBackKey()) super.onBackPressed();
    }

    /**
     * Returns true when the screen may close. Closing an open text-size panel, or going back in
     * web history when params.canGoBack allows it, consumes the press and returns false.
     */
    private boolean handleBackKey() {
        if (textSizeLayout.getVisibility() == View.VISIBLE) {
            showTextSizePanel(false);
            return false;
        }

        if (params.canGoBack && mWebView.canGoBack()) {
            mWebView.goBack();
            return false;
        }

        return true;
    }


    @Override
    protected void onDestroy() {
        // Destroys the WebView to release its resources before the activity goes away.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopTime = System.currentTimeMillis();
    }

    /**
     * Requested orientation applied in initView; portrait here.
     */
    public int getOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * Builds the share action through the helper on the first call and keeps it. Later calls
     * reopen that same action, so the media and type they pass are not applied.
     */
    public void shareMedia(BaseMediaObject media, int type) {
        if (shareAction == null) {
            shareAction = PosCommonHelper.getInstance().shareMedia(this, media, type);
        } else {
            shareAction.open();
        }
    }

    public void shareWeb() {
        if (params == null || TextUtils.isEmpty(params.url)) return;
        // 获取公司id
        String companyId = PosCommonHelper.getInstance().getCompanyId();
        String url = params.url.concat(params.url.contains("?") ? "&sys_id=" : "?sys_id=").concat(companyId);

        UMWeb web = new UMWeb(url);
        // The caller's title wins; otherwise the title the page reported in onReceivedTitle is
        // used.
        if (TextUtils.isEmpty(params.title)) {
            web.setTitle(pageTitle);
        } else {
            web.setTitle(params.title);
        }
        web.setThumb(new UMImage(context, UserManager.getInstance().getShareIcon()));

        User user = UserManager.getInstance().getUser();
        // The description carries the current user's name and phone.
        web.setDescription(user.name + ": " + user.phone);

        shareMedia(web, 0);
    }

    /**
     * Whole seconds between the last onResume and the following onStop, truncated, so 4999 ms
     * gives "4". The value only covers a visit once the activity has stopped.
     */
    public String getDurationSeconds() {
        return Long.toString((stopTime - resumeTime) / 1000L);
    }

    /**
     * Routes to an in-app screen through ARouter and logs the path on arrival.
     */
    public void navigateToUri(Uri uri) {
        ARouter.getInstance().build(uri).navigation(this, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                LogUtils.logd("postcard: " + postcard.getPath());
            }
        });
    }

    /**
     * PageClient passes custom-scheme links here, and they count as handled whatever this does.
     */
    public void onCustomScheme(Uri uri) {

    }

    /**
     * Lets a caller replace the injected bean.
     */
    public void setParams(WebViewBean params) {
        this.params = params;
    }


    /**
     * Toggles the error view, whose tap retries the load.
     */
    protected void showErrorView(boolean show) {
        mErrorView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Hands a download URL to whatever app handles ACTION_VIEW for it; the other download details
     * are not used.
     */
    private void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);

    }

    /**
     * The title-bar back arrow follows the same rules as the hardware back key.
     */
    private void onBackClick(View view) {
        if (handleBackKey()) finish();

    }

    // 点击关闭按钮
    private void onCloseClick(View v) {
        finish();
    }

    // 错误页重试按钮
    private void onRetryClick(View view) {
        showErrorView(false);
        refresh();
    }

    // 菜单选项点击
    private void onMenuItemClick(int position) {
        menuWindow.dismiss();
        // Positions follow the menuTitles order.
        switch (position) {
            case 0:
                shareWeb();
                break;
            case 1:
                showTextSizePanel(true);
                break;
        }
    }

    // 显示菜单
    private void showMenu(View view) {
        // While the text-size panel is up, the menu button only closes it.
        if (textSizeVisible) {
            showTextSizePanel(false);
            return;
        }

        // Toggles the menu. A tap while it is showing dismisses it; otherwise a new window is
        // built with one entry per title and icon pair.
        if (menuWindow != null && menuWindow.isShowing()) {
            menuWindow.dismiss();
        } else {
            menuWindow = new LTSelectPouWindow(context);
            List<MenuItem> items = new ArrayList<>();
            for (int i = 0; i < menuTitles.length; i++) {
                items.add(new MenuItem(menuTitles[i], menuIcons[i]));
            }

            menuWindow.showAsDropDown(view);

            menuWindow.setDataSource(items);
            menuWindow.setOnItemClick(this::onMenuItemClick);
        }

    }

    // 展示或者隐藏字体调节
    private void showTextSizePanel(boolean show) {
        // Keeps textSizeVisible in step with the panel for showMenu. The dimmed background follows
        // the panel, and the panel slides in or out.
        textSizeVisible = show;
        textSizeLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        textSizeBg.setVisibility(show ? View.VISIBLE : View.GONE);
        Animation animation = AnimationUtils.loadAnimation(this, show ? R.anim.right_popupwindow_show : R.anim.right_popupwindow_hide);
        textSizeLayout.startAnimation(animation);
    }

    /**
     * Sets the WebView text zoom in percent and stores it under "font_size", so the next page
     * opens at the same size.
     */
    private void applyTextSize(int textSize) {
        webSettings.setTextZoom(textSize);
        Hawk.put("font_size", textSize);
    }

    /**
     * 打开文件选择
     * 5.0以上 使用新接口
     *
     * @param selectorType PictureMimeType
     */
    private void openFilePicker(int selectorType) {
        // "All types" opens the system document chooser for any file, while image, audio or video
        // use the gallery picker. Both end in onActivityResult.
        if (selectorType == PictureMimeType.ofAll()) {

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "选择文件"), FILE_CHOOSER_RESULT_CODE);

        } else {
            PosCommonHelper.getInstance().openGalleryPicker(this, selectorType);
        }
    }

    /**
     * 打开文件选择
     *
     * @param acceptType mimeType
     */
    private void openFileChooser(String acceptType) {
        // Same chooser as the all-types path of openFilePicker, but limited to the given MIME
        // type; the result arrives under FILE_CHOOSER_RESULT_CODE.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType(acceptType);
        startActivityForResult(Intent.createChooser(i, "选择文件"), FILE_CHOOSER_RESULT_CODE);

    }


    /**
     * Page navigation callbacks. Each fetches the activity from the weak reference and skips its
     * work once the activity has been collected.
     */
    private static class PageClient extends WebViewClient {

        private final WeakReference<WebViewActivity> activityRef;

        private PageClient(WebViewActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtils.logd("onPageFinished: title = " + view.getTitle() + " , url = " + url);
            WebViewActivity activity = activityRef.get();
            if (activity != null) {
                // From now on refreshes reload this page, and the spinner and loading bar stop.
                activity.loadedUrl=url;
                activity.history.add(url);
                activity.mSwipeRefreshLayout.setRefreshing(false);
                activity.mProgressbar.setVisibility(View.GONE);
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.logd("onPageStarted: title = " + view.getTitle() + " , url = " + url);
            Uri uri = Uri.parse(url);
            LogUtils.logd("onPageStarted: path = " + uri.getPath());
            WebViewActivity activity = activityRef.get();
            if (activity != null) {
                activity.mProgressbar.setVisibility(View.VISIBLE);
                // For http(s) pages of the TYPE_MY_ACTIVITY or TYPE_CARD_MANAGE types, the right
                // title text shows when the URL carries showexport=true or showedit=true. For
                // example, "...?showedit=true" shows it and "...?showedit=1" hides it.
                if (url.startsWith("http")) {
                    boolean showExport = TextUtils.equals(uri.getQueryParameter("showexport"), "true");
                    boolean showEdit = TextUtils.equals(uri.getQueryParameter("showedit"), "true");

                    if(activity.params.type==WebViewBean.TYPE_MY_ACTIVITY||activity.params.type==WebViewBean.TYPE_CARD_MANAGE) activity.titleBar.setRightTextVisible(showExport||showEdit);
                }
            }

        }


        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            WebViewActivity activity = activityRef.get();
        }

        /**
         * Returning true means the link was handled here and the WebView stays put; false lets the
         * WebView load it. With the activity gone, every link is blocked.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.logd("url:" + url);

            WebViewActivity activity = activityRef.get();
            if (activity == null) return true;

            // Custom-scheme links go to onCustomScheme and are never loaded.
            if (url.startsWith("jmd://") ||url.startsWith("zxh://")) {
                Uri uri = Uri.parse(url);
                activity.onCustomScheme(uri);
            } else if (url.endsWith("sign_success")) {
                activity.rxManager.post("sign_success", "0");
                activity.finish();
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            } else if (url.startsWith("tel:")) {
                CallSmsHelper.call(activity, url.replace("tel:", "").replace("/", ""));
            } else {
                // Any other scheme is offered to external apps as a browsable link with no fixed
                // component or selector. If starting it throws, for example when no app handles
                // the scheme, the WebView is left to try the URL itself.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);

        }

    }

    /**
     * Browser-chrome callbacks that push progress, titles, file choosers, confirm dialogs and
     * fullscreen video into the activity through a weak reference.
     */
    private static class ChromeClient extends WebChromeClient {
        private final WeakReference<WebViewActivity> activityRef;

        private ChromeClient(WebViewActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Nullable
        @Override
        public Bitmap getDefaultVideoPoster() {
            return super.getDefaultVideoPoster();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress runs from 0 to 100 and drives the loading bar directly.
            super.onProgressChanged(view, newProgress);
            WebViewActivity activity = activityRef.get();
            if (activity != null)
                activity.mProgressbar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            LogUtils.logd("onReceivedTitle: " + title);

            WebViewActivity activity = activityRef.get();
            if (activity != null) {
                // Kept for shareWeb. The title bar shows it only when the caller gave no title.
                activity.pageTitle = title;
                String customTitle = activity.params.title;
                if (TextUtils.isEmpty(customTitle)) activity.setTitleText(title);
            }
        }

        @RequiresApi(api = 21)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            String filenameHint = fileChooserParams.getFilenameHint();
            CharSequence title = fileChooserParams.getTitle();
            boolean captureEnabled = fileChooserParams.isCaptureEnabled();
            LogUtils.logd("fileChooserParams acceptTypes = " + Arrays.toString(acceptTypes) + " ; filenameHint = " + filenameHint + " ; title = " + title + " ; captureEnabled = " + captureEnabled);
            int mode = PictureMimeType.ofAll();

            if (acceptTypes.length > 0) {
                String types = Arrays.toString(acceptTypes);
                if (types.contains("image/*")) {
                    mode = PictureMimeType.ofImage();
                } else if (types.contains("audio/*")) {
                    mode = PictureMimeType.ofAudio();
                } else if (types.contains("video/*")) {
                    mode = PictureMimeType.ofVideo();
                }
            }

            // The callback is stashed for onActivityResult to complete. Returning true tells the
            // WebView the chooser is handled here.
            WebViewActivity activity = activityRef.get();
            if (activity != null) {
                activity.filePathCallback = filePathCallback;
                activity.openFilePicker(mode);
            }

            return true;
        }

        /**
         * Shows a confirm/cancel dialog with the page's message (the third parameter) and resolves
         * the script's confirm() from the user's choice. Returning true keeps the WebView from
         * showing its own dialog.
         */
        @Override
        public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
            WebViewActivity activity = activityRef.get();
            if (activity != null) {
                DialogHelper.getInstance().showCommonDialog(activity, "", s1, new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        jsResult.confirm();
                    }

                    @Override
                    public void onCancel() {
                        jsResult.cancel();
                    }
                });
            }
            return true;
        }

        /**
         * Places the WebView's fullscreen content over the whole window in immersive landscape,
         * saving what onHideCustomView needs to undo it.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            WebViewActivity activity = activityRef.get();
            if (activity == null) return;

            // if a view already exists then immediately terminate the new one
            if (activity.customView != null) {
                onHideCustomView();
                return;
            }

            // 1. Stash the current state
            activity.customView = view;
            activity.customView.setBackgroundColor(Color.BLACK);
            activity.savedUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
            activity.savedOrientation = activity.getRequestedOrientation();
            // 2. Stash the custom view callback
            activity.customViewCallback = customViewCallback;
            // 3. Add the custom view to the view hierarchy
            FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
            decorView.addView(activity.customView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));

            // 4. Change the state of the window
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                            // this flag will be cleared upon exiting fullscreen
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            // we want to continue laying out as though the UI is visible
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            // this makes the app window include the entire screen
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            // we want the view to continue to receive UI events even while in
                            // fullscreen
                            View.SYSTEM_UI_FLAG_IMMERSIVE
            );
            // Forces landscape for fullscreen content; the previous request is kept in
            // savedOrientation.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        /**
         * Undoes onShowCustomView: removes the view, restores the saved UI flags and orientation,
         * and tells the WebView the view is gone.
         */
        @Override
        public void onHideCustomView() {
            WebViewActivity activity = activityRef.get();
            if (activity == null) return;
            // 1. Remove the custom view
            FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
            decorView.removeView(activity.customView);
            activity.customView = null;
            // 2. Restore the state to it's original form
            activity.getWindow().getDecorView().setSystemUiVisibility(activity.savedUiVisibility);
            activity.setRequestedOrientation(activity.savedOrientation);
            // 3. Call the custom view callback
            activity.customViewCallback.onCustomViewHidden();
            // Cleared together with customView, so the next fullscreen request starts fresh.
            activity.customViewCallback = null;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
