/*
 * Binds QANewActivity's three text fields from the source view tree, and forwards clicks on tv_ok
 * to its no-argument onClick. unbind clears the fields and that listener, and throws if it is
 * called twice.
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

public class QANewActivity_ViewBinding<T extends QANewActivity> implements Unbinder {
  protected T target;

  /**
   * tv_ok has no field in the activity, so its view is kept here only so unbind can detach its
   * listener.
   */
  private View viewOk;

  @UiThread
  public QANewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_rest = Utils.findRequiredViewAsType(source, R.id.tv_rest, "field 'tv_rest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // A null target means the bindings were already cleared, so the repeat call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_content = null;
    target.tv_rest = null;

    viewOk.setOnClickListener(null);
    viewOk = null;

    this.target = null;
  }
}
