/*
 * Connects a settings screen's layout to its activity. The constructor looks up three text views
 * and five clickable views in the inflated layout and stores the text views in the activity's
 * fields. Clicks on all five clickable views go to the activity's single onClick(View) method,
 * which must tell them apart by view id. The clickable views are also kept in this object so that
 * unbind() can detach their listeners and drop every reference. unbind() may run only once, after
 * the constructor.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View viewTvLogout;

  private View viewRlEditPwd;

  private View viewRlClearCache;

  private View viewRlUserAgreement;

  private View viewRlVersion;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is looked up once, stored in its own field,
    // then given its listener.
    View view;
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tv_cache_size'", TextView.class);
    // tv_logout is both a field and a click source, so it is fetched as a plain View first and
    // then cast. Each required-view lookup throws if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onClick'");
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    viewTvLogout = view;
    // The debouncing listener filters rapid repeated taps before forwarding a click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_pwd, "method 'onClick'");
    viewRlEditPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onClick'");
    viewRlClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_agreement, "method 'onClick'");
    viewRlUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'onClick'");
    viewRlVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a second call fails here instead of reaching
    // the listener fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_version = null;
    target.tv_cache_size = null;
    target.tv_logout = null;

    // Each stored view has its listener removed before the reference is dropped, so the view no
    // longer points back through the anonymous listener to the activity.
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewRlEditPwd.setOnClickListener(null);
    viewRlEditPwd = null;
    viewRlClearCache.setOnClickListener(null);
    viewRlClearCache = null;
    viewRlUserAgreement.setOnClickListener(null);
    viewRlUserAgreement = null;
    viewRlVersion.setOnClickListener(null);
    viewRlVersion = null;

    this.target = null;
  }
}
