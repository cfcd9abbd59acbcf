/*
 * Stores the activity's irc list view in its field when the binding is created, and nulls it again
 * on unbind. A second unbind throws, because the target is already cleared.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class BankCardApplyListActivity_ViewBinding<T extends BankCardApplyListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BankCardApplyListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an IllegalStateException if the layout has no irc view or the view is not an
    // IRecyclerView.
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
