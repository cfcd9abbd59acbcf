/*
 * Looks up the new-order report screen's views by resource id and stores them in fields of the
 * target activity. Seven of those views (customer name, transfer type, payment picture,
 * only-submit, next, submit and the bank card row) also get debounced click listeners that all
 * call target.click. Each of those seven is kept in a private field so that unbind can remove its
 * listener after the activity fields are set to null. Construct on the UI thread with the
 * activity's root view, and unbind once at most.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

/**
 * T can be the report activity or any subclass of it, so the lookups fill fields declared on that
 * activity.
 */
public class NewOrderReportActivity_ViewBinding<T extends NewOrderReportActivity> implements Unbinder {
  protected T target;

  /**
   * These seven private references exist only so unbind can detach the listeners after target's
   * matching fields are already null.
   */
  private View viewTvCustomerName;

  private View viewTvTransferType;

  private View viewTvPayPic;

  private View viewTvOnlySubmit;

  private View viewTvNext;

  private View viewTvSubmit;

  private View viewRlBankCard;

  /**
   * Lookups run in order. If an id is missing, an exception is thrown partway through, and the
   * fields and listeners set before it stay in place.
   */
  @UiThread
  public NewOrderReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    // Looked up once as a plain View, cast to TextView for the field, and then given a listener.
    // This same three-step pattern repeats for every clickable view below.
    view = Utils.findRequiredView(source, R.id.tv_customer_name, "field 'tv_customer_name' and method 'click'");
    target.tv_customer_name = Utils.castView(view, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    viewTvCustomerName = view;
    // All seven listeners call the same target.click, so the clicked View is the only thing that
    // tells the sources apart. The debouncing listener drops repeated clicks that come in too
    // quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer_type, "field 'tv_transfer_type' and method 'click'");
    target.tv_transfer_type = Utils.castView(view, R.id.tv_transfer_type, "field 'tv_transfer_type'", TextView.class);
    viewTvTransferType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_pic, "field 'tv_pay_pic' and method 'click'");
    target.tv_pay_pic = Utils.castView(view, R.id.tv_pay_pic, "field 'tv_pay_pic'", TextView.class);
    viewTvPayPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tv_mask3 = Utils.findRequiredViewAsType(source, R.id.tv_mask3, "field 'tv_mask3'", TextView.class);
    target.tv_mask4 = Utils.findRequiredViewAsType(source, R.id.tv_mask4, "field 'tv_mask4'", TextView.class);
    target.tv_fund_tip = Utils.findRequiredViewAsType(source, R.id.tv_fund_tip, "field 'tv_fund_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_only_submit, "field 'tv_only_submit' and method 'click'");
    target.tv_only_submit = Utils.castView(view, R.id.tv_only_submit, "field 'tv_only_submit'", TextView.class);
    viewTvOnlySubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'click'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'click'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tv_amount_name = Utils.findRequiredViewAsType(source, R.id.tv_amount_name, "field 'tv_amount_name'", TextView.class);
    target.tv_amount_tip = Utils.findRequiredViewAsType(source, R.id.tv_amount_tip, "field 'tv_amount_tip'", TextView.class);
    // tv_bank_card is only displayed; clicks on the bank card area reach the activity through
    // rl_bank_card further down.
    target.tv_bank_card = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tv_bank_card'", TextView.class);
    target.ll_actions = Utils.findRequiredViewAsType(source, R.id.ll_actions, "field 'll_actions'", LinearLayout.class);
    target.ll_actions_fund = Utils.findRequiredViewAsType(source, R.id.ll_actions_fund, "field 'll_actions_fund'", LinearLayout.class);
    target.rl_transfer_type = Utils.findRequiredViewAsType(source, R.id.rl_transfer_type, "field 'rl_transfer_type'", RelativeLayout.class);
    // The whole bank card row is the click target, and it is cast to RelativeLayout to match its
    // field.
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "field 'rl_bank_card' and method 'click'");
    target.rl_bank_card = Utils.castView(view, R.id.rl_bank_card, "field 'rl_bank_card'", RelativeLayout.class);
    viewRlBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.rl_pay_pic = Utils.findRequiredViewAsType(source, R.id.rl_pay_pic, "field 'rl_pay_pic'", RelativeLayout.class);
  }

  /**
   * A subclass that overrides unbind must call this version, or these fields and listeners are not
   * cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_pro_name = null;
    target.et_amount = null;
    target.tv_customer_name = null;
    target.tv_transfer_type = null;
    target.tv_pay_pic = null;
    target.tv_mask3 = null;
    target.tv_mask4 = null;
    target.tv_fund_tip = null;
    target.tv_only_submit = null;
    target.tv_next = null;
    target.tv_submit = null;
    target.tv_amount_name = null;
    target.tv_amount_tip = null;
    target.tv_bank_card = null;
    target.ll_actions = null;
    target.ll_actions_fund = null;
    target.rl_transfer_type = null;
    target.rl_bank_card = null;
    target.rl_pay_pic = null;

    // Setting each listener to null drops the views' links to the listeners, which hold the
    // activity through the captured target.
    viewTvCustomerName.setOnClickListener(null);
    viewTvCustomerName = null;
    viewTvTransferType.setOnClickListener(null);
    viewTvTransferType = null;
    viewTvPayPic.setOnClickListener(null);
    viewTvPayPic = null;
    viewTvOnlySubmit.setOnClickListener(null);
    viewTvOnlySubmit = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewRlBankCard.setOnClickListener(null);
    viewRlBankCard = null;

    // Done last; clearing target earlier would make a retry after a failed step look like a second
    // unbind.
    this.target = null;
  }
}
