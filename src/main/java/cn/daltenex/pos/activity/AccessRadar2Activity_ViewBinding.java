/*
 * Binds AccessRadar2Activity's views by id and wires three tap targets. The new-visitor number and
 * its label both call onClick, and the arrow calls click with the tapped view. Each tapped view is
 * kept in its own field so unbind can remove its listener, including the two views that are not
 * fields of the activity.
 */
package cn.daltenex.pos.activity;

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

public class AccessRadar2Activity_ViewBinding<T extends AccessRadar2Activity> implements Unbinder {
  protected T target;

  private View accessNewListener;
  private View arrowListener;
  private View accessNewLabelListener;

  @UiThread
  public AccessRadar2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong class.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.tv_today_count = Utils.findRequiredViewAsType(source, R.id.tv_today_count, "field 'tv_today_count'", TextView.class);
    View view;
    // The view is looked up once as a plain View to attach the listener, and castView then checks
    // it is a TextView before storing it in the field.
    view = Utils.findRequiredView(source, R.id.tv_access_new, "field 'tv_access_new' and method 'onClick'");
    target.tv_access_new = Utils.castView(view, R.id.tv_access_new, "field 'tv_access_new'", TextView.class);
    accessNewListener = view;
    // The debouncing listener ignores rapid repeat taps, so one double tap opens the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tv_total_times = Utils.findRequiredViewAsType(source, R.id.tv_total_times, "field 'tv_total_times'", TextView.class);
    // tv_arrow is not a field of the activity; only this binding holds it, for the listener.
    view = Utils.findRequiredView(source, R.id.tv_arrow, "method 'click'");
    arrowListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through to click.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_access_new_label, "method 'onClick'");
    accessNewLabelListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appBarLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tv_today_count = null;
    target.tv_access_new = null;
    target.tv_total_times = null;

    // Clearing the listeners drops each view's reference to the activity before this binding
    // releases the views.
    accessNewListener.setOnClickListener(null);
    accessNewListener = null;
    arrowListener.setOnClickListener(null);
    arrowListener = null;
    accessNewLabelListener.setOnClickListener(null);
    accessNewLabelListener = null;

    this.target = null;
  }
}
