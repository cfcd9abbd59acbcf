/*
 * Connects SelectTransferOrderActivity to its layout: irc is looked up as an IRecyclerView, and
 * tv_next gets a debouncing click listener that calls the activity's onClick. unbind reverses this
 * by clearing the field, removing the listener and dropping the target. A second call to unbind
 * throws IllegalStateException.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class SelectTransferOrderActivity_ViewBinding<T extends SelectTransferOrderActivity> implements Unbinder {
  protected T target;

  private View tvNextView;

  @UiThread
  public SelectTransferOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    // tvNextView is kept only so that unbind can remove its listener.
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;

    this.target = null;
  }
}
