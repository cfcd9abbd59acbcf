/*
 * Looks up fl_container and tv_tip in the source view, assigns them to the PDFActivity, and routes
 * tv_tip clicks to its onClick through a debouncing listener. unbind nulls both fields and the
 * click listener, and a second call throws IllegalStateException.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class PDFActivity_ViewBinding<T extends PDFActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the tip's click listener.
   */
  private View view2131297882;

  @UiThread
  public PDFActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    // One lookup serves both the tv_tip field and the click binding; the same view is then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tv_tip' and method 'onClick'");
    target.tv_tip = Utils.castView(view, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    view2131297882 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fl_container = null;
    target.tv_tip = null;

    view2131297882.setOnClickListener(null);
    view2131297882 = null;

    this.target = null;
  }
}
