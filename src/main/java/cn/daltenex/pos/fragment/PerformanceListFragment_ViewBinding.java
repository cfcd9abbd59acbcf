/*
 * Binds the single IRecyclerView field of PerformanceListFragment and clears it again in unbind().
 * unbind() clears this.target before nulling irc but works through its local copy, so the field is
 * still reached. A second call throws because target is already null.
 */
package cn.daltenex.pos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class PerformanceListFragment_ViewBinding<T extends PerformanceListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PerformanceListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
  }
}
