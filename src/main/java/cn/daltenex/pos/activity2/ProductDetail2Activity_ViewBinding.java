/*
 * Binds the views of a ProductDetail2Activity layout into the activity's fields and sends taps on
 * the order view to its onclick method. The constructor looks up every view by id from the source
 * view and assigns it to the target. unbind later nulls those same fields and detaches the click
 * listener. The target is held from construction until unbind, so unbind must run once after the
 * views are no longer needed; a second call throws.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.flyco.tablayout.CommonTabLayout;

public class ProductDetail2Activity_ViewBinding<T extends ProductDetail2Activity> implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the listener from the same view the constructor attached it to.
   */
  private View viewTvOrder;

  @UiThread
  public ProductDetail2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field if the id is missing or the
    // view has another type, so the layout must contain every id bound here.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_pro_type = Utils.findRequiredViewAsType(source, R.id.iv_pro_type, "field 'iv_pro_type'", ImageView.class);
    target.iv_pro_status = Utils.findRequiredViewAsType(source, R.id.iv_pro_status, "field 'iv_pro_status'", ImageView.class);
    target.tv_pay_desc = Utils.findRequiredViewAsType(source, R.id.tv_pay_desc, "field 'tv_pay_desc'", TextView.class);
    target.tv_label1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tv_label1'", TextView.class);
    target.tv_label2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tv_label2'", TextView.class);
    target.tv_label3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tv_label3'", TextView.class);
    target.tv_start_amount = Utils.findRequiredViewAsType(source, R.id.tv_start_amount, "field 'tv_start_amount'", TextView.class);
    target.tv_fund_start_amount = Utils.findRequiredViewAsType(source, R.id.tv_fund_start_amount, "field 'tv_fund_start_amount'", TextView.class);
    target.tv_pro_deadline = Utils.findRequiredViewAsType(source, R.id.tv_pro_deadline, "field 'tv_pro_deadline'", TextView.class);
    target.tv_pro_deadline_unit = Utils.findRequiredViewAsType(source, R.id.tv_pro_deadline_unit, "field 'tv_pro_deadline_unit'", TextView.class);
    target.tv_rest_amount = Utils.findRequiredViewAsType(source, R.id.tv_rest_amount, "field 'tv_rest_amount'", TextView.class);
    target.tv_rest_amount_unit = Utils.findRequiredViewAsType(source, R.id.tv_rest_amount_unit, "field 'tv_rest_amount_unit'", TextView.class);
    target.tv_rest_label = Utils.findRequiredViewAsType(source, R.id.tv_rest_label, "field 'tv_rest_label'", TextView.class);
    target.ll_fund_row1 = Utils.findRequiredViewAsType(source, R.id.ll_fund_row1, "field 'll_fund_row1'", LinearLayout.class);
    target.ll_row1 = Utils.findRequiredViewAsType(source, R.id.ll_row1, "field 'll_row1'", LinearLayout.class);
    target.ll_row2 = Utils.findRequiredViewAsType(source, R.id.ll_row2, "field 'll_row2'", LinearLayout.class);
    // The order view is looked up once and used twice, cast into the tv_order field and given the
    // click listener. Its description names both uses, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tv_order' and method 'onclick'");
    target.tv_order = Utils.castView(view, R.id.tv_order, "field 'tv_order'", TextView.class);
    viewTvOrder = view;
    // The debouncing listener ignores a tap that arrives before the main thread has processed the
    // previous one, so a quick double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_tab_title = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tv_tab_title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    // The pager is bound from the id vp even though the field is named viewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, or a call after clearing, fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.iv_pro_type = null;
    target.iv_pro_status = null;
    target.tv_pay_desc = null;
    target.tv_label1 = null;
    target.tv_label2 = null;
    target.tv_label3 = null;
    target.tv_start_amount = null;
    target.tv_fund_start_amount = null;
    target.tv_pro_deadline = null;
    target.tv_pro_deadline_unit = null;
    target.tv_rest_amount = null;
    target.tv_rest_amount_unit = null;
    target.tv_rest_label = null;
    target.ll_fund_row1 = null;
    target.ll_row1 = null;
    target.ll_row2 = null;
    target.tv_order = null;
    target.tv_tip = null;
    target.tv_tab_title = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener drops the anonymous listener's reference to the target, so the view no
    // longer keeps the activity reachable.
    viewTvOrder.setOnClickListener(null);
    viewTvOrder = null;

    // Cleared last; this is the value checked at the top of unbind.
    this.target = null;
  }
}
