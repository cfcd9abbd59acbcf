/*
 * Binds the review activity's six text fields to their views by id and routes clicks on the
 * apply-type row and the OK button to the activity's single onClick(View), which tells them apart
 * by view id. The two clickable views are kept in fields only so that unbind can detach their
 * listeners. Unbind nulls every bound field and throws IllegalStateException if called a second
 * time.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class TransOrderReviewActivity_ViewBinding<T extends TransOrderReviewActivity> implements Unbinder {
  protected T target;

  private View applyTypeView;

  private View okView;

  @UiThread
  public TransOrderReviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.tv_contract_no = Utils.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tv_contract_no'", TextView.class);
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_effective_date = Utils.findRequiredViewAsType(source, R.id.tv_effective_date, "field 'tv_effective_date'", TextView.class);
    target.tv_apply_type = Utils.findRequiredViewAsType(source, R.id.tv_apply_type, "field 'tv_apply_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_apply_type, "method 'onClick'");
    applyTypeView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled on the main thread, so a fast double tap cannot open two pickers or send two
    // submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    okView = view;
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
    this.target = null;

    target.tv_pro_name = null;
    target.tv_contract_no = null;
    target.tv_customer_name = null;
    target.tv_amount = null;
    target.tv_effective_date = null;
    target.tv_apply_type = null;

    // Listeners are detached before the references are dropped, so the views no longer point back
    // to the activity.
    applyTypeView.setOnClickListener(null);
    applyTypeView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
