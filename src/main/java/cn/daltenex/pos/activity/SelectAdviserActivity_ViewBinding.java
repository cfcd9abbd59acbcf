/*
 * Finds the IRecyclerView with id irc in the inflated layout, stores it in the activity's irc
 * field, and keeps the activity reference until unbind clears both.
 */
package cn.daltenex.pos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class SelectAdviserActivity_ViewBinding<T extends SelectAdviserActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectAdviserActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind nulls the target, so a second call fails here instead of clearing a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc = null;

    this.target = null;
  }
}
