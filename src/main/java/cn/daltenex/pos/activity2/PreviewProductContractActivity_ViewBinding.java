/*
 * Connects PreviewProductContractActivity's tv_next field and next handler to the inflated layout.
 * The constructor looks up the required view, casts it into the field and attaches a debouncing
 * click listener that forwards to next. unbind reverses this by clearing the field and the
 * listener, and works only once because the target is cleared at the end.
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

public class PreviewProductContractActivity_ViewBinding<T extends PreviewProductContractActivity> implements Unbinder {
  protected T target;

  private View viewTvNext;

  @UiThread
  public PreviewProductContractActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'next'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_next = null;

    viewTvNext.setOnClickListener(null);
    viewTvNext = null;

    this.target = null;
  }
}
