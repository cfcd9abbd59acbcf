/*
 * Connects a ShareDetailActivity to its inflated layout. The constructor looks up six views into
 * the activity's fields and wires four click views to its handlers, and unbind undoes both. The
 * four view fields keep the click views so that their listeners can be removed later. A binding is
 * used once: after unbind its target is null, and a second call throws.
 */
package cn.daltenex.pos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class ShareDetailActivity_ViewBinding<T extends ShareDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the iv_bg view that calls click(); the next three hold the date, times and duration sort
   * views, in that order.
   */
  private View view2131296675;

  private View view2131297839;

  private View view2131297841;

  private View view2131297840;

  @UiThread
  public ShareDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the view is missing or of another
    // type, so a layout change shows up here.
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_access_times = Utils.findRequiredViewAsType(source, R.id.tv_access_times, "field 'tv_access_times'", TextView.class);
    target.tv_access_peoples = Utils.findRequiredViewAsType(source, R.id.tv_access_peoples, "field 'tv_access_peoples'", TextView.class);
    target.tv_share_times = Utils.findRequiredViewAsType(source, R.id.tv_share_times, "field 'tv_share_times'", TextView.class);
    target.group_share_times = Utils.findRequiredViewAsType(source, R.id.group_share_times, "field 'group_share_times'", Group.class);
    view = Utils.findRequiredView(source, R.id.iv_bg, "method 'click'");
    view2131296675 = view;
    // The debouncing listener drops repeat clicks that come in quick succession; the iv_bg handler
    // takes no view, while the sort handlers pass the clicked view so onClick can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_date, "method 'onClick'");
    view2131297839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_times, "method 'onClick'");
    view2131297841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_duration, "method 'onClick'");
    view2131297840 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc = null;
    target.tv_title = null;
    target.tv_access_times = null;
    target.tv_access_peoples = null;
    target.tv_share_times = null;
    target.group_share_times = null;

    // Removing the listeners stops the kept views from calling into the activity after unbind.
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131297839.setOnClickListener(null);
    view2131297839 = null;
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131297840.setOnClickListener(null);
    view2131297840 = null;

    this.target = null;
  }
}
