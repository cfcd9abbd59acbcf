/*
 * Binds the fragment's four views by id: progress bar, swipe layout, WebView and title text.
 * `unbind` sets all four back to null and forgets the target. Any missing or wrongly typed view
 * makes the constructor throw, and a second `unbind` throws an `IllegalStateException`.
 */
package cn.daltenex.pos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.widget.WebView4Scroll;

public class WebViewFragment_ViewBinding<T extends WebViewFragment> implements Unbinder {
    protected T target;

    @UiThread
    public WebViewFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mProgressbar'", ProgressBar.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // The view with id `web_view` must be a `WebView4Scroll`, since the field has that type.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView4Scroll.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }


    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means this binding has already been cleared by an earlier `unbind`.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this, the fragment's view fields are null, so code that runs later must not use
        // them.
        target.mProgressbar = null;
        target.mSwipeRefreshLayout = null;
        target.mWebView = null;
        target.tv_title = null;

        this.target = null;
    }
}
