/*
 * Looks up nine views in the inflated WebViewActivity layout by resource id and stores each one in
 * a field of the activity. The lookup helpers fail with an exception that names the field when an
 * id is absent or the view has the wrong class. unbind sets those fields and the stored target
 * back to null. The constructor must run before unbind, and unbind may run only once.
 */
package cn.daltenex.pos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
    protected T target;

    @UiThread
    public WebViewActivity_ViewBinding(T target, View source) {
        // The target is kept so that unbind can later clear the same activity's fields.
        this.target = target;

        target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mProgressbar'", ProgressBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.mErrorView = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'mErrorView'", RelativeLayout.class);
        // This view is used as a plain View, so it is fetched without the typed cast that the
        // other lookups apply.
        target.textSizeBg = Utils.findRequiredView(source, R.id.view_trans, "field 'textSizeBg'");
        target.textSizeLayout = Utils.findRequiredViewAsType(source, R.id.ll_text_size, "field 'textSizeLayout'", LinearLayout.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekBar'", SeekBar.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rl_contact = Utils.findRequiredViewAsType(source, R.id.rl_contact, "field 'rl_contact'", RelativeLayout.class);
        target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call arrives here with target already null and throws instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mProgressbar = null;
        target.mWebView = null;
        target.mErrorView = null;
        target.textSizeBg = null;
        target.textSizeLayout = null;
        target.mSeekBar = null;
        target.mSwipeRefreshLayout = null;
        target.rl_contact = null;
        target.rl_container = null;

        // Clearing the reference releases the activity and arms the repeat-call check above.
        this.target = null;
    }
}
