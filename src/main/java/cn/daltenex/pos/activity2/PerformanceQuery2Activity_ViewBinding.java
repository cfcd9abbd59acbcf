/*
 * Binds PerformanceQuery2Activity's eight view fields from source and sends clicks on five views,
 * tv_date, ll_filter, tv_date_start, tv_date_end and tv_ok, to target.onClick through debouncing
 * listeners. Each lookup requires its view to exist in the layout. rg_date only gets its field
 * here, and the activity sets its checked-change listener itself. unbind nulls every field and
 * detaches all five listeners, and it throws IllegalStateException if called again.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class PerformanceQuery2Activity_ViewBinding<T extends PerformanceQuery2Activity> implements Unbinder {
  protected T target;

  /**
   * Each view that holds a click listener is kept here so that unbind can detach it.
   */
  private View viewDate;

  private View viewFilter;

  private View viewDateStart;

  private View viewOk;

  private View viewDateEnd;

  @UiThread
  public PerformanceQuery2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    // One lookup serves both the field and the listener, and the description names both uses for
    // the missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    viewDate = view;
    // The debouncing listener collapses taps that arrive before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'll_filter' and method 'onClick'");
    target.ll_filter = Utils.castView(view, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No listener is attached to rg_date here; the activity's bindListeners supplies it.
    target.rg_date = Utils.findRequiredViewAsType(source, R.id.rg_date, "field 'rg_date'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'onClick'");
    target.tv_date_start = Utils.castView(view, R.id.tv_date_start, "field 'tv_date_start'", TextView.class);
    viewDateStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end' and method 'onClick'");
    target.tv_date_end = Utils.castView(view, R.id.tv_date_end, "field 'tv_date_end'", TextView.class);
    viewDateEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_ok has no field in the activity, so only its listener is wired, and the view is kept in
    // viewOk for unbind.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc = null;
    target.tv_date = null;
    target.tv_count = null;
    target.tv_sum = null;
    target.ll_filter = null;
    target.rg_date = null;
    target.tv_date_start = null;
    target.tv_date_end = null;

    // Removing the listeners drops the views' references back to the target before the target
    // itself is cleared.
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewDateStart.setOnClickListener(null);
    viewDateStart = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewDateEnd.setOnClickListener(null);
    viewDateEnd = null;

    this.target = null;
  }
}
