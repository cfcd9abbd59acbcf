/*
 * Binds FollowUpDetailActivity's seven display views from the root view and wires tv_delete to the
 * activity's no-argument onClick through a debounced listener. Utils fails the binding if an id is
 * missing or a view has the wrong type. unbind nulls those fields, detaches the delete listener
 * and clears the target, so a second unbind throws IllegalStateException.
 */
package cn.daltenex.pos.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltenex.pos.R;

public class FollowUpDetailActivity_ViewBinding<T extends FollowUpDetailActivity> implements Unbinder {
  protected T target;

  /**
   * tv_delete has no field on the activity, so this reference is the only way unbind can reach it
   * to remove the listener.
   */
  private View deleteView;

  @UiThread
  public FollowUpDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_mode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tv_mode'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped, because the activity's onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_rank = null;
    target.tv_date = null;
    target.tv_mode = null;
    target.tv_content = null;
    target.tv_level = null;
    target.tv_address = null;
    target.rl_address = null;

    // Removing the listener releases its captured target, so the view no longer keeps the activity
    // reachable.
    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
