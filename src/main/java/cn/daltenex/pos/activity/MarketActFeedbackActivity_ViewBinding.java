/*
 * Binds et_content and tv_rest of a MarketActFeedbackActivity and routes clicks on tv_ok to its
 * onClick through a debouncing listener. Unbind clears the fields, detaches that listener and
 * drops the button reference.
 */
package cn.daltenex.pos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class MarketActFeedbackActivity_ViewBinding<T extends MarketActFeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View okButton;

  @UiThread
  public MarketActFeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", TextView.class);
    target.tv_rest = Utils.findRequiredViewAsType(source, R.id.tv_rest, "field 'tv_rest'", TextView.class);
    okButton = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // calls onClick once.
    okButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_content = null;
    target.tv_rest = null;

    okButton.setOnClickListener(null);
    okButton = null;

    this.target = null;
  }
}
