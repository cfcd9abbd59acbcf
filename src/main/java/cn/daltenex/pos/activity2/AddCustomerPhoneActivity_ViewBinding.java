/*
 * Binds AddCustomerPhoneActivity's mobile input and next button from its layout and sends
 * debounced taps on the button to the activity's onClick. unbind nulls both fields, detaches the
 * listener and fails if called a second time.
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

public class AddCustomerPhoneActivity_ViewBinding<T extends AddCustomerPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Held separately because unbind nulls target.tv_next before removing the listener from this
   * view.
   */
  private View viewTvNext;

  @UiThread
  public AddCustomerPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tv_mobile needs no listener, only a typed lookup that throws if the id is absent from
    // source.
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_mobile = null;
    target.tv_next = null;

    viewTvNext.setOnClickListener(null);
    viewTvNext = null;

    this.target = null;
  }
}
