/*
 * Binds the activity's irc field to the required IRecyclerView with id irc, and fails if the
 * layout lacks it. unbind clears that field and the target, and throws if called a second time.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class HistoryForwardActivity_ViewBinding<T extends HistoryForwardActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HistoryForwardActivity_ViewBinding(T target, View source) {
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
