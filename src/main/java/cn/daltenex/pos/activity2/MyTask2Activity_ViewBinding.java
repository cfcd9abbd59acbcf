/*
 * Binds MyTask2Activity's six view fields, including the tab layout and the ViewPager found under
 * R.id.vp. Clicks on rl_go2list go to onClick through a debouncing listener. unbind clears each
 * field, detaches the listener and drops the target, so a binding can be released only once.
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
import cn.daltenex.pos.common.widget.SlidingTabLayout2;

public class MyTask2Activity_ViewBinding<T extends MyTask2Activity> implements Unbinder {
  protected T target;

  private View view2131297055;

  @UiThread
  public MyTask2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_today_number = Utils.findRequiredViewAsType(source, R.id.tv_today_number, "field 'tv_today_number'", TextView.class);
    target.tv_today_coin = Utils.findRequiredViewAsType(source, R.id.tv_today_coin, "field 'tv_today_coin'", TextView.class);
    target.tv_total_coin = Utils.findRequiredViewAsType(source, R.id.tv_total_coin, "field 'tv_total_coin'", TextView.class);
    target.tv_task_title = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tv_task_title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout2.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    // rl_go2list has no matching field; the view is kept only so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_go2list, "method 'onClick'");
    view2131297055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_today_number = null;
    target.tv_today_coin = null;
    target.tv_total_coin = null;
    target.tv_task_title = null;
    target.tabLayout = null;
    target.viewPager = null;

    // The listener is detached before the reference is cleared, so the view stops calling onClick
    // on the activity.
    view2131297055.setOnClickListener(null);
    view2131297055 = null;

    this.target = null;
  }
}
