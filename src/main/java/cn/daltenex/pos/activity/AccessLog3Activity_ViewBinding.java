/*
 * Binds AccessLog3Activity's app bar, two summary text views and list by id. Nothing here has a
 * click listener, so unbind only nulls the four fields.
 */
package cn.daltenex.pos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class AccessLog3Activity_ViewBinding<T extends AccessLog3Activity> implements Unbinder {
  protected T target;

  @UiThread
  public AccessLog3Activity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong class.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tv_access_times = Utils.findRequiredViewAsType(source, R.id.tv_access_times, "field 'tv_access_times'", TextView.class);
    target.tv_access_duration = Utils.findRequiredViewAsType(source, R.id.tv_access_duration, "field 'tv_access_duration'", TextView.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appBarLayout = null;
    target.tv_access_times = null;
    target.tv_access_duration = null;
    target.irc = null;

    this.target = null;
  }
}
