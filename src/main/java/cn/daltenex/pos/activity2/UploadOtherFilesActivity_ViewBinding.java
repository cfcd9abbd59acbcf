/*
 * Binds an UploadOtherFilesActivity's grid RecyclerView, its two text views and its tv_ok view
 * from a source view. Debounced clicks on tv_ok are sent to onClick(View) with the clicked view.
 * unbind nulls those four fields, removes the click listener and clears the target, and calling it
 * twice throws IllegalStateException.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class UploadOtherFilesActivity_ViewBinding<T extends UploadOtherFilesActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_ok view so unbind can remove its listener without going through the target, whose
   * field is nulled first.
   */
  private View view2131297689;

  @UiThread
  public UploadOtherFilesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view2131297689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can switch on its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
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
