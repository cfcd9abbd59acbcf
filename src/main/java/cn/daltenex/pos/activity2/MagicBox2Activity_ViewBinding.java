/*
 * Connects MagicBox2Activity's views to its ButterKnife-bound fields and routes taps on view_ad_bg
 * to its onClick. The constructor performs every lookup up front. unbind clears the fields and the
 * click listener, and it may run only once per binding.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.convenientbanner.ConvenientBanner;
import com.jaydenxiao.common.xmarqueeview.XMarqueeView;

public class MagicBox2Activity_ViewBinding<T extends MagicBox2Activity> implements Unbinder {
  protected T target;

  private View viewAdBg;

  @UiThread
  public MagicBox2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a view of the wrong type throws right away.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.marquee = Utils.findRequiredViewAsType(source, R.id.marquee, "field 'marquee'", XMarqueeView.class);
    target.rv_icons = Utils.findRequiredViewAsType(source, R.id.rv_icons, "field 'rv_icons'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.rl_box = Utils.findRequiredViewAsType(source, R.id.rl_box, "field 'rl_box'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.view_ad_bg, "method 'onClick'");
    viewAdBg = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens the radar screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mSwipeRefreshLayout = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.marquee = null;
    target.rv_icons = null;
    target.banner = null;
    target.rl_box = null;

    // Removing the listener drops its reference to the activity held by the retained view.
    viewAdBg.setOnClickListener(null);
    viewAdBg = null;

    this.target = null;
  }
}
