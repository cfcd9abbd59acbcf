/*
 * Binds the irc view of a TaskShare2Activity from its content view and nulls it on unbind.
 * Construction fails if irc is missing or not an IRecyclerView, and a second unbind throws
 * IllegalStateException.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class TaskShare2Activity_ViewBinding<T extends TaskShare2Activity> implements Unbinder {
  protected T target;

  @UiThread
  public TaskShare2Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc = null;

    this.target = null;
  }
}
