/*
 * Wires a HandWritePreviewActivity to its layout. The constructor finds three action TextViews and
 * a LinearLayout in the source view and stores them on the target. A click on any of the three
 * actions goes to target.next. unbind undoes each assignment and each listener, and it can run
 * only once.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class HandWritePreviewActivity_ViewBinding<T extends HandWritePreviewActivity> implements Unbinder {
  protected T target;

  /**
   * These views are kept apart from the target fields because unbind nulls the target fields
   * before it removes the listeners, and it still needs a reference to each view.
   */
  private View tvAction1View;

  private View tvAction2View;

  private View tvAction3View;

  @UiThread
  public HandWritePreviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message uses this description string,
    // so a layout without tv_action1 stops binding here.
    view = Utils.findRequiredView(source, R.id.tv_action1, "field 'tv_action1' and method 'next'");
    target.tv_action1 = Utils.castView(view, R.id.tv_action1, "field 'tv_action1'", TextView.class);
    tvAction1View = view;
    // All three actions share next(View), and the view passed in is what tells them apart. The
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action2, "field 'tv_action2' and method 'next'");
    target.tv_action2 = Utils.castView(view, R.id.tv_action2, "field 'tv_action2'", TextView.class);
    tvAction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action3, "field 'tv_action3' and method 'next'");
    target.tv_action3 = Utils.castView(view, R.id.tv_action3, "field 'tv_action3'", TextView.class);
    tvAction3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next(v);
      }
    });
    target.ll_actions = Utils.findRequiredViewAsType(source, R.id.ll_actions, "field 'll_actions'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_action1 = null;
    target.tv_action2 = null;
    target.tv_action3 = null;
    target.ll_actions = null;

    tvAction1View.setOnClickListener(null);
    tvAction1View = null;
    tvAction2View.setOnClickListener(null);
    tvAction2View = null;
    tvAction3View.setOnClickListener(null);
    tvAction3View = null;

    this.target = null;
  }
}
