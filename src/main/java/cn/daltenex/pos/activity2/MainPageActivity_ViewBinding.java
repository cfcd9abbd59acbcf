/*
 * Binds the tab_bar view into MainPageActivity.mTabBar when the activity is bound and clears it on
 * unbind.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.tablayout.CommonTabLayout;

public class MainPageActivity_ViewBinding<T extends MainPageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainPageActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if the layout has no tab_bar view of type CommonTabLayout.
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mTabBar'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabBar = null;

    this.target = null;
  }
}
