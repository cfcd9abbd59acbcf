/*
 * Binds the views of the bank card change apply screen onto the target activity's fields, wires
 * their click handlers, and releases both in unbind. The constructor finds each view by id inside
 * source and stores it on target. Five of the views (bank card type, bank card, apply reason, next
 * and attachment) also get a DebouncingOnClickListener that forwards to target.onClick. Each of
 * those five views is also kept in a private field so unbind can remove its listener later. unbind
 * nulls every target field, clears the five listeners and drops target, so a second call throws
 * IllegalStateException.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class BankCardChangeApplyActivity_ViewBinding<T extends BankCardChangeApplyActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind. A null value here means the bindings
   * are already released, which unbind checks before doing anything.
   */
  protected T target;

  /**
   * This field and the four below keep the clickable views so unbind can detach their listeners
   * even after it has nulled the matching fields on target.
   */
  private View attView;

  private View bankCardTypeView;

  private View bankCardView;

  private View applyReasonView;

  private View nextView;

  @UiThread
  public BankCardChangeApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click source: it is fetched untyped, cast
    // for the field, then given a listener.
    View view;
    // findRequiredViewAsType fails when the id is not found in source, and the quoted description
    // names the field in that error. A layout missing any of these ids stops the binding here.
    target.tv_receive_type = Utils.findRequiredViewAsType(source, R.id.tv_receive_type, "field 'tv_receive_type'", TextView.class);
    target.tv_old_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_old_bank_name, "field 'tv_old_bank_name'", TextView.class);
    target.tv_old_bank_card_no = Utils.findRequiredViewAsType(source, R.id.tv_old_bank_card_no, "field 'tv_old_bank_card_no'", TextView.class);
    target.rl_old_bank_line_no = Utils.findRequiredViewAsType(source, R.id.rl_old_bank_line_no, "field 'rl_old_bank_line_no'", RelativeLayout.class);
    target.tv_old_bank_line_no = Utils.findRequiredViewAsType(source, R.id.tv_old_bank_line_no, "field 'tv_old_bank_line_no'", TextView.class);
    target.tv_old_bank_area = Utils.findRequiredViewAsType(source, R.id.tv_old_bank_area, "field 'tv_old_bank_area'", TextView.class);
    target.tv_old_bank_branch = Utils.findRequiredViewAsType(source, R.id.tv_old_bank_branch, "field 'tv_old_bank_branch'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rg_bank_card_type = Utils.findRequiredViewAsType(source, R.id.rg_bank_card_type, "field 'rg_bank_card_type'", RadioGroup.class);
    // The description names both the field and the onClick method, so an error for a missing view
    // reports both uses of it.
    view = Utils.findRequiredView(source, R.id.tv_bank_card_type, "field 'tv_bank_card_type' and method 'onClick'");
    target.tv_bank_card_type = Utils.castView(view, R.id.tv_bank_card_type, "field 'tv_bank_card_type'", TextView.class);
    bankCardTypeView = view;
    // The debouncing listener ignores clicks that come before it re-enables itself, so a quick
    // double tap reaches target.onClick once. The clicked View is passed through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rg_change_type = Utils.findRequiredViewAsType(source, R.id.rg_change_type, "field 'rg_change_type'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_card, "field 'tv_bank_card' and method 'onClick'");
    target.tv_bank_card = Utils.castView(view, R.id.tv_bank_card, "field 'tv_bank_card'", TextView.class);
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_reason, "field 'tv_apply_reason' and method 'onClick'");
    target.tv_apply_reason = Utils.castView(view, R.id.tv_apply_reason, "field 'tv_apply_reason'", TextView.class);
    applyReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", TextView.class);
    target.tv_rest = Utils.findRequiredViewAsType(source, R.id.tv_rest, "field 'tv_rest'", TextView.class);
    target.tv_att = Utils.findRequiredViewAsType(source, R.id.tv_att, "field 'tv_att'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_remark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rl_remark'", RelativeLayout.class);
    target.ll_bankcard_show = Utils.findRequiredViewAsType(source, R.id.ll_bankcard_show, "field 'll_bankcard_show'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_att, "field 'rl_att' and method 'onClick'");
    target.rl_att = Utils.castView(view, R.id.rl_att, "field 'rl_att'", RelativeLayout.class);
    attView = view;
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
    // Copied to a local so the null check and all the field clearing below work on the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its references to views of the layout it was bound
    // to.
    target.tv_receive_type = null;
    target.tv_old_bank_name = null;
    target.tv_old_bank_card_no = null;
    target.rl_old_bank_line_no = null;
    target.tv_old_bank_line_no = null;
    target.tv_old_bank_area = null;
    target.tv_old_bank_branch = null;
    target.tv_name = null;
    target.rg_bank_card_type = null;
    target.tv_bank_card_type = null;
    target.rg_change_type = null;
    target.tv_bank_card = null;
    target.tv_apply_reason = null;
    target.et_content = null;
    target.tv_rest = null;
    target.tv_att = null;
    target.tv_next = null;
    target.rl_remark = null;
    target.ll_bankcard_show = null;
    target.rl_att = null;

    // Each listener is removed before the view reference is dropped, so the views stop holding
    // callbacks that capture target.
    bankCardTypeView.setOnClickListener(null);
    bankCardTypeView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
    applyReasonView.setOnClickListener(null);
    applyReasonView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    attView.setOnClickListener(null);
    attView = null;

    // Cleared last. From here on, another unbind call fails the check at the top.
    this.target = null;
  }
}
