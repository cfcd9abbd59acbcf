/*
 * Binds PerformanceConfirmActivity's tab layout, pager, sum text and confirm button from a root
 * view, and routes confirm-button clicks to click(). unbind nulls these fields, detaches the
 * listener and clears the target, so calling it a second time throws IllegalStateException.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.flyco.tablayout.CommonTabLayout;

public class PerformanceConfirmActivity_ViewBinding<T extends PerformanceConfirmActivity> implements Unbinder {
  protected T target;

  /**
   * The confirm view is kept separately so unbind can still remove its listener after the
   * activity's tv_confirm field is set to null.
   */
  private View confirmView;

  @UiThread
  public PerformanceConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'click'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so this unbind is a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;
    target.tv_sum = null;
    target.tv_confirm = null;

    // The anonymous listener captures target, so detaching it stops the view from keeping the
    // activity reachable.
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
