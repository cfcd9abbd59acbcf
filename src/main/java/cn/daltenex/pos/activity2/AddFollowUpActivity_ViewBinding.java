/*
 * Binds AddFollowUpActivity's irc field to the IRecyclerView with id irc in source. unbind clears
 * it, and a second call throws IllegalStateException because target is already null.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class AddFollowUpActivity_ViewBinding<T extends AddFollowUpActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddFollowUpActivity_ViewBinding(T target, View source) {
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
