/*
 * Looks up the nine views PerformanceDetailActivity uses to show a record and assigns them to its
 * fields. It also attaches a debouncing click listener on tv_delete that calls the activity's
 * onClick. unbind nulls every field, removes the listener from the kept delete view and drops the
 * target. After that the activity must not use those fields, and unbind can run only once.
 */
package cn.daltenex.pos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class  PerformanceDetailActivity_ViewBinding<T extends PerformanceDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can clear the listener on the same view.
   */
  private View deleteView;

  @UiThread
  public PerformanceDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or has the wrong view type, so all
    // nine must exist with these types.
    target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_pay_date = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'tv_pay_date'", TextView.class);
    target.tv_investor = Utils.findRequiredViewAsType(source, R.id.tv_investor, "field 'tv_investor'", TextView.class);
    target.tv_adviser = Utils.findRequiredViewAsType(source, R.id.tv_adviser, "field 'tv_adviser'", TextView.class);
    target.tv_reporter = Utils.findRequiredViewAsType(source, R.id.tv_reporter, "field 'tv_reporter'", TextView.class);
    target.tv_report_time = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tv_report_time'", TextView.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.ll_pay_date = Utils.findRequiredViewAsType(source, R.id.ll_pay_date, "field 'll_pay_date'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    deleteView = view;
    // Because of debouncing, quick repeated taps on delete open at most one confirmation dialog
    // per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the first call clears target last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_pro_name = null;
    target.tv_amount = null;
    target.tv_pay_date = null;
    target.tv_investor = null;
    target.tv_adviser = null;
    target.tv_reporter = null;
    target.tv_report_time = null;
    target.iv_photo = null;
    target.ll_pay_date = null;

    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
