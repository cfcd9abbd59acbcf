/*
 * Binds ShareNewsActivity's flyco SlidingTabLayout and pager fields to the tabLayout and vp views,
 * and sends clicks on iv_add to the activity's onClick. unbind clears the fields and the click
 * listener; a second call throws.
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

import com.flyco.tablayout.SlidingTabLayout;

public class ShareNewsActivity_ViewBinding<T extends ShareNewsActivity> implements Unbinder {
  protected T target;

  private View addButtonView;

  @UiThread
  public ShareNewsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The requested type is the flyco SlidingTabLayout, so the layout's tabLayout view must be of
    // that class or this lookup throws.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    addButtonView = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    addButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Butterknife's debouncing listener filters out rapid repeat clicks before this call.
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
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
