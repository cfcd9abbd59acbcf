/*
 * Binds the irc recycler view and tv_number text view of a ContactTodayNew2Activity from its root
 * view, and clears them again on unbind. The constructor must run before the activity touches
 * those fields, and after unbind both are null.
 */
package cn.daltenex.pos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class ContactTodayNew2Activity_ViewBinding<T extends ContactTodayNew2Activity> implements Unbinder {
  protected T target;

  @UiThread
  public ContactTodayNew2Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc = null;
    target.tv_number = null;

    this.target = null;
  }
}
