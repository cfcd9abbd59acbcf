/*
 * Binds TerminateOrderActivity's TextView fields to views found in a source view and routes clicks
 * on four views to its onClick. The constructor looks up each view by id and assigns it, and for
 * each clickable one keeps a reference and installs a DebouncingOnClickListener that forwards the
 * click. unbind undoes both steps and can succeed only once.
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

public class TerminateOrderActivity_ViewBinding<T extends TerminateOrderActivity> implements Unbinder {
  protected T target;

  /**
   * These four view references exist only so unbind can remove their click listeners.
   */
  private View applyDateView;

  private View att1View;

  private View att2View;

  private View nextView;

  @UiThread
  public TerminateOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_contract_no = Utils.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tv_contract_no'", TextView.class);
    target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_deadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tv_deadline'", TextView.class);
    target.tv_annualized = Utils.findRequiredViewAsType(source, R.id.tv_annualized, "field 'tv_annualized'", TextView.class);
    target.et_terminate_amount = Utils.findRequiredViewAsType(source, R.id.et_terminate_amount, "field 'et_terminate_amount'", TextView.class);
    // tv_apply_date both fills a field and takes clicks, so it is found once as a plain View and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_apply_date, "field 'tv_apply_date' and method 'onClick'");
    target.tv_apply_date = Utils.castView(view, R.id.tv_apply_date, "field 'tv_apply_date'", TextView.class);
    applyDateView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, then calls
    // onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_att1, "field 'tv_att1' and method 'onClick'");
    target.tv_att1 = Utils.castView(view, R.id.tv_att1, "field 'tv_att1'", TextView.class);
    att1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_att2, "field 'tv_att2' and method 'onClick'");
    target.tv_att2 = Utils.castView(view, R.id.tv_att2, "field 'tv_att2'", TextView.class);
    att2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_next is looked up only for its listener; no field on the activity holds it.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    nextView = view;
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_contract_no = null;
    target.tv_pro_name = null;
    target.tv_amount = null;
    target.tv_deadline = null;
    target.tv_annualized = null;
    target.et_terminate_amount = null;
    target.tv_apply_date = null;
    target.tv_att1 = null;
    target.tv_att2 = null;

    // Listeners are removed so the views stop calling back into the activity after unbinding.
    applyDateView.setOnClickListener(null);
    applyDateView = null;
    att1View.setOnClickListener(null);
    att1View = null;
    att2View.setOnClickListener(null);
    att2View = null;
    nextView.setOnClickListener(null);
    nextView = null;

    // Clearing target last marks the binding as released.
    this.target = null;
  }
}
