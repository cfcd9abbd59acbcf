/*
 * Looks up each widget of the contact detail screen in the inflated layout and stores it in the
 * matching field of the activity, then clears those fields when the screen is torn down. The
 * constructor runs first, on the UI thread, and fills every field. unbind may then be called once,
 * because it nulls target at its end and a second call throws. The "view more" text is the only
 * widget given a click handler, which forwards to the activity's onClick.
 */
package cn.daltenex.pos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.flyco.tablayout.CommonTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;

/**
 * Fields are assigned through target directly, so in the activity they must be visible within this
 * package and cannot be private.
 */
public class ContactDetail3Activity_ViewBinding<T extends ContactDetail3Activity> implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null so that a repeated unbind can be
   * detected.
   */
  protected T target;

  /**
   * The same view as tv_view_more, kept here because unbind nulls the activity's field before it
   * removes the listener.
   */
  private View viewMore;

  @UiThread
  public ContactDetail3Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from source
    // or the view has another type, so a layout mismatch fails at bind time rather than as a later
    // null.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_access_time = Utils.findRequiredViewAsType(source, R.id.tv_access_time, "field 'tv_access_time'", TextView.class);
    target.tv_duration_value = Utils.findRequiredViewAsType(source, R.id.tv_duration_value, "field 'tv_duration_value'", TextView.class);
    target.tv_times_value = Utils.findRequiredViewAsType(source, R.id.tv_times_value, "field 'tv_times_value'", TextView.class);
    // The field is read from the tabLayout1 id, not from an id matching its own name.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout1, "field 'tabLayout'", CommonTabLayout.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.iv_no_records = Utils.findRequiredViewAsType(source, R.id.iv_no_records, "field 'iv_no_records'", ImageView.class);
    // A plain lookup comes first so that the same View can be cast into the field and also receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_view_more, "field 'tv_view_more' and method 'onClick'");
    target.tv_view_more = Utils.castView(view, R.id.tv_view_more, "field 'tv_view_more'", TextView.class);
    viewMore = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.tv_show_icons = Utils.findRequiredViewAsType(source, R.id.tv_show_icons, "field 'tv_show_icons'", TextView.class);
    target.group_title = Utils.findRequiredViewAsType(source, R.id.group_title, "field 'group_title'", Group.class);
    target.iv_head1 = Utils.findRequiredViewAsType(source, R.id.iv_head1, "field 'iv_head1'", ImageView.class);
    target.iv_head2 = Utils.findRequiredViewAsType(source, R.id.iv_head2, "field 'iv_head2'", ImageView.class);
    target.iv_head3 = Utils.findRequiredViewAsType(source, R.id.iv_head3, "field 'iv_head3'", ImageView.class);
    target.iv_head4 = Utils.findRequiredViewAsType(source, R.id.iv_head4, "field 'iv_head4'", ImageView.class);
    target.tv_nick1 = Utils.findRequiredViewAsType(source, R.id.tv_nick1, "field 'tv_nick1'", TextView.class);
    target.tv_nick2 = Utils.findRequiredViewAsType(source, R.id.tv_nick2, "field 'tv_nick2'", TextView.class);
    target.tv_nick3 = Utils.findRequiredViewAsType(source, R.id.tv_nick3, "field 'tv_nick3'", TextView.class);
    target.tv_nick4 = Utils.findRequiredViewAsType(source, R.id.tv_nick4, "field 'tv_nick4'", TextView.class);
    target.ll_text_icon1 = Utils.findRequiredViewAsType(source, R.id.ll_text_icon1, "field 'll_text_icon1'", LinearLayout.class);
    target.ll_text_icon2 = Utils.findRequiredViewAsType(source, R.id.ll_text_icon2, "field 'll_text_icon2'", LinearLayout.class);
    target.ll_text_icon3 = Utils.findRequiredViewAsType(source, R.id.ll_text_icon3, "field 'll_text_icon3'", LinearLayout.class);
    target.ll_text_icon4 = Utils.findRequiredViewAsType(source, R.id.ll_text_icon4, "field 'll_text_icon4'", LinearLayout.class);
    target.iv_arrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow1, "field 'iv_arrow1'", ImageView.class);
    target.iv_arrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'iv_arrow2'", ImageView.class);
    target.iv_arrow3 = Utils.findRequiredViewAsType(source, R.id.iv_arrow3, "field 'iv_arrow3'", ImageView.class);
    // These three are kept as plain View, so no cast is made and any widget type with these ids is
    // accepted.
    target.v_label = Utils.findRequiredView(source, R.id.v_label, "field 'v_label'");
    target.v_label1 = Utils.findRequiredView(source, R.id.v_label1, "field 'v_label1'");
    target.v_label2 = Utils.findRequiredView(source, R.id.v_label2, "field 'v_label2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the activity drop its references into the view tree.
    target.mSwipeRefreshLayout = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_access_time = null;
    target.tv_duration_value = null;
    target.tv_times_value = null;
    target.tabLayout = null;
    target.lineChart = null;
    target.irc = null;
    target.iv_no_records = null;
    target.tv_view_more = null;
    target.tv_show_icons = null;
    target.group_title = null;
    target.iv_head1 = null;
    target.iv_head2 = null;
    target.iv_head3 = null;
    target.iv_head4 = null;
    target.tv_nick1 = null;
    target.tv_nick2 = null;
    target.tv_nick3 = null;
    target.tv_nick4 = null;
    target.ll_text_icon1 = null;
    target.ll_text_icon2 = null;
    target.ll_text_icon3 = null;
    target.ll_text_icon4 = null;
    target.iv_arrow1 = null;
    target.iv_arrow2 = null;
    target.iv_arrow3 = null;
    target.v_label = null;
    target.v_label1 = null;
    target.v_label2 = null;

    // The listener is removed before viewMore is cleared, so a late click cannot reach an activity
    // whose fields are already null.
    viewMore.setOnClickListener(null);
    viewMore = null;
    this.target = null;
  }
}
