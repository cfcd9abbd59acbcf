/*
 * Hosts a web page in the app with pull-to-refresh, a progress bar and an optional title row. The
 * factories record the first URL as `url` and keep every given URL in `urls`. `initView` sets up
 * the WebView and the swipe layout, and loads at once when `loaded` is true; otherwise `lazyLoad`
 * loads on first show. `PageWebViewClient` decides where each link goes. An http or https link
 * that is not in `urls` opens in a separate web view screen when `allowInternal` is true. Any
 * other http or https link loads here and becomes the new `url`. Other schemes are handed to the
 * system through an `ACTION_VIEW` intent. Both clients reach the fragment only through weak
 * references.
 */
package cn.daltenex.pos.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.App;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.tools.TextViewUtils;
import cn.daltenex.pos.common.widget.WebView4Scroll;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 内置webview
 */

public class WebViewFragment extends BaseFragment {
    /**
     * These views are assigned by `WebViewFragment_ViewBinding` and set to null when it unbinds.
     */
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.web_view)
    WebView4Scroll mWebView;
    @BindView(R.id.pb_loading)
    ProgressBar mProgressbar;

    @BindView(R.id.tv_title)
    TextView tv_title;

    private String url;
    private String title;
    /**
     * True means `initView` loads at once. `loadUrl` also sets it, so `lazyLoad` skips any later
     * load.
     */
    private boolean loaded;
    private boolean hasTitle;
    /**
     * When true, http and https links outside `urls` leave this view. When false, every such link
     * loads in place.
     */
    private boolean allowInternal;
    /**
     * Holds every URL passed to a factory, null entries included. A link is matched against it
     * with exact string equality.
     */
    private final List<String> urls = new ArrayList<>();

    public static WebViewFragment newInstance(String url) {
        // Loads immediately, with no title and with `allowInternal` set to true.
        return newInstance(null, true, false, true, url);
    }

    public static WebViewFragment newInstance(String title, boolean loaded, boolean hasTitle, boolean allowInternal, String... urls) {
        WebViewFragment view = new WebViewFragment();
        // `urls` must hold at least one element. An empty varargs call throws
        // `ArrayIndexOutOfBoundsException` here.
        view.url = urls[0];
        view.loaded = loaded;
        view.hasTitle = hasTitle;
        view.allowInternal = allowInternal;
        view.title = title;
        view.urls.addAll(Arrays.asList(urls));
        return view;
    }

    public static WebViewFragment newInstance(String url, boolean allowInternal) {
        // The trailing null makes `urls` the two-entry list [url, null].
        return newInstance(null, true, false, allowInternal,  url, null);
    }

    public static WebViewFragment newInstance(boolean loaded, boolean hasTitle, boolean allowInternal, String... urls) {
        return newInstance(null, loaded, hasTitle, allowInternal, urls);
    }

    private void setupSwipeRefresh() {
        // The swipe gesture can start only when the WebView's `scrollY` is 0.
        mSwipeRefreshLayout.setOnChildScrollUpCallback((parent, child) -> canChildScrollUp(parent, child));
        // The spinner moves from offset 0 to offset 100 pixels.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 100);
        mSwipeRefreshLayout.setColorSchemeColors(UserManager.getInstance().getThemeColorInt());
        // `refreshEnabled` is read only here, so `setRefreshEnabled` has effect only if it is
        // called before `initView`.
        mSwipeRefreshLayout.setEnabled(refreshEnabled);
        // A pull reloads the current `url`, which may have changed since creation through links
        // followed inside the page.
        mSwipeRefreshLayout.setOnRefreshListener(this::reload);
    }

    private void setupWebView() {
        WebSettings webSettings = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Blocks http resources on https pages. The method exists only from API 21, which is
            // why it is guarded.
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 关闭HTTP缓存（二级缓存）
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mWebView.removeJavascriptInterface("searchBoxJavaBredge_");
        mWebView.setVerticalScrollBarEnabled(false);
        // Both clients hold the fragment weakly, so the WebView keeps no strong reference back to
        // it.
        mWebView.setWebViewClient(new PageWebViewClient(this));
        mWebView.setWebChromeClient(new ProgressChromeClient(this));
    }

    //判断子视图是否已滑离顶部
    private static boolean canChildScrollUp(SwipeRefreshLayout swipeRefreshLayout, View mChildView) {
        // For example, `scrollY` 0 gives false, so a pull starts a refresh; `scrollY` 40 gives
        // true, so the pull scrolls the page instead. The layout argument is not used.
        return mChildView.getScrollY() > 0;
    }

    @Override
    public void lazyLoad() {
        if (!loaded) {
            refresh();
        }
    }

    private void reload() {
        loadUrl(url);
    }

    /**
     * Returns true when a history step was taken. On false the host handles the back press itself.
     */
    public boolean goBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Called by hosts that show this page as a root tab (false). The page draws no back button of
     * its own, so there is nothing to show or hide here.
     */
    public void setShowBack(boolean showBack) {
    }

    public void loadUrl(String url) {
        // Set even when the URL is empty, so `lazyLoad` will not try again.
        loaded = true;
        LogUtils.logd("url:" + url);
        if (!TextUtils.isEmpty(url)) {
            this.url = url;
            mWebView.loadUrl(url);
        } else {
            // With no URL no page will finish, so the spinner is stopped here. Otherwise it would
            // keep spinning.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void refresh() {
        loadUrl(url);
    }

    @Override
    protected void initView() {
        ColorStateList csl = ColorStateList.valueOf(UserManager.getInstance().getThemeColorInt());
        mProgressbar.setProgressTintList(csl);
        setupWebView();
        setupSwipeRefresh();
        // When this is false, loading waits for `lazyLoad`.
        if (loaded) {
            loadUrl(url);
        }
        // With an empty or null title, `tv_title` keeps whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(title)){
            TextViewUtils.setVisible(tv_title,true);
            TextViewUtils.setTextString(tv_title,title);
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed before the base class tears down the view, so nothing may use
        // `mWebView` after this.
        mWebView.destroy();
        super.onDestroyView();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_webview;
    }

    /**
     * Defaults to true. See `setupSwipeRefresh` for when it is read.
     */
    private boolean refreshEnabled = true;

    public void setRefreshEnabled(boolean refreshFlag) {
        refreshEnabled = refreshFlag;
    }

    private static class ProgressChromeClient extends WebChromeClient {
        private final WeakReference<WebViewFragment> fragmentRef;

        public ProgressChromeClient(WebViewFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            WebViewFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // Progress arrives from the WebView as 0 to 100 and is copied to the bar as is.
                fragment.mProgressbar.setProgress(newProgress);
            }
        }
    }

    private static class PageWebViewClient extends WebViewClient {
        private final WeakReference<WebViewFragment> fragmentRef;

        public PageWebViewClient(WebViewFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            WebViewFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // Ends both indicators, whether the finished load came from a pull, `loadUrl` or a
                // followed link.
                fragment.mSwipeRefreshLayout.setRefreshing(false);
                fragment.mProgressbar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            WebViewFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // The bar is shown again at the start of every page load, so each navigation gets
                // its own progress.
                fragment.mProgressbar.setVisibility(View.VISIBLE);
            }
        }

        @SuppressWarnings("deprecation")
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            LogUtils.logd("WebViewFragment shouldInterceptRequest: " + url);
            // Only logs the request; the default handling stays in place.
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.logd("WebViewFragment shouldOverrideUrlLoading: " + url);
            WebViewFragment fragment = fragmentRef.get();
            // If the fragment has been collected, http and https links fall through to the system
            // intent below as well.
            if ((url.startsWith("http:") || url.startsWith("https:")) && fragment != null) {
                //如果不是允许的地址,则跳转到activity处理
                if (!fragment.urls.contains(url) && fragment.allowInternal) {
                    PosCommonHelper.getInstance().openWebViewWithOptions(null, url, -1, true, true);
                    //弹开后回到当前的页面
                    return true;
                } else {
                    // Storing the link means pull-to-refresh reloads the page the user moved to,
                    // not the starting URL.
                    fragment.url = url;
                    // Returning false lets the WebView load the link itself.
                    return false;
                }
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (fragment != null) {
                    fragment.startActivity(intent);
                } else {
                    // Starting an activity from the application context needs
                    // `FLAG_ACTIVITY_NEW_TASK`.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.getInstance().startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // True tells the WebView not to load this link itself.
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError e) {
            // Every certificate error cancels the load, with no prompt to the user.
            handler.cancel();
        }

    }
}
