/*
 * Binds the irc list of ContactInvest2Fragment from its layout and clears it again on unbind.
 */
package cn.daltenex.pos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class ContactInvest2Fragment_ViewBinding<T extends ContactInvest2Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public ContactInvest2Fragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if R.id.irc is missing or is not an IRecyclerView.
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc = null;

    this.target = null;
  }
}
