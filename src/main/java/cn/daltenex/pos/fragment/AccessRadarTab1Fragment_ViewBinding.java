/*
 * Binds the fragment's IRecyclerView field to the R.id.irc view inside the given source view and
 * clears it again in unbind.
 */
package cn.daltenex.pos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class AccessRadarTab1Fragment_ViewBinding<T extends AccessRadarTab1Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public AccessRadarTab1Fragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws with a message naming the field if the layout has no R.id.irc view.
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc = null;

    this.target = null;
  }
}
