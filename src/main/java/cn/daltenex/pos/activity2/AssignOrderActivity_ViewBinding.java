/*
 * Connects AssignOrderActivity's view fields to the views of an inflated layout and sends clicks
 * on nine of those views to the activity's single onClick method. The constructor looks up each
 * view by resource id in source and stores it on the target. For clickable views it also keeps the
 * view in a private field and sets a debouncing listener. unbind reverses this: it nulls the
 * target's fields, detaches every listener it set and drops the target, so it must run once, after
 * construction.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

/**
 * The type parameter lets a subclass of AssignOrderActivity reuse these bindings; target stays
 * non-null from construction until unbind, which treats null as its already-unbound marker.
 */
public class AssignOrderActivity_ViewBinding<T extends AssignOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; each is set in the
   * constructor and cleared in unbind.
   */
  private View assignCustomerView;
  private View applyDateView;
  private View transferTypeView;
  private View payPicView;
  private View att1View;
  private View att2View;
  private View nextView;
  private View riskPicView;
  private View bankCardView;

  /**
   * Must run on the UI thread with source holding every listed id: findRequiredView and
   * findRequiredViewAsType throw if an id is absent, and the quoted description names the field or
   * method in that error; a view of the wrong class makes the cast fail instead.
   */
  @UiThread
  public AssignOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, so one lookup result is both cast into the target field and
    // kept for its listener.
    View view;
    target.tv_org_contract_no = Utils.findRequiredViewAsType(source, R.id.tv_org_contract_no, "field 'tv_org_contract_no'", TextView.class);
    target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.tv_org_amount = Utils.findRequiredViewAsType(source, R.id.tv_org_amount, "field 'tv_org_amount'", TextView.class);
    target.tv_org_deadline = Utils.findRequiredViewAsType(source, R.id.tv_org_deadline, "field 'tv_org_deadline'", TextView.class);
    target.tv_org_annualized = Utils.findRequiredViewAsType(source, R.id.tv_org_annualized, "field 'tv_org_annualized'", TextView.class);
    target.tv_contract_prefix = Utils.findRequiredViewAsType(source, R.id.tv_contract_prefix, "field 'tv_contract_prefix'", TextView.class);
    // et_amount and et_contract_no are checked only as TextView, so any TextView subclass in the
    // layout passes, and the activity reaches them through the TextView API.
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", TextView.class);
    target.et_contract_no = Utils.findRequiredViewAsType(source, R.id.et_contract_no, "field 'et_contract_no'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_assign_customer, "field 'tv_assign_customer' and method 'onClick'");
    target.tv_assign_customer = Utils.castView(view, R.id.tv_assign_customer, "field 'tv_assign_customer'", TextView.class);
    assignCustomerView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one from any such
    // listener is still pending on the main thread, which guards against double taps. Every click
    // ends in target.onClick with the tapped view, so onClick must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rg_bank_card_type = Utils.findRequiredViewAsType(source, R.id.rg_bank_card_type, "field 'rg_bank_card_type'", RadioGroup.class);
    target.tv_bank_card_type = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_type, "field 'tv_bank_card_type'", TextView.class);
    target.tv_bank_card = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tv_bank_card'", TextView.class);
    target.tv_annualized = Utils.findRequiredViewAsType(source, R.id.tv_annualized, "field 'tv_annualized'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_date, "field 'tv_apply_date' and method 'onClick'");
    target.tv_apply_date = Utils.castView(view, R.id.tv_apply_date, "field 'tv_apply_date'", TextView.class);
    applyDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer_type, "field 'tv_transfer_type' and method 'onClick'");
    target.tv_transfer_type = Utils.castView(view, R.id.tv_transfer_type, "field 'tv_transfer_type'", TextView.class);
    transferTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_pic, "field 'tv_pay_pic' and method 'onClick'");
    target.tv_pay_pic = Utils.castView(view, R.id.tv_pay_pic, "field 'tv_pay_pic'", TextView.class);
    payPicView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_contract_suffix = Utils.findRequiredViewAsType(source, R.id.tv_contract_suffix, "field 'tv_contract_suffix'", TextView.class);
    target.rl_test_type = Utils.findRequiredViewAsType(source, R.id.rl_test_type, "field 'rl_test_type'", RelativeLayout.class);
    target.rg_test_type = Utils.findRequiredViewAsType(source, R.id.rg_test_type, "field 'rg_test_type'", RadioGroup.class);
    target.rl_risk_score = Utils.findRequiredViewAsType(source, R.id.rl_risk_score, "field 'rl_risk_score'", RelativeLayout.class);
    target.tv_risk_score = Utils.findRequiredViewAsType(source, R.id.tv_risk_score, "field 'tv_risk_score'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_risk_pic, "field 'rl_risk_pic' and method 'onClick'");
    target.rl_risk_pic = Utils.castView(view, R.id.rl_risk_pic, "field 'rl_risk_pic'", RelativeLayout.class);
    riskPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_risk_pic_label = Utils.findRequiredViewAsType(source, R.id.tv_risk_pic_label, "field 'tv_risk_pic_label'", TextView.class);
    target.tv_risk_pic = Utils.findRequiredViewAsType(source, R.id.tv_risk_pic, "field 'tv_risk_pic'", TextView.class);
    // rl_bank_card gets only a click listener and no target field holds it, so unbind nulls no
    // field for it but still detaches the listener.
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "method 'onClick'");
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Because of CallSuper, a subclass overriding unbind must call this so the target and the
   * listeners are released.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields lets the activity's views be released; activity code that reads them
    // after unbind sees null.
    target.tv_org_contract_no = null;
    target.tv_pro_name = null;
    target.tv_org_amount = null;
    target.tv_org_deadline = null;
    target.tv_org_annualized = null;
    target.tv_contract_prefix = null;
    target.et_amount = null;
    target.et_contract_no = null;
    target.tv_assign_customer = null;
    target.rg_bank_card_type = null;
    target.tv_bank_card_type = null;
    target.tv_bank_card = null;
    target.tv_annualized = null;
    target.tv_apply_date = null;
    target.tv_transfer_type = null;
    target.tv_pay_pic = null;
    target.tv_att1 = null;
    target.tv_att2 = null;
    target.tv_next = null;
    target.tv_contract_suffix = null;
    target.rl_test_type = null;
    target.rg_test_type = null;
    target.rl_risk_score = null;
    target.tv_risk_score = null;
    target.rl_risk_pic = null;
    target.tv_risk_pic_label = null;
    target.tv_risk_pic = null;

    // Removing each listener drops that listener's reference to target, so a view that outlives
    // the binding cannot call back into the activity.
    assignCustomerView.setOnClickListener(null);
    assignCustomerView = null;
    applyDateView.setOnClickListener(null);
    applyDateView = null;
    transferTypeView.setOnClickListener(null);
    transferTypeView = null;
    payPicView.setOnClickListener(null);
    payPicView = null;
    att1View.setOnClickListener(null);
    att1View = null;
    att2View.setOnClickListener(null);
    att2View = null;
    nextView.setOnClickListener(null);
    nextView = null;
    riskPicView.setOnClickListener(null);
    riskPicView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;

    // Cleared last, because this is the field the guard at the top checks on a repeated call.
    this.target = null;
  }
}
