/*
 * Binds the twelve view fields of FundOrderDetailActivity to views found by id in the given root,
 * and clears them again in unbind. No click listeners are attached here, so unbind only has to
 * null the fields and the target.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class FundOrderDetailActivity_ViewBinding<T extends FundOrderDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null value marks the binding as
   * already cleared.
   */
  protected T target;

  @UiThread
  public FundOrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated layout or has a different view
    // type, so whichever layout getLayoutId chose must contain all of these ids.
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_order_msg = Utils.findRequiredViewAsType(source, R.id.tv_order_msg, "field 'tv_order_msg'", TextView.class);
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.tv_customer_mobile = Utils.findRequiredViewAsType(source, R.id.tv_customer_mobile, "field 'tv_customer_mobile'", TextView.class);
    target.tv_id_card_type = Utils.findRequiredViewAsType(source, R.id.tv_id_card_type, "field 'tv_id_card_type'", TextView.class);
    target.tv_id_card_no = Utils.findRequiredViewAsType(source, R.id.tv_id_card_no, "field 'tv_id_card_no'", TextView.class);
    target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_transfer_type = Utils.findRequiredViewAsType(source, R.id.tv_transfer_type, "field 'tv_transfer_type'", TextView.class);
    target.tv_order_person = Utils.findRequiredViewAsType(source, R.id.tv_order_person, "field 'tv_order_person'", TextView.class);
    target.tv_adviser = Utils.findRequiredViewAsType(source, R.id.tv_adviser, "field 'tv_adviser'", TextView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_order_status = null;
    target.tv_order_msg = null;
    target.tv_customer_name = null;
    target.tv_customer_mobile = null;
    target.tv_id_card_type = null;
    target.tv_id_card_no = null;
    target.tv_pro_name = null;
    target.tv_amount = null;
    target.tv_transfer_type = null;
    target.tv_order_person = null;
    target.tv_adviser = null;
    target.rv1 = null;

    // Dropping the target reference lets the activity be collected even if this binding object is
    // still held.
    this.target = null;
  }
}
