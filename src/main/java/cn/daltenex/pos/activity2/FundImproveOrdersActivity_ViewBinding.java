/*
 * Binds FundImproveOrdersActivity's view fields to views in the given root and sends clicks on
 * four of them to the activity's click(View) method. The constructor looks each view up by id,
 * casts it to the field's declared type and stores it on the target. unbind later nulls those
 * fields and detaches the listeners. The constructor must run before the activity touches any
 * bound field, and unbind may be called only once per binding.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

/**
 * Generic over the activity type, so a subclass of FundImproveOrdersActivity can use the same
 * binding.
 */
public class FundImproveOrdersActivity_ViewBinding<T extends FundImproveOrdersActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * The four View fields here keep the clickable views so that unbind can remove their listeners
   * after the target's own fields have been nulled.
   */
  private View transferTypeView;

  private View payPicView;

  private View submitView;

  private View noCustorView;

  @UiThread
  public FundImproveOrdersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not a TextView; the quoted string
    // names the field in that error message.
    target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.tv_no_customer_tip = Utils.findRequiredViewAsType(source, R.id.tv_no_customer_tip, "field 'tv_no_customer_tip'", TextView.class);
    target.tv_customer_mobile = Utils.findRequiredViewAsType(source, R.id.tv_customer_mobile, "field 'tv_customer_mobile'", TextView.class);
    target.tv_id_card_type = Utils.findRequiredViewAsType(source, R.id.tv_id_card_type, "field 'tv_id_card_type'", TextView.class);
    target.tv_id_card_no = Utils.findRequiredViewAsType(source, R.id.tv_id_card_no, "field 'tv_id_card_no'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    // Clickable views are looked up untyped first, so the same View both fills the field and
    // receives the listener; the description names the method too, so a missing id is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.tv_transfer_type, "field 'tv_transfer_type' and method 'click'");
    target.tv_transfer_type = Utils.castView(view, R.id.tv_transfer_type, "field 'tv_transfer_type'", TextView.class);
    transferTypeView = view;
    // The debouncing listener suppresses a second click that arrives in quick succession, such as
    // a double tap, before forwarding to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_pic, "field 'tv_pay_pic' and method 'click'");
    target.tv_pay_pic = Utils.castView(view, R.id.tv_pay_pic, "field 'tv_pay_pic'", TextView.class);
    payPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_mask3 = Utils.findRequiredViewAsType(source, R.id.tv_mask3, "field 'tv_mask3'", TextView.class);
    target.tv_mask4 = Utils.findRequiredViewAsType(source, R.id.tv_mask4, "field 'tv_mask4'", TextView.class);
    target.tv_fund_tip = Utils.findRequiredViewAsType(source, R.id.tv_fund_tip, "field 'tv_fund_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'click'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_actions_fund = Utils.findRequiredViewAsType(source, R.id.ll_actions_fund, "field 'll_actions_fund'", LinearLayout.class);
    target.rl_transfer_type = Utils.findRequiredViewAsType(source, R.id.rl_transfer_type, "field 'rl_transfer_type'", RelativeLayout.class);
    target.rl_pay_pic = Utils.findRequiredViewAsType(source, R.id.rl_pay_pic, "field 'rl_pay_pic'", RelativeLayout.class);
    target.ll_all_custor = Utils.findRequiredViewAsType(source, R.id.ll_all_custor, "field 'll_all_custor'", LinearLayout.class);
    // ll_no_custor is a LinearLayout, not a TextView, yet it shares the same click handler, so
    // click must tell the four sources apart by the view passed to it.
    view = Utils.findRequiredView(source, R.id.ll_no_custor, "field 'll_no_custor' and method 'click'");
    target.ll_no_custor = Utils.castView(view, R.id.ll_no_custor, "field 'll_no_custor'", LinearLayout.class);
    noCustorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_pro_name = null;
    target.tv_customer_name = null;
    target.tv_no_customer_tip = null;
    target.tv_customer_mobile = null;
    target.tv_id_card_type = null;
    target.tv_id_card_no = null;
    target.tv_amount = null;
    target.tv_transfer_type = null;
    target.tv_pay_pic = null;
    target.tv_mask3 = null;
    target.tv_mask4 = null;
    target.tv_fund_tip = null;
    target.tv_submit = null;
    target.ll_actions_fund = null;
    target.rl_transfer_type = null;
    target.ll_all_custor = null;
    target.rl_pay_pic = null;
    target.ll_no_custor = null;

    // Clearing the listeners drops the anonymous classes' captured reference to target, so the
    // views no longer keep the activity reachable.
    transferTypeView.setOnClickListener(null);
    transferTypeView = null;
    payPicView.setOnClickListener(null);
    payPicView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    noCustorView.setOnClickListener(null);
    noCustorView = null;

    this.target = null;
  }
}
