/*
 * Finds the OK button in the success screen's layout and routes its clicks to the activity's
 * onClick through a debouncing listener. unbind removes that listener and releases the button and
 * the target activity. Calling unbind a second time throws, because the target is already null.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class FundSubmitSuccessActivity_ViewBinding<T extends FundSubmitSuccessActivity> implements Unbinder {
  protected T target;

  private View viewOk;

  @UiThread
  public FundSubmitSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Null here means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewOk.setOnClickListener(null);
    viewOk = null;

    this.target = null;
  }
}
