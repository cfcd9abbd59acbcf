/*
 * Binds ShareDetail2Activity's five view fields and four click targets to a layout, and releases
 * them again. The constructor assigns the list and the four counter text views. It then wires
 * iv_bg to target.click and the three sort buttons to target.onClick through debouncing listeners,
 * keeping each button in a field for unbind. unbind clears the fields, detaches the listeners and
 * drops target, so a second call throws.
 */
package cn.daltenex.pos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class ShareDetail2Activity_ViewBinding<T extends ShareDetail2Activity> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_sort_date button only so unbind can remove its listener; the other three button
   * fields serve the same purpose.
   */
  private View view2131297839;

  private View view2131297841;

  private View view2131297840;

  private View view2131296675;

  @UiThread
  public ShareDetail2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped required view throws here, so the activity cannot run with a null
    // list.
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_access_times = Utils.findRequiredViewAsType(source, R.id.tv_access_times, "field 'tv_access_times'", TextView.class);
    target.tv_access_peoples = Utils.findRequiredViewAsType(source, R.id.tv_access_peoples, "field 'tv_access_peoples'", TextView.class);
    target.tv_share_times = Utils.findRequiredViewAsType(source, R.id.tv_share_times, "field 'tv_share_times'", TextView.class);
    // iv_bg is routed to click() rather than onClick, so header taps open content without touching
    // sortType.
    view = Utils.findRequiredView(source, R.id.iv_bg, "method 'click'");
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_date, "method 'onClick'");
    view2131297839 = view;
    // All three sort buttons share one handler, which uses the tapped view's id to pick the order.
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
    // target is nulled at the end of the first call, so this check rejects repeated unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc = null;
    target.tv_title = null;
    target.tv_access_times = null;
    target.tv_access_peoples = null;
    target.tv_share_times = null;

    // Clearing the listeners releases the anonymous classes that hold target.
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
