/*
 * Binds the views of a ProductDetailActivity layout to the activity's @BindView fields and sends
 * taps on the order view to its onclick method. unbind reverses this by nulling the same fields
 * and removing the listener. It may run once; calling it again throws.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

import com.flyco.tablayout.CommonTabLayout;

public class ProductDetailActivity_ViewBinding<T extends ProductDetailActivity> implements Unbinder {
  protected T target;

  private View viewTvOrder;

  @UiThread
  public ProductDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_pay_desc = Utils.findRequiredViewAsType(source, R.id.tv_pay_desc, "field 'tv_pay_desc'", TextView.class);
    // The divider is bound as a plain View with no type check, since the activity only toggles its
    // visibility.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.tv_label1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tv_label1'", TextView.class);
    target.tv_label2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tv_label2'", TextView.class);
    target.tv_label3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tv_label3'", TextView.class);
    target.tv_start_amount = Utils.findRequiredViewAsType(source, R.id.tv_start_amount, "field 'tv_start_amount'", TextView.class);
    target.tv_pro_deadline = Utils.findRequiredViewAsType(source, R.id.tv_pro_deadline, "field 'tv_pro_deadline'", TextView.class);
    target.tv_rest_amount = Utils.findRequiredViewAsType(source, R.id.tv_rest_amount, "field 'tv_rest_amount'", TextView.class);
    target.tv_rest_label = Utils.findRequiredViewAsType(source, R.id.tv_rest_label, "field 'tv_rest_label'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    // The order view is not stored in a field, only looked up to attach the click handler. Its id
    // is still required, so a layout without it fails here.
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onclick'");
    viewTvOrder = view;
    // Taps go through ButterKnife's debouncing listener, which ignores a tap arriving before the
    // previous one has been processed on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Prevents a double unbind, since this.target is null once the first call finishes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_status = null;
    target.tv_pay_desc = null;
    target.v_line = null;
    target.tv_label1 = null;
    target.tv_label2 = null;
    target.tv_label3 = null;
    target.tv_start_amount = null;
    target.tv_pro_deadline = null;
    target.tv_rest_amount = null;
    target.tv_rest_label = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Detaching the listener releases the anonymous class's hold on the activity.
    viewTvOrder.setOnClickListener(null);
    viewTvOrder = null;

    this.target = null;
  }
}
