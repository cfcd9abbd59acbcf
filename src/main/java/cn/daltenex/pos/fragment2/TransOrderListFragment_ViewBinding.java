/*
 * Binds TransOrderListFragment's irc list by view id, failing if it is missing or is not an
 * IRecyclerView. unbind() nulls it and the target, and a second unbind throws
 * IllegalStateException.
 */
package cn.daltenex.pos.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class TransOrderListFragment_ViewBinding<T extends TransOrderListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TransOrderListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // With irc null, refresh() returns without doing anything after unbinding.
    target.irc = null;

    this.target = null;
  }
}
