/*
 * Butter Knife binding that sets CustomerMoveGroupActivity's irc and tv_action fields and sends
 * tv_action clicks to onclick through a debouncing listener; unbind clears the fields and that
 * listener.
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

import com.jaydenxiao.common.irecyclerview.IRecyclerView;

public class CustomerMoveGroupActivity_ViewBinding<T extends CustomerMoveGroupActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from tv_action.
   */
  private View view2131297356;

  @UiThread
  public CustomerMoveGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'onclick'");
    target.tv_action = Utils.castView(view, R.id.tv_action, "field 'tv_action'", TextView.class);
    view2131297356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onclick takes no arguments.
        target.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc = null;
    target.tv_action = null;

    view2131297356.setOnClickListener(null);
    view2131297356 = null;

    this.target = null;
  }
}
