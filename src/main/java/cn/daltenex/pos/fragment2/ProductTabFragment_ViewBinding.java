/*
 * Copies the tab strip, pager and title views from the inflated layout into the fragment's fields,
 * and clears them again on unbind. findRequiredViewAsType fails if the view with that id is
 * missing or of another type, and its message names the quoted field. unbind nulls the fields and
 * drops target, so a second call throws IllegalStateException.
 */
package cn.daltenex.pos.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.flyco.tablayout.CommonTabLayout;

public class ProductTabFragment_ViewBinding<T extends ProductTabFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProductTabFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;
    target.tv_title = null;

    this.target = null;
  }
}
