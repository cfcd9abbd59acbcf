/*
 * Connects the tv_get_qr_code view in MyQRCodeUGActivity's layout to its no-argument onclick
 * through a debouncing listener, and detaches that listener again in unbind.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class MyQRCodeUGActivity_ViewBinding<T extends MyQRCodeUGActivity> implements Unbinder {
  protected T target;

  private View view2131297554;

  @UiThread
  public MyQRCodeUGActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_get_qr_code, "method 'onclick'");
    view2131297554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored because the target method takes no arguments.
        target.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is set to null during the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131297554.setOnClickListener(null);
    view2131297554 = null;

    this.target = null;
  }
}
