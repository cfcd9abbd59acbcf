/*
 * Wires a MarketActNewActivity's six text views and its confirm button to views found in a source
 * view hierarchy, then removes that wiring. The constructor assigns each target field by resource
 * id and attaches a debouncing click listener to the tv_ok view that calls the target's onClick.
 * unbind reverses both steps and then clears the target reference, so it can run only once per
 * binding.
 */
package cn.daltenex.pos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class  MarketActNewActivity_ViewBinding<T extends MarketActNewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener from the same view it was attached to.
   */
  private View okView;

  @UiThread
  public MarketActNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a layout
    // missing any of these ids fails at bind time.
    target.tv_act_type = Utils.findRequiredViewAsType(source, R.id.tv_act_type, "field 'tv_act_type'", TextView.class);
    target.tv_act_theme = Utils.findRequiredViewAsType(source, R.id.tv_act_theme, "field 'tv_act_theme'", TextView.class);
    target.tv_act_area = Utils.findRequiredViewAsType(source, R.id.tv_act_area, "field 'tv_act_area'", TextView.class);
    target.tv_act_scale = Utils.findRequiredViewAsType(source, R.id.tv_act_scale, "field 'tv_act_scale'", TextView.class);
    target.tv_act_flow = Utils.findRequiredViewAsType(source, R.id.tv_act_flow, "field 'tv_act_flow'", TextView.class);
    target.tv_rest = Utils.findRequiredViewAsType(source, R.id.tv_rest, "field 'tv_rest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    okView = view;
    // The debouncing listener suppresses rapid repeat taps, so onClick runs once per burst of
    // clicks.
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
    // A second unbind call ends here, because the first call nulls target as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_act_type = null;
    target.tv_act_theme = null;
    target.tv_act_area = null;
    target.tv_act_scale = null;
    target.tv_act_flow = null;
    target.tv_rest = null;

    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
