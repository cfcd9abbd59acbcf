/*
 * Binds the four view fields of BankCardChangePaperSuccessActivity from a root view and routes
 * clicks on tv_ok to the activity's no-argument onClick(). unbind releases the fields and the
 * listener, and it may run only once per instance.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class BankCardChangePaperSuccessActivity_ViewBinding<T extends BankCardChangePaperSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the tv_ok view so unbind can remove its listener after the field is cleared.
   */
  private View view2041;

  @UiThread
  public BankCardChangePaperSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    // Found untyped once so the same view can be cast for the field and kept for unbind. A missing
    // id or a wrong view type throws IllegalStateException with this description.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view2041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick takes no View, so the clicked view p0 is dropped.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_status = null;
    target.tv_status = null;
    target.tv_msg = null;
    target.tv_ok = null;

    // Detaching the listener drops the anonymous class that holds target, so the view stops
    // keeping the activity reachable.
    view2041.setOnClickListener(null);
    view2041 = null;

    this.target = null;
  }
}
