/*
 * Connects ActivityManageActivity to its inflated layout. The constructor looks up each required
 * view in source and stores it in the target's fields. Six of those views send clicks to
 * target.onClick through debouncing listeners. unbind undoes this in reverse: it nulls the fields,
 * detaches the listeners and drops the target. A second unbind throws.
 */
package cn.daltenex.pos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class ActivityManageActivity_ViewBinding<T extends ActivityManageActivity> implements Unbinder {
  /**
   * Set to null by unbind. unbind uses that null to detect a repeated call.
   */
  protected T target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View etSearchView;
  private View tvFilterView;
  private View flSearchView;
  private View tvDateStartView;
  private View tvDateEndView;
  private View tvOkView;

  @UiThread
  public ActivityManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The string names the field in the exception thrown when the view is missing or has the wrong
    // type.
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onClick'");
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", TextView.class);
    etSearchView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tv_filter' and method 'onClick'");
    target.tv_filter = Utils.castView(view, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_search, "field 'fl_search' and method 'onClick'");
    target.fl_search = Utils.castView(view, R.id.fl_search, "field 'fl_search'", FrameLayout.class);
    flSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rg_date gets no listener here. The activity's setupDateRadios attaches listeners to its
    // children instead.
    target.rg_date = Utils.findRequiredViewAsType(source, R.id.rg_date, "field 'rg_date'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'onClick'");
    target.tv_date_start = Utils.castView(view, R.id.tv_date_start, "field 'tv_date_start'", TextView.class);
    tvDateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end' and method 'onClick'");
    target.tv_date_end = Utils.castView(view, R.id.tv_date_end, "field 'tv_date_end'", TextView.class);
    tvDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because every field below has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc = null;
    target.et_search = null;
    target.tv_filter = null;
    target.fl_search = null;
    target.rg_date = null;
    target.tv_date_start = null;
    target.tv_date_end = null;
    target.tv_ok = null;

    // Detaching the listeners stops the views, through the anonymous classes, from keeping a
    // reference to the target.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    flSearchView.setOnClickListener(null);
    flSearchView = null;
    tvDateStartView.setOnClickListener(null);
    tvDateStartView = null;
    tvDateEndView.setOnClickListener(null);
    tvDateEndView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;

    this.target = null;
  }
}
