/*
 * Binds PaymentReservationActivity's view fields from a root view and routes clicks on the SMS
 * button, the submit button and the attachment row to its onClick. The constructor looks up each
 * required view by id, and ButterKnife throws if a view is missing or has the wrong type. It keeps
 * the three clickable views so unbind can detach their listeners. unbind clears every bound field
 * and listener and then the target, so a second call throws.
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

import com.jaydenxiao.common.commonwidget.TickButton;

public class PaymentReservationActivity_ViewBinding<T extends PaymentReservationActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are held here because tv_ok and rl_other have no field in the activity,
   * and unbind still needs all three to remove their listeners.
   */
  private View sendSmsView;

  private View okView;

  private View otherView;

  @UiThread
  public PaymentReservationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.tv_contract_no = Utils.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tv_contract_no'", TextView.class);
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_effective_date = Utils.findRequiredViewAsType(source, R.id.tv_effective_date, "field 'tv_effective_date'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", TextView.class);
    target.et_comments = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'et_comments'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", TextView.class);
    // btn_send_sms is both a field and a click target, so it is found once as a View, cast to
    // TickButton, and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_send_sms, "field 'btn_send_sms' and method 'onClick'");
    target.btn_send_sms = Utils.castView(view, R.id.btn_send_sms, "field 'btn_send_sms'", TickButton.class);
    sendSmsView = view;
    // The debouncing listener ignores a repeat click that comes before it re-enables itself, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_rest = Utils.findRequiredViewAsType(source, R.id.tv_rest, "field 'tv_rest'", TextView.class);
    target.tv_rest2 = Utils.findRequiredViewAsType(source, R.id.tv_rest2, "field 'tv_rest2'", TextView.class);
    target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other, "method 'onClick'");
    otherView = view;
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
    // A null target means unbind already ran, and throwing makes a second unbind fail loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_pro_name = null;
    target.tv_contract_no = null;
    target.tv_customer_name = null;
    target.tv_amount = null;
    target.tv_effective_date = null;
    target.tv_mobile = null;
    target.et_content = null;
    target.et_comments = null;
    target.et_code = null;
    target.btn_send_sms = null;
    target.tv_rest = null;
    target.tv_rest2 = null;
    target.tv_other = null;

    // Removing the listeners matters because each anonymous listener captures target, and a view
    // that kept one would keep the activity reachable.
    sendSmsView.setOnClickListener(null);
    sendSmsView = null;
    okView.setOnClickListener(null);
    okView = null;
    otherView.setOnClickListener(null);
    otherView = null;

    this.target = null;
  }
}
