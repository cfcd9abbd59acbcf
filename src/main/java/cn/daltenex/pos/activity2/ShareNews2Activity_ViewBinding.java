/*
 * Binds ShareNews2Activity's tab strip and pager fields to the views with ids tabLayout and vp,
 * and routes clicks on the iv_add view to the activity's onClick. unbind clears the fields and the
 * click listener, and may be called only once.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.widget.SlidingTabLayout;

public class ShareNews2Activity_ViewBinding<T extends ShareNews2Activity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove the click listener set on it.
   */
  private View addButtonView;

  @UiThread
  public ShareNews2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    addButtonView = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    // Butterknife's DebouncingOnClickListener drops clicks that arrive in quick succession before
    // handing one to doClick.
    addButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;

    // The listener is removed before the reference is dropped, so the view stops calling into the
    // unbound activity.
    addButtonView.setOnClickListener(null);
    addButtonView = null;

    this.target = null;
  }
}
