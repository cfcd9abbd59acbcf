/*
 * Binds the views of a MarketActInfoFragment layout to the fragment's fields and sends clicks on
 * the feedback view to the fragment's no-argument onClick(). The constructor does every lookup at
 * once on the UI thread. unbind() reverses that work by nulling each field, detaching the listener
 * and dropping the target, so each binding can be unbound only once.
 */
package cn.daltenex.pos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class MarketActInfoFragment_ViewBinding<T extends MarketActInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the click listener that the constructor set on it.
   */
  private View viewTvFeedback;

  @UiThread
  public MarketActInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source lacks the id or the view has another type, and the quoted field
    // name appears in the message.
    target.tv_act_type = Utils.findRequiredViewAsType(source, R.id.tv_act_type, "field 'tv_act_type'", TextView.class);
    target.tv_act_theme = Utils.findRequiredViewAsType(source, R.id.tv_act_theme, "field 'tv_act_theme'", TextView.class);
    target.tv_act_area = Utils.findRequiredViewAsType(source, R.id.tv_act_area, "field 'tv_act_area'", TextView.class);
    target.tv_act_scale = Utils.findRequiredViewAsType(source, R.id.tv_act_scale, "field 'tv_act_scale'", TextView.class);
    target.tv_act_flow = Utils.findRequiredViewAsType(source, R.id.tv_act_flow, "field 'tv_act_flow'", TextView.class);
    target.rv_photos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rv_photos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
    viewTvFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_act_type = null;
    target.tv_act_theme = null;
    target.tv_act_area = null;
    target.tv_act_scale = null;
    target.tv_act_flow = null;
    target.rv_photos = null;

    viewTvFeedback.setOnClickListener(null);
    viewTvFeedback = null;

    this.target = null;
  }
}
