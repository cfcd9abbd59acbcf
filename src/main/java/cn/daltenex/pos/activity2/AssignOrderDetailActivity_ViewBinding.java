/*
 * Looks up the order detail screen's views by id and stores each one in a field of the target
 * activity. It routes taps on tv_next through a debouncing listener to the target's onClick. The
 * constructor needs the inflated layout as source and must run on the UI thread before the
 * activity reads any of these fields. unbind undoes the work by nulling every bound field,
 * detaching the click listener and dropping the target, so it can succeed only once.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

/**
 * The type parameter lets the same binding serve the activity or any subclass of it, with all
 * fields written straight onto the target.
 */
public class AssignOrderDetailActivity_ViewBinding<T extends AssignOrderDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared last in unbind; a null value means the bindings are gone,
   * and unbind uses that to reject a second call.
   */
  protected T target;

  /**
   * Holds the tv_next view so unbind can remove the click listener, which captures the target,
   * without looking the view up again.
   */
  private View viewNext;

  @UiThread
  public AssignOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an IllegalStateException if the id is absent from source or the view
    // is not the requested class; the quoted text names the field in that error.
    target.tv_org_contract_no = Utils.findRequiredViewAsType(source, R.id.tv_org_contract_no, "field 'tv_org_contract_no'", TextView.class);
    target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.tv_org_amount = Utils.findRequiredViewAsType(source, R.id.tv_org_amount, "field 'tv_org_amount'", TextView.class);
    target.tv_org_deadline = Utils.findRequiredViewAsType(source, R.id.tv_org_deadline, "field 'tv_org_deadline'", TextView.class);
    target.tv_org_annualized = Utils.findRequiredViewAsType(source, R.id.tv_org_annualized, "field 'tv_org_annualized'", TextView.class);
    target.tv_assign_name = Utils.findRequiredViewAsType(source, R.id.tv_assign_name, "field 'tv_assign_name'", TextView.class);
    target.tv_assign_mobile = Utils.findRequiredViewAsType(source, R.id.tv_assign_mobile, "field 'tv_assign_mobile'", TextView.class);
    target.tv_assign_id_type = Utils.findRequiredViewAsType(source, R.id.tv_assign_id_type, "field 'tv_assign_id_type'", TextView.class);
    target.tv_assign_id_no = Utils.findRequiredViewAsType(source, R.id.tv_assign_id_no, "field 'tv_assign_id_no'", TextView.class);
    target.tv_assign_amount = Utils.findRequiredViewAsType(source, R.id.tv_assign_amount, "field 'tv_assign_amount'", TextView.class);
    target.tv_contract_no = Utils.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tv_contract_no'", TextView.class);
    target.tv_accept_name = Utils.findRequiredViewAsType(source, R.id.tv_accept_name, "field 'tv_accept_name'", TextView.class);
    target.tv_accept_mobile = Utils.findRequiredViewAsType(source, R.id.tv_accept_mobile, "field 'tv_accept_mobile'", TextView.class);
    target.tv_accept_id_type = Utils.findRequiredViewAsType(source, R.id.tv_accept_id_type, "field 'tv_accept_id_type'", TextView.class);
    target.tv_accept_id_no = Utils.findRequiredViewAsType(source, R.id.tv_accept_id_no, "field 'tv_accept_id_no'", TextView.class);
    target.tv_bank_card_type = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_type, "field 'tv_bank_card_type'", TextView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_card_no = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_no, "field 'tv_bank_card_no'", TextView.class);
    target.tv_annualized = Utils.findRequiredViewAsType(source, R.id.tv_annualized, "field 'tv_annualized'", TextView.class);
    target.tv_transfer_type = Utils.findRequiredViewAsType(source, R.id.tv_transfer_type, "field 'tv_transfer_type'", TextView.class);
    target.tv_apply_date = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tv_apply_date'", TextView.class);
    // tv_next is found once as a plain View because it serves as both a field and a click source;
    // the description names both so a missing view reports each use.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    // The cast checks the view against TextView separately, so a type mismatch is reported against
    // the field alone.
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    viewNext = view;
    // The debouncing listener ignores further clicks until its reset is posted to the main thread,
    // so a fast double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through, so the target's onClick receives tv_next itself.
        target.onClick(v);
      }
    });
    target.rl_risk_score = Utils.findRequiredViewAsType(source, R.id.rl_risk_score, "field 'rl_risk_score'", RelativeLayout.class);
    target.tv_risk_score = Utils.findRequiredViewAsType(source, R.id.tv_risk_score, "field 'tv_risk_score'", TextView.class);
    target.rl_risk_pic = Utils.findRequiredViewAsType(source, R.id.rl_risk_pic, "field 'rl_risk_pic'", RelativeLayout.class);
    target.rv0 = Utils.findRequiredViewAsType(source, R.id.rv0, "field 'rv0'", RecyclerView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'rv3'", RecyclerView.class);
    target.tv_att0_status = Utils.findRequiredViewAsType(source, R.id.tv_att0_status, "field 'tv_att0_status'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field stops the activity from keeping references to views of a layout
    // that is being torn down.
    target.tv_org_contract_no = null;
    target.tv_pro_name = null;
    target.tv_org_amount = null;
    target.tv_org_deadline = null;
    target.tv_org_annualized = null;
    target.tv_assign_name = null;
    target.tv_assign_mobile = null;
    target.tv_assign_id_type = null;
    target.tv_assign_id_no = null;
    target.tv_assign_amount = null;
    target.tv_contract_no = null;
    target.tv_accept_name = null;
    target.tv_accept_mobile = null;
    target.tv_accept_id_type = null;
    target.tv_accept_id_no = null;
    target.tv_bank_card_type = null;
    target.tv_bank_name = null;
    target.tv_bank_card_no = null;
    target.tv_annualized = null;
    target.tv_transfer_type = null;
    target.tv_apply_date = null;
    target.tv_next = null;
    target.rl_risk_score = null;
    target.tv_risk_score = null;
    target.rl_risk_pic = null;
    target.rv0 = null;
    target.rv1 = null;
    target.rv2 = null;
    target.rv3 = null;
    target.tv_att0_status = null;

    // The listener is detached before the field is cleared; once viewNext is null, the view would
    // keep its reference to the target with no way left to remove it.
    viewNext.setOnClickListener(null);
    viewNext = null;

    // Clearing the target last marks the binding as spent.
    this.target = null;
  }
}
