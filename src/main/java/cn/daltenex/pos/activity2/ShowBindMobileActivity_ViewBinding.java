/*
 * Binds ShowBindMobileActivity's message text and change button, and routes debounced clicks on
 * the button to onClick with the clicked view. unbind clears both fields and the listener, and
 * throws if called twice.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class ShowBindMobileActivity_ViewBinding<T extends ShowBindMobileActivity> implements Unbinder {
  protected T target;

  private View changeButtonView;

  @UiThread
  public ShowBindMobileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks that the same
    // view is a TextView.
    View btn_changeView = Utils.findRequiredView(source, R.id.btn_change, "field 'btn_change' and method 'onClick'");
    target.btn_change = Utils.castView(btn_changeView, R.id.btn_change, "field 'btn_change'", TextView.class);
    changeButtonView = btn_changeView;
    changeButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and onClick switches on its id.
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_msg = null;
    target.btn_change = null;

    // The listener is removed before the reference is dropped, so the button stops calling into
    // the unbound activity.
    changeButtonView.setOnClickListener(null);
    changeButtonView = null;

    this.target = null;
  }
}
