/*
 * Binds the widgets of the contact detail layout to ContactDetailActivity's fields and clears them
 * on unbind. The constructor must run first, on the UI thread. unbind may be called once, since it
 * nulls target and a second call throws. The "view more" text is bound both as a field and as the
 * click target that calls the activity's onClick.
 */
package cn.daltenex.pos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.flyco.tablayout.SegmentTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class ContactDetailActivity_ViewBinding<T extends ContactDetailActivity> implements Unbinder {
  protected T target;

  /**
   * A second reference to the "view more" view, needed because unbind clears the activity's field
   * before it removes the listener.
   */
  private View viewMore;

  @UiThread
  public ContactDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_access_time = Utils.findRequiredViewAsType(source, R.id.tv_access_time, "field 'tv_access_time'", TextView.class);
    target.tv_duration_value = Utils.findRequiredViewAsType(source, R.id.tv_duration_value, "field 'tv_duration_value'", TextView.class);
    target.tv_times_value = Utils.findRequiredViewAsType(source, R.id.tv_times_value, "field 'tv_times_value'", TextView.class);
    // Looked up as a SegmentTabLayout to match the activity's field type, so a layout with another
    // widget under this id fails here at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SegmentTabLayout.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.rv_icons = Utils.findRequiredViewAsType(source, R.id.rv_icons, "field 'rv_icons'", RecyclerView.class);
    target.ll_icons = Utils.findRequiredViewAsType(source, R.id.ll_icons, "field 'll_icons'", LinearLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    // Fetched as a plain View first, so that the same view can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_view_more, "field 'tv_view_more' and method 'onClick'");
    target.tv_view_more = Utils.castView(view, R.id.tv_view_more, "field 'tv_view_more'", TextView.class);
    viewMore = view;
    // Debouncing drops repeat clicks that arrive before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLayout = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_access_time = null;
    target.tv_duration_value = null;
    target.tv_times_value = null;
    target.tabLayout = null;
    target.lineChart = null;
    target.rv_icons = null;
    target.ll_icons = null;
    target.irc = null;
    target.tv_view_more = null;

    // Removing the listener before target is cleared keeps a late click from calling onClick on an
    // unbound activity.
    viewMore.setOnClickListener(null);
    viewMore = null;
    this.target = null;
  }
}
