/*
 * Looks up the multi-image activity's grid, two labels and OK button in the given view tree and
 * stores them in its fields. Clicks on the OK button go to the activity's onClick through a
 * DebouncingOnClickListener. unbind nulls every field it set, detaches that listener and drops the
 * target.
 */
package cn.daltenex.pos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class PickerMultiImageActivity_ViewBinding<T extends PickerMultiImageActivity> implements Unbinder {
  protected T target;

  /**
   * OK button view, kept so unbind can remove its click listener.
   */
  private View view2131297689;

  @UiThread
  public PickerMultiImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    // The OK view is fetched once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view2131297689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind the target is null, so a second call throws instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.tv_name = null;
    target.tv_tips = null;
    target.tv_ok = null;

    view2131297689.setOnClickListener(null);
    view2131297689 = null;

    this.target = null;
  }
}
