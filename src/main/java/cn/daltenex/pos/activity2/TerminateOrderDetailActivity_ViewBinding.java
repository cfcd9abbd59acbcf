/*
 * Connects TerminateOrderDetailActivity's annotated fields to the views in its layout. The
 * constructor looks up each view by id in the source view and assigns it to the matching field. It
 * also routes taps on tv_next to the activity's onClick. unbind reverses these steps by clearing
 * every field and the click listener, and it may run only once per binding.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class TerminateOrderDetailActivity_ViewBinding<T extends TerminateOrderDetailActivity> implements Unbinder {
  protected T target;

  private View tvNextView;

  @UiThread
  public TerminateOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_org_contract_no = Utils.findRequiredViewAsType(source, R.id.tv_org_contract_no, "field 'tv_org_contract_no'", TextView.class);
    target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.tv_org_amount = Utils.findRequiredViewAsType(source, R.id.tv_org_amount, "field 'tv_org_amount'", TextView.class);
    target.tv_org_deadline = Utils.findRequiredViewAsType(source, R.id.tv_org_deadline, "field 'tv_org_deadline'", TextView.class);
    target.tv_org_annualized = Utils.findRequiredViewAsType(source, R.id.tv_org_annualized, "field 'tv_org_annualized'", TextView.class);
    target.tv_assign_name = Utils.findRequiredViewAsType(source, R.id.tv_assign_name, "field 'tv_assign_name'", TextView.class);
    target.tv_assign_mobile = Utils.findRequiredViewAsType(source, R.id.tv_assign_mobile, "field 'tv_assign_mobile'", TextView.class);
    target.tv_assign_id_type = Utils.findRequiredViewAsType(source, R.id.tv_assign_id_type, "field 'tv_assign_id_type'", TextView.class);
    target.tv_assign_id_no = Utils.findRequiredViewAsType(source, R.id.tv_assign_id_no, "field 'tv_assign_id_no'", TextView.class);
    target.tv_terminate_amount = Utils.findRequiredViewAsType(source, R.id.tv_terminate_amount, "field 'tv_terminate_amount'", TextView.class);
    target.tv_apply_date = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tv_apply_date'", TextView.class);
    // tv_next is looked up once, both for the field and for the click handler, and kept in
    // tvNextView so unbind can later detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap opens
    // the edit screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call fails here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_org_contract_no = null;
    target.tv_pro_name = null;
    target.tv_org_amount = null;
    target.tv_org_deadline = null;
    target.tv_org_annualized = null;
    target.tv_assign_name = null;
    target.tv_assign_mobile = null;
    target.tv_assign_id_type = null;
    target.tv_assign_id_no = null;
    target.tv_terminate_amount = null;
    target.tv_apply_date = null;
    target.tv_next = null;
    target.rv1 = null;
    target.rv2 = null;

    // The listener holds a reference to target, and removing it lets the activity be released once
    // unbinding finishes.
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    this.target = null;
  }
}
