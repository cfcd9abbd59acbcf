/*
 * Binds AddPerformanceActivity's six view fields by id. Clicks on tv_pro_name, tv_adviser,
 * tv_pay_pic, tv_pay_date and tv_next go through debounced listeners to target.click. Every
 * clickable view is kept in a field so unbind can remove its listener. unbind then nulls the
 * target's fields and the target, and a second unbind throws IllegalStateException.
 */
package cn.daltenex.pos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class AddPerformanceActivity_ViewBinding<T extends AddPerformanceActivity> implements Unbinder {
  protected T target;

  /**
   * Holds tv_pro_name so unbind can remove its listener.
   */
  private View view2131297749;

  /**
   * Holds tv_pay_pic so unbind can remove its listener.
   */
  private View view2131297732;

  /**
   * Holds tv_adviser so unbind can remove its listener.
   */
  private View view2131297373;

  /**
   * Holds tv_pay_date so unbind can remove its listener.
   */
  private View view2131297730;

  /**
   * Holds tv_next so unbind can remove its listener.
   */
  private View view2131297673;

  @UiThread
  public AddPerformanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found once without a type, cast for the field, and then given the listener. A
    // missing view therefore fails with a message naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_pro_name, "field 'tv_pro_name' and method 'click'");
    target.tv_pro_name = Utils.castView(view, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    view2131297749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The two EditText fields are only bound and get no click listener, so typing in them never
    // reaches click.
    target.et_customer_name = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'et_customer_name'", EditText.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_adviser, "field 'tv_adviser' and method 'click'");
    target.tv_adviser = Utils.castView(view, R.id.tv_adviser, "field 'tv_adviser'", TextView.class);
    view2131297373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_pic, "field 'tv_pay_pic' and method 'click'");
    target.tv_pay_pic = Utils.castView(view, R.id.tv_pay_pic, "field 'tv_pay_pic'", TextView.class);
    view2131297732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_date, "field 'tv_pay_date' and method 'click'");
    target.tv_pay_date = Utils.castView(view, R.id.tv_pay_date, "field 'tv_pay_date'", TextView.class);
    view2131297730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tv_next gets no field on the target; its listener reaches submitForm only through click.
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
    // Because the target is nulled at the end, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_pro_name = null;
    target.et_customer_name = null;
    target.et_amount = null;
    target.tv_adviser = null;
    target.tv_pay_pic = null;
    target.tv_pay_date = null;

    // Each stored view drops its listener before its reference is cleared, so no click can reach
    // the released target.
    view2131297749.setOnClickListener(null);
    view2131297749 = null;
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131297732.setOnClickListener(null);
    view2131297732 = null;
    view2131297730.setOnClickListener(null);
    view2131297730 = null;
    view2131297673.setOnClickListener(null);
    view2131297673 = null;

    this.target = null;
  }
}
