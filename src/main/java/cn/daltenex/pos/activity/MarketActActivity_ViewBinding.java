/*
 * Binds the tab layout and ViewPager of a MarketActActivity from its root view. The pager is
 * looked up under the id vp, which the layout must define as a ViewPager.
 */
package cn.daltenex.pos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.flyco.tablayout.CommonTabLayout;

public class MarketActActivity_ViewBinding<T extends MarketActActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MarketActActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if the bindings were already cleared, so unbind may only be called once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
