/*
 * Binds TeamPerformanceFragment's app bar, tab strip, pager and text views to views found by id in
 * the root, and wires the query icon to the fragment's onclick. unbind nulls those fields, removes
 * the click listener and forgets the target, so a second unbind throws IllegalStateException.
 */
package cn.daltenex.pos.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.flyco.tablayout.CommonTabLayout;

public class TeamPerformanceFragment_ViewBinding<T extends TeamPerformanceFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener installed on it.
   */
  private View queryView;

  @UiThread
  public TeamPerformanceFragment_ViewBinding(final T target, View view) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(view, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(view, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.tv_count = Utils.findRequiredViewAsType(view, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(view, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    // These two label fields map to the ids fix4 and fix5, not to ids that match their names.
    target.tv_count_text = Utils.findRequiredViewAsType(view, R.id.fix4, "field 'tv_count_text'", TextView.class);
    target.tv_amount_text = Utils.findRequiredViewAsType(view, R.id.fix5, "field 'tv_amount_text'", TextView.class);
    target.tv_unit1 = Utils.findRequiredViewAsType(view, R.id.tv_unit1, "field 'tv_unit1'", TextView.class);
    target.tv_unit2 = Utils.findRequiredViewAsType(view, R.id.tv_unit2, "field 'tv_unit2'", TextView.class);
    // The view parameter is reused from here on. It now holds the query icon rather than the root,
    // so any lookup placed after this line would search the icon instead of the layout.
    view = Utils.findRequiredView(view, R.id.iv_query, "method 'onclick'");
    queryView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession, so
    // one burst of taps runs onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appBarLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tv_count = null;
    target.tv_amount = null;
    target.tv_count_text = null;
    target.tv_amount_text = null;
    target.tv_unit1 = null;
    target.tv_unit2 = null;

    // Clearing the listener drops the icon's reference back to target before the target itself is
    // forgotten.
    queryView.setOnClickListener(null);
    queryView = null;

    this.target = null;
  }
}
