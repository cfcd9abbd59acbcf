/*
 * Binds AddPFCPreviewActivity's fields to views by id. Clicks on iv_photo and tv_next go through
 * debounced listeners to target.click, which switches on the view id. Both clicked views are kept
 * in fields so unbind can clear their listeners. unbind also nulls the bound fields and the
 * target, and throws if it is called again.
 */
package cn.daltenex.pos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class AddPFCPreviewActivity_ViewBinding<T extends AddPFCPreviewActivity> implements Unbinder {
  protected T target;

  /**
   * Holds iv_photo so unbind can remove its listener.
   */
  private View view2131296714;

  /**
   * Holds tv_next so unbind can remove its listener.
   */
  private View view2131297673;

  @UiThread
  public AddPFCPreviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.et_customer_name = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'et_customer_name'", TextView.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", TextView.class);
    target.tv_pay_date = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'tv_pay_date'", TextView.class);
    target.tv_adviser = Utils.findRequiredViewAsType(source, R.id.tv_adviser, "field 'tv_adviser'", TextView.class);
    // iv_photo is both a bound field and a click source. The view is found once as a plain View,
    // cast for the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'iv_photo' and method 'click'");
    target.iv_photo = Utils.castView(view, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along so that click can tell iv_photo from tv_next by id.
        target.click(p0);
      }
    });
    // tv_next has no field on the target, only a listener, so this class is the only place that
    // holds it.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'click'");
    view2131297673 = view;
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
    // Because the target is nulled below, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_pro_name = null;
    target.et_customer_name = null;
    target.et_amount = null;
    target.tv_pay_date = null;
    target.tv_adviser = null;
    target.iv_photo = null;

    // Listeners are detached before the references are dropped, so the views stop calling into a
    // released target.
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131297673.setOnClickListener(null);
    view2131297673 = null;

    this.target = null;
  }
}
