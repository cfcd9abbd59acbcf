/*
 * Binds the renewal-details screen's views into RenewalDetailsActivity and routes its clicks back
 * to the activity. The constructor looks up every view in `source` and assigns it to the
 * activity's fields. It attaches debounced click listeners to the additional-image row and the
 * sign-type row, and both call the same `target.onClick`. `unbind()` must run at most once: it
 * nulls the fields, detaches both listeners and then clears `target`.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class RenewalDetailsActivity_ViewBinding<T extends RenewalDetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view; the activity's own field for
   * it is nulled separately.
   */
  private View additionalImgView;

  private View signTypeView;

  @UiThread
  public RenewalDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the id is missing from `source` or the view has
    // another type. The quoted text only names the field in that error message.
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_old_amount = Utils.findRequiredViewAsType(source, R.id.tv_old_amount, "field 'tv_old_amount'", TextView.class);
    target.tv_old_deadline = Utils.findRequiredViewAsType(source, R.id.tv_old_deadline, "field 'tv_old_deadline'", TextView.class);
    target.tv_delay_amount = Utils.findRequiredViewAsType(source, R.id.tv_delay_amount, "field 'tv_delay_amount'", TextView.class);
    target.tv_lilv = Utils.findRequiredViewAsType(source, R.id.tv_lilv, "field 'tv_lilv'", TextView.class);
    target.rl_end_date = Utils.findRequiredViewAsType(source, R.id.rl_end_date, "field 'rl_end_date'", RelativeLayout.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    target.rl_sign_date = Utils.findRequiredViewAsType(source, R.id.rl_sign_date, "field 'rl_sign_date'", RelativeLayout.class);
    target.tv_sign_date = Utils.findRequiredViewAsType(source, R.id.tv_sign_date, "field 'tv_sign_date'", TextView.class);
    target.tv_sign_type = Utils.findRequiredViewAsType(source, R.id.tv_sign_type, "field 'tv_sign_type'", TextView.class);
    // The view is looked up once and then cast, because the same instance is both stored as a
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_additional_img, "field 'rl_additional_img' and method 'onClick'");
    target.rl_additional_img = Utils.castView(view, R.id.rl_additional_img, "field 'rl_additional_img'", RelativeLayout.class);
    additionalImgView = view;
    // The debouncing listener drops rapid repeat clicks; only the surviving click reaches the
    // activity's shared onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_additional_img = Utils.findRequiredViewAsType(source, R.id.tv_additional_img, "field 'tv_additional_img'", TextView.class);
    target.tv_id_status = Utils.findRequiredViewAsType(source, R.id.tv_id_status, "field 'tv_id_status'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_delay_term = Utils.findRequiredViewAsType(source, R.id.tv_delay_term, "field 'tv_delay_term'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ll_actions = Utils.findRequiredViewAsType(source, R.id.ll_actions, "field 'll_actions'", LinearLayout.class);
    // The sign-type row gets a listener but no activity field, so only signTypeView keeps a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.rl_sign_type, "method 'onClick'");
    signTypeView = view;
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
    // Calling unbind twice fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_order_no = null;
    target.tv_old_amount = null;
    target.tv_old_deadline = null;
    target.tv_delay_amount = null;
    target.tv_lilv = null;
    target.rl_end_date = null;
    target.tv_end_date = null;
    target.rl_sign_date = null;
    target.tv_sign_date = null;
    target.tv_sign_type = null;
    target.rl_additional_img = null;
    target.tv_additional_img = null;
    target.tv_id_status = null;
    target.tv_order_status = null;
    target.tv_delay_term = null;
    target.rv = null;
    target.ll_actions = null;

    // Each listener is detached before its reference is dropped, so the view no longer holds the
    // anonymous listener that captured `target`.
    additionalImgView.setOnClickListener(null);
    additionalImgView = null;
    signTypeView.setOnClickListener(null);
    signTypeView = null;

    this.target = null;
  }
}
