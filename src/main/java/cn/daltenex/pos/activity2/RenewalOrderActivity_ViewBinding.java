/*
 * Binds the renewal-order form's views into RenewalOrderActivity and routes six clickable views to
 * its single onClick. Those are the end-date text, the sign-type row, the additional-image row,
 * the second sign-date text, the submit button and the delay-term-type row. Views that are both
 * fields and click targets are looked up once and then cast. The submit and delay-term-type views
 * are kept only for their listeners. unbind reverses everything, removing listeners before
 * dropping references, and throws if called again.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class RenewalOrderActivity_ViewBinding<T extends RenewalOrderActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to reject a repeat call.
   */
  protected T target;

  /**
   * These six fields hold the click-target views so unbind can detach their listeners.
   */
  private View endDateView;

  private View signTypeView;

  private View additionalImgView;

  private View signDate2View;

  private View submitView;

  private View delayTermTypeView;

  @UiThread
  public RenewalOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_old_amount = Utils.findRequiredViewAsType(source, R.id.tv_old_amount, "field 'tv_old_amount'", TextView.class);
    target.tv_old_deadline = Utils.findRequiredViewAsType(source, R.id.tv_old_deadline, "field 'tv_old_deadline'", TextView.class);
    // The editable amount and rate inputs are plain fields with no listener.
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.et_lilv = Utils.findRequiredViewAsType(source, R.id.et_lilv, "field 'et_lilv'", EditText.class);
    target.rl_end_date = Utils.findRequiredViewAsType(source, R.id.rl_end_date, "field 'rl_end_date'", RelativeLayout.class);
    // The end-date text, not its row rl_end_date, receives the click, so tapping elsewhere on that
    // row does nothing.
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tv_end_date' and method 'onClick'");
    target.tv_end_date = Utils.castView(view, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Required lookup: if the layout lacks this id, ButterKnife throws with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.rl_sign_type, "field 'rl_sign_type' and method 'onClick'");
    target.rl_sign_type = Utils.castView(view, R.id.rl_sign_type, "field 'rl_sign_type'", RelativeLayout.class);
    signTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_sign_type = Utils.findRequiredViewAsType(source, R.id.tv_sign_type, "field 'tv_sign_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_additional_img, "field 'rl_additional_img' and method 'onClick'");
    target.rl_additional_img = Utils.castView(view, R.id.rl_additional_img, "field 'rl_additional_img'", RelativeLayout.class);
    additionalImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_additional_img = Utils.findRequiredViewAsType(source, R.id.tv_additional_img, "field 'tv_additional_img'", TextView.class);
    target.tv_delay_term = Utils.findRequiredViewAsType(source, R.id.tv_delay_term, "field 'tv_delay_term'", TextView.class);
    target.rl_sign_date2 = Utils.findRequiredViewAsType(source, R.id.rl_sign_date2, "field 'rl_sign_date2'", RelativeLayout.class);
    // As with the end date, the click goes on tv_sign_date2 while rl_sign_date2 is bound only as a
    // field.
    view = Utils.findRequiredView(source, R.id.tv_sign_date2, "field 'tv_sign_date2' and method 'onClick'");
    target.tv_sign_date2 = Utils.castView(view, R.id.tv_sign_date2, "field 'tv_sign_date2'", TextView.class);
    signDate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Submit gets a listener but no activity field; onClick must tell it apart by its id.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The delay-term-type row is clickable but only its text, tv_delay_term, is exposed to the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_delay_term_type, "method 'onClick'");
    delayTermTypeView = view;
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
    T target = this.target;
    // Guards against double unbind; no field is touched when it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_order_no = null;
    target.tv_old_amount = null;
    target.tv_old_deadline = null;
    target.et_amount = null;
    target.et_lilv = null;
    target.rl_end_date = null;
    target.tv_end_date = null;
    target.rl_sign_type = null;
    target.tv_sign_type = null;
    target.rl_additional_img = null;
    target.tv_additional_img = null;
    target.tv_delay_term = null;
    target.rl_sign_date2 = null;
    target.tv_sign_date2 = null;

    // Listeners are removed before each reference is nulled, so the views stop holding the
    // closures that capture `target`.
    endDateView.setOnClickListener(null);
    endDateView = null;
    signTypeView.setOnClickListener(null);
    signTypeView = null;
    additionalImgView.setOnClickListener(null);
    additionalImgView = null;
    signDate2View.setOnClickListener(null);
    signDate2View = null;
    submitView.setOnClickListener(null);
    submitView = null;
    delayTermTypeView.setOnClickListener(null);
    delayTermTypeView = null;

    this.target = null;
  }
}
