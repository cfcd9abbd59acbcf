/*
 * Binds the tab layout and the ViewPager under id vp of a MarketActDetailActivity. Its initView
 * and initTabs use both fields at once, so binding must finish before initView runs.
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

public class MarketActDetailActivity_ViewBinding<T extends MarketActDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MarketActDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
