/*
 * Binds PerformanceListActivity's irc field to the IRecyclerView with id irc, throwing if the
 * layout lacks it, and clears the field on unbind. unbind also drops the target, so calling it a
 * second time throws IllegalStateException.
 */
package cn.daltenex.pos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class  PerformanceListActivity_ViewBinding<T extends PerformanceListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PerformanceListActivity_ViewBinding(T target, View source) {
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
