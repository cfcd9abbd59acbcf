/*
 * Puts the list view with id irc from the inflated layout into the fragment's irc field, and nulls
 * it again in unbind. The lookup fails if that view is missing or is not an IRecyclerView. After
 * one unbind target is null, so a second call throws IllegalStateException.
 */
package cn.daltenex.pos.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class ReservationOrderListFragment_ViewBinding<T extends ReservationOrderListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ReservationOrderListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc = null;

    this.target = null;
  }
}
